package com.melririo.superpingerantilag;

import com.melririo.superpingerantilag.ping.PingStats;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Pings one address with the system's ping binary, one echo request after another, in the calling
 * thread. A request without an answer within the timeout counts as lost. The binary, not
 * InetAddress.isReachable, because MainActivity pings from its main thread, where Android refuses
 * the app's own network calls but not a child process's.
 */
public class Ping {
    private static final Pattern TIME = Pattern.compile("time=([0-9.]+) ms");
    private final String address;
    private int timeOutMillis = 1000, times = 1;

    private Ping(String address) {
        this.address = address;
    }

    public static Ping onAddress(String address) {
        return new Ping(address);
    }

    public Ping setTimeOutMillis(int timeOutMillis) {
        this.timeOutMillis = timeOutMillis;
        return this;
    }

    public Ping setTimes(int times) {
        this.times = times;
        return this;
    }

    public PingStats doPing() throws IOException {
        String seconds = String.valueOf((timeOutMillis + 999) / 1000);
        int lost = 0;
        float total = 0;
        for (int i = 0; i < times; i++) {
            Process process = new ProcessBuilder("ping", "-c", "1", "-W", seconds, address)
                    .redirectErrorStream(true).start();
            BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()));
            float time = -1;
            String line;
            while ((line = reader.readLine()) != null) {
                Matcher matcher = TIME.matcher(line);
                if (matcher.find()) {
                    time = Float.parseFloat(matcher.group(1));
                }
            }
            reader.close();
            if (time < 0) {
                lost++;
            } else {
                total += time;
            }
        }
        return new PingStats(address, times, lost, lost == times ? 0 : total / (times - lost));
    }
}
