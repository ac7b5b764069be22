package gameserver;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import javax.imageio.ImageIO;

/**
 * Stand-in for the game server (not the real one): a small HTTP server on localhost that answers
 * the ApiService calls from the request, and serves placeholder pictures and avatars.
 * register gives a new token; getBots, getRound and login refuse a request without a known
 * X-Auth-Token with 401. getBots gives min(level, 3) bots; getRound gives two pictures, each with
 * 3 + min(level, 3) rectangular difference areas in the 2048 x 2048 space that Area uses.
 * GET pictures/NAME_1.jpg is plain, pictures/NAME_2.jpg shows the areas; any other GET is an avatar.
 */
public class GameServer {

    private final HttpServer server;
    private final Set<String> tokens = Collections.newSetFromMap(new ConcurrentHashMap<>());
    private final Gson gson = new Gson();

    private GameServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    /** Starts a server on a free port of this machine. */
    public static GameServer start() throws IOException {
        return new GameServer();
    }

    /** The base URL to hand to the app as its "server.url" setting. */
    public String url() {
        return "http://localhost:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().substring(1);
        if (!"POST".equals(exchange.getRequestMethod())) {
            send(exchange, 200, "image/png", image(path));
            return;
        }
        JsonObject body = gson.fromJson(new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8), JsonObject.class);
        if (path.equals("register")) {
            String token = UUID.randomUUID().toString();
            tokens.add(token);
            json(exchange, Collections.singletonMap("token", token));
        } else if (!tokens.contains(String.valueOf(exchange.getRequestHeaders().getFirst("X-Auth-Token")))) {
            send(exchange, 401, "application/json", "{}".getBytes(StandardCharsets.UTF_8));
        } else if (path.equals("getBots")) {
            json(exchange, bots(body.get("levelNumber").getAsInt()));
        } else if (path.equals("getRound")) {
            json(exchange, pictures(body.get("levelNumber").getAsInt()));
        } else if (path.equals("login")) {
            json(exchange, Collections.singletonMap("facebookId", body.get("facebookId")));
        } else {
            send(exchange, 404, "application/json", "{}".getBytes(StandardCharsets.UTF_8));
        }
    }

    private static List<Map<String, Object>> bots(int level) {
        List<Map<String, Object>> bots = new ArrayList<>();
        for (int i = 1; i <= Math.min(level, 3); i++) {
            Map<String, Object> bot = new HashMap<>();
            bot.put("id", "bot-" + level + "-" + i);
            bot.put("name", "Bot " + i);
            bot.put("filename", "bot" + i);
            bot.put("score", 0);
            bot.put("reward", 0);
            bots.add(bot);
        }
        return bots;
    }

    private List<Map<String, Object>> pictures(int level) {
        List<Map<String, Object>> pictures = new ArrayList<>();
        for (int i = 1; i <= 2; i++) {
            List<Object> areas = new ArrayList<>();
            for (int[] r : areaRects(level, i)) {
                List<Map<String, Integer>> points = new ArrayList<>();
                int[][] corners = {{r[0], r[1]}, {r[2], r[1]}, {r[2], r[3]}, {r[0], r[3]}};
                for (int[] c : corners) {
                    Map<String, Integer> point = new HashMap<>();
                    point.put("x", c[0]);
                    point.put("y", c[1]);
                    points.add(point);
                }
                Map<String, Object> area = new HashMap<>();
                area.put("points", points);
                area.put("shape", 0);
                areas.add(area);
            }
            Map<String, Object> picture = new HashMap<>();
            picture.put("id", "p" + level + "-" + i);
            picture.put("name", "level" + level + "_" + i);
            picture.put("category", i == 1 ? "sea" : "forest");
            picture.put("orientation", "landscape");
            picture.put("diffCount", areas.size());
            picture.put("areas", gson.toJson(areas));
            pictures.add(picture);
        }
        return pictures;
    }

    /**
     * Areas as {left, top, right, bottom}, spread over the picture on a grid; each picture of a
     * round has its own (the game tells areas apart by their points).
     */
    static List<int[]> areaRects(int level, int picture) {
        List<int[]> rects = new ArrayList<>();
        int count = 3 + Math.min(level, 3);
        for (int i = 0; i < count; i++) {
            int left = 128 + (i % 3) * 640;
            int top = 128 + (i / 3) * 896 + (picture - 1) * 128;
            rects.add(new int[]{left, top, left + 384, top + 384});
        }
        return rects;
    }

    /** A placeholder picture: the second picture of a pair marks its difference areas. */
    private static byte[] image(String path) throws IOException {
        boolean picture = path.startsWith("pictures/");
        BufferedImage image = new BufferedImage(128, 128, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(picture ? new Color(0x7FB3D5) : new Color(0xF5B041));
        g.fillRect(0, 0, 128, 128);
        if (picture && path.endsWith("_2.jpg")) {
            int level = Integer.parseInt(path.replaceAll("\\D*(\\d+)_.*", "$1"));
            int number = Integer.parseInt(path.replaceAll("\\D*\\d+_(\\d+)_.*", "$1"));
            g.setColor(new Color(0xC0392B));
            for (int[] r : areaRects(level, number)) {
                g.fillRect(r[0] / 16, r[1] / 16, (r[2] - r[0]) / 16, (r[3] - r[1]) / 16);
            }
        }
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    private void json(HttpExchange exchange, Object value) throws IOException {
        send(exchange, 200, "application/json", gson.toJson(value).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, int code, String type, byte[] data) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, data.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(data);
        }
    }
}
