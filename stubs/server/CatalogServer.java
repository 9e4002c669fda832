// Stand-in for the maker's server behind CC.BASE_URL, which can't be had here. `java stubs/server/CatalogServer.java`
// serves it on port 80 of this machine; the hosts file beside it points catalog.example there.
// POST json.php (categoryName): {"frontlink":[{"logo":…,"link_path":…},…]} from that category's lines of catalog.tsv;
// GET logo/<file>: that file of logo/; POST gcm.php: logs the push registration and answers it back.
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.Map;

public class CatalogServer {
    static final Path HOME = Path.of("stubs/server");

    public static void main(String[] args) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 80), 0);
        server.createContext("/Moreapps/json.php", CatalogServer::catalog);
        server.createContext("/Moreapps/gcm.php", CatalogServer::register);
        server.createContext("/Moreapps/logo/", CatalogServer::logo);
        server.start();
    }

    static void catalog(HttpExchange exchange) throws IOException {
        String category = form(exchange).get("categoryName");
        StringBuilder json = new StringBuilder();
        for (String line : Files.readAllLines(HOME.resolve("catalog.tsv"))) {
            String[] entry = line.split("\t");
            if (entry[0].equals(category)) {
                json.append(json.length() == 0 ? "" : ",")
                        .append("{\"logo\":").append(quote(entry[1])).append(",\"link_path\":").append(quote(entry[2])).append('}');
            }
        }
        send(exchange, 200, ("{\"frontlink\":[" + json + "]}").getBytes(StandardCharsets.UTF_8));
    }

    static void register(HttpExchange exchange) throws IOException {
        Map<String, String> form = form(exchange);
        System.out.println("push registration: " + form);
        send(exchange, 200, ("{\"success\":1,\"app_key\":" + quote(form.get("app_key"))
                + ",\"app_name\":" + quote(form.get("app_name")) + ",\"device_id\":" + quote(form.get("device_id")) + "}").getBytes(StandardCharsets.UTF_8));
    }

    static void logo(HttpExchange exchange) throws IOException {
        Path file = HOME.resolve("logo").resolve(Path.of(exchange.getRequestURI().getPath()).getFileName());
        if (Files.isRegularFile(file)) {
            send(exchange, 200, Files.readAllBytes(file));
        } else {
            send(exchange, 404, "not found".getBytes(StandardCharsets.UTF_8));
        }
    }

    static Map<String, String> form(HttpExchange exchange) throws IOException {
        Map<String, String> form = new HashMap<>();
        for (String pair : new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).split("&")) {
            String[] keyValue = pair.split("=", 2);
            if (keyValue.length == 2) {
                form.put(URLDecoder.decode(keyValue[0], StandardCharsets.UTF_8), URLDecoder.decode(keyValue[1], StandardCharsets.UTF_8));
            }
        }
        return form;
    }

    static String quote(String value) {
        return value == null ? "null" : "\"" + value.replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
    }

    static void send(HttpExchange exchange, int status, byte[] body) throws IOException {
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
