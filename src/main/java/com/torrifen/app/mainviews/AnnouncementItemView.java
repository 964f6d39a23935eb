/*
 * Renders one announcement row: the creation time formatted as a date and the message with its
 * links made clickable. setData runs for each bound item; UrlSpanColored is a URLSpan that paints
 * its link in a fixed color, underlined.
 */
package com.torrifen.app.mainviews;

import android.content.Context;
import android.text.TextPaint;
import android.text.style.URLSpan;
import android.text.util.Linkify;
import android.view.View;
import android.widget.TextView;

import butterknife.InjectView;

import com.torrifen.app.R;
import com.torrifen.app.Utilities;
import com.torrifen.app.backend.models.Announcement;
import com.torrifen.app.mainviews.abstract_views.BaseItemView;

public class AnnouncementItemView extends BaseItemView<Announcement> {
    @InjectView(R.id.message_text_view)
    TextView messageTextView;
    @InjectView(R.id.date)
    TextView dateView;

    public AnnouncementItemView(Context context) {
        super(context);
    }

    @Override
    protected int contentView() {
        return R.layout.item_view_announcement;
    }

    @Override
    public void setData(int position, Announcement data) {
        long date = data.getCreated();
        // getCreated is passed as milliseconds to Utilities.convertMillisToDate to get the display
        // text.
        String dateFormatted = Utilities.convertMillisToDate(getContext(), date);
        dateView.setText(dateFormatted);

        String message = data.getMessage();
        if (!Utilities.isEmpty(message)) {
            int linkColor = color(R.color.blue_dark);

            messageTextView.setText(message);
            messageTextView.setLinkTextColor(linkColor);
            // Linkify runs after setText because it scans the text already in the view;
            // Linkify.ALL covers web, email, phone and map addresses.
            Linkify.addLinks(messageTextView, Linkify.ALL);
        } else {
            // Messages that Utilities.isEmpty reports as empty clear the text, so a reused row
            // does not keep the previous message.
            messageTextView.setText("");
        }
    }

    /**
     * Custom colored URLSpan
     */
    public static class UrlSpanColored extends URLSpan {
        private final int linkColor;

        public UrlSpanColored(final String url, final int linkColor) {
            super(url);
            this.linkColor = linkColor;
        }

        @Override
        public void updateDrawState(final TextPaint paint) {
            paint.setColor(linkColor);
            paint.setUnderlineText(true);
        }

        @Override
        public void onClick(final View widget) {
            super.onClick(widget);
        }
    }

}
