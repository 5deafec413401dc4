// Stand-in for the remote config server (see StandInServer). It reads the request as the app
// writes it (app.util.ConversionKeys, app.net.sign.SignInterceptor): the path is the MD5 hex of
// package name + endpoint, the body AES/CBC/PKCS5 under the protocol key with the "iv" header,
// both Base64. It answers the four endpoints from its data files:
//   /apii/data/list  {"code":200,"data": <config_key>.json}
//   /ads/data/list   {"code":200,"datas": sdk.json}
//   /adp/data/list   {"code":200,"datas": ads.json}
// An undecodable request gets 400, an unknown path 404, a config key without a file code 404.
package standin.server;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class ConfigHandler implements HttpHandler {
    /** The protocol key, as app.util.ConversionKeys.KEY. */
    static final byte[] KEY = "cfg-protocol-k16".getBytes(StandardCharsets.US_ASCII);
    private final File dir;

    public ConfigHandler(File dir) {
        this.dir = dir;
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        try {
            String pkg = exchange.getRequestHeaders().getFirst("package-name");
            String path = exchange.getRequestURI().getPath().substring(1);
            String endpoint = null;
            for (String e : new String[]{"/apii/data/list", "/ads/data/list", "/adp/data/list"}) {
                if (pkg != null && md5(pkg + e).equals(path)) {
                    endpoint = e;
                }
            }
            if (endpoint == null) {
                reply(exchange, 404, "{}");
                return;
            }
            JsonObject request;
            try {
                request = JsonParser.parseString(decode(read(exchange.getRequestBody()),
                        exchange.getRequestHeaders().getFirst("iv"))).getAsJsonObject();
            } catch (Exception e) {
                reply(exchange, 400, "{}");
                return;
            }
            if (endpoint.equals("/apii/data/list")) {
                String key = request.has("config_key") ? request.get("config_key").getAsString() : "";
                File file = new File(dir, key.replaceAll("[^A-Za-z0-9_]", "") + ".json");
                reply(exchange, 200, file.isFile() ? "{\"code\":200,\"data\":" + text(file) + "}" : "{\"code\":404}");
            } else {
                reply(exchange, 200, "{\"code\":200,\"datas\":" + text(new File(dir, endpoint.startsWith("/ads") ? "sdk.json" : "ads.json")) + "}");
            }
        } finally {
            exchange.close();
        }
    }

    static String decode(byte[] body, String iv) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(KEY, "AES"), new IvParameterSpec(Base64.getDecoder().decode(iv)));
        return new String(cipher.doFinal(Base64.getDecoder().decode(new String(body, StandardCharsets.US_ASCII).trim())), StandardCharsets.UTF_8);
    }

    static String md5(String text) throws IOException {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (Exception e) {
            throw new IOException(e);
        }
    }

    static byte[] read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    static String text(File file) throws IOException {
        return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
    }

    static void reply(HttpExchange exchange, int status, String json) throws IOException {
        byte[] bytes = json.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
