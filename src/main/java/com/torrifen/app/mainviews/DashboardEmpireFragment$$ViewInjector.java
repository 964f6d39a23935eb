/*
 * Binds the dashboard fragment's view fields and click handlers to views in an inflated layout,
 * and later clears those fields again. inject first lets the parent injector bind its own members.
 * It then looks up each required view by resource id through the Finder, casts it to the field's
 * type and stores it on the target. Three views also get click listeners that call the target's
 * handler methods. reset runs the parent reset and then nulls every field that inject set, so
 * fields are only usable between the two calls.
 */
package com.torrifen.app.mainviews;

import butterknife.ButterKnife;

import com.torrifen.app.R;

public class DashboardEmpireFragment$$ViewInjector<T extends DashboardEmpireFragment>
        extends AbstractDashboardFragment$$ViewInjector<T>
{
    /**
     * The Finder hides whether source is an Activity, a View or a dialog; findRequiredView demands
     * that the id exists, and the description string such as "field 'playerName'" names the member
     * in the error it raises when the id does not exist.
     */
    @Override public void inject(final ButterKnife.Finder finder, final T target, Object source)
    {
        // Parent bindings run first, so inherited fields are already set before this subclass
        // binds its own and before any listener below can fire.
        super.inject(finder, target, source);

        // castView checks the found view against the field's declared type; the id and description
        // are passed again so a type mismatch can be reported with the same names.
        target.playerName = (android.widget.TextView) finder
                .castView(finder.findRequiredView(source, R.id.dashboard_profile_name, "field 'playerName'"),
                          R.id.dashboard_profile_name, "field 'playerName'");
        target.playerImage = (android.widget.ImageView) finder
                .castView(finder.findRequiredView(source, R.id.dashboard_profile_image, "field 'playerImage'"),
                          R.id.dashboard_profile_image, "field 'playerImage'");
        target.totalEmpireValue = (android.widget.TextView) finder.castView(
                finder.findRequiredView(source, R.id.dashboard_total_empire_value, "field 'totalEmpireValue'"),
                R.id.dashboard_total_empire_value, "field 'totalEmpireValue'");
        target.cashBalance = (android.widget.TextView) finder
                .castView(finder.findRequiredView(source, R.id.dashboard_cash_balance, "field 'cashBalance'"),
                          R.id.dashboard_cash_balance, "field 'cashBalance'");
        target.propertyValue = (android.widget.TextView) finder.castView(
                finder.findRequiredView(source, R.id.dashboard_property_value, "field 'propertyValue'"), R.id.dashboard_property_value,
                "field 'propertyValue'");
        target.revenue7DaysTextView = (android.widget.TextView) finder.castView(
                finder.findRequiredView(source, R.id.revenue_7_days, "field 'revenue7DaysTextView'"),
                R.id.revenue_7_days, "field 'revenue7DaysTextView'");
        target.revenue24hTextView = (android.widget.TextView) finder.castView(
                finder.findRequiredView(source, R.id.revenue_24_h, "field 'revenue24hTextView'"),
                R.id.revenue_24_h, "field 'revenue24hTextView'");
        target.levelValue = (android.widget.TextView) finder
                .castView(finder.findRequiredView(source, R.id.dashboard_level_value, "field 'levelValue'"),
                          R.id.dashboard_level_value, "field 'levelValue'");
        target.levelToReachLabel = (android.widget.TextView) finder.castView(
                finder.findRequiredView(source, R.id.dashboard_to_reach_level_label, "field 'levelToReachLabel'"),
                R.id.dashboard_to_reach_level_label, "field 'levelToReachLabel'");
        target.levelToReach = (android.widget.TextView) finder
                .castView(finder.findRequiredView(source, R.id.dashboard_to_reach_level, "field 'levelToReach'"),
                          R.id.dashboard_to_reach_level, "field 'levelToReach'");
        // The field cashLimit is bound to the "still needed" id; the fragment writes the level's
        // money limit into this view.
        target.cashLimit = (android.widget.TextView) finder.castView(
                finder.findRequiredView(source, R.id.dashboard_to_reach_level_still_needed, "field 'cashLimit'"),
                R.id.dashboard_to_reach_level_still_needed, "field 'cashLimit'");
        target.incomeLabelCenter = (android.widget.TextView) finder.castView(
                finder.findRequiredView(source, R.id.income_label_center, "field 'incomeLabelCenter'"),
                R.id.income_label_center, "field 'incomeLabelCenter'");
        target.refills = (android.support.v7.widget.RecyclerView) finder.castView(
                finder.findRequiredView(source, R.id.refills, "field 'refills'"), R.id.refills,
                "field 'refills'");
        target.coinBalance = (android.widget.TextView) finder
                .castView(finder.findRequiredView(source, R.id.coin_balance, "field 'coinBalance'"),
                          R.id.coin_balance, "field 'coinBalance'");
        // refillLabel and refillBar are typed as plain View, so they are stored without a castView
        // check; the fragment only toggles their visibility.
        target.refillLabel = (android.view.View) finder
                .findRequiredView(source, R.id.fill_cash_storage_label, "field 'refillLabel'");
        target.refillBar = (android.view.View) finder
                .findRequiredView(source, R.id.barHorizontalFillCash, "field 'refillBar'");
        // One local is reused for the three click bindings: each view is fetched once, optionally
        // cast into a field, and then given its listener.
        android.view.View view;
        // The description names both the field and the method because this single lookup serves
        // both bindings.
        view = finder.findRequiredView(source, R.id.watch_videos_button,
                                       "field 'watchVideosButton' and method 'clickedWatchVideos'");
        target.watchVideosButton = (com.torrifen.app.customviews.ButtonTitleNumberIcon) finder
                .castView(view, R.id.watch_videos_button, "field 'watchVideosButton'");
        // DebouncingOnClickListener ignores a click that arrives while a previous one is still
        // pending, so a quick double tap calls clickedWatchVideos only once.
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener()
        {
            @Override public void doClick(android.view.View p0)
            {
                target.clickedWatchVideos();
            }
        });
        // A second view is wired to the same handler, so the button and the card start the same
        // video flow.
        view = finder.findRequiredView(source, R.id.watch_videos,
                                       "field 'watchVideos' and method 'clickedWatchVideos'");
        target.watchVideos = (com.torrifen.app.customviews.ButtonCardSpecialView) finder
                .castView(view, R.id.watch_videos, "field 'watchVideos'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener()
        {
            @Override public void doClick(android.view.View p0)
            {
                target.clickedWatchVideos();
            }
        });
        // The announcements circle has only a method binding and no field keeps it, so reset has
        // nothing to clear for it.
        view = finder.findRequiredView(source, R.id.dashboard_annotations_circle, "method 'clickedAnnouncements'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener()
        {
            @Override public void doClick(android.view.View p0)
            {
                target.clickedAnnouncements();
            }
        });
    }

    /**
     * After the parent reset, every field that inject set on target is nulled so the fragment
     * stops referencing the old view hierarchy; the click listeners remain on those views.
     */
    @Override public void reset(T target)
    {
        super.reset(target);

        target.playerName = null;
        target.playerImage = null;
        target.totalEmpireValue = null;
        target.cashBalance = null;
        target.propertyValue = null;
        target.revenue7DaysTextView = null;
        target.revenue24hTextView = null;
        target.levelValue = null;
        target.levelToReachLabel = null;
        target.levelToReach = null;
        target.cashLimit = null;
        target.incomeLabelCenter = null;
        target.refills = null;
        target.coinBalance = null;
        target.refillLabel = null;
        target.refillBar = null;
        target.watchVideosButton = null;
        target.watchVideos = null;
    }
}
