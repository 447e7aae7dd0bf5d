/*
 * Drives MainActivity under Robolectric through its switch, drawer, toolbar, back and lifecycle
 * paths, and checks what it shows, toasts, notifies and starts. Time is moved by hand on the main
 * looper with idle, so delays such as the one-second switch wait, the three-second warning gap and
 * the background ping period are counted in simulated milliseconds. MainActivity's status, timing,
 * mode and host are static fields, so each test resets them before building a fresh activity.
 */
package com.melririo.superpingerantilag;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.support.design.widget.NavigationView;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private ActivityController<MainActivity> controller;
    private MainActivity activity;

    @Before
    public void setUp() {
        // These static fields outlive an activity and a test within one JVM, so they must be reset
        // before start() builds the activity.
        MainActivity.status = 0;
        MainActivity.berapawaktu = 0;
        MainActivity.modeberapa = 0;
        // Loopback, so the background and check-ping pings are expected to get every answer, as
        // the checks for zero lost assume.
        MainActivity.ipx = "127.0.0.1";
        start();
    }

    private void start() {
        // setup() runs create, start and resume, so the activity starts in front; tests call pause
        // to send it to the background.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
    }

    private static void idle(long millis) {
        // Moves the main looper's clock forward by millis and runs each task that falls due, which
        // is how MainActivity's delays pass without real waiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private boolean shown(int id) {
        return activity.findViewById(id).getVisibility() == View.VISIBLE;
    }

    private void click(int id) {
        activity.findViewById(id).performClick();
    }

    private void switchOn() {
        click(R.id.buttonoff);
        // One second covers the wait between the tap and the ONLINE state that
        // switchOnShowsWaitThenOnline checks.
        idle(1000);
    }

    private ConnectivityManager connectivity() {
        return (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
    }

    private void setNetwork(int type, boolean connected) {
        shadowOf(connectivity()).setNetworkInfo(type, ShadowNetworkInfo.newInstance(
                connected ? NetworkInfo.DetailedState.CONNECTED : NetworkInfo.DetailedState.DISCONNECTED,
                type, 0, true, connected ? NetworkInfo.State.CONNECTED : NetworkInfo.State.DISCONNECTED));
    }

    /** A device with no mobile radio, on Wi-Fi. */
    private void wifiOnly() {
        // With no info for the mobile type, only the Wi-Fi entry is left to report a connection.
        shadowOf(connectivity()).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, null);
        setNetwork(ConnectivityManager.TYPE_WIFI, true);
    }

    private DrawerLayout drawer() {
        return activity.findViewById(R.id.drawer_layout);
    }

    /** Robolectric draws no frames, so the drawer's slide is stepped by hand until it settles. */
    private void settleDrawer() {
        // Fifty steps of 20 ms give the slide one simulated second to finish.
        for (int i = 0; i < 50; i++) {
            drawer().computeScroll();
            idle(20);
        }
    }

    /** Picks a drawer item as a tap does. */
    private void navigate(int id) {
        // Opens without animation first, then fires the item through the menu so the
        // NavigationView's listener handles it as for a real tap.
        drawer().openDrawer(GravityCompat.START, false);
        ((NavigationView) activity.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(id, 0);
        settleDrawer();
    }

    @Test
    public void startShowsLoadingScreenThenModeOneAndOffSwitch() {
        assertTrue(shown(R.id.loadingawal));
        idle(3000);
        assertFalse(shown(R.id.loadingawal));
        assertTrue(shown(R.id.mode1));
        assertTrue(shown(R.id.buttonoff));
        // These defaults are what the other tests rely on; five also matches the sent count the
        // ping results report.
        assertEquals("1000", ((EditText) activity.findViewById(R.id.editberapa)).getText().toString());
        assertEquals("5", ((EditText) activity.findViewById(R.id.editkali)).getText().toString());
    }

    @Test
    public void switchOnShowsWaitThenOnline() {
        click(R.id.buttonoff);
        assertTrue(shown(R.id.buttonon));
        assertFalse(shown(R.id.buttonoff));
        assertTrue(shown(R.id.clicktocontinue));
        // The ONLINE toast and the ok button come only after a second; until then the continue
        // hint stays.
        idle(1000);
        assertEquals("STATUS : ONLINE", ShadowToast.getTextOfLatestToast());
        assertTrue(shown(R.id.buttonok));
        assertFalse(shown(R.id.clicktocontinue));
        assertEquals(1, MainActivity.status);
    }

    @Test
    public void switchOnOfflineWarnsAtMostOnceInThreeSeconds() {
        setNetwork(ConnectivityManager.TYPE_MOBILE, false);
        click(R.id.buttonoff);
        assertEquals("Check your internet connection", ShadowToast.getTextOfLatestToast());
        // A second tap right away adds no toast, since the warning is held back for three seconds.
        click(R.id.buttonoff);
        assertEquals(1, ShadowToast.shownToastCount());
        idle(3000);
        // After 3000 ms the warning may show again, so the count reaches 2 while the switch stays
        // off.
        click(R.id.buttonoff);
        assertEquals(2, ShadowToast.shownToastCount());
        assertTrue(shown(R.id.buttonoff));
        assertFalse(shown(R.id.buttonon));
        assertEquals(0, MainActivity.status);
    }

    @Test
    public void switchOffShowsOffline() {
        switchOn();
        // The off button returns at once, but the OFFLINE toast and the hidden ok button follow
        // only after the second.
        click(R.id.buttonon);
        assertTrue(shown(R.id.buttonoff));
        idle(1000);
        assertEquals("STATUS : OFFLINE", ShadowToast.getTextOfLatestToast());
        assertFalse(shown(R.id.buttonok));
        assertEquals(0, MainActivity.status);
    }

    @Test
    public void backgroundLoopPingsTheHost() {
        wifiOnly();
        // The first replacement happens before switching on and the second after, so neither may
        // receive results; only the current instance, once paused, must get stats for five
        // requests with none lost within 2010 ms.
        MainActivity replacedInFirstRound = activity;
        controller.recreate();
        activity = controller.get();
        switchOn();
        MainActivity replacedLater = activity;
        controller.recreate();
        activity = controller.get();
        controller.pause();
        idle(2010);
        assertNull(replacedInFirstRound.pingStats);
        assertNull(replacedLater.pingStats);
        assertNotNull(activity.pingStats);
        assertEquals("127.0.0.1", activity.pingStats.address);
        assertEquals(5, activity.pingStats.sent);
        assertEquals(0, activity.pingStats.lost);
    }

    @Test
    public void noPingInFrontWhileOffOrWithoutNetwork() {
        controller.pause();
        idle(3000);
        assertNull("switched off", activity.pingStats);
        controller.resume();
        switchOn();
        idle(3000);
        assertNull("in front", activity.pingStats);
        setNetwork(ConnectivityManager.TYPE_MOBILE, false);
        controller.pause();
        idle(3000);
        assertNull("not connected", activity.pingStats);
        setNetwork(ConnectivityManager.TYPE_MOBILE, true);
        idle(1010);
        assertNotNull(activity.pingStats);
    }

    private String latestNotificationText() {
        NotificationManager manager = (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);
        // get(0) throws when nothing was posted, so each call also asserts that a notification
        // exists.
        Notification notification = shadowOf(manager).getAllNotifications().get(0);
        assertEquals("SUPER PINGER - Anti Lag", notification.extras.getString(Notification.EXTRA_TITLE));
        // Tapping the notification has to reopen MainActivity.
        Intent tap = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(MainActivity.class.getName(), tap.getComponent().getClassName());
        return notification.extras.getString(Notification.EXTRA_TEXT);
    }

    @Test
    public void leavingPostsStatusNotificationButNotAfterExit() {
        // Going to the background posts the current switch state, OFF before switching on and ON
        // after.
        controller.pause();
        assertEquals("Status : OFF", latestNotificationText());
        controller.resume();
        switchOn();
        controller.pause();
        assertEquals("Status : ON", latestNotificationText());
        controller.resume();
        NotificationManager manager = (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);
        // Clears earlier notifications so the final emptiness check sees only what the pause after
        // exiting posts.
        manager.cancelAll();
        activity.onBackPressed();
        activity.onBackPressed();
        controller.pause();
        assertTrue(shadowOf(manager).getAllNotifications().isEmpty());
    }

    /** The ms between two pings of the background loop once the screen is switched on and left. */
    private long pingPeriod() {
        switchOn();
        controller.pause();
        long waited = 0;
        // The first round starts at an arbitrary point of the cycle and only waits for a ping; the
        // second starts right after one and so measures a full period, rounded up to 10 ms, or
        // 3000 if no ping comes.
        for (int round = 0; round < 2; round++) {
            activity.pingStats = null;
            for (waited = 0; activity.pingStats == null && waited < 3000; waited += 10) {
                idle(10);
            }
        }
        return waited;
    }

    @Test
    public void drawerModesAndSpeedsSetLabelAndPeriod() {
        switchOn();
        // Picking mode 3 shows only its label, switches the app off and closes the drawer;
        // switched on again by pingPeriod, it must ping every 810 ms.
        navigate(R.id.nav_mode3);
        int[] labels = {R.id.mode1, R.id.mode2, R.id.mode3, R.id.mode4, R.id.mode5};
        for (int label : labels) {
            assertEquals(label == R.id.mode3, shown(label));
        }
        assertTrue(shown(R.id.buttonoff));
        assertFalse(shown(R.id.buttonon));
        assertFalse(drawer().isDrawerOpen(GravityCompat.START));
        assertEquals(810, pingPeriod());

        controller.resume();
        // The fourth speed item shows the mode 5 label, and a new activity from start() must then
        // ping every 210 ms, so the choice outlasts the activity.
        navigate(R.id.nav_speed4);
        for (int label : labels) {
            assertEquals(label == R.id.mode5, shown(label));
        }
        start();
        assertEquals(210, pingPeriod());
    }

    @Test
    public void drawerLinksOpenTheirAddresses() {
        // Paired by index with addresses: each item must start a VIEW intent for its own address.
        int[] items = {R.id.nav_howto, R.id.nav_followig, R.id.nav_like, R.id.nav_rate};
        String[] addresses = {"https://social.example/howto", "https://link.example/follow", "https://social.example/page",
                "https://play.google.com/store/apps/details?id=com.melririo.superpingerantilag"};
        for (int i = 0; i < items.length; i++) {
            navigate(items[i]);
            Intent intent = shadowOf(activity).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, intent.getAction());
            assertEquals(addresses[i], intent.getDataString());
        }
    }

    private void toolbarItem(int id) {
        // Runs main-looper tasks already due before the toolbar menu is used.
        idle(0);
        ((Toolbar) activity.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(id, 0);
    }

    @Test
    public void shareSendsTheStorePageThroughAChooser() {
        // The item with the settings id is the share action, which wraps a text intent carrying
        // the store page in a chooser.
        toolbarItem(R.id.action_settings);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("Download here : https://play.google.com/store/apps/details?id=com.melririo.superpingerantilag",
                share.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void infoOpensCheckPingWhichPingsTheHost() throws InterruptedException {
        toolbarItem(R.id.action_info);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(cekping.class.getName(), intent.getComponent().getClassName());
        // cekping pings on a real thread, so this loop sleeps in real time, up to 10 s, and idles
        // the looper each round to run the text its thread posts back; the text contains Sent only
        // after a successful ping.
        cekping screen = Robolectric.buildActivity(cekping.class, intent).setup().get();
        TextView result = screen.findViewById(R.id.hasilping);
        for (int i = 0; i < 100 && !result.getText().toString().contains("Sent"); i++) {
            Thread.sleep(100);
            idle(0);
        }
        String text = result.getText().toString();
        assertTrue(text, text.contains("Address : 127.0.0.1") && text.contains("Sent : 5") && text.contains("Lost : 0"));
    }

    @Test
    public void backClosesDrawerThenExitsOnSecondPressWithinTwoSeconds() {
        switchOn();
        drawer().openDrawer(GravityCompat.START, false);
        // With the drawer open, back only closes it: the activity stays and the latest toast is
        // still ONLINE, so no exit prompt was shown.
        activity.onBackPressed();
        settleDrawer();
        assertFalse(drawer().isDrawerOpen(GravityCompat.START));
        assertFalse(activity.isFinishing());
        assertEquals("STATUS : ONLINE", ShadowToast.getTextOfLatestToast());
        activity.onBackPressed();
        assertEquals("Press again to exit application", ShadowToast.getTextOfLatestToast());
        // After 2000 ms the first press has expired, so the next press counts as a first one again
        // and only the press after it finishes, setting status back to 0.
        idle(2000);
        activity.onBackPressed();
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
        assertEquals(0, MainActivity.status);
    }

    @Test
    public void comingBackWhileOnShowsOverlayAndRecreationKeepsState() {
        navigate(R.id.nav_mode4);
        switchOn();
        // Returning to the front while on shows the klik1 overlay, which a tap dismisses.
        controller.pause().resume();
        assertTrue(shown(R.id.klik1));
        click(R.id.klik1);
        assertFalse(shown(R.id.klik1));
        // Recreation must keep the on state and mode 4 and skip the loading screen.
        controller.recreate();
        activity = controller.get();
        assertTrue(shown(R.id.buttonon));
        assertFalse(shown(R.id.buttonoff));
        assertFalse(shown(R.id.loadingawal));
        assertTrue(shown(R.id.mode4));
        assertFalse(shown(R.id.mode1));
    }
}
