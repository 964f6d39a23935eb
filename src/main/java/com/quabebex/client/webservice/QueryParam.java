package com.quabebex.client.webservice;

public class QueryParam {
    public String name;
    public String value;

    public QueryParam(String name, String value) {
        this.name = name;
        this.value = value;
    }
}
