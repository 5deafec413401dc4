// Stand-in for the servers the app calls (README, "Stand-ins", infra): one JDK HTTP server on loopback
// (port of R.string.base_url), each service a handler answering from the data files under
// stubs/standin/server/data. Run alone: java standin.server.StandInServer [port [dataDir]].
package standin.server;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;

public class StandInServer {
    public static final int PORT = 18080;
    public static final String DATA_DIR = "stubs/standin/server/data";
    private static HttpServer server;

    /** Starts the server once (later calls keep the running one); true when it listens. */
    public static synchronized boolean start(int port, String dataDir) {
        if (server != null) {
            return true;
        }
        try {
            server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 16);
        } catch (IOException e) {
            System.err.println("stand-in server: port " + port + ": " + e);
            return false;
        }
        server.createContext("/", new ConfigHandler(new File(dataDir, "config")));
        SearchHandler search = new SearchHandler(new File(dataDir, "search"));
        server.createContext("/MobileSearch/", search);
        server.createContext("/contents/hotwords", search);
        server.start();
        return true;
    }

    public static boolean start() {
        return start(PORT, DATA_DIR);
    }

    public static synchronized void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }

    public static void main(String[] args) {
        start(args.length > 0 ? Integer.parseInt(args[0]) : PORT, args.length > 1 ? args[1] : DATA_DIR);
    }
}
