/*
 * Event carrying one URL string, stored unchanged and returned by getUrl().
 */
package com.torrifen.app.eventbus;

public class FetchPromoImageEvent {
    private String url;

    public FetchPromoImageEvent(String url){
        this.url = url;
    }

    public String getUrl() {
        return url;
    }
}
