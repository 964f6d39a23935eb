package com.torrifen.app.activities;

import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.torrifen.app.AppController;
import com.torrifen.app.AppPreferences;
import com.torrifen.app.AppTest;
import com.torrifen.app.R;
import com.torrifen.app.backend.BackupData;
import com.torrifen.app.backend.models.BotMessage;
import com.torrifen.app.enums.PrefsKeys;
import com.torrifen.app.flavour_specific.FlavourManager;
import com.torrifen.stubs.Bot;

import org.junit.Test;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class TrumpetBotActivityTest extends AppTest {

    /** The player's message goes to the bot; its answer shows in the chat and both stay in the cache. */
    @Test
    public void botAnswersThePlayer() throws Exception {
        signIn();
        final AppController app = AppController.getInstance();
        final Bot bot = server.bot;
        final TrumpetBotActivity activity = start(TrumpetBotActivity.class, FlavourManager.getInstance(app).getTrumpetBotActivityIntent(app));
        waitFor(() -> bot.connections() == 1);

        ((EditText) activity.findViewById(R.id.text_input)).setText("Where to buy?");
        activity.findViewById(R.id.button_send).performClick();
        final RecyclerView chat = activity.findViewById(R.id.recycler);
        waitFor(() -> chat.getAdapter().getItemCount() == 2);
        assertTrue(bot.received.get(0).contains("\"from\":\"player-1\""));
        assertTrue(bot.received.get(0).contains("\"message\":\"Where to buy?\""));
        waitFor(() -> texts(chat).size() == 2);
        assertEquals("[Where to buy?, You said: Where to buy?]", texts(chat).toString());
        assertEquals("topic-1", AppPreferences.getString(PrefsKeys.BOT_TOPIC));

        final List<BotMessage> cached = new BackupData().getData(PrefsKeys.BOT_TIMESTAMP, BotMessage.class, "date", true);
        assertEquals(2, cached.size());
        assertEquals("You said: Where to buy?", cached.get(1).getMessage());
    }
}
