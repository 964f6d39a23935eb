/*
 * A list row showing a friend's circular photo, full name and an add button, filled from a Details
 * object. contentView names the layout, and afterInflate binds the fields, which must happen
 * before setData or setOnClickListener touch them. One click listener is shared by the row and its
 * add button, and the button carries the row position so that listener can tell rows apart.
 */
package com.torrifen.app.customviews;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.torrifen.app.AppController;
import com.torrifen.app.R;
import com.torrifen.app.backend.models.helpermodels.Details;
import com.torrifen.app.mainviews.abstract_views.BaseItemView;
import com.torrifen.app.misc.CircleTransformation;

public class FriendItemView extends BaseItemView<Details> {

    @InjectView(R.id.name)
    TextView nameTextView;

    @InjectView(R.id.property_item_icon)
    ImageView profileImageView;

    @InjectView(R.id.add_friend)
    ImageView addFriend;

    public FriendItemView(final Context context) {
        super(context);
    }

    @Override
    protected int contentView() {
        return R.layout.view_item_friend;
    }

    @Override
    protected void afterInflate() {
        super.afterInflate();

        // Binds the annotated fields; until this runs they are null.
        ButterKnife.inject(this, this);
    }

    @Override
    public void setData(final int position, final Details data) {
        // The position is stored on the button itself so a shared listener can read which row was
        // tapped from the clicked view.
        addFriend.setTag(R.string.position_tag, position);

        // Loads the photo asynchronously, crops it to a circle and scales it to the view; the gray
        // placeholder shows if loading fails.
        AppController.getInstance()
                     .picasso()
                     .load(data.getPhoto())
                     .transform(new CircleTransformation())
                     .fit()
                     .error(R.drawable.ic_placeholder_gray)
                     .into(profileImageView);

        // A null first or last name is printed as the text "null".
        nameTextView.setText(String.format("%s %s", data.getFirstName(), data.getLastName()));
    }

    @Override
    public void setOnClickListener(final OnClickListener listener) {
        super.setOnClickListener(listener);

        // The same listener also receives add-button clicks, so it must check which view was
        // clicked.
        addFriend.setOnClickListener(listener);
    }
}
