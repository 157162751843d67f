/*
 * Stand-in for the weather service that tasks.WeatherLoadTask asks (the real service cannot be
 * had here). Test and local use only, never part of the app. It listens on 127.0.0.1 only and
 * answers GET /weather?city=NAME with the JSON text its caller gave for that city (names compared
 * ignoring case and surrounding spaces), and 404 for any city it was not given. It holds no
 * weather of its own. Point the app at it through the weather_url setting
 * (pref_key__weather_url, e.g. "http://127.0.0.1:8089/").
 * In-process: new WeatherStubServer(0, Map.of("london", "{...}")).start(); url() gives the address.
 * Command line: java stubs/test/weather/WeatherStubServer.java PORT DIR, where DIR holds one
 * CITY.json file per city.
 */
package weather;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public final class WeatherStubServer {

    private final Map<String, String> answers = new HashMap<>();
    private final HttpServer server;

    /** port 0 picks a free port. answersByCity maps a city name to the JSON answered for it. */
    public WeatherStubServer(int port, Map<String, String> answersByCity) throws IOException {
        for (Map.Entry<String, String> entry : answersByCity.entrySet()) {
            answers.put(key(entry.getKey()), entry.getValue());
        }
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/weather", this::handle);
    }

    private static String key(String city) {
        return city.trim().toLowerCase(Locale.ROOT);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String city = null;
        String query = exchange.getRequestURI().getRawQuery();
        if (query != null) {
            for (String pair : query.split("&")) {
                if (pair.startsWith("city=")) {
                    city = URLDecoder.decode(pair.substring(5), StandardCharsets.UTF_8);
                }
            }
        }
        String body = city == null ? null : answers.get(key(city));
        byte[] bytes = (body == null ? "{\"error\":\"unknown city\"}" : body).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(body == null ? 404 : 200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    public WeatherStubServer start() {
        server.start();
        return this;
    }

    public void stop() {
        server.stop(0);
    }

    public int port() {
        return server.getAddress().getPort();
    }

    /** The value for the weather_url setting. */
    public String url() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public static void main(String[] args) throws IOException {
        Map<String, String> answers = new HashMap<>();
        File[] files = new File(args[1]).listFiles((dir, name) -> name.endsWith(".json"));
        if (files != null) {
            for (File file : files) {
                String name = file.getName();
                answers.put(name.substring(0, name.length() - 5), Files.readString(file.toPath()));
            }
        }
        WeatherStubServer stub = new WeatherStubServer(Integer.parseInt(args[0]), answers).start();
        System.out.println("weather stub at " + stub.url() + " for " + answers.keySet());
    }
}
