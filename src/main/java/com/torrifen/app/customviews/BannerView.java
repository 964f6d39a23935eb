package com.torrifen.app.customviews;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.google.android.gms.maps.model.LatLng;
import com.torrifen.app.AppController;
import com.torrifen.app.R;
import com.torrifen.app.backend.models.helpermodels.AssetCategory;
import com.torrifen.app.backend.models.helpermodels.Venue;
import com.torrifen.app.eventbus.MapEvent;

import de.greenrobot.event.EventBus;

/**
 * Header of a venue: its category's colour and icon, its name and address. A tap asks to show the venue on the map.
 */
public class BannerView extends LinearLayout {

    @InjectView(R.id.banner_icon)
    ImageView icon;

    @InjectView(R.id.banner_name)
    TextView name;

    @InjectView(R.id.banner_text)
    TextView text;

    public BannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.view_banner, this);
        ButterKnife.inject(this);
    }

    public void init(final Venue venue) {
        init(venue.getCategory(), venue.getName());
        text.setText(venue.getAddress().getDisplay());
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                final LatLng latLng = new LatLng(venue.getGeoLocation().getLat(), venue.getGeoLocation().getLon());
                EventBus.getDefault().post(new MapEvent(venue, latLng));
            }
        });
    }

    public void init(AssetCategory category, String venueName) {
        setBackgroundColor(Color.parseColor(category.getColour()));
        name.setText(venueName);
        AppController.getInstance().picasso().load(category.getIcon().getFullUrl()).into(icon);
    }
}
