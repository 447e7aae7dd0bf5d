/*
 * Fills hasilping with a placeholder, then a worker thread runs MainActivity.speedberapa blocking
 * pings against MainActivity.ipx with a one-second timeout and hands back either the four
 * PingStats figures or the IOException's message, which the UI thread writes over the placeholder.
 */
package com.melririo.superpingerantilag;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

import com.melririo.superpingerantilag.ping.PingStats;

import java.io.IOException;

/**
 * The check-ping screen: pings the host of the background loop (MainActivity.ipx) off the main
 * thread and then shows what it measured.
 */
public class cekping extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cekping);
        final TextView hasilping = findViewById(R.id.hasilping);
        hasilping.setText("Pinging " + MainActivity.ipx + " ...");

        // doPing waits up to a second for each request, so it has to run off the UI thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                String hasil;
                try {
                    PingStats stats = Ping.onAddress(MainActivity.ipx).setTimeOutMillis(1000)
                            .setTimes(MainActivity.speedberapa).doPing();
                    hasil = "Address : " + stats.address + "\nSent : " + stats.sent + "\nLost : "
                            + stats.lost + "\nAverage : " + stats.averageTimeMs + " ms";
                } catch (IOException e) {
                    hasil = "Ping failed : " + e.getMessage();
                }
                // The anonymous Runnable can only capture an effectively final variable, and hasil
                // is assigned in two branches.
                final String shown = hasil;
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        hasilping.setText(shown);
                    }
                });
            }
        }).start();
    }
}
