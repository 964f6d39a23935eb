/*
 * Binds the chat screen's input, list and content views, and wires the send and share buttons to
 * sendMessage and takeAndShareScreenshot through debouncing click listeners. The content view is
 * assigned without a cast because its field is a plain View. Reset nulls only the three view
 * fields and leaves the listeners on the buttons.
 */
package com.torrifen.app.activities;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.torrifen.app.R;

public class TrumpetBotActivity$$ViewInjector<T extends TrumpetBotActivity> extends BaseActivity$$ViewInjector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    super.inject(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.text_input, "field 'textInput'");
    target.textInput = finder.castView(view, R.id.text_input, "field 'textInput'");
    view = finder.findRequiredView(source, R.id.recycler, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recycler, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.content, "field 'content'");
    target.content = view;
    // The debouncing listener cuts down rapid repeat taps; sending is also throttled separately in
    // the activity itself.
    view = finder.findRequiredView(source, R.id.button_send, "method 'sendMessage'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View clicked
        ) {
          target.sendMessage();
        }
      });
    view = finder.findRequiredView(source, R.id.button_share, "method 'takeAndShareScreenshot'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View clicked
        ) {
          target.takeAndShareScreenshot();
        }
      });
  }

  @Override public void reset(T target) {
    super.reset(target);

    target.textInput = null;
    target.recyclerView = null;
    target.content = null;
  }
}
