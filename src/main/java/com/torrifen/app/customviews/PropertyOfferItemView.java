/*
 * Renders an offer on a property as a card. setData takes one share percentage from the shared
 * computation helper and uses it in both the offer label and the market-value label. It then shows
 * the offered amount and the computed market value as currency. fillCategoryData loads the
 * category icon and paints the background in the category colour.
 */
package com.torrifen.app.customviews;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.LayoutRes;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.torrifen.app.AppController;
import com.torrifen.app.R;
import com.torrifen.app.Utilities;
import com.torrifen.app.backend.models.helpermodels.AssetCategory;
import com.torrifen.app.backend.models.helpermodels.PropertyOfferItem;
import com.torrifen.app.mainviews.abstract_views.BaseItemView;

public class PropertyOfferItemView extends BaseItemView<PropertyOfferItem> {

    @InjectView(R.id.main_layout)
    LinearLayout mainLayout;

    @InjectView(R.id.property_item_icon)
    ImageView itemIcon;

    @InjectView(R.id.property_item_name)
    TextView itemName;

    @InjectView(R.id.property_offer_for_amount)
    TextView offerForAmount;

    @InjectView(R.id.property_item_offer_for_amount_value)
    TextView offerForAmountValue;

    @InjectView(R.id.property_item_market_value_for_amount)
    TextView marketValueForAmount;

    @InjectView(R.id.property_item_market_value)
    TextView marketValue;

    @InjectView(R.id.address)
    TextView address;

    public PropertyOfferItemView(Context context) {
        this(context, null);
    }

    public PropertyOfferItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PropertyOfferItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        ButterKnife.inject(this);
    }

    @Override
    protected
    @LayoutRes
    int contentView() {
        return R.layout.view_property_offer_item;
    }

    /**
     * There is no null check here, so data must be non-null, along with its property item and
     * venue.
     */
    @Override
    public void setData(int position, PropertyOfferItem data) {
        // The same percentage feeds both labels; for example, 25 is formatted once by
        // getPercentNumber and placed into both string templates.
        float sharesPercent = computation.sharesPercent(data);

        // The tag stored under position_tag holds the whole offer, not the position.
        setTag(R.string.position_tag,data);
        itemName.setText(data.getPropertyItem().getVenue().getName());
        offerForAmount.setText(getString(R.string.global_offer_for_x,
                Utilities.getPercentNumber(sharesPercent)));
        marketValueForAmount.setText(getString(R.string.marketplace_card_market_value_of_x,
                Utilities.getPercentNumber(sharesPercent)));
        offerForAmountValue.setText(Utilities.getCurrencyString(data.getAmount()));

        // The market value comes from the computation helper, while the offered amount above is
        // read directly from the item.
        marketValue.setText(Utilities.getCurrencyString(computation.marketValue(data)));

        fillCategoryData(data);
    }

    private void fillCategoryData(PropertyOfferItem data) {
        AssetCategory category = data.getPropertyItem().getVenue().getCategory();

        AppController.getInstance().picasso()
                .load(category.getIcon().getFullUrl())
                .fit()
                .error(R.drawable.ic_placeholder_gray)
                .into(itemIcon);

        // Color.parseColor throws IllegalArgumentException for a colour string it cannot read;
        // this runs after the image request has been queued.
        mainLayout.setBackgroundColor(Color.parseColor(category.getColour()));
    }
}
