// Stand-in for the quabebex SDK's bundled helper common.TrafficRates (not served by any registry): bytes per second
// received and sent.
package common;

public class TrafficRates {
    public final double rxRate;
    public final double txRate;

    public TrafficRates(double rxRate, double txRate) {
        this.rxRate = rxRate;
        this.txRate = txRate;
    }
}
