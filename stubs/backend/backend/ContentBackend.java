package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.LocalTime;

/**
 * Stand-in for the app's content backend, which can't be had here: a small HTTP server on this
 * machine's loopback that answers the app's calls from a JSON data file (stubs/backend/data.json):
 * <ul>
 * <li>GET /tablayout: the file's "tabLayout".</li>
 * <li>GET /channels/{id}/live: the channel with "currentTvProgram", the entry of its "schedule"
 * whose "start" (HH:mm) is the latest one not after the clock; before the first, the day's last.</li>
 * <li>GET /access/{type}/{id}, token in the Authorization header: 401 for a token that "tokens"
 * lacks; else hasAccess (the channel is in the token's list) and the channel as content.</li>
 * </ul>
 */
public class ContentBackend {
    private final JsonObject data;
    private HttpServer server;

    public ContentBackend(Path dataFile) throws IOException {
        data = JsonParser.parseString(Files.readString(dataFile)).getAsJsonObject();
    }

    public ContentBackend start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.start();
        return this;
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String[] path = exchange.getRequestURI().getPath().substring(1).split("/");
        JsonElement body;
        if (path.length == 1 && path[0].equals("tablayout")) {
            body = data.get("tabLayout");
        } else if (path.length == 3 && path[0].equals("channels") && path[2].equals("live")) {
            body = liveChannel(path[1]);
        } else if (path.length == 3 && path[0].equals("access") && path[1].equals("channel")) {
            JsonArray entitled = data.getAsJsonObject("tokens").getAsJsonArray(exchange.getRequestHeaders().getFirst("Authorization"));
            if (entitled == null) {
                send(exchange, 401, error("unknown token"));
                return;
            }
            body = access(entitled, path[2]);
        } else {
            body = null;
        }
        if (body == null) {
            send(exchange, 404, error("not found"));
        } else {
            send(exchange, 200, body);
        }
    }

    private JsonObject liveChannel(String channelId) {
        JsonObject channel = data.getAsJsonObject("channels").getAsJsonObject(channelId);
        if (channel == null) {
            return null;
        }
        JsonArray schedule = channel.getAsJsonArray("schedule");
        String now = LocalTime.now().toString();
        JsonElement current = schedule.get(schedule.size() - 1);
        for (JsonElement program : schedule) {
            if (program.getAsJsonObject().get("start").getAsString().compareTo(now) <= 0) {
                current = program;
            }
        }
        JsonObject live = new JsonObject();
        live.addProperty("id", channelId);
        live.add("currentTvProgram", current);
        return live;
    }

    private JsonObject access(JsonArray entitled, String channelId) {
        JsonObject channel = data.getAsJsonObject("channels").getAsJsonObject(channelId);
        if (channel == null) {
            return null;
        }
        JsonObject content = new JsonObject();
        content.addProperty("id", channelId);
        content.add("url", channel.get("url"));
        JsonObject answer = new JsonObject();
        answer.addProperty("hasAccess", entitled.contains(new JsonPrimitive(channelId)));
        answer.addProperty("type", "channel");
        answer.add("content", content);
        return answer;
    }

    private static JsonObject error(String message) {
        JsonObject error = new JsonObject();
        error.addProperty("error", message);
        return error;
    }

    private static void send(HttpExchange exchange, int status, JsonElement body) throws IOException {
        byte[] bytes = body.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
