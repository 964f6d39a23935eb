/*
 * Wires AssetOfferView's nine view fields to their layout ids and hooks the make_offer card to
 * AssetOfferView.makeOffer. Each field comes from findRequiredView and castView, so a missing id
 * or a view of the wrong type fails during inject with the field name in the message. reset nulls
 * all nine fields but leaves the click listener on the card.
 */
package com.torrifen.app.mainviews;

import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.torrifen.app.R;
import com.torrifen.app.customviews.AssetBanner;
import com.torrifen.app.customviews.ButtonTitleNumberIcon;
import com.torrifen.app.customviews.CustomSeekBar;
import com.torrifen.app.customviews.UserOfferView;

public class AssetOfferView$$ViewInjector<T extends AssetOfferView>
  implements ButterKnife.Injector<T>
{
  @Override
  public void inject(ButterKnife.Finder finder, final T target, Object source)
  {
    target.assetBanner = ((AssetBanner)finder.castView((View)finder.findRequiredView(source, R.id.asset_banner, "field 'assetBanner'"), R.id.asset_banner, "field 'assetBanner'"));
    target.userView = ((UserOfferView)finder.castView((View)finder.findRequiredView(source, R.id.view_user_offer, "field 'userView'"), R.id.view_user_offer, "field 'userView'"));
    target.customSeekBar = ((CustomSeekBar)finder.castView((View)finder.findRequiredView(source, R.id.seek_b, "field 'customSeekBar'"), R.id.seek_b, "field 'customSeekBar'"));
    target.offerEditText = ((EditText)finder.castView((View)finder.findRequiredView(source, R.id.offer_edit_text, "field 'offerEditText'"), R.id.offer_edit_text, "field 'offerEditText'"));
    target.offerPercentTextView = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.offer_percent, "field 'offerPercentTextView'"), R.id.offer_percent, "field 'offerPercentTextView'"));
    target.scrollView = ((ScrollView)finder.castView((View)finder.findRequiredView(source, R.id.scroll_view, "field 'scrollView'"), R.id.scroll_view, "field 'scrollView'"));
    // The make_offer view is looked up once and serves both as the makeOffer field and as the
    // click source, which is why the error text names both the field and the method.
    View makeOfferView = (View)finder.findRequiredView(source, R.id.make_offer, "field 'makeOffer' and method 'makeOffer'");
    target.makeOffer = ((CardView)finder.castView(makeOfferView, R.id.make_offer, "field 'makeOffer'"));
    // DebouncingOnClickListener ignores clicks that arrive before its previous accepted click has
    // been released on the main thread, so a fast double tap calls makeOffer once.
    makeOfferView.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View view)
      {
        target.makeOffer();
      }
    });
    target.makeOfferLabel = ((ButtonTitleNumberIcon)finder.castView((View)finder.findRequiredView(source, R.id.make_offer_button, "field 'makeOfferLabel'"), R.id.make_offer_button, "field 'makeOfferLabel'"));
    target.cashBalance = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.cash_balance, "field 'cashBalance'"), R.id.cash_balance, "field 'cashBalance'"));
  }

  @Override
  public void reset(T target)
  {
    target.assetBanner = null;
    target.userView = null;
    target.customSeekBar = null;
    target.offerEditText = null;
    target.offerPercentTextView = null;
    target.scrollView = null;
    target.makeOffer = null;
    target.makeOfferLabel = null;
    target.cashBalance = null;
  }
}
