/*
 * Robolectric shadow for ClassUtils.getFileNameByPackageName: it names the classes that sit
 * directly in a package by asking the test class loader for every class-path root holding that
 * package's path. Roots that are directories are listed with File, and roots inside jars are read
 * entry by entry. Names from all roots go into one set, so a package spread over several roots is
 * merged and duplicates collapse.
 */
package com.security.boost.clean.antivirus.free;

import android.content.Context;
import java.io.File;
import java.io.IOException;
import java.net.JarURLConnection;
import java.net.URISyntaxException;
import java.net.URL;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.Set;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Without the Gradle register plugin, ARouter.init finds the classes that arouter-compiler generated
 * (com.alibaba.android.arouter.routes.ARouter$$Root$$*, $$Providers$$*, $$Interceptors$$*) by reading
 * the APK's dex files, which do not exist under Robolectric. This shadow (registered in
 * robolectric.properties) answers the same question from the JVM class path, so ARouter's own init
 * path (routes, providers, interceptors, its interceptor service) runs unchanged.
 */
@Implements(className = "com.alibaba.android.arouter.utils.ClassUtils", isInAndroidSdk = false)
public class ShadowArouterClassUtils {

    @Implementation
    public static Set<String> getFileNameByPackageName(Context context, String packageName)
            throws IOException, URISyntaxException {
        // getResources needs a slash path: "a.b.routes" becomes "a/b/routes".
        String dir = packageName.replace('.', '/');
        Set<String> classNames = new HashSet<>();
        Enumeration<URL> urls = ShadowArouterClassUtils.class.getClassLoader().getResources(dir);
        while (urls.hasMoreElements()) {
            URL url = urls.nextElement();
            if ("file".equals(url.getProtocol())) {
                // listFiles returns null when the path is not a readable directory; that root then
                // adds nothing.
                File[] files = new File(url.toURI()).listFiles();
                for (File file : files == null ? new File[0] : files) {
                    String name = file.getName();
                    if (name.endsWith(".class")) {
                        // Cuts the 6 characters of ".class": "X.class" becomes packageName + ".X".
                        // Subdirectories do not end in ".class", so subpackages are left out.
                        classNames.add(packageName + "." + name.substring(0, name.length() - 6));
                    }
                }
            } else if ("jar".equals(url.getProtocol())) {
                JarURLConnection connection = (JarURLConnection) url.openConnection();
                // With caching off, the try block gets its own JarFile, and closing it does not
                // close a cached one that other class loading still uses.
                connection.setUseCaches(false);
                try (JarFile jar = connection.getJarFile()) {
                    for (Enumeration<JarEntry> e = jar.entries(); e.hasMoreElements(); ) {
                        String name = e.nextElement().getName();
                        // Keeps only entries directly under dir: with dir "a/b", "a/b/C.class" is
                        // kept and "a/b/c/D.class" is dropped, since a slash follows "a/b/".
                        if (name.startsWith(dir + "/") && name.endsWith(".class")
                                && name.indexOf('/', dir.length() + 1) < 0) {
                            classNames.add(name.substring(0, name.length() - 6).replace('/', '.'));
                        }
                    }
                }
            }
        }
        // Empty when no root holds the package.
        return classNames;
    }
}
