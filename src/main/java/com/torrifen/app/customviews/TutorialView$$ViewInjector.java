/*
 * Binds the tutorial's start button, two text views, skip button and progress view by id, and
 * wires the skip button's click to target.skipTutorial. Text and button views are cast to their
 * field types, while skipButton and progressBar are stored as plain views.
 */
package com.torrifen.app.customviews;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.torrifen.app.R;

public class TutorialView$$ViewInjector<T extends TutorialView> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tutorialButton, "field 'startButton'");
    target.startButton = finder.castView(view, R.id.tutorialButton, "field 'startButton'");
    view = finder.findRequiredView(source, R.id.text, "field 'tutorialText'");
    target.tutorialText = finder.castView(view, R.id.text, "field 'tutorialText'");
    view = finder.findRequiredView(source, R.id.up_text, "field 'upTutorialText'");
    target.upTutorialText = finder.castView(view, R.id.up_text, "field 'upTutorialText'");
    view = finder.findRequiredView(source, R.id.skipButton, "field 'skipButton' and method 'skipTutorial'");
    target.skipButton = view;
    // DebouncingOnClickListener drops repeated clicks that arrive in quick succession, so a fast
    // double tap does not run skipTutorial twice.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.skipTutorial();
        }
      });
    view = finder.findRequiredView(source, R.id.progress_bar, "field 'progressBar'");
    target.progressBar = view;
  }

  /**
   * reset clears the fields but leaves the click listener on the skip button.
   */
  @Override public void reset(T target) {
    target.startButton = null;
    target.tutorialText = null;
    target.upTutorialText = null;
    target.skipButton = null;
    target.progressBar = null;
  }
}
