/*
 * Binds the four count labels of a PropertiesStatsHeaderView by resource id and nulls them on
 * reset; inject must run before the labels are written, and reset leaves them null.
 */
package com.torrifen.app.customviews;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.torrifen.app.R;

public class PropertiesStatsHeaderView$$ViewInjector<T extends PropertiesStatsHeaderView> implements ButterKnife.Injector<T> {
  /**
   * Each label is looked up in source, cast to TextView, and the field name is passed along for
   * the failure message.
   */
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    target.maxPropertiesLabel = finder.castView((View) finder.findRequiredView(source, R.id.max_properties_amount, "field 'maxPropertiesLabel'"), R.id.max_properties_amount, "field 'maxPropertiesLabel'");
    target.paperworksPendingLabel = finder.castView((View) finder.findRequiredView(source, R.id.paperworks_pending_amount, "field 'paperworksPendingLabel'"), R.id.paperworks_pending_amount, "field 'paperworksPendingLabel'");
    target.maxPaperworkLabel = finder.castView((View) finder.findRequiredView(source, R.id.max_paperworks_amount, "field 'maxPaperworkLabel'"), R.id.max_paperworks_amount, "field 'maxPaperworkLabel'");
    target.ownedPropertiesLabel = finder.castView((View) finder.findRequiredView(source, R.id.properties_owned_amount, "field 'ownedPropertiesLabel'"), R.id.properties_owned_amount, "field 'ownedPropertiesLabel'");
  }

  @Override public void reset(T target) {
    target.maxPropertiesLabel = null;
    target.paperworksPendingLabel = null;
    target.maxPaperworkLabel = null;
    target.ownedPropertiesLabel = null;
  }
}
