// Stand-in for com.instacart.library.truetime.TrueTime (truetime-android, served only by JitPack):
// the time of an NTP server. initialize() asks the server once (SNTP over UDP port 123) and keeps
// the offset to the device clock; now() is the device clock plus that offset.
package com.instacart.library.truetime;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.nio.ByteBuffer;
import java.util.Date;

public class TrueTime {
    private static final long NTP_TO_UNIX_SECONDS = 2208988800L;
    private static volatile Long offset;

    private String ntpHost;
    private int timeoutMillis = 30000;

    public static TrueTime build() {
        return new TrueTime();
    }

    public static boolean isInitialized() {
        return offset != null;
    }

    /** Throws IllegalStateException before initialize succeeded. */
    public static Date now() {
        Long current = offset;
        if (current == null) {
            throw new IllegalStateException("TrueTime was not initialized successfully yet");
        }
        return new Date(System.currentTimeMillis() + current);
    }

    public TrueTime withNtpHost(String ntpHost) {
        this.ntpHost = ntpHost;
        return this;
    }

    public TrueTime withLoggingEnabled(boolean enabled) {
        return this;
    }

    public TrueTime withConnectionTimeout(int timeoutMillis) {
        this.timeoutMillis = timeoutMillis;
        return this;
    }

    public void initialize() throws IOException {
        byte[] packet = new byte[48];
        packet[0] = 0x1b; // version 3, client mode
        try (DatagramSocket socket = new DatagramSocket()) {
            socket.setSoTimeout(timeoutMillis);
            InetAddress address = InetAddress.getByName(ntpHost);
            long sent = System.currentTimeMillis();
            socket.send(new DatagramPacket(packet, packet.length, address, 123));
            DatagramPacket answer = new DatagramPacket(new byte[48], 48);
            socket.receive(answer);
            long received = System.currentTimeMillis();
            ByteBuffer buffer = ByteBuffer.wrap(answer.getData());
            long transmitSeconds = (buffer.getInt(40) & 0xffffffffL) - NTP_TO_UNIX_SECONDS;
            long transmitFraction = buffer.getInt(44) & 0xffffffffL;
            long serverTime = transmitSeconds * 1000 + (transmitFraction * 1000 >>> 32);
            offset = serverTime + (received - sent) / 2 - received;
        }
    }
}
