/*
 * Pairs a packet sequence number with its delay. Ordering compares delay alone, smallest first, by
 * subtraction: delay 5 against 8 gives -3.
 */
package com.quabebex.client.metrics;

public class OrderedPair implements Comparable {

    public int sequence;
    public int delay;

    public OrderedPair(int sequence, int delay) {
        this.sequence = sequence;
        this.delay = delay;
    }

    public int compareDelay(OrderedPair pair) {
        return delay - pair.delay;
    }

    @Override
    public int compareTo(Object o) {
        OrderedPair pair = (OrderedPair) o;
        return compareDelay(pair);
    }
}
