/*
 * Binds seven fields of a WatchVideoView to views in its layout by id: the content container, two
 * text views, the countdown text, the card button, the icon button inside it and the circular
 * progress bar. Each lookup goes through findRequiredView, so an id missing from the layout fails
 * the injection, and castView checks that the found view has the field's declared type. reset
 * nulls all seven fields, so the target no longer references views from a layout it has dropped.
 */
package com.torrifen.app.mainviews;

import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.torrifen.app.R;
import com.torrifen.app.customviews.ButtonTitleNumberIcon;
import com.torrifen.app.customviews.TimerTextView;

import fr.castorflex.android.circularprogressbar.CircularProgressBar;

public class WatchVideoView$$ViewInjector<T extends com.torrifen.app.mainviews.WatchVideoView> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.watch_videos_content, "field 'content'");
    // No castView step here, because content is declared as a plain View.
    target.content = view;
    view = finder.findRequiredView(source, R.id.watch_video_text1, "field 'text1'");
    target.text1 = (TextView) finder.castView(view, R.id.watch_video_text1, "field 'text1'");
    view = finder.findRequiredView(source, R.id.watch_video_text2, "field 'text2'");
    target.text2 = (TextView) finder.castView(view, R.id.watch_video_text2, "field 'text2'");
    view = finder.findRequiredView(source, R.id.watch_video_textcounter, "field 'textCounter'");
    target.textCounter = (TimerTextView) finder.castView(view, R.id.watch_video_textcounter, "field 'textCounter'");
    view = finder.findRequiredView(source, R.id.watch_video_btn, "field 'button'");
    target.button = (CardView) finder.castView(view, R.id.watch_video_btn, "field 'button'");
    view = finder.findRequiredView(source, R.id.watch_video_btn_button, "field 'buttonTitleNumberIcon'");
    target.buttonTitleNumberIcon = (ButtonTitleNumberIcon) finder.castView(view, R.id.watch_video_btn_button, "field 'buttonTitleNumberIcon'");
    view = finder.findRequiredView(source, R.id.progress_bar, "field 'progressBar'");
    target.progressBar = (CircularProgressBar) finder.castView(view, R.id.progress_bar, "field 'progressBar'");
  }

  @Override public void reset(T target) {
    target.content = null;
    target.text1 = null;
    target.text2 = null;
    target.textCounter = null;
    target.button = null;
    target.buttonTitleNumberIcon = null;
    target.progressBar = null;
  }
}
