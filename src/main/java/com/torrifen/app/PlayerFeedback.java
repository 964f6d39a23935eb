/*
 * Reports usage to Google Analytics and failures to Fabric Answers. The screen and action methods
 * send screen-view and event hits through the injected Tracker, and eCommerce attaches one product
 * and a product action to an event hit. The error overloads turn exceptions into custom "error"
 * events. The constructor pulls the Tracker from the application's object graph, so AppController
 * must be set up before any instance is created, and every Analytics send relies on that field.
 */
package com.torrifen.app;

import android.support.annotation.NonNull;

import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.CustomEvent;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.google.android.gms.analytics.ecommerce.Product;
import com.google.android.gms.analytics.ecommerce.ProductAction;

import javax.inject.Inject;

import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * Util class for sending statistics events via Google Analytics and located issues via Fabric
 */
public class PlayerFeedback {

    @Inject
    Tracker tracker;

    /**
     * Product action kinds; code is the string handed to ProductAction, so PURCHASE yields a
     * "purchase" action.
     */
    public enum ECommerceEvent {
        CLICK("click"),
        PURCHASE("purchase");

        final String code;

        ECommerceEvent(String code) {
            this.code = code;
        }
    }

    public PlayerFeedback() {
        AppController.getInstance().graph().inject(this);
    }

    public void screen(String screenName) {
        tracker.setScreenName(screenName);
        tracker.send(new HitBuilders.ScreenViewBuilder().build());
    }

    public void action(String action) {
        tracker.send(event(action).build());
    }

    /**
     * Common starting point for every event hit; the action overloads only add category, label and
     * value on top of it.
     */
    private HitBuilders.EventBuilder event(String action) {
        return new HitBuilders.EventBuilder().setAction(action);
    }

    public void action(String category, String action) {
        tracker.send(event(action).setCategory(category).build());
    }

    public void action(String category, String action, String label) {
        tracker.send(event(action).setCategory(category).setLabel(label).build());
    }

    public void action(@NonNull String category, @NonNull String action, @NonNull String label, @NonNull long value) {
        tracker.send(event(action).setCategory(category).setLabel(label).setValue(value).build());
    }

    /**
     * Kind, URL and message are always attached; reason, status and body are added only when an
     * HTTP response exists. Any throwable while building or logging is printed and swallowed, so
     * reporting an error never throws to the caller.
     */
    public void error(RetrofitError error) {
        try {
            final CustomEvent customEvent = new CustomEvent("error")
                    .putCustomAttribute("kind", error.getKind().toString())
                    .putCustomAttribute("url", error.getUrl())
                    .putCustomAttribute("message", error.getMessage());

            final Response response = error.getResponse();
            if (response != null) {
                customEvent.putCustomAttribute("reason", response.getReason());
                customEvent.putCustomAttribute("status", response.getStatus());
                String body;
                try {
                    // A body that can't be read is recorded as "unable to parse" instead of losing
                    // the whole event.
                    body = ErrorsManager.readBody(error.getResponse());
                } catch (Throwable e) {
                    body = "unable to parse";
                }
                customEvent.putCustomAttribute("response", body);
            }
            logEvent(customEvent);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public void error(RuntimeException re) {
        try {
            logEvent(new CustomEvent("error")
                    .putCustomAttribute("kind", "runtime")
                    .putCustomAttribute("message", re.getMessage()));
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Single exit to Answers, shared by both error overloads.
     */
    void logEvent(CustomEvent event) {
        Answers.getInstance().logCustom(event);
    }

    /**
     * Builds one event hit carrying a product with the given name and price and a product action
     * whose kind comes from eCommerceEvent. For example, purchase("shop", "buy", "coins", 0.99)
     * sends a "purchase" action for a product named coins priced 0.99.
     */
    public void eCommerce(@NonNull ECommerceEvent eCommerceEvent, @NonNull String category, @NonNull String action, @NonNull String name, double price) {
        HitBuilders.EventBuilder event = event(action);

        final Product product = new Product();
        product.setName(name);
        product.setPrice(price);
        event.addProduct(product);

        ProductAction productAction = new ProductAction(eCommerceEvent.code);
        tracker.send(event.setProductAction(productAction).setCategory(category).setAction(action).build());
    }

    public void purchase(@NonNull String category, @NonNull String action, @NonNull String name, double price) {
        eCommerce(ECommerceEvent.PURCHASE, category, action, name, price);
    }
}
