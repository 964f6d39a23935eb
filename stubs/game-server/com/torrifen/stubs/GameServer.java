/*
 * Stand-in for the game's REST server (https://api.game-server.example/ and the registration host), which is not
 * rebuilt here. It serves on 127.0.0.1 the routes of backend/retrofit/services/*Service.java with plain JSON: the
 * answer to "METHOD /a/b/c" is the file routes/a/b/c/METHOD.json, where a directory named {x} stands for a path
 * parameter. A run or test may answer a route otherwise with on(); every request is kept in order. The other hosts
 * that the setting points at this machine are served on the same port: the TrumpetBot chat (Bot) and, once a run
 * sets one, the measurement SDK's control server (ControlServer).
 */
package com.torrifen.stubs;

import com.squareup.okhttp.mockwebserver.Dispatcher;
import com.squareup.okhttp.mockwebserver.MockResponse;
import com.squareup.okhttp.mockwebserver.MockWebServer;
import com.squareup.okhttp.mockwebserver.RecordedRequest;
import com.squareup.okhttp.mockwebserver.SocketPolicy;

import java.io.File;
import java.io.IOException;
import java.net.InetAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.logging.Level;
import java.util.logging.Logger;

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
    /** The TrumpetBot chat (/trumpet/bot). */
    public final Bot bot = new Bot();
    /** The measurement SDK's control server (/Api/…, /rand/…), when a run sets one. */
    public volatile ControlServer control;
    private final MockWebServer server = new MockWebServer();
    private final Dispatcher dispatcher = new Dispatcher() {
        @Override
        public MockResponse dispatch(RecordedRequest request) {
            return handle(request);
        }
    };

    private GameServer() throws IOException {
        server.setDispatcher(dispatcher);
        Logger.getLogger(MockWebServer.class.getName()).setLevel(Level.WARNING);
        server.start(InetAddress.getLoopbackAddress(), 0);
        System.setProperty(SETTING, url());
    }

    /** The one server of this JVM (the app keeps its REST adapter for the process' lifetime). */
    public static synchronized GameServer get() throws IOException {
        if (instance == null) {
            instance = new GameServer();
        }
        return instance;
    }

    public String url() {
        return "http://127.0.0.1:" + server.getPort() + "/";
    }

    /**
     * Serves the same on this port of 127.0.0.1 too (80, for a setting without a port) until the caller shuts the
     * returned server down.
     */
    public MockWebServer alsoOn(int port) throws IOException {
        MockWebServer other = new MockWebServer();
        other.setDispatcher(dispatcher);
        other.start(InetAddress.getLoopbackAddress(), port);
        return other;
    }

    /** Forgets the requests, the answers set by on(), the bot's messages and the control server. */
    public void reset() {
        requests.clear();
        answers.clear();
        bot.received.clear();
        control = null;
    }

    /** Answers "METHOD /path" (exact path, no query) with this status and body from now on; status 0 drops the connection. */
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

    private MockResponse handle(RecordedRequest request) {
        String path = request.getPath().split("\\?")[0];
        requests.add(new Request(request.getMethod(), path, request.getBody().clone().readUtf8()));
        if (path.equals("/trumpet/bot")) {
            return new MockResponse().withWebSocketUpgrade(bot.connect());
        }
        ControlServer control = this.control;
        if (control != null && (path.startsWith("/Api/") || path.startsWith("/rand/"))) {
            return control.answer(request);
        }
        String[] answer = answers.get(request.getMethod() + " " + path);
        if (answer == null) {
            File file = find(routes, path.replaceAll("^/+", "").split("/+"), 0, request.getMethod());
            try {
                answer = file == null ? new String[]{"404", "{}"}
                        : new String[]{"200", new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8)};
            } catch (IOException e) {
                answer = new String[]{"500", "{}"};
            }
        }
        if (answer[0].equals("0")) {
            return new MockResponse().setSocketPolicy(SocketPolicy.DISCONNECT_AFTER_REQUEST);
        }
        return new MockResponse().setResponseCode(Integer.parseInt(answer[0]))
                .setHeader("Content-Type", "application/json").setBody(answer[1]);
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
