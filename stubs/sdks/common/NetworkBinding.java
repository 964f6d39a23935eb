// Stand-in for the quabebex SDK's bundled helper common.NetworkBinding (not served by any registry): opens sockets
// that go out through one network (an android.net.Network, or the default route when it is null) towards a target.
package common;

import android.net.Network;

import java.io.IOException;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.SocketException;

public class NetworkBinding {
    private static final int CONNECT_TIMEOUT_MS = 10000;

    private final Network network;
    private final InetAddress target;

    public NetworkBinding(Network network, InetAddress target) {
        this.network = network;
        this.target = target;
    }

    /**
     * A UDP socket on this network, on a free local port; null when the network has no route to the target's port.
     */
    public DatagramSocket openDatagramSocket(int port) throws IOException {
        DatagramSocket socket = new DatagramSocket();
        if (network != null) {
            network.bindSocket(socket);
        }
        try {
            socket.connect(new InetSocketAddress(target, port));
            socket.disconnect();
        } catch (SocketException e) {
            socket.close();
            return null;
        }
        return socket;
    }

    public Socket openSocket(InetAddress address, int port) throws IOException {
        Socket socket = new Socket();
        if (network != null) {
            network.bindSocket(socket);
        }
        socket.connect(new InetSocketAddress(address, port), CONNECT_TIMEOUT_MS);
        return socket;
    }
}
