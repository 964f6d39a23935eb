/*
 * Shows an asset upgrade offer as a row that is filled in two steps. setData writes the price and
 * tags the buy button with the row position from the AssetsUpgrade.Upgrade. bindUpgradeItem fills
 * the name, rent bonus and icon from a separate UpgradeItem, so a caller needs both calls for a
 * complete row. A click listener is set on both the row and its buy button.
 */
package com.torrifen.app.customviews;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.InjectView;

import com.torrifen.app.AppController;
import com.torrifen.app.LocalStringController;
import com.torrifen.app.R;
import com.torrifen.app.Utilities;
import com.torrifen.app.backend.models.helpermodels.AssetsUpgrade;
import com.torrifen.app.backend.models.helpermodels.UpgradeItem;
import com.torrifen.app.mainviews.abstract_views.BaseItemView;

public class UpgradeViewItem extends BaseItemView<AssetsUpgrade.Upgrade> {
    @InjectView(R.id.rent_bonus)
    TextView rentBonusTextView;
    @InjectView(R.id.name)
    TextView nameTextView;
    @InjectView(R.id.upgrade_icon)
    ImageView upgradeIcon;
    @InjectView(R.id.button_buy_upgrade)
    RelativeLayout buyUpgrade;
    @InjectView(R.id.upgrade_price)
    TextView upgradePrice;

    public UpgradeViewItem(Context context) {
        super(context);
    }

    @Override
    protected int contentView() {
        return R.layout.view_item_upgrade_asset;
    }

    @Override
    public void setData(int position, AssetsUpgrade.Upgrade item) {
        // The tag holds the adapter position passed in, so a listener on the buy button can map a
        // click back to its row.
        buyUpgrade.setTag(R.string.position_tag, position);
        upgradePrice.setText(String.valueOf(item.getPrice()));
    }

    public void bindUpgradeItem(UpgradeItem item) {
        // A null item leaves the name, bonus and icon as they were.
        if(item != null) {
            nameTextView.setText(LocalStringController.getInstance().getTranslation(item.getName()));

            String bonusLabel = getString(R.string.chance_card_rent_bonus).toUpperCase();

            // The text is "+ ", the formatted bonus percent, two spaces, then the upper-cased
            // label and "!".
            rentBonusTextView.setText(String.format("+ %s  %s!",
                    Utilities.getPercentNumberWithSign(computation.rentBonus(item)), bonusLabel));

            AppController.getInstance().picasso()
                    .load("https://assets.game-cdn.example/landlord/legacy/" + item.getIcon())
                    .fit()
                    .error(R.drawable.ic_placeholder_gray)
                    .into(upgradeIcon);
        }
    }

    @Override
    public void setOnClickListener(View.OnClickListener l) {
        super.setOnClickListener(l);

        buyUpgrade.setOnClickListener(l);
    }
}
