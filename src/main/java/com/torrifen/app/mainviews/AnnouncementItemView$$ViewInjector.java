/*
 * Connects AnnouncementItemView's message and date text views to the ids message_text_view and
 * date on inject, and sets both fields back to null on reset. A layout lacking either id makes
 * inject fail through findRequiredView.
 */
package com.torrifen.app.mainviews;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.torrifen.app.R;

public class AnnouncementItemView$$ViewInjector<T extends AnnouncementItemView>
  implements ButterKnife.Injector<T>
{
  @Override
  public void inject(ButterKnife.Finder finder, T target, Object source)
  {
    target.messageTextView = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.message_text_view, "field 'messageTextView'"), R.id.message_text_view, "field 'messageTextView'"));
    target.dateView = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.date, "field 'dateView'"), R.id.date, "field 'dateView'"));
  }

  @Override
  public void reset(T target)
  {
    target.messageTextView = null;
    target.dateView = null;
  }
}
