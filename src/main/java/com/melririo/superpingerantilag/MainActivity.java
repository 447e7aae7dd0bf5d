/*
 * Switches a repeating background ping on or off and lets the user pick its interval from a
 * navigation drawer. Pings go to the address in ipx, but only while the app is in the background
 * and mobile data or Wi-Fi is up. Most state lives in static fields (status, berapawaktu,
 * speedberapa, modeberapa, pausebelum, flag), so it survives recreation of the activity and is
 * shared by the UI callbacks and the timer loop. The on/off buttons change status through
 * one-second countdowns, drawer entries change the interval and reset status to off, and
 * onPause/onResume drive pausebelum through a one-second WaitTimer. The loop started in onCreate
 * hands each round to callagain to schedule the next one, so it keeps cycling until onDestroy
 * cancels it.
 */
package com.melririo.superpingerantilag;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.support.design.widget.NavigationView;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.doubleclick.PublisherAdRequest;
import com.google.android.gms.ads.doubleclick.PublisherInterstitialAd;
import com.melririo.superpingerantilag.ping.PingStats;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

/**
 * Registers itself as the drawer's item listener in onCreate, so drawer taps reach
 * onNavigationItemSelected below.
 */
public class MainActivity extends AppCompatActivity
        implements NavigationView.OnNavigationItemSelectedListener {

    /**
     * timer runs one round of the ping loop; timer2 holds the delay before the next round and is
     * replaced on every round by callagain.
     */
    private CountDownTimer timer, timer2;
    /**
     * Static, so these values outlive the activity and a recreated instance reads them back:
     * status is 0 (off) or 1 (on), berapawaktu is the loop period in ms, speedberapa is the ping
     * count per round, and modeberapa (1 to 5) selects which textmode label is shown.
     */
    public static int berapakali, status, berapawaktu, speedberapa, speedberapabackup, modeberapa;
    public int berapawaktunyacoy, berapakalicoy;
    Button buttonOn, buttonOff, buttonActive, btn4, buttonOk;
    private PublisherAdRequest publisherAdRequest;
    private String strping, strping2, strping3, strping4, strping5, strping6;
    public String totalping;
    TextView textmode1, textmode2, textmode3, textmode4, textmode5;
    private AdView mAdView, mAdViewURL;
    /**
     * Static handles to the last processes started by ping and ping2; each call overwrites its own
     * one.
     */
    public static Process processpingA, processpingB;
    public static String ipx = "8.8.8.8";
    public static int portx = 8;
    private EditText berapawaktunya, berapakalinya;
    PingStats pingStats;
    /**
     * doubleBackToExitPressedOnce stays armed for 2 s after a first back press; connecteds holds
     * the result of the most recent connectivity check, from either the buttonOff handler or the
     * loop.
     */
    boolean doubleBackToExitPressedOnce = false, cekconnect = false, connecteds = false, mobileDataEnabled = false;
    Context context;
    RelativeLayout clickToContinueLayout, kliklayout1, loadingLayout;
    /**
     * pausebelum is true only once the activity has stayed paused for the WaitTimer second; flag
     * is set true on the double-back exit so that onPause posts no notification while the activity
     * finishes.
     */
    public static boolean pausebelum, flag;
    private PublisherInterstitialAd interstitial;
    String linkrate;
    /**
     * Static so onResume can cancel a WaitTimer still pending from the pause just before,
     * whichever instance started it.
     */
    public static CountDownTimer WaitTimer;
    /**
     * Cleared for 3 s after a failed switch-on, so repeated taps in that window show only one
     * connection toast.
     */
    boolean bisaklik;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        //iklansatu

        AdRequest adRequestnya = new AdRequest.Builder()
                .build();

        // Store page for this package; the rate drawer entry opens it.
        linkrate = "https://play.google.com/store/apps/details?id="+getPackageName();

        String strUnitInterstitial = getString(R.string.unit_interstitial);
        // One interstitial is kept for the activity's life; the handlers below reload it
        // repeatedly and show it only when isLoaded reports an ad is ready.
        interstitial = new PublisherInterstitialAd(this);
        interstitial.setAdUnitId(strUnitInterstitial);
        publisherAdRequest = new PublisherAdRequest.Builder()
                .build();
        interstitial.loadAd(publisherAdRequest);


        // flag is static and may still be true from an earlier double-back exit, so it is reset
        // here; otherwise onPause would skip the notification for this instance.
        flag = false;
        bisaklik = true;

        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.setDrawerListener(toggle);
        toggle.syncState();

        NavigationView navigationView = findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);


        clickToContinueLayout = findViewById(R.id.clicktocontinue);
        loadingLayout = findViewById(R.id.loadingawal);

        kliklayout1 = findViewById(R.id.klik1);

        textmode1 = findViewById(R.id.mode1);
        textmode2 = findViewById(R.id.mode2);
        textmode3 = findViewById(R.id.mode3);
        textmode4 = findViewById(R.id.mode4);
        textmode5 = findViewById(R.id.mode5);

        berapawaktunya = findViewById(R.id.editberapa);
        berapakalinya = findViewById(R.id.editkali);
        berapawaktunya.setText("1000");
        berapakalinya.setText("5");


        // buttonOn is shown while the status is ON and acts as the off switch: it swaps to
        // buttonOff and shows clickToContinueLayout until closeitungmunduroff finishes about one
        // second later.
        buttonOn = findViewById(R.id.buttonon);
        buttonOn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                buttonOn.setVisibility(View.GONE);
                buttonOff.setVisibility(View.VISIBLE);
                clickToContinueLayout.setVisibility(View.VISIBLE);

                //interstitial
                publisherAdRequest = new PublisherAdRequest.Builder()
                        .build();
                interstitial.loadAd(publisherAdRequest);

                // loadAd completes asynchronously, so isLoaded here reflects an ad fetched by an
                // earlier request, not the one made just above.
                if (interstitial.isLoaded()) {
                    interstitial.show();

                }
                // The OFF state is committed only when this one-second countdown ends; the button
                // swap above happens at once.
                closeitungmunduroff();

                publisherAdRequest = new PublisherAdRequest.Builder()
                        .build();
                interstitial.loadAd(publisherAdRequest);


            }
        });


        kliklayout1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                kliklayout1.setVisibility(View.GONE);
            }
        });

        // buttonOff is shown while OFF and switches on, but only if mobile data or Wi-Fi is
        // connected.
        buttonOff = findViewById(R.id.buttonoff);
        buttonOff.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
                // A device without a mobile radio, such as a Wi-Fi-only tablet, has no mobile info.
                NetworkInfo mobile = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
                // Counts as connected if either network reports CONNECTED. Example: on a
                // Wi-Fi-only tablet mobile is null, so the result depends on Wi-Fi alone.
                if ((mobile == null || mobile.getState() != NetworkInfo.State.CONNECTED) && cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI).getState() != NetworkInfo.State.CONNECTED) {
                    // data packet or wifi is not connected now
                    connecteds = false;
                } else {
                    // either of data packet or wifi is connected or both are connected now..


                    connecteds = true;
                }


                if (connecteds) {

                    buttonOn.setVisibility(View.VISIBLE);
                    buttonOff.setVisibility(View.GONE);
                    clickToContinueLayout.setVisibility(View.VISIBLE);
                    publisherAdRequest = new PublisherAdRequest.Builder()
                            .build();
                    interstitial.loadAd(publisherAdRequest);

                    if (interstitial.isLoaded()) {
                        interstitial.show();


                    }
                    publisherAdRequest = new PublisherAdRequest.Builder()
                            .build();
                    interstitial.loadAd(publisherAdRequest);
                    // status becomes 1 only when this countdown ends about 1 s later, so the
                    // loop's status gate opens after that delay.
                    closeitungmundur();
                } else {
                    // Only the first failed tap in each 3 s window shows the toast and starts
                    // bisaklikmulailagi; later taps in the window do nothing.
                    if (bisaklik) {
                        bisaklik = false;
                        bisaklikmulailagi();
                        Toast.makeText(getApplicationContext(), "Check your internet connection", Toast.LENGTH_SHORT).show();

                    }
                }


            }
        });

        buttonActive = findViewById(R.id.buttonactive);
        buttonActive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        buttonOk = findViewById(R.id.buttonok);
        buttonOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });


        // status is static and outlives the activity, so a recreated activity restores the
        // switched-on layout and skips the loading screen.
        if (status == 1) {
            buttonOn.setVisibility(View.VISIBLE);
            buttonOff.setVisibility(View.GONE);
            loadingLayout.setVisibility(View.GONE);
        }

        // berapawaktu is 0 only before any static value has been set in this process, so a first
        // launch gets mode 1, a 1000 ms period and 5 pings per round.
        if (berapawaktu == 0) {
            pausebelum = false;
            modeberapa = 1;
            berapawaktu = 1000;
            speedberapa = 5;
            berapakali = 1;
            textmode1.setVisibility(View.VISIBLE);
        }
        // Shows the label for the current mode, whether it came from the defaults above or was
        // kept from a previous instance.
        if (modeberapa == 1) {
            pausebelum = false;
            textmode1.setVisibility(View.VISIBLE);
        }
        if (modeberapa == 2) {
            pausebelum = false;
            textmode2.setVisibility(View.VISIBLE);
        }
        if (modeberapa == 3) {
            pausebelum = false;
            textmode3.setVisibility(View.VISIBLE);
        }
        if (modeberapa == 4) {
            pausebelum = false;
            textmode4.setVisibility(View.VISIBLE);
        }
        if (modeberapa == 5) {
            pausebelum = false;
            textmode5.setVisibility(View.VISIBLE);
        }


        // Keeps the loading screen (loadingLayout) up for about 3 s after creation. Exceptions are
        // swallowed so a failing ad request cannot stop it from being hidden.
        CountDownTimer countdown = new CountDownTimer(3000, 1000) {
            public void onTick(long millisUntilFinished) {


            }

            public void onFinish() {
                try {

                    publisherAdRequest = new PublisherAdRequest.Builder()
                            .build();
                    interstitial.loadAd(publisherAdRequest);
                    loadingLayout.setVisibility(View.GONE);
                } catch (Exception e) {
                }
            }
        };
        countdown.start();


        // Repeating timer: pings while the app is paused, online and switched on
        timer = new CountDownTimer(berapawaktu + 10, berapawaktu + 10) {
            public void onTick(long millisUntilFinished) {

            }

            @Override
            public void onFinish() {

                try {
                    ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
                    NetworkInfo mobile = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
                    if ((mobile == null || mobile.getState() != NetworkInfo.State.CONNECTED) && cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI).getState() != NetworkInfo.State.CONNECTED) {
                        // data packet or wifi is not connected now
                        connecteds = false;
                    } else {
                        // either of data packet or wifi is connected or both are connected now..
                        connecteds = true;
                    }

                    // Three gates must all hold before pinging. pausebelum is only set true by
                    // BisaPause about one second after onPause and is cleared by onResume, so
                    // pings run only while the activity is in the background. connecteds needs
                    // mobile data or Wi-Fi to be up, and status == 1 means the user has switched
                    // on.
                    if (pausebelum) {
                        if (connecteds) {

                            if (status == 1) {
                                // Each round runs speedberapa pings with a 1000 ms timeout
                                // setting, and the result replaces pingStats.
                                if (berapawaktu >= 1000) {
                                    pingStats = Ping.onAddress(ipx).setTimeOutMillis(1000).setTimes(speedberapa).doPing();
                                } else {
                                    pingStats = Ping.onAddress(ipx).setTimeOutMillis(1000).setTimes(speedberapa).doPing();
                                }

                            }

                        }
                    }
                    // Runs whether or not a ping was sent, so the loop keeps cycling while gated
                    // off; the catch below restarts it too, so an exception skips one round only.
                    callagain();

                } catch (Exception e) {
                    callagain();
                }
            }
        };
        timer.start();


    }

    /**
     * Runs the timer's round again after the current period, so a mode picked in the drawer
     * applies from the next round.
     */
    void callagain() {

        // A fresh timer is built for each round, so its period follows the current berapawaktu.
        // Example: after choosing speed 4 (200 ms) the next gap is 210 ms. Its onFinish calls
        // timer.onFinish directly rather than restarting timer, so the loop runs onFinish →
        // callagain → timer2 → onFinish.
        timer2 = new CountDownTimer(berapawaktu + 10, berapawaktu + 10) {
            public void onTick(long millisUntilFinished) {

            }

            public void onFinish() {
                timer.onFinish();
            }
        }.start();

    }

    /**
     * Runs the system ping binary once against url and returns everything it printed. Output is
     * read in 4096-char chunks until end of stream, and an IOException yields the empty string.
     */
    public String ping(String url) {
        String str = "";
        try {
            processpingA = Runtime.getRuntime().exec(
                    "/system/bin/ping -c 1 " + url);
            BufferedReader reader = new BufferedReader(new InputStreamReader(
                    processpingA.getInputStream()));
            int i;
            char[] buffer = new char[4096];
            StringBuffer output = new StringBuffer();
            while ((i = reader.read(buffer)) > 0)
                output.append(buffer, 0, i);
            reader.close();
            str = output.toString();

        } catch (IOException e) {
            e.printStackTrace();
        }
        return str;
    }

    public String ping2(String url) {
        String str2 = "";
        try {
            processpingB = Runtime.getRuntime().exec(
                    "/system/bin/ping -c " + speedberapa + " " + url);
            BufferedReader reader = new BufferedReader(new InputStreamReader(
                    processpingB.getInputStream()));
            int i;
            char[] buffer = new char[4096];
            StringBuffer output = new StringBuffer();
            while ((i = reader.read(buffer)) > 0)
                output.append(buffer, 0, i);
            reader.close();
            str2 = output.toString();


        } catch (IOException e) {
            e.printStackTrace();
        }
        return str2;
    }


    /**
     * After a 1000 ms delay, sets the status to ON (1), shows buttonOk and hides
     * clickToContinueLayout.
     */
    public void closeitungmundur() {

        CountDownTimer countdown = new CountDownTimer(1000, 1000) {
            public void onTick(long millisUntilFinished) {


            }

            public void onFinish() {

                publisherAdRequest = new PublisherAdRequest.Builder()
                        .build();
                interstitial.loadAd(publisherAdRequest);

                if (interstitial.isLoaded()) {
                    interstitial.show();


                }
                buttonOk.setVisibility(View.VISIBLE);
                Toast.makeText(getApplicationContext(), "STATUS : ONLINE", Toast.LENGTH_SHORT).show();

                // If the user taps on and then off within a second, both countdowns are pending;
                // the later one finishes last, so its status value stands.
                status = 1;
                clickToContinueLayout.setVisibility(View.GONE);


            }
        };
        countdown.start();
    }

    /**
     * Counterpart of closeitungmundur: after a 1000 ms delay it sets status = 0, hides buttonOk and
     * clickToContinueLayout.
     */
    public void closeitungmunduroff() {

        CountDownTimer countdown = new CountDownTimer(1000, 1000) {
            public void onTick(long millisUntilFinished) {


            }

            public void onFinish() {

                publisherAdRequest = new PublisherAdRequest.Builder()
                        .build();
                interstitial.loadAd(publisherAdRequest);

                if (interstitial.isLoaded()) {
                    interstitial.show();


                }
                Toast.makeText(getApplicationContext(), "STATUS : OFFLINE", Toast.LENGTH_SHORT).show();
                buttonOk.setVisibility(View.GONE);
                status = 0;
                clickToContinueLayout.setVisibility(View.GONE);


            }
        };
        countdown.start();
    }

    /**
     * Re-enables the failed-connection toast 3 s after it was shown, requesting an ad on each tick
     * in the meantime.
     */
    public void bisaklikmulailagi() {

        CountDownTimer countdown = new CountDownTimer(3000, 1000) {
            public void onTick(long millisUntilFinished) {
                publisherAdRequest = new PublisherAdRequest.Builder()
                        .build();
                interstitial.loadAd(publisherAdRequest);

            }

            public void onFinish() {

                bisaklik = true;


            }
        };
        countdown.start();
    }


    /**
     * The first back press arms a 2 s window and a second press inside it exits; an open drawer is
     * closed first and does not count as a press.
     */
    @Override
    public void onBackPressed() {
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        }


        else if (doubleBackToExitPressedOnce) {
            // Switching off before exiting means a surviving loop, whose static status is shared,
            // stops pinging.
            status = 0;

            Intent intent = new Intent(Intent.ACTION_MAIN);

            // Set before finish so the onPause that follows skips posting the status notification.
            flag = true;

            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            finish();

            super.onBackPressed();
        } else {


            this.doubleBackToExitPressedOnce = true;

            Toast.makeText(this, "Press again to exit application", Toast.LENGTH_SHORT).show();

            // Disarms the exit after 2000 ms, so a second press later than that only shows the
            // toast again.
            new Handler().postDelayed(new Runnable() {

                @Override
                public void run() {
                    doubleBackToExitPressedOnce = false;
                }
            }, 2000);
        }


    }

    /**
     * Clears pausebelum and cancels a pending WaitTimer, so a pause shorter than one second never
     * opens the loop's gate. Example: pausing and resuming after 500 ms leaves pausebelum false.
     */
    @Override
    public void onResume() {
        pausebelum = false;
        if (WaitTimer != null) {
            WaitTimer.cancel();
        }
        if (status == 1) {
            // While on, shows the kliklayout1 overlay, which a tap hides again.
            kliklayout1.setVisibility(View.VISIBLE);
        }


        super.onResume();
    }


    @Override
    protected void onDestroy() {
        // The loop restarts itself; a recreated screen starts its own.
        timer.cancel();
        // timer2 is null until the first round has called callagain.
        if (timer2 != null) {
            timer2.cancel();
        }
        super.onDestroy();
    }

    /**
     * Opens the loop's background gate one second after a pause, unless onResume cancels WaitTimer
     * first.
     */
    public void BisaPause() {
        WaitTimer = new CountDownTimer(1000, 1000) {
            public void onTick(long millisUntilFinished) {


            }

            public void onFinish() {
                pausebelum = true;
            }
        }.start();
    }

    @Override
    public void onPause() {
        // Skipped during the double-back exit, when flag is true.
        if (!flag) {
            try {

                // If pausebelum is already set, this pause clears it instead of starting a new
                // WaitTimer.
                if (pausebelum) {
                    pausebelum = false;

                } else {
                    BisaPause();
                }
                buttonOk.setVisibility(View.GONE);
                Intent notificationIntent = new Intent(this, MainActivity.class);
                notificationIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                notificationIntent.setAction(Intent.ACTION_MAIN);
                notificationIntent.addCategory(Intent.CATEGORY_LAUNCHER);
                // CLEAR_TOP with SINGLE_TOP returns to the existing MainActivity instance instead
                // of stacking a new one on top.
                PendingIntent intent = PendingIntent.getActivity(this, 1, notificationIntent, 0);

                Notification.Builder builder = new Notification.Builder(this);
                if (status == 0) {
                    builder.setSmallIcon(R.drawable.ic_launcher).setContentTitle("SUPER PINGER - Anti Lag").setContentText("Status : OFF").setAutoCancel(true).setContentIntent(intent);

                } else {
                    builder.setSmallIcon(R.drawable.ic_launcher).setContentTitle("SUPER PINGER - Anti Lag").setContentText("Status : ON").setAutoCancel(true).setContentIntent(intent);

                }
                NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
                Notification notification = builder.getNotification();
                // Posting with the same id each time replaces the previous status notification
                // rather than adding another. Exceptions are swallowed so that super.onPause below
                // still runs.
                manager.notify(R.drawable.ic_launcher, notification);
            } catch (Exception e) {

            }
        }
        super.onPause();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }

    /**
     * Each id is checked separately, and the call falls through to the superclass in every case.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if(id == R.id.action_info){
            // Opens the cekping screen.
            Intent intent = new Intent(this, cekping.class);
            startActivity(intent);
        }

        if (id == R.id.action_settings) {

            Intent shareIntent = new Intent();
            shareIntent.setAction(Intent.ACTION_SEND);
            shareIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // Shares the store link for this package through a chooser.
            shareIntent.putExtra(Intent.EXTRA_TEXT, "Download here : https://play.google.com/store/apps/details?id=" + getPackageName());
            startActivity(Intent.createChooser(shareIntent, "Share with"));
        }

        return super.onOptionsItemSelected(item);
    }

    @SuppressWarnings("StatementWithEmptyBody")
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {

        int id = item.getItemId();

        // Every speed and mode entry sets modeberapa, berapawaktu and speedberapa together, shows
        // only the matching label, and returns the buttons and the status to off (0).
        // Speed entries use 500/400/300/200 ms; mode entries use 1000/900/800/700/600 ms.
        if (id == R.id.nav_speed1) {
            // The new period applies from the next timer2 round. Because status drops to 0, the
            // user must switch on again and pass the connectivity check before pings resume.
            modeberapa = 2;
            berapawaktu = 500;
            speedberapa = 5;

            textmode1.setVisibility(View.GONE);
            textmode2.setVisibility(View.VISIBLE);
            textmode3.setVisibility(View.GONE);
            textmode4.setVisibility(View.GONE);
            textmode5.setVisibility(View.GONE);
            buttonOk.setVisibility(View.GONE);
            buttonOn.setVisibility(View.GONE);
            buttonOff.setVisibility(View.VISIBLE);
            publisherAdRequest = new PublisherAdRequest.Builder()
                    .build();
            interstitial.loadAd(publisherAdRequest);
            pausebelum = false;
            status = 0;
        } else if (id == R.id.nav_speed2) {
            modeberapa = 3;
            berapawaktu = 400;
            speedberapa = 5;
            textmode1.setVisibility(View.GONE);
            textmode2.setVisibility(View.GONE);
            textmode3.setVisibility(View.VISIBLE);
            textmode4.setVisibility(View.GONE);
            textmode5.setVisibility(View.GONE);

            buttonOk.setVisibility(View.GONE);
            buttonOn.setVisibility(View.GONE);
            buttonOff.setVisibility(View.VISIBLE);
            publisherAdRequest = new PublisherAdRequest.Builder()
                    .build();
            interstitial.loadAd(publisherAdRequest);
            pausebelum = false;
            status = 0;
        } else if (id == R.id.nav_speed3) {
            modeberapa = 4;
            berapawaktu = 300;
            speedberapa = 5;
            textmode1.setVisibility(View.GONE);
            textmode2.setVisibility(View.GONE);
            textmode3.setVisibility(View.GONE);
            textmode4.setVisibility(View.VISIBLE);
            textmode5.setVisibility(View.GONE);

            buttonOk.setVisibility(View.GONE);
            buttonOn.setVisibility(View.GONE);
            buttonOff.setVisibility(View.VISIBLE);

            publisherAdRequest = new PublisherAdRequest.Builder()
                    .build();
            interstitial.loadAd(publisherAdRequest);
            pausebelum = false;
            status = 0;
        } else if (id == R.id.nav_speed4) {
            modeberapa = 5;
            berapawaktu = 200;
            speedberapa = 5;
            textmode1.setVisibility(View.GONE);
            textmode2.setVisibility(View.GONE);
            textmode3.setVisibility(View.GONE);
            textmode4.setVisibility(View.GONE);
            textmode5.setVisibility(View.VISIBLE);

            buttonOk.setVisibility(View.GONE);
            buttonOn.setVisibility(View.GONE);
            buttonOff.setVisibility(View.VISIBLE);

            publisherAdRequest = new PublisherAdRequest.Builder()
                    .build();
            interstitial.loadAd(publisherAdRequest);
            pausebelum = false;
            status = 0;
        }

        else if (id == R.id.nav_mode1) {
            modeberapa = 1;
            berapawaktu = 1000;
            speedberapa = 5;

            textmode1.setVisibility(View.VISIBLE);
            textmode2.setVisibility(View.GONE);
            textmode3.setVisibility(View.GONE);
            textmode4.setVisibility(View.GONE);
            textmode5.setVisibility(View.GONE);
            buttonOk.setVisibility(View.GONE);
            buttonOn.setVisibility(View.GONE);
            buttonOff.setVisibility(View.VISIBLE);

            publisherAdRequest = new PublisherAdRequest.Builder()
                    .build();
            interstitial.loadAd(publisherAdRequest);
            pausebelum = false;
            status = 0;
        } else if (id == R.id.nav_mode2) {
            modeberapa = 2;
            berapawaktu = 900;
            speedberapa = 5;

            textmode1.setVisibility(View.GONE);
            textmode2.setVisibility(View.VISIBLE);
            textmode3.setVisibility(View.GONE);
            textmode4.setVisibility(View.GONE);
            textmode5.setVisibility(View.GONE);
            buttonOk.setVisibility(View.GONE);
            buttonOn.setVisibility(View.GONE);
            buttonOff.setVisibility(View.VISIBLE);

            publisherAdRequest = new PublisherAdRequest.Builder()
                    .build();
            interstitial.loadAd(publisherAdRequest);
            pausebelum = false;
            status = 0;
        } else if (id == R.id.nav_mode3) {
            modeberapa = 3;
            berapawaktu = 800;
            speedberapa = 5;

            textmode1.setVisibility(View.GONE);
            textmode2.setVisibility(View.GONE);
            textmode3.setVisibility(View.VISIBLE);
            textmode4.setVisibility(View.GONE);
            textmode5.setVisibility(View.GONE);
            buttonOk.setVisibility(View.GONE);
            buttonOn.setVisibility(View.GONE);
            buttonOff.setVisibility(View.VISIBLE);

            publisherAdRequest = new PublisherAdRequest.Builder()
                    .build();
            interstitial.loadAd(publisherAdRequest);
            pausebelum = false;
            status = 0;
        } else if (id == R.id.nav_mode4) {
            modeberapa = 4;
            berapawaktu = 700;
            speedberapa = 5;

            textmode1.setVisibility(View.GONE);
            textmode2.setVisibility(View.GONE);
            textmode3.setVisibility(View.GONE);
            textmode4.setVisibility(View.VISIBLE);
            textmode5.setVisibility(View.GONE);
            buttonOk.setVisibility(View.GONE);
            buttonOn.setVisibility(View.GONE);
            buttonOff.setVisibility(View.VISIBLE);
            publisherAdRequest = new PublisherAdRequest.Builder()
                    .build();
            interstitial.loadAd(publisherAdRequest);
            pausebelum = false;
            status = 0;
        } else if (id == R.id.nav_mode5) {
            modeberapa = 5;
            berapawaktu = 600;
            speedberapa = 5;
            textmode1.setVisibility(View.GONE);
            textmode2.setVisibility(View.GONE);
            textmode3.setVisibility(View.GONE);
            textmode4.setVisibility(View.GONE);
            textmode5.setVisibility(View.VISIBLE);
            buttonOk.setVisibility(View.GONE);
            buttonOn.setVisibility(View.GONE);
            buttonOff.setVisibility(View.VISIBLE);

            publisherAdRequest = new PublisherAdRequest.Builder()
                    .build();
            interstitial.loadAd(publisherAdRequest);
            pausebelum = false;
            status = 0;
        } else if (id == R.id.nav_howto) {
            // The link entries only open a browser view and leave the mode, status and buttons
            // unchanged.
            Intent webint = new Intent(Intent.ACTION_VIEW, Uri.parse("https://social.example/howto"));
            startActivity(webint);
        } else if (id == R.id.nav_followig) {
            Intent webint = new Intent(Intent.ACTION_VIEW, Uri.parse("https://link.example/follow"));
            startActivity(webint);
        } else if (id == R.id.nav_like) {
            Intent webint = new Intent(Intent.ACTION_VIEW, Uri.parse("https://social.example/page"));
            startActivity(webint);
        } else if (id == R.id.nav_rate) {
            Intent webint = new Intent(Intent.ACTION_VIEW, Uri.parse(linkrate));
            startActivity(webint);
        }

        // The drawer is closed for every item, and returning true marks the item as selected.
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        drawer.closeDrawer(GravityCompat.START);
        return true;
    }
}
