package com.quabebex.client.webservice;

public class TimeWindow {
    public long start;
    public long end;

    public TimeWindow() {

    }        
    
}
