package com.torrifen.app.misc;

import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;
import com.squareup.okhttp.Response;
import com.squareup.okhttp.ResponseBody;
import com.squareup.okhttp.ws.WebSocket;
import com.squareup.okhttp.ws.WebSocketCall;
import com.squareup.okhttp.ws.WebSocketListener;

import java.io.IOException;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import okio.Buffer;

/**
 * WebSocket connection to the TrumpetBot chat of the game server.
 */
public class WebSocketConnection {

    private static final String BOT_PATH = "trumpet/bot";
    private static final String BOT_URL = "wss://api.game-server.example/" + BOT_PATH;
    private static final Executor WRITER = Executors.newSingleThreadExecutor();

    public enum ConnectionStatus {
        CONNECTED, DISCONNECTED
    }

    public interface ServerListener {
        void onNewMessage(String message);

        void onStatusChange(ConnectionStatus status);
    }

    private final OkHttpClient client = new OkHttpClient();
    private WebSocketCall call;
    private volatile WebSocket webSocket;

    public WebSocketConnection() {
        client.setReadTimeout(0, TimeUnit.MILLISECONDS);
    }

    public void connect(final ServerListener listener) {
        call = WebSocketCall.create(client, new Request.Builder().url(botUrl()).build());
        call.enqueue(new WebSocketListener() {
            @Override
            public void onOpen(WebSocket socket, Response response) {
                webSocket = socket;
                listener.onStatusChange(ConnectionStatus.CONNECTED);
            }

            @Override
            public void onFailure(IOException e, Response response) {
                webSocket = null;
                listener.onStatusChange(ConnectionStatus.DISCONNECTED);
            }

            @Override
            public void onMessage(ResponseBody message) throws IOException {
                listener.onNewMessage(message.string());
            }

            @Override
            public void onPong(Buffer payload) {
            }

            @Override
            public void onClose(int code, String reason) {
                webSocket = null;
                listener.onStatusChange(ConnectionStatus.DISCONNECTED);
            }
        });
    }

    public void disconnect() {
        final WebSocket socket = webSocket;
        webSocket = null;
        if (socket == null) {
            call.cancel();
        } else {
            WRITER.execute(() -> {
                try {
                    socket.close(1000, null);
                } catch (IOException | IllegalStateException e) {
                    e.printStackTrace();
                }
            });
        }
    }

    public void sendMessage(final String message) {
        final WebSocket socket = webSocket;
        if (socket != null) {
            WRITER.execute(() -> {
                try {
                    socket.sendMessage(RequestBody.create(WebSocket.TEXT, message));
                } catch (IOException | IllegalStateException e) {
                    e.printStackTrace();
                }
            });
        }
    }

    static String botUrl() {
        String server = System.getProperty("game.server");
        return server == null ? BOT_URL : server.replaceFirst("^http", "ws") + BOT_PATH;
    }
}
