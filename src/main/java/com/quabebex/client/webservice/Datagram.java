package com.quabebex.client.webservice;

public class Datagram {
    public int size;
    public int count;

    public Datagram(int size, int count) {
        this.size = size;
        this.count = count;
    }
}
