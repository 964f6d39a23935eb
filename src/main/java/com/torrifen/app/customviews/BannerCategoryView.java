package com.torrifen.app.customviews;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;

import com.torrifen.app.AppController;
import com.torrifen.app.LocalStringController;
import com.torrifen.app.backend.models.helpermodels.UpgradeItem;

/**
 * Header of an upgrade: its colours, icon and name.
 */
public class BannerCategoryView extends BannerView {

    public BannerCategoryView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void init(UpgradeItem item) {
        setBackgroundColor(Color.parseColor(item.getColour()));
        name.setTextColor(Color.parseColor(item.getTextColour()));
        name.setText(LocalStringController.getInstance().getTranslation(item.getName()));
        AppController.getInstance().picasso()
                .load("https://assets.game-cdn.example/landlord/legacy/" + item.getIcon())
                .into(icon);
    }
}
