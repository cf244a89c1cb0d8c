/*
 * Tests of the settings panel that MainActivity and WebViewActivity share. The panel's button
 * toggles it, and a tap on its background or back hides it. Its items add an app, rate, share,
 * send feedback and reset counts, and each item also closes the panel. Taps go through the
 * window's decor view, so an item only responds if it is really shown at its place on screen. A
 * reset needs confirming, and a reset from the web page must also update the MainActivity still
 * running beneath it.
 */
package com.cyteto.chinamovie;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Build;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.cyteto.chinamovie.Application.AppPreferences;
import com.cyteto.chinamovie.activity.MainActivity;
import com.cyteto.chinamovie.activity.WebViewActivity;
import com.cyteto.chinamovie.db.MovieDataBase;

import java.util.Locale;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * The settings panel of MainActivity and WebViewActivity and each of its items.
 */
public class PanelTest extends AppTest {

    private static View panel(Activity activity) {
        return activity.findViewById(R.id.ll_set_below);
    }

    /** Touches the window where the view shows. */
    private static void tap(Activity activity, View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        // getLocationInWindow gives the view's top-left corner, and half the width and height are
        // added to hit its centre. For example, a view at 10,20 of size 40 by 30 is touched at
        // 30,35.
        float x = at[0] + view.getWidth() / 2f, y = at[1] + view.getHeight() / 2f;
        View window = activity.getWindow().getDecorView();
        // Unlike performClick, a touch sent through the decor view reaches whatever view is on top
        // at that point. It takes both DOWN and UP to make a click.
        window.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        window.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, y, 0));
        // View posts the click on ACTION_UP instead of running it at once, so the looper must run
        // before the result can be checked.
        idleFor(0);
    }

    /** Opens the panel with the given button and taps an item of it where it shows. */
    private static void choose(Activity activity, int button, int item) {
        tap(activity, activity.findViewById(button));
        assertEquals(View.VISIBLE, panel(activity).getVisibility());
        tap(activity, activity.findViewById(item));
        // Choosing any item also hides the panel again.
        assertEquals(View.GONE, panel(activity).getVisibility());
    }

    private static void tapInLatestDialog(int id) {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(id).performClick();
        idleFor(0);
    }

    @Test
    public void buttonTogglesPanelAndTapOrBackHidesIt() {
        MainActivity main = launch();
        View button = main.findViewById(R.id.action_set);
        button.performClick();
        assertEquals(View.VISIBLE, panel(main).getVisibility());
        button.performClick();
        assertEquals(View.GONE, panel(main).getVisibility());
        button.performClick();
        // A tap on the panel's own area, outside its items, closes it.
        panel(main).performClick();
        assertEquals(View.GONE, panel(main).getVisibility());
        button.performClick();
        // With the panel open, back only hides the panel. The activity does not finish.
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals(View.GONE, panel(main).getVisibility());
        assertFalse(main.isFinishing());

        WebViewActivity web = openMovieSite(main);
        View left = web.findViewById(R.id.im_titlebar_left);
        left.performClick();
        assertEquals(View.VISIBLE, panel(web).getVisibility());
        left.performClick();
        assertEquals(View.GONE, panel(web).getVisibility());
    }

    @Test
    public void addAppOpensItsDialogOnBothScreens() {
        MainActivity main = launch();
        choose(main, R.id.action_set, R.id.set_add);
        // isShown also needs every ancestor to be visible, so this proves the dialog really shows
        // and not just that the field exists.
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.et_send).isShown());
        WebViewActivity web = openMovieSite(main);
        choose(web, R.id.im_titlebar_left, R.id.set_add);
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.et_send).isShown());
    }

    @Test
    public void rateOpensThisAppsStorePage() {
        MainActivity main = launch();
        choose(main, R.id.action_set, R.id.set_rate);
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        // Rate opens the store page for this app's own package.
        assertEquals("market://details?id=com.cyteto.chinamovie", intent.getDataString());
    }

    @Test
    public void shareSendsTheShareMessage() {
        MainActivity main = launch();
        choose(main, R.id.action_set, R.id.set_share);
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, intent.getAction());
        assertEquals("text/plain", intent.getType());
        assertEquals(main.getString(R.string.share_msg), intent.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void feedbackOffersAnEmailWithDeviceDetails() {
        MainActivity main = launch();
        WebViewActivity web = openMovieSite(main);
        choose(web, R.id.im_titlebar_left, R.id.set_feed);
        Intent chooser = shadowOf(web).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent email = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertArrayEquals(new String[]{"feedback@mail.example"}, email.getStringArrayExtra(Intent.EXTRA_EMAIL));
        assertEquals("Movie Apps Feedback", email.getStringExtra(Intent.EXTRA_SUBJECT));
        String body = email.getStringExtra(Intent.EXTRA_TEXT);
        // The body must be the device model, the OS release, the screen size as two numbers joined
        // by x, and the language, joined by commas and ending in a newline.
        assertTrue(body, body.matches(Build.MODEL + "," + Build.VERSION.RELEASE + ",\\d+x\\d+,"
                + Locale.getDefault().getLanguage() + "\n"));
    }

    @Test
    public void resetFromMainZeroesEveryCount() throws Exception {
        install("com.example.movie", "Movie");
        MainActivity main = launch();
        RecyclerView grid = grid(main, 0);
        grid.findViewHolderForAdapterPosition(0).itemView.performClick();
        idleFor(0);
        // One click on Movie makes the tab read App(1X).
        assertEquals("App(1X)", tabText(main, 0));

        choose(main, R.id.action_set, R.id.set_reset);
        // btn_exit in the reset dialog cancels, so the tab and the stored count both still show 1.
        tapInLatestDialog(R.id.btn_exit);
        assertEquals("App(1X)", tabText(main, 0));
        assertEquals(1, MovieDataBase.getInstance(main).getSearch("com.example.movie").getClickCount());

        choose(main, R.id.action_set, R.id.set_reset);
        // btn_rate confirms the reset. The tab then shows set_zero, and both the total in
        // AppPreferences and the per-app count in MovieDataBase become 0.
        tapInLatestDialog(R.id.btn_rate);
        assertEquals(main.getString(R.string.set_zero), tabText(main, 0));
        assertEquals(0, AppPreferences.loadClikCount());
        assertEquals(0, MovieDataBase.getInstance(main).getSearch("com.example.movie").getClickCount());
        View row = grid.findViewHolderForAdapterPosition(0).itemView;
        // The visible row is rebound too, so the grid needs no reload to show 0X.
        assertEquals("0X", ((TextView) row.findViewById(R.id.count_tv)).getText().toString());
    }

    @Test
    public void resetFromWebPageResetsTheRunningMain() throws Exception {
        install("com.example.movie", "Movie");
        MainActivity main = launch();
        // Sets a total of 4 directly, without any clicks, so the check below shows that reset
        // clears the stored total itself.
        AppPreferences.saveClikCount(4);
        WebViewActivity web = openMovieSite(main);

        choose(web, R.id.im_titlebar_left, R.id.set_reset);
        tapInLatestDialog(R.id.btn_rate);
        // The tab checked here belongs to the earlier MainActivity. This shows that a reset from
        // WebViewActivity reaches the main screen still running beneath it.
        assertEquals(main.getString(R.string.set_zero), tabText(main, 0));
        assertEquals(0, AppPreferences.loadClikCount());
    }
}
