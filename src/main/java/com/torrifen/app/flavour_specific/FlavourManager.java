package com.torrifen.app.flavour_specific;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.support.v4.widget.DrawerLayout;
import android.util.SparseIntArray;

import com.torrifen.app.R;
import com.torrifen.app.activities.TrumpetBotActivity;

/**
 * What differs in the trumpet flavour: its sounds, its drawer and its TrumpetBot chat.
 */
public class FlavourManager {

    private static FlavourManager instance;

    private final Context context;

    private final SparseIntArray sounds = new SparseIntArray();

    private FlavourManager(Context context) {
        this.context = context.getApplicationContext();
        sounds.put(0, R.raw.sound_welcome);
        sounds.put(1, R.raw.sound_splash);
        sounds.put(2, R.raw.sound_error);
        sounds.put(5, R.raw.sound_level_up);
    }

    public static synchronized FlavourManager getInstance(Context context) {
        if (instance == null) {
            instance = new FlavourManager(context);
        }
        return instance;
    }

    /**
     * Plays a sound: 0 welcome, 1 end of the splash, 2 purchase error, 5 level up.
     */
    public void playSound(int soundId) {
        final MediaPlayer player = MediaPlayer.create(context, sounds.get(soundId));
        // create() gives null when the device cannot play the sound
        if (player != null) {
            player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mediaPlayer) {
                    mediaPlayer.release();
                }
            });
            player.start();
        }
    }

    /**
     * @return the drawer listener of this flavour; the trumpet drawer needs none
     */
    public DrawerLayout.DrawerListener getDrawerListener(Activity activity) {
        return null;
    }

    public Intent getTrumpetBotActivityIntent(Context context) {
        return TrumpetBotActivity.getIntent(context);
    }
}
