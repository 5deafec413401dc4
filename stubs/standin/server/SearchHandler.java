// Stand-in for the search server of the search SDK and for the hot-word server (see
// StandInServer). It answers by searching its data files (stubs/standin/server/data/search) for
// the query, and records the uploads it gets:
//   POST /MobileSearch/search/v2          the entries of entries.json whose title, description or
//                                         keywords contain the query (none for no match)
//   POST /MobileSearch/ad                 the ads of ads.json that match the query; tiles ads for
//                                         an empty query
//   POST /MobileSearch/suggestion/config  config.json ({base} = this server)
//   GET  /MobileSearch/autocomplete?q=    the entry titles and hot words containing the query
//   POST /MobileSearch/suggestion, /click recorded in the log (log()), answered "ok"
//   GET  /contents/hotwords               hotwords.json as {"code":200,"data":{...}}
package standin.server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

public class SearchHandler implements HttpHandler {
    private static final List<String> LOG = Collections.synchronizedList(new ArrayList<>());
    private final File dir;

    public SearchHandler(File dir) {
        this.dir = dir;
    }

    /** The recorded uploads, each "path body", oldest first. */
    public static List<String> log() {
        synchronized (LOG) {
            return new ArrayList<>(LOG);
        }
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String body = read(exchange.getRequestBody());
        String answer;
        if (path.equals("/contents/hotwords")) {
            JsonObject out = new JsonObject();
            out.addProperty("code", 200);
            out.add("data", data("hotwords.json"));
            answer = out.toString();
        } else if (path.equals("/MobileSearch/search/v2")) {
            answer = search(body);
        } else if (path.equals("/MobileSearch/ad")) {
            answer = ads(body);
        } else if (path.equals("/MobileSearch/suggestion/config")) {
            answer = data("config.json").toString().replace("{base}", "http://" + exchange.getRequestHeaders().getFirst("Host"));
        } else if (path.equals("/MobileSearch/autocomplete")) {
            answer = autocomplete(exchange.getRequestURI().getRawQuery());
        } else if (path.equals("/MobileSearch/suggestion") || path.equals("/MobileSearch/click")) {
            LOG.add(path + " " + body);
            answer = "ok";
        } else {
            send(exchange, 404, "not found");
            return;
        }
        send(exchange, 200, answer);
    }

    private String search(String body) throws IOException {
        String query = query(body);
        JsonObject out = answer(query);
        JsonArray found = new JsonArray();
        for (JsonElement entry : data("entries.json").getAsJsonArray("entries")) {
            if (matches(entry.getAsJsonObject(), query)) {
                found.add(tagged(entry.getAsJsonObject(), out));
            }
        }
        JsonObject config = new JsonObject();
        config.addProperty("useHttpsEndPoint", false);
        config.addProperty("numEmptySearchAds", -1);
        out.add("configResponse", config);
        out.add("appResponseList", found);
        return out.toString();
    }

    private String ads(String body) throws IOException {
        String query = query(body);
        JsonObject out = answer(query);
        JsonArray found = new JsonArray();
        for (JsonElement ad : data("ads.json").getAsJsonArray("ads")) {
            JsonObject o = ad.getAsJsonObject();
            boolean tiles = o.has("tiles") && o.get("tiles").getAsBoolean();
            if (query.isEmpty() ? tiles : !tiles && matches(o, query)) {
                found.add(tagged(o, out));
            }
        }
        out.addProperty("adRatio", 0.5);
        out.add("adResponseList", found);
        return out.toString();
    }

    private String autocomplete(String rawQuery) throws IOException {
        String q = "";
        if (rawQuery != null && rawQuery.startsWith("q=")) {
            q = URLDecoder.decode(rawQuery.substring(2), "UTF-8").toLowerCase(Locale.ROOT);
        }
        JsonArray words = new JsonArray();
        for (JsonElement entry : data("entries.json").getAsJsonArray("entries")) {
            String title = entry.getAsJsonObject().get("title").getAsString();
            if (title.toLowerCase(Locale.ROOT).contains(q)) words.add(title);
        }
        for (JsonElement word : data("hotwords.json").getAsJsonArray("hotwords")) {
            String title = word.getAsJsonObject().get("title").getAsString();
            if (title.toLowerCase(Locale.ROOT).contains(q)) words.add(title);
        }
        JsonArray out = new JsonArray();
        out.add(q);
        out.add(words);
        return out.toString();
    }

    private static JsonObject answer(String query) {
        JsonObject out = new JsonObject();
        out.addProperty("querySessionId", UUID.randomUUID().toString());
        out.addProperty("code", 200);
        out.addProperty("query", query);
        out.addProperty("timeMilliSec", System.currentTimeMillis());
        return out;
    }

    /** The entry with the click info that the app sends back when it is tapped. */
    private static JsonObject tagged(JsonObject entry, JsonObject answer) {
        JsonObject click = new JsonObject();
        click.addProperty("title", entry.get("title").getAsString());
        click.addProperty("query", answer.get("query").getAsString());
        click.addProperty("querySessionId", answer.get("querySessionId").getAsString());
        JsonObject copy = entry.deepCopy();
        copy.add("clientClickInfo", click);
        return copy;
    }

    private static boolean matches(JsonObject entry, String query) {
        if (query.isEmpty()) {
            return false;
        }
        String q = query.toLowerCase(Locale.ROOT);
        for (String field : new String[]{"title", "appDescription", "adTitle", "keywords"}) {
            if (entry.has(field) && entry.get(field).getAsString().toLowerCase(Locale.ROOT).contains(q)) {
                return true;
            }
        }
        return false;
    }

    private static String query(String body) {
        try {
            JsonElement q = JsonParser.parseString(body).getAsJsonObject().get("query");
            return q == null || q.isJsonNull() ? "" : q.getAsString().trim();
        } catch (RuntimeException e) {
            return "";
        }
    }

    private JsonObject data(String name) throws IOException {
        String text = new String(Files.readAllBytes(new File(dir, name).toPath()), StandardCharsets.UTF_8);
        return new Gson().fromJson(text, JsonObject.class);
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toString("UTF-8");
    }

    private static void send(HttpExchange exchange, int code, String text) throws IOException {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
