/*
 * Stand-in for the add-on's download server, which can't be had here: a small HTTP file server
 * (the JDK's com.sun.net.httpserver) on 127.0.0.1 that serves the files of one folder by their
 * path and answers 404 for a missing one. The JVM's proxy settings send the add-on's request for
 * http://downloads.example/files/H7C.zip to it; stubs/www holds the skin that it serves.
 */
package stubs;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;

public class FileServer {

    /** The folder that the stand-in serves by default. */
    public static final File WWW = new File("stubs/www");

    /** Starts serving root on a free port of 127.0.0.1; the caller stops the server. */
    public static HttpServer start(final File root) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            File file = new File(root, exchange.getRequestURI().getPath());
            if (!file.isFile()) {
                exchange.sendResponseHeaders(404, -1);
            } else {
                exchange.sendResponseHeaders(200, file.length());
                try (OutputStream out = exchange.getResponseBody()) {
                    Files.copy(file.toPath(), out);
                }
            }
            exchange.close();
        });
        server.start();
        return server;
    }

    /** Points the JVM's proxy settings at server, so that every http:// request reaches it. */
    public static void proxyTo(HttpServer server) {
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.getAddress().getPort()));
    }
}
