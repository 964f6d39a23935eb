/*
 * Binds the card, icon image and two labels of a ConnectButtonView to its fields by resource id,
 * and nulls them on reset.
 */
package com.torrifen.app.customviews;

import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

import com.torrifen.app.R;

public class ConnectButtonView$$ViewInjector<T extends com.torrifen.app.customviews.ConnectButtonView> implements Injector<T> {
  @Override public void inject(Finder finder, T target, Object source) {
    View view;
    // Each lookup is required; a missing id makes inject fail with the quoted field name in the
    // message.
    view = finder.findRequiredView(source, R.id.card, "field 'card'");
    target.card = finder.castView(view, R.id.card, "field 'card'");
    view = finder.findRequiredView(source, R.id.image, "field 'image'");
    target.image = finder.castView(view, R.id.image, "field 'image'");
    // The ids connectText and companyText map to fields named connect and company.
    view = finder.findRequiredView(source, R.id.connectText, "field 'connect'");
    target.connect = finder.castView(view, R.id.connectText, "field 'connect'");
    view = finder.findRequiredView(source, R.id.companyText, "field 'company'");
    target.company = finder.castView(view, R.id.companyText, "field 'company'");
  }

  /**
   * After reset the four fields stay null until inject runs again.
   */
  @Override public void reset(T target) {
    target.card = null;
    target.image = null;
    target.connect = null;
    target.company = null;
  }
}
