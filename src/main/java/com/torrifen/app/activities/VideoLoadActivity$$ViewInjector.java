/*
 * Binds the progress bar of a VideoLoadActivity: inject finds the view by its id in the source and
 * stores it in the target's field, and reset sets that field back to null.
 */
package com.torrifen.app.activities;

import android.view.View;
import android.widget.ProgressBar;

import butterknife.ButterKnife;

import com.torrifen.app.R;

public class VideoLoadActivity$$ViewInjector<T extends VideoLoadActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.progress_bar, "field 'progressBar'");
    target.progressBar = (ProgressBar) finder.castView(view, R.id.progress_bar, "field 'progressBar'");
  }

  @Override public void reset(T target) {
    target.progressBar = null;
  }
}
