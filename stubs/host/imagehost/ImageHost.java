// Stand-in for the picture host images.example, which can't be had here: a small HTTP server that
// serves the files of a folder by the request's path (stubs/pictures by default). The app reaches it
// through the JVM's proxy settings, http.proxyHost=127.0.0.1 and http.proxyPort=<its port>.
// Run: java stubs/host/imagehost/ImageHost.java [port] [folder]
package imagehost;

import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

public class ImageHost {

	/** Starts serving folder on port (0 picks a free one) of 127.0.0.1. */
	public static HttpServer start(int port, final Path folder) throws Exception {
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.createContext("/", exchange -> {
			Path file = folder.resolve(exchange.getRequestURI().getPath().substring(1)).normalize();
			if (file.startsWith(folder) && Files.isRegularFile(file)) {
				byte[] body = Files.readAllBytes(file);
				exchange.sendResponseHeaders(200, body.length);
				try (OutputStream out = exchange.getResponseBody()) {
					out.write(body);
				}
			} else {
				exchange.sendResponseHeaders(404, -1);
			}
			exchange.close();
		});
		server.start();
		return server;
	}

	public static void main(String[] args) throws Exception {
		HttpServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080,
				Paths.get(args.length > 1 ? args[1] : "stubs/pictures").toAbsolutePath().normalize());
		System.out.println("Serving on 127.0.0.1:" + server.getAddress().getPort());
	}
}
