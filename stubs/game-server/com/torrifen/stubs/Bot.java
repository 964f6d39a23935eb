/*
 * Stand-in for the TrumpetBot chat of the game's server (the WebSocket wss://…/trumpet/bot), which is not rebuilt
 * here. GameServer (okhttp's MockWebServer) serves its WebSocket upgrade; each player's message (a BotMessage as JSON)
 * is answered with a bot message to that player in the player's topic (a new topic when the player has none yet).
 * Every message received is kept in order.
 */
package com.torrifen.stubs;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.squareup.okhttp.RequestBody;
import com.squareup.okhttp.Response;
import com.squareup.okhttp.ResponseBody;
import com.squareup.okhttp.ws.WebSocket;
import com.squareup.okhttp.ws.WebSocketListener;

import java.io.IOException;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okio.Buffer;

public final class Bot {

    public final List<String> received = new CopyOnWriteArrayList<>();
    private final ExecutorService writer = Executors.newSingleThreadExecutor();
    private volatile int connections;

    public int connections() {
        return connections;
    }

    /** A new player's connection. */
    WebSocketListener connect() {
        return new Connection();
    }

    private final class Connection implements WebSocketListener {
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
