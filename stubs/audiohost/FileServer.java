// Stand-in for the verse-audio host (cdn.islamic.network): serves a folder's files over HTTP on
// 127.0.0.1, 404 for anything else. Start it with `java stubs/audiohost/FileServer.java <folder> [port]`
// (port 8000 by default) and run the app with -Daudio.host=http://127.0.0.1:<port>.
package audiohost;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;

public final class FileServer {
    /**
     * Serves folder on the given port of 127.0.0.1 (0 picks a free one: see getAddress()).
     */
    public static HttpServer start(File folder, int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", exchange -> {
            File file = new File(folder, exchange.getRequestURI().getPath());
            if (file.isFile()) {
                byte[] body = Files.readAllBytes(file.toPath());
                exchange.sendResponseHeaders(200, body.length);
                exchange.getResponseBody().write(body);
            } else {
                exchange.sendResponseHeaders(404, -1);
            }
            exchange.close();
        });
        server.start();
        return server;
    }

    public static void main(String[] args) throws IOException {
        HttpServer server = start(new File(args[0]), args.length > 1 ? Integer.parseInt(args[1]) : 8000);
        System.out.println("Serving " + args[0] + " at http://127.0.0.1:" + server.getAddress().getPort());
    }
}
