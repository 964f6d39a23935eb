package com.torrifen.app.customviews;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.InjectView;

import com.torrifen.app.AppController;
import com.torrifen.app.R;
import com.torrifen.app.Utilities;
import com.torrifen.app.backend.models.helpermodels.AssetItem;
import com.torrifen.app.backend.models.helpermodels.Venue;
import com.torrifen.app.mainviews.abstract_views.BaseItemView;

public class BuyPropertiesItemView extends BaseItemView<AssetItem> {

    @InjectView(R.id.main_layout)
    LinearLayout mainLayout;

    @InjectView(R.id.property_item_icon)
    ImageView icon;

    @InjectView(R.id.property_item_name)
    TextView name;

    @InjectView(R.id.address)
    TextView address;

    @InjectView(R.id.owned)
    TextView owned;

    public BuyPropertiesItemView(Context context) {
        super(context);
    }

    @Override
    protected int contentView() {
        return R.layout.view_buy_properties_item;
    }

    @Override
    public void setData(int position, AssetItem item) {
        final Venue venue = item.getVenue();
        mainLayout.setBackgroundColor(Color.parseColor(venue.getCategory().getColour()));
        name.setText(venue.getName());
        address.setText(venue.getAddress().getDisplay());

        final float ownagePercent = computation.getOwnagePercent(item);
        owned.setVisibility(ownagePercent > 0 ? View.VISIBLE : View.GONE);
        owned.setText(getString(R.string.buy_properties_owned_x, Utilities.getPercentNumberWithSign(ownagePercent)));

        AppController.getInstance().picasso()
                .load(venue.getCategory().getIcon().getFullUrl())
                .fit()
                .error(R.drawable.ic_placeholder_gray)
                .into(icon);
    }
}
