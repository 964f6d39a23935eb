/*
 * Binds AboutView's view fields and click handlers to the views of its layout through
 * ButterKnife's Finder. inject looks up each required id in source, casts it to the field's type
 * and stores it on the target, then attaches click listeners that call the target's handler
 * methods. reset clears the nine field references but leaves the listeners on the views. inject
 * must run once the layout is in source, since findRequiredView fails with the quoted description
 * when an id is absent.
 */
package com.torrifen.app.customviews;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.torrifen.app.R;

public class AboutView$$ViewInjector<T extends AboutView> implements ButterKnife.Injector<T> {
    @Override
    public void inject(ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for each id that needs a listener, whether or not it also fills a
        // field.
        View view;
        // R.id.likeUs is looked up once and serves two bindings: it becomes facebookRow and also
        // receives the likeUs click listener, which is why the description names both.
        view = (View) finder.findRequiredView(source, R.id.likeUs, "field 'facebookRow' and method 'likeUs'");
        target.facebookRow = (AboutViewRow) finder.castView(view, R.id.likeUs, "field 'facebookRow'");
        // The debouncing listener ignores further clicks until the current one has been
        // dispatched, so a fast double tap calls the target method once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.likeUs();
            }
        });
        // Each line finds the view, checks it is a TextView and assigns it; the field versionType
        // is bound to R.id.date, not to an id named after it.
        target.version = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.version, "field 'version'"), R.id.version, "field 'version'");
        target.versionType = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.date, "field 'versionType'"), R.id.date, "field 'versionType'");
        target.locale = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.locale, "field 'locale'"), R.id.locale, "field 'locale'");
        target.playerId = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.playerId, "field 'playerId'"), R.id.playerId, "field 'playerId'");
        // The four label views are bound apart from their value views so AboutView can hide a
        // label without touching its value.
        target.versionNameLabel = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.label_version_name, "field 'versionNameLabel'"), R.id.label_version_name, "field 'versionNameLabel'");
        target.versionTypeLabel = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.label_version_type, "field 'versionTypeLabel'"), R.id.label_version_type, "field 'versionTypeLabel'");
        target.localeLabel = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.label_locale, "field 'localeLabel'"), R.id.label_locale, "field 'localeLabel'");
        target.playerIdLabel = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.label_player_id, "field 'playerIdLabel'"), R.id.label_player_id, "field 'playerIdLabel'");
        // From here the ids are bound only for clicks; no field keeps these views, so reset has
        // nothing to clear for them.
        view = (View) finder.findRequiredView(source, R.id.about, "method 'about'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.about();
            }
        });
        view = (View) finder.findRequiredView(source, R.id.terms, "method 'terms'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.terms();
            }
        });
        view = (View) finder.findRequiredView(source, R.id.help, "method 'help'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.help();
            }
        });
        // R.id.sendFeedback maps to the feedback method, whose name differs from the id.
        view = (View) finder.findRequiredView(source, R.id.sendFeedback, "method 'feedback'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.feedback();
            }
        });
        view = (View) finder.findRequiredView(source, R.id.forum, "method 'forum'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.forum();
            }
        });
        view = (View) finder.findRequiredView(source, R.id.rateUs, "method 'rateUs'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.rateUs();
            }
        });
    }

    @Override
    public void reset(T target) {
        // Only fields are cleared; the seven click listeners set in inject stay on their views and
        // still reference target.
        target.facebookRow = null;
        target.version = null;
        target.versionType = null;
        target.locale = null;
        target.playerId = null;
        target.versionNameLabel = null;
        target.versionTypeLabel = null;
        target.localeLabel = null;
        target.playerIdLabel = null;
    }
}
