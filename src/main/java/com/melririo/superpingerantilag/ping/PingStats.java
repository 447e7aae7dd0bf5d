package com.melririo.superpingerantilag.ping;

/**
 * What one Ping.doPing measured: the address, how many echo requests were sent and lost, and the
 * average round trip in ms of those answered (0 when none was).
 */
public class PingStats {
    public final String address;
    public final int sent, lost;
    public final float averageTimeMs;

    public PingStats(String address, int sent, int lost, float averageTimeMs) {
        this.address = address;
        this.sent = sent;
        this.lost = lost;
        this.averageTimeMs = averageTimeMs;
    }
}
