package com.torrifen.app.customviews;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.torrifen.app.R;

public class BuyPropertiesItemView$$ViewInjector<T extends BuyPropertiesItemView> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.main_layout, "field 'mainLayout'");
    target.mainLayout = (LinearLayout) finder.castView(view, R.id.main_layout, "field 'mainLayout'");
    view = finder.findRequiredView(source, R.id.property_item_icon, "field 'icon'");
    target.icon = (ImageView) finder.castView(view, R.id.property_item_icon, "field 'icon'");
    view = finder.findRequiredView(source, R.id.property_item_name, "field 'name'");
    target.name = (TextView) finder.castView(view, R.id.property_item_name, "field 'name'");
    view = finder.findRequiredView(source, R.id.address, "field 'address'");
    target.address = (TextView) finder.castView(view, R.id.address, "field 'address'");
    view = finder.findRequiredView(source, R.id.owned, "field 'owned'");
    target.owned = (TextView) finder.castView(view, R.id.owned, "field 'owned'");
  }

  @Override public void reset(T target) {
    target.mainLayout = null;
    target.icon = null;
    target.name = null;
    target.address = null;
    target.owned = null;
  }
}
