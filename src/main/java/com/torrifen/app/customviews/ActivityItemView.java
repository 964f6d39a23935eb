/*
 * A list item that renders one ActivityModel: its name, its observed time as a date string, its
 * message and a circular photo. contentView names the item layout, and setData fills the injected
 * views for each model it is given and starts the photo load.
 */
package com.torrifen.app.customviews;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.InjectView;

import com.torrifen.app.AppController;
import com.torrifen.app.R;
import com.torrifen.app.Utilities;
import com.torrifen.app.backend.models.helpermodels.ActivityModel;
import com.torrifen.app.mainviews.abstract_views.BaseItemView;
import com.torrifen.app.misc.CircleTransformation;

public class ActivityItemView extends BaseItemView<ActivityModel> {

    @InjectView(R.id.buyproperties_item_image)
    ImageView itemImage;

    @InjectView(R.id.buyproperties_item_name)
    TextView itemName;

    @InjectView(R.id.activity_item_date)
    TextView itemDate;

    @InjectView(R.id.activity_item_message)
    TextView itemMessage;

    public ActivityItemView(final Context context) {
        this(context, null);
    }

    public ActivityItemView(final Context context, final AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ActivityItemView(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int contentView() {
        return R.layout.view_activity_item;
    }

    @Override
    public void setData(int position, ActivityModel model) {
        itemName.setText(model.getName());
        // getObserved is treated as milliseconds and formatted with this view's context.
        itemDate.setText(Utilities.convertMillisToDate(getContext(), model.getObserved()));
        itemMessage.setText(model.getMessage());

        loadImages(model);
    }

    /**
     * Loads the photo asynchronously, crops it to a circle, fits it to the ImageView's size and
     * shows ic_placeholder_person if loading fails; a newer request into the same itemImage
     * replaces an older pending one.
     */
    private void loadImages(ActivityModel model) {
        AppController.getInstance().picasso()
                .load(model.getPhoto())
                .transform(new CircleTransformation())
                .fit()
                .error(R.drawable.ic_placeholder_person)
                .into(itemImage);
    }
}
