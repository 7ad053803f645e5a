/*
 * Stand-in for the app's server, which can't be had here: it serves the six paths of ApiConstants
 * on this machine, answers each with a JSON object of the request's own parameters, refuses with
 * 401 a request whose token is empty, answers 404 to any other path, and prints each request.
 * Start: java stubs/server/ApiServer.java [port]   (8080 unless given)
 */
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.util.Arrays;
import java.util.List;
import java.util.function.Consumer;

public class ApiServer {

    static final List<String> PATHS = Arrays.asList("/course/info", "/course/related/items",
            "/course/related/record", "/class/status", "/class/detail", "/class/auth/reset");

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        start(port, System.out::println);
        System.out.println("API stand-in listening on http://127.0.0.1:" + port + "/");
    }

    /** Starts the server on the loopback address; each request served is handed to out. */
    public static HttpServer start(int port, Consumer<String> out) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", exchange -> serve(exchange, out));
        server.start();
        return server;
    }

    private static void serve(HttpExchange exchange, Consumer<String> out) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String query = exchange.getRequestURI().getRawQuery();
        StringBuilder json = new StringBuilder("{\"path\":\"" + path + "\"");
        boolean token = false;
        for (String pair : query == null ? new String[0] : query.split("&")) {
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
            token |= key.equals("token") && !value.isEmpty();
            json.append(",\"").append(escape(key)).append("\":\"").append(escape(value)).append('"');
        }
        int status = !PATHS.contains(path) ? 404 : token ? 200 : 401;
        byte[] body = (status == 200 ? json.append('}').toString() : "{\"status\":" + status + "}").getBytes("UTF-8");
        out.accept(exchange.getRequestMethod() + " " + exchange.getRequestURI() + " " + status);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, body.length);
        OutputStream response = exchange.getResponseBody();
        response.write(body);
        response.close();
    }

    private static String escape(String value) {
        return value.replace("\\", "\\\\").replace("\"", "\\\"");
    }
}

