// Stand-in for the API server behind http://api.example/web/, which can't be had here: an HTTP
// server on 127.0.0.1 that answers the calls of com.cyteto.chinamovie.net.RequestApi from its own
// data file of videos (videos.json beside this file), with BaseModel JSON {minId, list, stat, mess}.
package apiserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.stream.Collectors;

public class ApiServer {
    private static final String PATH = "/web/";
    private final HttpServer server;
    private final List<JsonObject> videos = new ArrayList<>();
    private final List<String> appNames = new CopyOnWriteArrayList<>();

    /** Starts on a free port of 127.0.0.1 with the videos of the given JSON file. */
    public ApiServer(String dataFile) throws IOException {
        String data = new String(Files.readAllBytes(Paths.get(dataFile)), StandardCharsets.UTF_8);
        for (JsonElement video : new JsonParser().parse(data).getAsJsonArray()) {
            videos.add(video.getAsJsonObject());
        }
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext(PATH, this::handle);
        server.start();
    }

    /** The base URL to give the app as api.url. */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + PATH;
    }

    /** The app names that sendAppName received, in order. */
    public List<String> appNames() {
        return appNames;
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String call = exchange.getRequestURI().getPath().substring(PATH.length());
        JsonObject answer;
        try (InputStreamReader body = new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8)) {
            synchronized (this) {
                answer = answer(call, new JsonParser().parse(body).getAsJsonObject());
            }
        } catch (RuntimeException e) {
            answer = null;
        }
        int status = answer == null ? 404 : 200;
        if (answer == null) {
            answer = baseModel(0, new JsonArray(), 1, "unknown call or video: " + call);
        }
        byte[] bytes = answer.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** The answer to one call, or null when there is no such call or video. */
    private JsonObject answer(String call, JsonObject request) {
        switch (call) {
            case "getVideoList": {
                int minViews = request.has("viewCount") ? request.get("viewCount").getAsInt() : 0;
                String sort = request.get("sort").getAsString();
                Comparator<JsonObject> order = Comparator.comparingInt(
                        v -> v.get(sort.startsWith("view") ? "viewCount" : sort.startsWith("time") ? "uploadTime" : "id").getAsInt());
                if (!"up".equals(request.get("upOrDown").getAsString())) {
                    order = order.reversed();
                }
                List<JsonObject> list = ofType(request.get("type").getAsInt()).stream()
                        .filter(v -> v.get("viewCount").getAsInt() >= minViews)
                        .sorted(order).collect(Collectors.toList());
                return page(list, request);
            }
            case "getRecommendVideoList": {
                List<JsonObject> list = ofType(request.get("type").getAsInt());
                list.sort(Comparator.comparingInt((JsonObject v) -> v.get("viewCount").getAsInt()).reversed());
                return baseModel(0, array(list), 0, "ok");
            }
            case "getSearchVideoList":
                return page(matching(request.get("search").getAsString()), request);
            case "getSearchVideoList1": {
                Map<Integer, List<JsonObject>> byType = new TreeMap<>();
                for (JsonObject video : matching(request.get("searchKey").getAsString())) {
                    byType.computeIfAbsent(video.get("type").getAsInt(), t -> new ArrayList<>()).add(video);
                }
                List<JsonObject> groups = new ArrayList<>();
                for (Map.Entry<Integer, List<JsonObject>> group : byType.entrySet()) {
                    JsonObject home = new JsonObject();
                    home.addProperty("postion", group.getKey());
                    home.add("videoList", array(group.getValue()));
                    groups.add(home);
                }
                return page(groups, request);
            }
            case "sendVideoViewCount": {
                int id = request.get("id").getAsInt();
                for (JsonObject video : videos) {
                    if (video.get("id").getAsInt() == id) {
                        video.addProperty("viewCount", video.get("viewCount").getAsInt() + 1);
                        JsonArray list = new JsonArray();
                        list.add(video);
                        return baseModel(0, list, 0, "ok");
                    }
                }
                return null;
            }
            case "sendAppName":
                appNames.add(request.get("appName").getAsString());
                return baseModel(0, new JsonArray(), 0, "received " + request.get("appName").getAsString());
            default:
                return null;
        }
    }

    private List<JsonObject> ofType(int type) {
        return videos.stream().filter(v -> v.get("type").getAsInt() == type).collect(Collectors.toList());
    }

    private List<JsonObject> matching(String text) {
        String lower = text.toLowerCase();
        return videos.stream().filter(v -> v.get("videoTitle").getAsString().toLowerCase().contains(lower))
                .collect(Collectors.toList());
    }

    /** The items from index minId, at most count of them; minId of the answer is where the next page starts. */
    private static JsonObject page(List<JsonObject> list, JsonObject request) {
        int from = Math.min(request.get("minId").getAsInt(), list.size());
        int to = Math.min(from + request.get("count").getAsInt(), list.size());
        return baseModel(to, array(list.subList(from, to)), 0, "ok");
    }

    private static JsonArray array(List<JsonObject> list) {
        JsonArray array = new JsonArray();
        list.forEach(array::add);
        return array;
    }

    private static JsonObject baseModel(int minId, JsonArray list, int stat, String mess) {
        JsonObject model = new JsonObject();
        model.addProperty("minId", minId);
        model.add("list", list);
        model.addProperty("stat", stat);
        model.addProperty("mess", mess);
        return model;
    }
}
