/*
 * Runs a chat with a bot over a WebSocket. Typed text goes into textInputStream, which the
 * throttle filters before it becomes a BotMessage that is sent as JSON and also pushed into
 * messageStream. Incoming socket messages are parsed and pushed into the same messageStream. Each
 * message that reaches messageStream is cached through backuper and appended to the adapter on the
 * main thread, so sent and received messages share one display path. The socket connects in
 * onResume and disconnects in onPause, while the Rx subscriptions last until onDestroy.
 */
package com.torrifen.app.activities;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.torrifen.app.AppPreferences;
import com.torrifen.app.R;
import com.torrifen.app.Utilities;
import com.torrifen.app.adapters.ChatAdapter;
import com.torrifen.app.backend.models.BotMessage;
import com.torrifen.app.enums.PrefsKeys;
import com.torrifen.app.misc.WebSocketConnection;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormatter;
import org.joda.time.format.ISODateTimeFormat;

public class TrumpetBotActivity extends BaseActivity implements WebSocketConnection.ServerListener {

    @InjectView(R.id.recycler)
    RecyclerView recyclerView;

    @InjectView(R.id.text_input)
    EditText textInput;

    @InjectView(R.id.content)
    View content;

    private ChatAdapter adapter;
    private WebSocketConnection webSocketConnection;
    /**
     * Raw outgoing text before throttling, fed by sendMessage.
     */
    private PublishSubject<String> textInputStream = PublishSubject.create();
    /**
     * Carries both sent and received messages; its only subscriber is displayMessage.
     */
    private PublishSubject<BotMessage> messageStream = PublishSubject.create();
    /**
     * Holds both stream subscriptions so onDestroy can drop them together.
     */
    private CompositeDisposable disposable = new CompositeDisposable();
    /**
     * ISO 8601 date-time with milliseconds and offset, used to stamp outgoing messages.
     */
    private DateTimeFormatter dateTimeFormatter = ISODateTimeFormat.dateTime();

    public static Intent getIntent(Context context) {
        Intent intent = new Intent(context, TrumpetBotActivity.class);
        // The NEW_TASK flag lets this intent be started from a context that is not an activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.inject(this);
        setTitle(Utilities.getString(R.string.war_room).toUpperCase());

        textInput.setOnFocusChangeListener((v, hasFocus) -> {
            if (!hasFocus) {
                hideKeyboard(v);
            }
        });

        // Only an Enter key-down sends the message and consumes the event; every other key event
        // returns false so the EditText handles it as usual.
        textInput.setOnKeyListener((v, keyCode, event) -> {
            boolean handled = false;
            if (event.getAction() == KeyEvent.ACTION_DOWN &&
                    keyCode == KeyEvent.KEYCODE_ENTER) {
                sendMessage();
                handled = true;
            }
            return handled;
        });

        // Sets the layout manager; loadCachedMessages attaches the adapter afterwards.
        initRecycler();

        // Sending is throttled to one message per five seconds
        disposable.addAll(
                textInputStream.throttleFirst(5, TimeUnit.SECONDS)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(text -> prepareMessage(text)),

                messageStream.subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(message -> displayMessage(message)));

        // Creates the adapter, which displayMessage needs before anything is emitted on
        // messageStream.
        loadCachedMessages();
        // The connection is created here but opened only in onResume.
        webSocketConnection = new WebSocketConnection();
    }

    @Override
    protected int layout() {
        return R.layout.activity_trumpetbot;
    }

    @Override
    protected String getFeedbackName() {
        return "TrumpetBotActivity";
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Passes this activity as the listener, so socket traffic arrives in onNewMessage and
        // onStatusChange.
        webSocketConnection.connect(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        webSocketConnection.disconnect();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clearing disposes both subscriptions, so later emissions on either subject reach
        // nothing.
        if (disposable != null) {
            disposable.clear();
        }
    }

    @OnClick(R.id.button_send)
    public void sendMessage() {
        String text = textInput.getText().toString();
        // Empty input is ignored, but whitespace-only text is still sent. If the throttle drops a
        // send (for example a send at 0 s followed by one at 2 s), prepareMessage never runs for
        // the second one, so the text stays in the input; a send at 6 s would pass.
        if (text.length() != 0) {
            textInputStream.onNext(text);
        }
    }

    final void prepareMessage(String text) {
        // The input is cleared only after the throttle has let the text through.
        textInput.getText().clear();

        // The topic is the one stored by receiveMessage from the last message the bot sent.
        String topic = AppPreferences.getString(PrefsKeys.BOT_TOPIC);
        String playerId = AppPreferences.getString(PrefsKeys.PLAYER_ID);
        String currentTime = dateTimeFormatter.print(new DateTime());

        BotMessage message = new BotMessage(topic, "trumpetBot", playerId, text, currentTime);
        sendMessageToBot(message);
        // The outgoing message is shown at once through messageStream, not from any reply from the
        // server.
        messageStream.onNext(message);
    }

    private void sendMessageToBot(BotMessage message) {
        webSocketConnection.sendMessage(new Gson().toJson(message));
    }

    private void loadCachedMessages() {
        // Reads back the messages that cacheMessage stored under the same BOT_TIMESTAMP key.
        List<BotMessage> messages = backuper.getData(PrefsKeys.BOT_TIMESTAMP,
                BotMessage.class, "date", true);
        initAdapter(messages);
    }

    private void receiveMessage(String json) {
        try {
            BotMessage message = new Gson().fromJson(json, BotMessage.class);
            // Received messages are stamped with the local time of receipt, replacing any date
            // parsed from the JSON.
            message.setDate(DateTime.now().toDate());
            // Stores the topic so the next outgoing message reuses it.
            AppPreferences.putString(PrefsKeys.BOT_TOPIC, message.getTopicId());
            // Because the subscription observes on the main thread, display runs there whichever
            // thread delivered the socket message.
            messageStream.onNext(message);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void cacheMessage(BotMessage message) {
        // Each message is stored with the current time in milliseconds.
        backuper.backupData(PrefsKeys.BOT_TIMESTAMP, message, System.currentTimeMillis());
    }

    final void displayMessage(BotMessage message) {
        // Caching here means both sent and received messages are kept for the next load.
        cacheMessage(message);
        adapter.addMessage(message);
    }

    private void initRecycler() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(manager);
    }

    private void initAdapter(List<BotMessage> messages) {
        adapter = new ChatAdapter(this, messages);
        // Each insertion scrolls smoothly to the newest item.
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                recyclerView.smoothScrollToPosition(adapter.getItemCount() - 1);
            }
        });

        recyclerView.setAdapter(adapter);
        // The first display jumps to the end without animation.
        recyclerView.scrollToPosition(adapter.getItemCount() - 1);
    }

    @OnClick(R.id.button_share)
    public void takeAndShareScreenshot() {
        // The drawing cache is turned on only for this capture, and createBitmap copies it so the
        // bitmap stays usable after the cache is turned off.
        content.setDrawingCacheEnabled(true);
        Bitmap cache = content.getDrawingCache();
        Bitmap bitmap = cache == null ? null : Bitmap.createBitmap(cache);
        content.setDrawingCacheEnabled(false);

        // A null cache, meaning the view could not be drawn, shows the same warning toast as a
        // failed write.
        if (bitmap == null) {
            Toast.makeText(this, getString(R.string.certificate_capture_warning), Toast.LENGTH_SHORT).show();
        } else {
            Intent share = new Intent(Intent.ACTION_SEND);
            share.setType("image/jpeg");
            try {
                // The same file name in the external cache directory is overwritten on every
                // share.
                File file = new File(getExternalCacheDir(), "picture.jpg");
                FileOutputStream fOut = new FileOutputStream(file);
                // The image is written as JPEG at quality 80 and then recycled, because only the
                // file is used after this.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 80, fOut);
                fOut.close();
                bitmap.recycle();
                share.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(file));
                startActivity(Intent.createChooser(share, getString(R.string.share_image)));
            } catch (IOException e) {
                Toast.makeText(this, getString(R.string.certificate_capture_warning), Toast.LENGTH_SHORT).show();
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onNewMessage(String message) {
        Log.w(getFeedbackName(), "onNewMessage: " + message);
        receiveMessage(message);
    }

    @Override
    public void onStatusChange(WebSocketConnection.ConnectionStatus status) {
        // Only logs whether the status is CONNECTED; nothing else reacts to status changes.
        Log.w(getFeedbackName(), "onStatusChange: " + (status == WebSocketConnection.ConnectionStatus.CONNECTED));
    }
}
