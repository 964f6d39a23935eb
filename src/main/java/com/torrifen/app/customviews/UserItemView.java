/*
 * Shows one leaderboard row for a RankingItem with the rank as a medal or "#n", the name, the
 * formatted empire value and a round photo. setData stores the item and highlights the row when
 * the contestant is the current player, whose id comes from AppPreferences. A click on the
 * container calls seeFriendsPortfolio, which posts a SeeFriendsPortfolioEvent for any contestant
 * other than the player. setData must run before a click, because the click reads the stored item.
 */
package com.torrifen.app.customviews;

import android.content.Context;
import android.support.annotation.NonNull;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.torrifen.app.AppController;
import com.torrifen.app.AppPreferences;
import com.torrifen.app.R;
import com.torrifen.app.backend.models.helpermodels.ContestantItem;
import com.torrifen.app.backend.models.helpermodels.RankingItem;
import com.torrifen.app.enums.PrefsKeys;
import com.torrifen.app.eventbus.SeeFriendsPortfolioEvent;
import com.torrifen.app.mainviews.abstract_views.BaseItemView;
import com.torrifen.app.misc.CircleTransformation;

import de.greenrobot.event.EventBus;

public class UserItemView extends BaseItemView<RankingItem> {

    @InjectView(R.id.user)
    ViewGroup background;
    @InjectView(R.id.user_position)
    TextView userPosition;
    @InjectView(R.id.user_name)
    TextView userName;
    @InjectView(R.id.user_icon)
    ImageView userIcon;
    @InjectView(R.id.user_amount)
    TextView userAmount;
    @InjectView(R.id.user_reward)
    ImageView userReward;

    /**
     * Last item passed to setData; postSeeFriendsPortfolio reads it when the row is clicked.
     */
    private RankingItem rankingItem;
    /**
     * Current player's id, cached at construction; it stays null in the layout editor, where
     * preferences are not read.
     */
    private String playerId;

    public UserItemView(Context context) {
        this(context, null);
    }

    public UserItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public UserItemView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        if(!isInEditMode())
            playerId = AppPreferences.getString(PrefsKeys.PLAYER_ID);
    }

    @Override
    protected int contentView() {
        return R.layout.view_player_item;
    }

    @Override
    protected void afterInflate() {
        super.afterInflate();

        // The medal stays hidden until setData finds a top-three rank.
        userReward.setVisibility(View.GONE);
    }

    @Override
    public void setData(int position, @NonNull RankingItem item) {
        rankingItem = item;

        long rank = item.getRank();
        // The position text is hidden first and shown again only for ranks other than 1 to 3; e.g.
        // rank 2 shows the silver medal and no "#2", while rank 7 shows "#7" with an invisible
        // medal that still takes up its space.
        userPosition.setVisibility(View.GONE);
        if(rank == 1) {
            userReward.setVisibility(View.VISIBLE);
            userReward.setImageResource(R.drawable.medal_gold);
        }
        else if(rank == 2) {
            userReward.setVisibility(View.VISIBLE);
            userReward.setImageResource(R.drawable.medal_silver);
        }
        else if(rank == 3) {
            userReward.setVisibility(View.VISIBLE);
            userReward.setImageResource(R.drawable.medal_bronze);
        }
        else {
            userPosition.setVisibility(View.VISIBLE);
            userReward.setVisibility(View.INVISIBLE);
        }

        // The text is set for every rank, including ranks whose position view is hidden.
        userPosition.setText(String.format("#%d", rank));
        userName.setText(item.getContestant().getName());
        userAmount.setText(String.valueOf(item.getContestant().getBalance().getFormattedEmpireValue()));

        // The row tag carries the contestant's player id under the position key.
        setTag(R.string.position_tag, item.getContestant().getPlayerId());

        loadImages(item);

        // Reads the preference again instead of using the cached playerId; a match gives the self
        // background and white text, otherwise the others background and black text.
        if(AppPreferences.getString(PrefsKeys.PLAYER_ID).equals(item.getContestant().getPlayerId())) {
            background.setBackgroundResource(R.color.rank_self);

            int color = color(R.color.text_white);

            userPosition.setTextColor(color);
            userAmount.setTextColor(color);
            userName.setTextColor(color);
        }
        else {
            background.setBackgroundResource(R.color.rank_others);

            int color = color(R.color.text_black);

            userPosition.setTextColor(color);
            userAmount.setTextColor(color);
            userName.setTextColor(color);
        }
    }

    private void loadImages(@NonNull RankingItem item) {
        AppController.getInstance().picasso()
                .load(item.getContestant().getPhoto())
                .transform(new CircleTransformation())
                .fit()
                .error(R.drawable.ic_placeholder_person)
                .into(userIcon);
    }

    @OnClick(R.id.user)
    public void seeFriendsPortfolio() {
        postSeeFriendsPortfolio();
    }

    /**
     * Post the {@link SeeFriendsPortfolioEvent} to see the portfolio of a friend.
     *
     * @return <code>true</code> if the event was posted, otherwise <code>false</code>.
     */
    boolean postSeeFriendsPortfolio() {
        final ContestantItem contestant = rankingItem.getContestant();
        final String otherPlayerId = contestant.getPlayerId();

        // The player's own row posts nothing and returns false.
        final boolean playerIsOtherPlayer = ! playerId.equals(otherPlayerId);
        if (playerIsOtherPlayer) {
            // A tag value that is not a Boolean, including no tag at all, is passed to the event
            // as null.
            final Object tag = getTag(R.id.remove_friend);
            final Boolean canRemoveFriend = tag instanceof Boolean ? (Boolean) tag : null;

            EventBus.getDefault().post(new SeeFriendsPortfolioEvent(otherPlayerId, contestant.getName(), canRemoveFriend));
        }

        return playerIsOtherPlayer;
    }
}
