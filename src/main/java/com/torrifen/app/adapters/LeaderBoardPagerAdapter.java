/*
 * Pager adapter for four leaderboard pages. The page views are supplied as items, and the titles
 * come from string resources upper-cased when the adapter is constructed.
 */
package com.torrifen.app.adapters;

import android.content.Context;
import android.view.ViewGroup;

import com.torrifen.app.R;
import com.torrifen.app.Utilities;
import com.torrifen.app.mainviews.BaseView;

public class LeaderBoardPagerAdapter extends CategoryPagerAdapter<BaseView> {

    final String[] pageTitles = {Utilities.getString(R.string.leaderboard_friends).toUpperCase(),
            Utilities.getString(R.string.leaderboard_local).toUpperCase(),
            Utilities.getString(R.string.leaderboard_national).toUpperCase(),
            Utilities.getString(R.string.leaderboard_global).toUpperCase()};

    public LeaderBoardPagerAdapter(Context context) {
        super(context);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The page view is kept in the item list and reused: it is added to the container here and
        // removed again by the base class's destroyItem.
        final BaseView view = items.get(position);
        container.addView(view, 0);
        return view;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Positions 0 to 3 map to friends, local, national and global.
        return pageTitles[position];
    }
}
