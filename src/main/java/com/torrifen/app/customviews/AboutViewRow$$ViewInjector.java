/*
 * Binds AboutViewRow's image, text and like-button slot to the row layout's views, failing with
 * the field name when an id is missing or of the wrong type; reset drops all three references.
 */
package com.torrifen.app.customviews;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.torrifen.app.R;

public class AboutViewRow$$ViewInjector<T extends AboutViewRow> implements ButterKnife.Injector<T> {
    @Override
    public void inject(ButterKnife.Finder finder, T target, Object source) {
        target.image = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.image, "field 'image'"), R.id.image, "field 'image'");
        target.text = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.text, "field 'text'"), R.id.text, "field 'text'");
        // likeView is typed as ViewGroup, so any container can sit at R.id.button_like;
        // AboutViewRow checks at runtime whether it is a LikeView.
        target.likeView = (ViewGroup) finder.castView((View) finder.findRequiredView(source, R.id.button_like, "field 'likeView'"), R.id.button_like, "field 'likeView'");
    }

    @Override
    public void reset(T target) {
        target.image = null;
        target.text = null;
        target.likeView = null;
    }
}
