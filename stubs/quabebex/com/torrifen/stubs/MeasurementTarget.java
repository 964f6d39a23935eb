/*
 * Stand-in for the quabebex measurement target (the measurement vendor's UDP server), which can't be had here. On one
 * UDP port of 127.0.0.1 it answers the SDK's protocol (big-endian, see BurstSender and BurstReceiver): it sends an
 * ECHO [1][long nonce] back unchanged, counts the uploaded DATA packets [2][long session][int burst][int seq], and
 * answers a REQUEST [3][long session][int count][int size][int spacingMs] with count DATA packets of that size,
 * numbered from 0, one every spacingMs.
 */
package com.torrifen.stubs;

import java.io.Closeable;
import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.SocketAddress;
import java.nio.ByteBuffer;
import java.util.concurrent.atomic.AtomicInteger;

public final class MeasurementTarget implements Closeable {

    private static final int DATA_HEADER_SIZE = 17;

    /** The DATA packets uploaded so far. */
    public final AtomicInteger uploaded = new AtomicInteger();
    private final DatagramSocket socket;

    public MeasurementTarget() throws IOException {
        socket = new DatagramSocket(0, InetAddress.getLoopbackAddress());
        final Thread thread = new Thread(this::serve, "measurement-target");
        thread.setDaemon(true);
        thread.start();
    }

    public int port() {
        return socket.getLocalPort();
    }

    @Override
    public void close() {
        socket.close();
    }

    private void serve() {
        final byte[] buffer = new byte[65536];
        while (!socket.isClosed()) {
            try {
                final DatagramPacket packet = new DatagramPacket(buffer, buffer.length);
                socket.receive(packet);
                final ByteBuffer data = ByteBuffer.wrap(buffer, 0, packet.getLength());
                final byte type = data.get();
                if (type == 1) {
                    socket.send(new DatagramPacket(buffer, packet.getLength(), packet.getSocketAddress()));
                } else if (type == 2) {
                    uploaded.incrementAndGet();
                } else if (type == 3) {
                    sendBurst(packet.getSocketAddress(), data.getLong(), data.getInt(), data.getInt(), data.getInt());
                }
            } catch (IOException | InterruptedException e) {
                if (!socket.isClosed()) {
                    e.printStackTrace();
                }
            }
        }
    }

    private void sendBurst(SocketAddress to, long session, int count, int size, int spacingMs)
            throws IOException, InterruptedException {
        for (int sequence = 0; sequence < count; sequence++) {
            final byte[] out = new byte[Math.max(size, DATA_HEADER_SIZE)];
            ByteBuffer.wrap(out).put((byte) 2).putLong(session).putInt(0).putInt(sequence);
            socket.send(new DatagramPacket(out, out.length, to));
            Thread.sleep(spacingMs);
        }
    }
}
