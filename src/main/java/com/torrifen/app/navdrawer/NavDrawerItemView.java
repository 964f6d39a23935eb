package com.torrifen.app.navdrawer;

import android.content.Context;
import android.graphics.PorterDuff;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.InjectView;

import com.torrifen.app.AppController;
import com.torrifen.app.R;
import com.torrifen.app.mainviews.abstract_views.BaseItemView;

/**
 * Row view for ordinary drawer items. Because the view can be rebound to another item, both
 * branches of setData set indicator, background, text color and icon filter, so no state is left
 * over from the previous item.
 */
public class NavDrawerItemView extends BaseItemView<NavDrawerItem> {

    @InjectView(R.id.indicator) View indicatorView;
    @InjectView(R.id.background) View background;

    @InjectView(R.id.rate_text) public TextView itemTitle;
    @InjectView(R.id.rate_icon) ImageView itemIcon;
    @InjectView(R.id.indicator_count) TextView indicatorCount;

    public NavDrawerItemView(Context context) {
        super(context);
    }

    @Override
    protected int contentView() {
        return R.layout.view_navdrawer_item;
    }

    @Override
    public void setData(int pos, NavDrawerItem entity) {
        clearData();
        // The item's screen is kept as a tag under item_tag, so it can be read back from the view
        // itself.
        setTag(R.string.item_tag, entity.getScreen());
        itemIcon.setImageResource(entity.getIconRes());
        itemTitle.setText(entity.getTitle());

        // Selected state: the colors depend on the extra flag and on isTrumpet.
        if (entity.isShowIndicator()) {

            indicatorView.setVisibility(View.VISIBLE);

            if (entity.isExtra()) {
                background.setBackgroundResource(R.color.background_drawer_extra_selected);
                if (AppController.isTrumpet()) {
                    itemTitle.setTextColor(getResources().getColor(R.color.text_drawer_extra));
                } else {
                    itemTitle.setTextColor(ContextCompat.getColor(getContext() , R.color.background_drawer));
                }
            } else {
                background.setBackgroundResource(R.color.white);
                if (AppController.isTrumpet()) {
                    itemTitle.setTextColor(getResources().getColor(R.color.text_drawer_extra));
                } else {
                    itemTitle.setTextColor(ContextCompat.getColor(getContext() , R.color.background_drawer));
                }
            }

            // Ignore icon for item with RES_ID = R.drawable.ic_invite_friends otherwise change icon color
            if (AppController.isTrumpet()) {
                if (entity.getIconRes() != R.drawable.ic_invite_friends) {
                    itemIcon.getDrawable().setColorFilter(color(R.color.background_drawer_selected_icon), PorterDuff.Mode.MULTIPLY);
                } else {
                    itemIcon.getDrawable().setColorFilter(null);
                }
            } else {
                if (entity.getIconRes() != R.drawable.ic_invite_friends) {
                    itemIcon.getDrawable().setColorFilter(color(R.color.background_drawer), PorterDuff.Mode.MULTIPLY);
                } else {
                    itemIcon.getDrawable().setColorFilter(null);
                }

            }

        } else {

            // INVISIBLE rather than GONE keeps the indicator's space, so the row does not shift
            // when selection changes.
            indicatorView.setVisibility(View.INVISIBLE);

            if (entity.isExtra()) {
                background.setBackgroundResource(R.color.background_drawer_extra);
                itemTitle.setTextColor(getResources().getColor(R.color.text_white));
            } else {
                background.setBackgroundResource(R.color.background_drawer);
                itemTitle.setTextColor(getResources().getColor(R.color.text_white));
            }

            // Removes any tint left from when this view last showed a selected item.
            itemIcon.getDrawable().setColorFilter(null);
        }

        // The badge appears only for positive counts; for example, 3 shows "3", while 0 or a
        // negative count hides it with GONE.
        if (entity.getIndicatorCount() > 0) {
            indicatorCount.setVisibility(View.VISIBLE);
            indicatorCount.setText(String.valueOf(entity.getIndicatorCount()));
        } else {
            indicatorCount.setVisibility(View.GONE);
        }

    }

    /**
     * Only the title is reset here; setData overwrites every other property itself.
     */
    private void clearData(){
        itemTitle.setText("");
    }

}
