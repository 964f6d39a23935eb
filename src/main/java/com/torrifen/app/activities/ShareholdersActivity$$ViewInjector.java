/*
 * Binds the shareholders activity's view by looking up the required shareHoldersView id in the
 * source and casting it into the target's field, after the parent injector has bound its own
 * fields; reset clears the field after the parent's reset.
 */
package com.torrifen.app.activities;

import android.view.View;

import butterknife.ButterKnife;

import com.torrifen.app.R;

public class ShareholdersActivity$$ViewInjector<T extends ShareholdersActivity> extends BaseActivity$$ViewInjector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    super.inject(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.shareHoldersView, "field 'shareHoldersView'");
    target.shareHoldersView = finder.castView(view, R.id.shareHoldersView, "field 'shareHoldersView'");
  }

  @Override public void reset(T target) {
    super.reset(target);

    target.shareHoldersView = null;
  }
}
