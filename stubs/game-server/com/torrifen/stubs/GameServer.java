/*
 * Stand-in for the game's REST server (https://api.game-server.example/ and the registration host), which is not
 * rebuilt here. It serves on 127.0.0.1 the routes of backend/retrofit/services/*Service.java with plain JSON: the
 * answer to "METHOD /a/b/c" is the file routes/a/b/c/METHOD.json, where a directory named {x} stands for a path
 * parameter. A run or test may answer a route otherwise with on(); every request is kept in order.
 */
package com.torrifen.stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public final class GameServer {

    /** The setting that points the app's hosts at this machine. */
    public static final String SETTING = "game.server";

    public static final class Request {
        public final String method;
        public final String path;
        public final String body;

        Request(String method, String path, String body) {
            this.method = method;
            this.path = path;
            this.body = body;
        }

        @Override
        public String toString() {
            return method + " " + path + (body.isEmpty() ? "" : " " + body);
        }
    }

    private static GameServer instance;

    private final File routes = new File("stubs/game-server/routes");
    private final Map<String, String[]> answers = new ConcurrentHashMap<>();
    public final List<Request> requests = new CopyOnWriteArrayList<>();
    private final HttpServer server;

    private GameServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::handle);
        server.start();
        System.setProperty(SETTING, "http://127.0.0.1:" + server.getAddress().getPort() + "/");
    }

    /** The one server of this JVM (the app keeps its REST adapter for the process' lifetime). */
    public static synchronized GameServer get() throws IOException {
        if (instance == null) {
            instance = new GameServer();
        }
        return instance;
    }

    public String url() {
        return System.getProperty(SETTING);
    }

    /** Forgets the requests and the answers set by on(). */
    public void reset() {
        requests.clear();
        answers.clear();
    }

    /** Answers "METHOD /path" (exact path, no query) with this status and body from now on. */
    public void on(String method, String path, int status, String body) {
        answers.put(method + " " + path, new String[]{Integer.toString(status), body});
    }

    public Request last(String method, String pathPrefix) {
        for (int i = requests.size() - 1; i >= 0; i--) {
            Request request = requests.get(i);
            if (request.method.equals(method) && request.path.startsWith(pathPrefix)) {
                return request;
            }
        }
        return null;
    }

    private void handle(HttpExchange exchange) throws IOException {
        String method = exchange.getRequestMethod();
        String path = exchange.getRequestURI().getRawPath();
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        requests.add(new Request(method, path, body));
        String[] answer = answers.get(method + " " + path);
        if (answer == null) {
            File file = find(routes, path.replaceAll("^/+", "").split("/+"), 0, method);
            answer = file == null ? new String[]{"404", "{}"}
                    : new String[]{"200", new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8)};
        }
        byte[] bytes = answer[1].getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().add("Content-Type", "application/json");
        exchange.sendResponseHeaders(Integer.parseInt(answer[0]), bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static File find(File dir, String[] segments, int index, String method) {
        if (index == segments.length) {
            File file = new File(dir, method + ".json");
            return file.isFile() ? file : null;
        }
        File exact = new File(dir, segments[index]);
        File found = exact.isDirectory() ? find(exact, segments, index + 1, method) : null;
        File[] params = dir.listFiles(f -> f.isDirectory() && f.getName().startsWith("{"));
        for (int i = 0; found == null && params != null && i < params.length; i++) {
            found = find(params[i], segments, index + 1, method);
        }
        return found;
    }
}
