// Stand-in for LitePal 1.x (org.litepal:core, not served by Maven Central): initialize(Context)
// reads assets/litepal.xml (dbname, version, mapped classes) and opens that database over Android's
// SQLite, one table per mapped class (its simple name), one column per stored field; a new version
// drops and recreates the tables.
package org.litepal;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Xml;

import org.xmlpull.v1.XmlPullParser;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

public class LitePal {
    private static Context context;
    private static SQLiteOpenHelper helper;

    public static synchronized void initialize(Context ctx) {
        context = ctx.getApplicationContext();
        helper = null;
    }

    /** The open database, created from assets/litepal.xml on first use. */
    public static synchronized SQLiteDatabase getDatabase() {
        if (helper == null) {
            if (context == null) {
                throw new IllegalStateException("LitePal.initialize was not called");
            }
            String name = "litepal";
            int version = 1;
            final List<Class<?>> classes = new ArrayList<>();
            try (InputStream in = context.getAssets().open("litepal.xml")) {
                XmlPullParser parser = Xml.newPullParser();
                parser.setInput(in, "UTF-8");
                for (int e = parser.getEventType(); e != XmlPullParser.END_DOCUMENT; e = parser.next()) {
                    if (e != XmlPullParser.START_TAG) continue;
                    if ("dbname".equals(parser.getName())) name = parser.getAttributeValue(null, "value");
                    if ("version".equals(parser.getName())) version = Integer.parseInt(parser.getAttributeValue(null, "value"));
                    if ("mapping".equals(parser.getName())) classes.add(Class.forName(parser.getAttributeValue(null, "class")));
                }
            } catch (Exception e) {
                throw new IllegalStateException("litepal.xml: " + e, e);
            }
            helper = new SQLiteOpenHelper(context, name + ".db", null, version) {
                @Override
                public void onCreate(SQLiteDatabase db) {
                    for (Class<?> c : classes) {
                        StringBuilder sql = new StringBuilder("CREATE TABLE " + c.getSimpleName() + " (id INTEGER PRIMARY KEY AUTOINCREMENT");
                        for (Field f : columns(c)) {
                            sql.append(", ").append(f.getName()).append(sqlType(f.getType()));
                        }
                        db.execSQL(sql.append(")").toString());
                    }
                }

                @Override
                public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                    for (Class<?> c : classes) {
                        db.execSQL("DROP TABLE IF EXISTS " + c.getSimpleName());
                    }
                    onCreate(db);
                }
            };
        }
        return helper.getWritableDatabase();
    }

    /** The stored fields of a model: declared below DataSupport, not static or transient. */
    public static List<Field> columns(Class<?> c) {
        List<Field> fields = new ArrayList<>();
        for (; c != null && c != Object.class && !c.getName().equals("org.litepal.crud.DataSupport"); c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                int m = f.getModifiers();
                if (!Modifier.isStatic(m) && !Modifier.isTransient(m) && sqlType(f.getType()) != null && !f.getName().equals("id")) {
                    f.setAccessible(true);
                    fields.add(f);
                }
            }
        }
        return fields;
    }

    /**
     * Only String, boolean and the integer and floating types get a column here, so a
     * java.util.Date or char field is not stored at all, whereas LitePal itself maps Date and char
     * fields to columns as well.
     */
    static String sqlType(Class<?> t) {
        if (t == String.class) return " TEXT";
        if (t == boolean.class || t == Boolean.class || t == int.class || t == Integer.class
                || t == long.class || t == Long.class || t == short.class || t == Short.class) return " INTEGER";
        if (t == float.class || t == Float.class || t == double.class || t == Double.class) return " REAL";
        return null;
    }
}
