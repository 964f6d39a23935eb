/*
 * One row of the about screen: it inflates a layout holding an icon, a label and a like-button
 * slot, injects them, and lets callers set the text or icon or swap the icon for the like button.
 * Built from XML, it also reads its text and icon from the rowText and rowIcon attributes.
 */
package com.torrifen.app.customviews;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.facebook.share.widget.LikeView;
import com.torrifen.app.R;
import com.torrifen.app.Utilities;

public class AboutViewRow extends LinearLayout {
    @InjectView(R.id.image)
    ImageView image;
    @InjectView(R.id.text)
    TextView text;
    @InjectView(R.id.button_like)
    ViewGroup likeView;

    public AboutViewRow(Context context) {
        super(context);
        init(context);
    }

    public AboutViewRow(Context context, AttributeSet attrs) {
        super(context, attrs);
        // init must run first, because text and image are null until the layout is inflated and
        // injected.
        init(context);
        Resources.Theme theme = context.getTheme();
        TypedArray styledAttributes = theme.obtainStyledAttributes(attrs, R.styleable.AboutViewRow, 0, 0);
        try {
            // rowText is capitalized before display; if rowIcon is absent, getDrawable returns
            // null and the image is cleared.
            text.setText(Utilities.capitalizeString(styledAttributes.getString(R.styleable.AboutViewRow_rowText)));
            image.setImageDrawable(styledAttributes.getDrawable(R.styleable.AboutViewRow_rowIcon));
        } finally {
            // recycle sits in finally so the TypedArray is released even if setting the text or
            // image throws.
            styledAttributes.recycle();
        }
    }

    private void init(Context context) {
        // The layout is inflated and attached to this row, and injection follows so the fields
        // point at the new children.
        inflate(context, R.layout.about_view_row, this);
        ButterKnife.inject(this);
    }

    /**
     * The button is set up only when the slot really is a LikeView, pointing it at the
     * landlord_like_object page in button style; either way the slot is shown and the icon set
     * GONE so it takes no space.
     */
    public void showLikeView() {
        if (likeView instanceof LikeView) {
            LikeView likeView1 = (LikeView) this.likeView;
            likeView1.setObjectIdAndType(Utilities.getString(R.string.landlord_like_object),
                    LikeView.ObjectType.PAGE);
            likeView1.setLikeViewStyle(LikeView.Style.BUTTON);
        }
        likeView.setVisibility(VISIBLE);
        image.setVisibility(GONE);
    }

    public void setText(CharSequence text) {
        this.text.setText(text);
        // Also forces the text visible in case it was hidden.
        this.text.setVisibility(VISIBLE);
    }

    public void setImage(int imageId) {
        // Shows the icon again, undoing the GONE set by showLikeView.
        image.setVisibility(VISIBLE);
        image.setImageResource(imageId);
    }
}
