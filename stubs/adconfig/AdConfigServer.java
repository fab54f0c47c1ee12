// Replacement for the ad configuration server, written for this app: serves the files of one
// folder (the configuration text and the privacy page) over HTTP on 127.0.0.1.
package adconfig;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;

public class AdConfigServer {

    /**
     * Starts a server on 127.0.0.1:port answering GET /name with the file dir/name, or 404.
     */
    public static HttpServer start(int port, File dir) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", exchange -> {
            File file = new File(dir, exchange.getRequestURI().getPath().substring(1));
            boolean found = file.isFile() && file.getParentFile().equals(dir);
            byte[] body = found ? Files.readAllBytes(file.toPath()) : "Not found".getBytes();
            String type = file.getName().endsWith(".html") ? "text/html" : "text/plain";
            exchange.getResponseHeaders().set("Content-Type", type + "; charset=utf-8");
            exchange.sendResponseHeaders(found ? 200 : 404, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        return server;
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 18080;
        File dir = new File(args.length > 1 ? args[1] : "stubs/adconfig").getAbsoluteFile();
        start(port, dir);
        System.out.println("Ad configuration server on http://127.0.0.1:" + port + "/ serving " + dir);
    }
}
