package com.quabebex.client.webservice;

public class TimeWindow {
    public long deviceId;
    public long expiration;

    public TimeWindow() {

    }        
    
}
