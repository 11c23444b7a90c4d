// Replacement for SpigotMC's resource API, which cannot be reached here: an HTTP server on 127.0.0.1 that answers
// GET /legacy/update.php?resource=ID with the version given for ID, and 404 for an id it was not given.
// Start: java -cp target/classes standin.UpdateServer PORT ID=VERSION ...
package standin;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import com.sun.net.httpserver.HttpServer;

public class UpdateServer {
	public static void main(String[] args) throws IOException {
		start(Integer.parseInt(args[0]), Arrays.copyOfRange(args, 1, args.length));
		System.out.println("Answering on http://127.0.0.1:" + args[0] + "/legacy/update.php?resource=");
	}

	/** Starts answering on the port (0 for a free one) with the ID=VERSION pairs given. */
	public static HttpServer start(int port, String... versions) throws IOException {
		Map<String, String> versionOf = new HashMap<>();
		for (String pair : versions) {
			String[] idAndVersion = pair.split("=", 2);
			versionOf.put(idAndVersion[0], idAndVersion[1]);
		}
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.createContext("/legacy/update.php", exchange -> {
			String query = String.valueOf(exchange.getRequestURI().getQuery());
			String version = query.startsWith("resource=") ? versionOf.get(query.substring("resource=".length())) : null;
			byte[] body = (version == null ? "No such resource" : version).getBytes(StandardCharsets.UTF_8);
			exchange.sendResponseHeaders(version == null ? 404 : 200, body.length);
			try (OutputStream out = exchange.getResponseBody()) {
				out.write(body);
			}
		});
		server.start();
		return server;
	}
}
