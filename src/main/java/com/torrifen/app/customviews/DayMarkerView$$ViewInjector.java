/*
 * Binds the outer and inner text and image views of a DayMarkerView to its fields by resource id,
 * and nulls them on reset.
 */
package com.torrifen.app.customviews;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

import com.torrifen.app.R;

public class DayMarkerView$$ViewInjector<T extends com.torrifen.app.customviews.DayMarkerView> implements Injector<T> {
  @Override public void inject(Finder finder, T target, Object source) {
    View view;
    // Each id is required; a layout lacking one makes inject fail, with the field name in the
    // message.
    view = finder.findRequiredView(source, R.id.text, "field 'text'");
    target.text = finder.castView(view, R.id.text, "field 'text'");
    view = finder.findRequiredView(source, R.id.textInside, "field 'textInside'");
    target.textInside = finder.castView(view, R.id.textInside, "field 'textInside'");
    // image and imageInside are cast to the fields' ImageView type.
    view = finder.findRequiredView(source, R.id.image, "field 'image'");
    target.image = finder.castView(view, R.id.image, "field 'image'");
    view = finder.findRequiredView(source, R.id.imageInside, "field 'imageInside'");
    target.imageInside = finder.castView(view, R.id.imageInside, "field 'imageInside'");
  }

  /**
   * Clearing the four fields drops the view references until inject runs again.
   */
  @Override public void reset(T target) {
    target.text = null;
    target.textInside = null;
    target.image = null;
    target.imageInside = null;
  }
}
