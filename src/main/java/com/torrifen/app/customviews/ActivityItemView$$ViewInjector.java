/*
 * Binds ActivityItemView's image, name, date and message views from the item layout, failing with
 * the field name when an id is absent or not of the expected class, and nulls all four in reset.
 * The image and name ids carry a buyproperties prefix, so the activity item layout must define
 * those exact ids.
 */
package com.torrifen.app.customviews;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.torrifen.app.R;

public class ActivityItemView$$ViewInjector<T extends ActivityItemView> implements ButterKnife.Injector<T> {
    @Override
    public void inject(ButterKnife.Finder finder, T target, Object source) {
        target.itemImage = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.buyproperties_item_image, "field 'itemImage'"), R.id.buyproperties_item_image, "field 'itemImage'");
        target.itemName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.buyproperties_item_name, "field 'itemName'"), R.id.buyproperties_item_name, "field 'itemName'");
        target.itemDate = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.activity_item_date, "field 'itemDate'"), R.id.activity_item_date, "field 'itemDate'");
        target.itemMessage = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.activity_item_message, "field 'itemMessage'"), R.id.activity_item_message, "field 'itemMessage'");
    }

    @Override
    public void reset(T target) {
        target.itemImage = null;
        target.itemName = null;
        target.itemDate = null;
        target.itemMessage = null;
    }
}
