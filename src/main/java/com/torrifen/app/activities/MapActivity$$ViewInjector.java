/*
 * Adds the map content frame to the bindings that the base activity's injector already makes, and
 * clears it on reset.
 */
package com.torrifen.app.activities;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.ButterKnife;

import com.torrifen.app.R;

public class MapActivity$$ViewInjector<T extends MapActivity> extends BaseActivity$$ViewInjector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    // Base bindings go first so the inherited fields are set before this class's own.
    super.inject(finder, target, source);

    target.content = (FrameLayout) finder.castView((View) finder.findRequiredView(source, R.id.content, "field 'content'"), R.id.content, "field 'content'");
  }

  @Override public void reset(T target) {
    super.reset(target);

    target.content = null;
  }
}
