package com.torrifen.app.flavour_specific;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.media.SoundPool;
import android.support.v4.widget.DrawerLayout;
import android.util.SparseIntArray;

import com.torrifen.app.R;
import com.torrifen.app.activities.TrumpetBotActivity;

/**
 * What differs in the trumpet flavour: its sounds (loaded when the app starts), its drawer and its TrumpetBot chat.
 */
public class FlavourManager {

    private static FlavourManager instance;

    private final SoundPool soundPool = new SoundPool(1, AudioManager.STREAM_MUSIC, 0);

    private final SparseIntArray sounds = new SparseIntArray();

    private FlavourManager(Context context) {
        sounds.put(0, soundPool.load(context, R.raw.sound_welcome, 1));
        sounds.put(1, soundPool.load(context, R.raw.sound_splash, 1));
        sounds.put(2, soundPool.load(context, R.raw.sound_error, 1));
        sounds.put(5, soundPool.load(context, R.raw.sound_level_up, 1));
    }

    public static synchronized FlavourManager getInstance(Context context) {
        if (instance == null) {
            instance = new FlavourManager(context.getApplicationContext());
        }
        return instance;
    }

    /**
     * Plays a sound: 0 welcome, 1 end of the splash, 2 purchase error, 5 level up.
     */
    public void playSound(int soundId) {
        soundPool.play(sounds.get(soundId), 1f, 1f, 1, 0, 1f);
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
