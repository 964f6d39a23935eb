/*
 * Stand-in for the TrumpetBot chat of the game's server (the WebSocket wss://…/trumpet/bot), which is not rebuilt
 * here. okhttp's MockWebServer serves the WebSocket upgrade on 127.0.0.1; each player's message (a BotMessage as JSON)
 * is answered with a bot message to that player in the player's topic (a new topic when the player has none yet).
 * Every message received is kept in order. A run or test points the app's bot at it through the setting game.server.
 */
package com.torrifen.stubs;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.squareup.okhttp.RequestBody;
import com.squareup.okhttp.Response;
import com.squareup.okhttp.ResponseBody;
import com.squareup.okhttp.mockwebserver.Dispatcher;
import com.squareup.okhttp.mockwebserver.MockResponse;
import com.squareup.okhttp.mockwebserver.MockWebServer;
import com.squareup.okhttp.mockwebserver.RecordedRequest;
import com.squareup.okhttp.ws.WebSocket;
import com.squareup.okhttp.ws.WebSocketListener;

import java.io.Closeable;
import java.io.IOException;
import java.net.InetAddress;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okio.Buffer;

public final class BotServer implements Closeable {

    public final List<String> received = new CopyOnWriteArrayList<>();
    private final MockWebServer server = new MockWebServer();
    private final ExecutorService writer = Executors.newSingleThreadExecutor();
    private volatile int connections;

    public BotServer() throws IOException {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                return "/trumpet/bot".equals(request.getPath())
                        ? new MockResponse().withWebSocketUpgrade(new Bot()) : new MockResponse().setResponseCode(404);
            }
        });
        server.start(InetAddress.getLoopbackAddress(), 0);
    }

    /** The base URL for the setting game.server. */
    public String url() {
        return server.url("/").toString();
    }

    public int connections() {
        return connections;
    }

    @Override
    public void close() throws IOException {
        writer.shutdownNow();
        server.shutdown();
    }

    private final class Bot implements WebSocketListener {
        private WebSocket socket;

        @Override
        public void onOpen(WebSocket webSocket, Response response) {
            socket = webSocket;
            connections++;
        }

        @Override
        public void onMessage(ResponseBody message) throws IOException {
            final JsonObject in = new JsonParser().parse(message.string()).getAsJsonObject();
            received.add(in.toString());
            final String topic = in.has("topicId") && !in.get("topicId").getAsString().isEmpty()
                    ? in.get("topicId").getAsString() : "topic-" + received.size();
            final JsonObject out = new JsonObject();
            out.addProperty("topicId", topic);
            out.addProperty("to", in.get("from").getAsString());
            out.addProperty("from", "trumpetBot");
            out.addProperty("message", "You said: " + in.get("message").getAsString());
            writer.execute(() -> {
                try {
                    socket.sendMessage(RequestBody.create(WebSocket.TEXT, out.toString()));
                } catch (IOException e) {
                    e.printStackTrace();
                }
            });
        }

        @Override
        public void onPong(Buffer payload) {
        }

        @Override
        public void onClose(int code, String reason) {
            connections--;
        }

        @Override
        public void onFailure(IOException e, Response response) {
        }
    }
}
