/*
 * Shows one upgrade-details row with a venue name, a price on a buy button and a category icon.
 * The constructor binds the fields, and setData fills them and tags the buy button. The buy button
 * is the only view that gets the click listener, so a listener can read the venue id and cost from
 * its tags.
 */
package com.torrifen.app.customviews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.torrifen.app.AppController;
import com.torrifen.app.R;
import com.torrifen.app.backend.models.helpermodels.IconItem;
import com.torrifen.app.backend.models.helpermodels.UpgradeDetailsItem;
import com.torrifen.app.mainviews.abstract_views.BaseItemView;

public class UpgradeDetailsItemView extends BaseItemView<UpgradeDetailsItem> {
    @InjectView(R.id.upgrade_details_name)
    TextView name;
    @InjectView(R.id.upgrade_details_icon)
    ImageView icon;
    @InjectView(R.id.buy_button)
    LinearLayout button;
    @InjectView(R.id.buy_button_text)
    TextView buyButtonText;

    public UpgradeDetailsItemView(Context context) {
        this(context, null);
    }

    public UpgradeDetailsItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public UpgradeDetailsItemView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        // Runs after super(...) so the injected fields are set before any setData call uses them.
        ButterKnife.inject(this);
    }

    @Override
    protected int contentView() {
        return R.layout.view_upgrade_details_item;
    }

    @Override
    public void setData(int position, UpgradeDetailsItem item) {
        name.setText(item.getVenueName());

        long price = item.getPrice();

        buyButtonText.setText(String.valueOf(price));

        // The position tag key holds the venue id, not the row index, and the cost tag holds the
        // price as a boxed Long; e.g. a price of 1500 shows the text "1500" and tags 1500L.
        button.setTag(R.string.position_tag, item.getFsVenueId());
        button.setTag(R.string.cost_tag, price);

        loadImage(item);
    }

    private void loadImage(UpgradeDetailsItem item) {
        IconItem icon = categoryManager.getCategory(item.getCategory()).getIcon();

        // With no icon or no full URL, nothing is loaded and the ImageView keeps whatever drawable
        // it already had.
        if(icon != null && icon.getFullUrl() != null)
            AppController.getInstance().picasso()
                    .load(icon.getFullUrl())
                    .fit()
                    .into(this.icon);
    }

    @Override
    public void setOnClickListener(View.OnClickListener l) {
        button.setOnClickListener(l);
    }
}
