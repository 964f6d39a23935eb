package com.torrifen.app.interfaces;

import android.content.Intent;

import com.torrifen.app.mainviews.BaseView;

/**
 * Holds the screen currently shown and hands activity results on to it.
 */
public interface IContainer {

    void showView(BaseView view);

    void onActivityResult(int requestCode, int resultCode, Intent data);
}
