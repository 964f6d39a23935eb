/*
 * Shows a single upgrade as its icon alone. setData ignores the position and loads the image for
 * the given UpgradeItem into upgradeIcon.
 */
package com.torrifen.app.customviews;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.util.AttributeSet;
import android.widget.ImageView;

import butterknife.InjectView;

import com.torrifen.app.AppController;
import com.torrifen.app.R;
import com.torrifen.app.backend.models.helpermodels.UpgradeItem;
import com.torrifen.app.mainviews.abstract_views.BaseItemView;

public class PropertyUpgradeItemView extends BaseItemView<UpgradeItem> {
    @InjectView(R.id.upgrade_icon)
    ImageView upgradeIcon;


    public PropertyUpgradeItemView(Context context) {
        this(context, null);
    }

    public PropertyUpgradeItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PropertyUpgradeItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected
    @LayoutRes
    int contentView() {
        return R.layout.view_property_upgrade_item;
    }

    @Override
    public void setData(int position, UpgradeItem data) {
        loadImages(data);
    }

    /**
     * The icon name from the model is appended to a fixed base address, which is loaded through
     * the app-wide Picasso instance and scaled to fit, with a gray placeholder if loading fails.
     */
    private void loadImages(UpgradeItem model) {
        AppController.getInstance().picasso()
                .load("https://assets.game-cdn.example/landlord/legacy/" + model.getIcon())
                .fit()
                .error(R.drawable.ic_placeholder_gray)
                .into(upgradeIcon);
    }
}
