/*
 * Stand-in for the app's own server, which can't be had here. It answers GET /api/<name> with the
 * value under <name> in a JSON data file (read again for each request, so edits show on the next
 * load), and accepts the analytics SDK's event posts at /sa and logs them. It listens on loopback.
 *
 * Run: java stubs/server/StubServer.java [port, default 8765; 0 picks a free one] [data file, default stubs/server/data.json]
 */

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Base64;
import java.util.zip.GZIPInputStream;

public class StubServer {

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8765;
        Path data = Path.of(args.length > 1 ? args[1] : "stubs/server/data.json");
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/api/", exchange -> {
            String value = section(Files.readString(data), exchange.getRequestURI().getPath().substring("/api/".length()));
            send(exchange, value == null ? 404 : 200, value == null ? "" : value);
        });
        server.createContext("/sa", exchange -> {
            System.out.println("analytics: " + events(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)));
            send(exchange, 200, "");
        });
        server.start();
        System.out.println("StubServer listening on http://127.0.0.1:" + server.getAddress().getPort() + "/ with " + data);
    }

    /** The value under a top-level key of a JSON object, as JSON text; null when there is none. */
    static String section(String json, String key) {
        int depth = 0;
        int start = -1;
        for (int i = 0; i < json.length(); i++) {
            char c = json.charAt(i);
            if (c == '"') {
                int end = i + 1;
                while (json.charAt(end) != '"') {
                    end += json.charAt(end) == '\\' ? 2 : 1;
                }
                if (depth == 1 && start < 0 && json.substring(i + 1, end).equals(key)
                        && json.substring(end + 1).trim().startsWith(":")) {
                    start = json.indexOf(':', end) + 1;
                }
                i = end;
            } else if (c == '{' || c == '[') {
                depth++;
            } else if ((c == ',' && depth == 1) || ((c == '}' || c == ']') && --depth == 0)) {
                if (start >= 0) {
                    return json.substring(start, i).trim();
                }
            }
        }
        return null;
    }

    /** The events of a post: its form field data_list, Base64 of the JSON, gzipped when gzip=1. */
    static String events(String form) throws IOException {
        String list = "";
        boolean gzip = false;
        for (String field : form.split("&")) {
            String[] pair = field.split("=", 2);
            String value = pair.length > 1 ? URLDecoder.decode(pair[1], StandardCharsets.UTF_8) : "";
            if (pair[0].equals("data_list")) {
                list = value;
            } else if (pair[0].equals("gzip")) {
                gzip = value.equals("1");
            }
        }
        byte[] bytes = Base64.getDecoder().decode(list.trim());
        return new String(gzip ? new GZIPInputStream(new ByteArrayInputStream(bytes)).readAllBytes() : bytes, StandardCharsets.UTF_8);
    }

    private static void send(HttpExchange exchange, int status, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
