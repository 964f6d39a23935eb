/*
 * Shows one upgrade as a row with its name and icon. setData writes the name, tags the whole row
 * with the item itself and then loads the icon from a fixed asset base path.
 */
package com.torrifen.app.customviews;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.InjectView;

import com.torrifen.app.AppController;
import com.torrifen.app.R;
import com.torrifen.app.backend.models.helpermodels.UpgradeItem;
import com.torrifen.app.mainviews.abstract_views.BaseItemView;

public class UpgradeItemView extends BaseItemView<UpgradeItem> {
    @InjectView(R.id.upgrade_item_name)
    TextView upgradeName;
    @InjectView(R.id.upgrade_icon)
    ImageView upgradeIcon;

    public UpgradeItemView(Context context) {
        this(context, null);
    }

    public UpgradeItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public UpgradeItemView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected int contentView() {
        return R.layout.view_upgrade_item;
    }

    @Override
    public void setData(int position, UpgradeItem item) {
        upgradeName.setText(item.getName());
        // The tag stores the UpgradeItem object under the position key, so a click handler on this
        // row gets the item rather than an index.
        setTag(R.string.position_tag, item);

        loadImages(item);
    }

    private void loadImages(UpgradeItem item) {
        // The item's icon name is appended to the base path; fit() scales the image to the
        // ImageView bounds, and a failed load shows the gray placeholder.
        AppController.getInstance().picasso()
                .load("https://assets.game-cdn.example/landlord/legacy/" + item.getIcon())
                .fit()
                .error(R.drawable.ic_placeholder_gray)
                .into(upgradeIcon);
    }
}
