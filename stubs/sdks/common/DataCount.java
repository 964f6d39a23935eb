// Stand-in for the quabebex SDK's bundled helper common.DataCount (not served by any registry): packets and bytes
// a measurement moved. toString() ("packets:bytes") is what travels in an Intent extra; parse() reads it back.
package common;

public class DataCount {
    public final int packets;
    public final int bytes;

    public DataCount(int packets, int bytes) {
        this.packets = packets;
        this.bytes = bytes;
    }

    public static DataCount parse(String text) {
        String[] parts = text.split(":");
        return new DataCount(Integer.parseInt(parts[0]), Integer.parseInt(parts[1]));
    }

    @Override
    public String toString() {
        return packets + ":" + bytes;
    }
}
