// Stand-in for the maker's app-list (cross-promotion) server, which can't be had here.
// Run from the project root: java stubs/applist/AppListServer.java PORT   (PORT 0 picks a free one)
// Listens on 127.0.0.1. POST /www/main.php with form field pid answers
// {"app_list":[{"app_name":…,"package_name":…,"infinity_icon":…},…]} from apps.tsv beside this
// file, leaving out the app whose package_name equals pid; GET /icons/<file> serves the icons.
// Prints "listening on http://127.0.0.1:PORT" once it serves.

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.List;

public class AppListServer {

    public static void main(String[] args) throws IOException {
        Path dir = Paths.get("stubs/applist");
        List<String> apps = Files.readAllLines(dir.resolve("apps.tsv"), StandardCharsets.UTF_8);
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", Integer.parseInt(args[0])), 0);
        String base = "http://127.0.0.1:" + server.getAddress().getPort();

        server.createContext("/www/main.php", exchange -> {
            String pid = formField(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8), "pid");
            StringBuilder json = new StringBuilder("{\"app_list\":[");
            for (String line : apps) {
                String[] app = line.split("\t");
                if (line.startsWith("#") || app.length < 3 || app[1].equals(pid)) {
                    continue;
                }
                if (json.charAt(json.length() - 1) == '}') {
                    json.append(',');
                }
                json.append("{\"app_name\":").append(quote(app[0]))
                        .append(",\"package_name\":").append(quote(app[1]))
                        .append(",\"infinity_icon\":").append(quote(base + "/icons/" + app[2])).append('}');
            }
            send(exchange, 200, "application/json", json.append("]}").toString().getBytes(StandardCharsets.UTF_8));
        });

        server.createContext("/icons/", exchange -> {
            Path icon = dir.resolve("icons").resolve(Paths.get(exchange.getRequestURI().getPath()).getFileName().toString());
            if (Files.isRegularFile(icon)) {
                send(exchange, 200, "image/png", Files.readAllBytes(icon));
            } else {
                send(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            }
        });

        server.start();
        System.out.println("listening on " + base);
        System.out.flush();
    }

    static String formField(String body, String name) {
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0 && URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8).equals(name)) {
                return URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            }
        }
        return "";
    }

    static String quote(String s) {
        return "\"" + s.replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
    }

    static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
