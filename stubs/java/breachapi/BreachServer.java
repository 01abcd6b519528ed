// Stand-in for the breach web API (breached accounts and pastes of an e-mail address): a small
// HTTP server on this machine that answers from its own data file and serves the logos.
package breachapi;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;

/**
 * Data file: one line per answer, "breachedaccount|pasteaccount ADDRESS JSON-ARRAY"; "#" starts a
 * comment; "{base}" in the JSON stands for this server's own address. GET .../KIND/ADDRESS answers
 * that array, or 404 for an address with none; GET /logos/NAME serves the file of that name from
 * the "logos" folder beside the data file.
 */
public final class BreachServer {

    public static HttpServer start(Path data, int port) throws IOException {
        Map<String, String> answers = new HashMap<>();
        for (String line : Files.readAllLines(data, StandardCharsets.UTF_8)) {
            String[] parts = line.trim().split("\\s+", 3);
            if (parts.length == 3 && !parts[0].startsWith("#")) {
                answers.put(parts[0] + "/" + parts[1].toLowerCase(), parts[2]);
            }
        }
        Path logos = data.toAbsolutePath().getParent().resolve("logos");
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        String base = "http://127.0.0.1:" + server.getAddress().getPort();
        server.createContext("/", exchange -> {
            String[] path = exchange.getRequestURI().getPath().split("/");
            String kind = path.length > 1 ? path[path.length - 2] : "";
            String name = path.length > 0 ? path[path.length - 1] : "";
            if (kind.equals("logos") && Files.isRegularFile(logos.resolve(name))) {
                send(exchange, 200, "image/png", Files.readAllBytes(logos.resolve(name)));
                return;
            }
            String answer = answers.get(kind + "/" + name.toLowerCase());
            if (answer == null) {
                send(exchange, 404, "text/plain", "Not found".getBytes(StandardCharsets.UTF_8));
            } else {
                send(exchange, 200, "application/json", answer.replace("{base}", base).getBytes(StandardCharsets.UTF_8));
            }
        });
        server.start();
        return server;
    }

    private static void send(HttpExchange exchange, int code, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /** Arguments: the data file (default stubs/breach/breaches.txt) and the port (default 8765). */
    public static void main(String[] args) throws IOException {
        Path data = Paths.get(args.length > 0 ? args[0] : "stubs/breach/breaches.txt");
        HttpServer server = start(data, args.length > 1 ? Integer.parseInt(args[1]) : 8765);
        System.out.println("Breach server on http://127.0.0.1:" + server.getAddress().getPort() + "/");
    }
}
