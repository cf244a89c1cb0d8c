/*
 * Base class for Robolectric tests that drive the app the way a user does. Helpers install fake
 * launchable apps, start SplashActivity and follow its next intent into MainActivity, then reach
 * into that activity's pages, grids and tabs. page, grid, openMovieSite and tabText all need a
 * MainActivity returned by launch.
 */
package com.cyteto.chinamovie;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.lemon.view.RefreshRecyclerView;

import com.bumptech.glide.Glide;
import com.cyteto.chinamovie.activity.MainActivity;
import com.cyteto.chinamovie.activity.SplashActivity;
import com.cyteto.chinamovie.activity.WebViewActivity;
import com.cyteto.chinamovie.db.MovieDataBase;

import java.lang.reflect.Field;
import java.time.Duration;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPackageManager;

/**
 * Starts the app as a user does, from its launcher activity, with apps installed in Robolectric's
 * package manager. Process-wide singletons are cleared before each test, as a new process would.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    /**
     * Each reset names one static field. If a field is renamed, getDeclaredField throws here and
     * every test fails before it starts.
     */
    @Before
    public void newProcess() throws Exception {
        setStatic(MovieDataBase.class, "mInstance", null);
        setStatic(EventBus.class, "defaultInstance", null);
        setStatic(Glide.class, "glide", null);
    }

    /**
     * The field is static, so set takes a null receiver; setAccessible lifts the private check,
     * and a wrong name throws NoSuchFieldException.
     */
    protected static void setStatic(Class<?> type, String name, Object value) throws Exception {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, value);
    }

    /** Installs a launchable app with one launcher activity. */
    protected static void install(String packageName, String label) throws Exception {
        ShadowPackageManager packageManager = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        // The activity is named as the package plus .Main. Installing the same package again
        // reuses that activity through addActivityIfNotPresent, but overwrites its label.
        ComponentName component = new ComponentName(packageName, packageName + ".Main");
        packageManager.addActivityIfNotPresent(component).nonLocalizedLabel = label;
        // This MAIN plus LAUNCHER filter is what lets a launcher-intent query, such as the one in
        // queryAppInfo, find the activity.
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        packageManager.addIntentFilterForActivity(component, filter);
    }

    /** Starts SplashActivity and follows it into MainActivity. */
    protected static MainActivity launch() {
        SplashActivity splash = Robolectric.setupActivity(SplashActivity.class);
        // Moves the main looper forward 4000 ms, so work that SplashActivity posts with a delay
        // inside that window runs before the next started activity is checked.
        idleFor(4000);
        // getNextStartedActivity removes the intent it returns, so each launch sees only its own.
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // setup runs create, start, postCreate, resume and visible in order.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        // A zero-length idle runs only tasks already due, such as posts made during setup, without
        // moving the clock.
        idleFor(0);
        return main;
    }

    protected static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** A page of MainActivity's pager. */
    protected static View page(MainActivity main, int index) {
        // The index points into the fragment manager's list of added fragments, not directly into
        // the pager's positions.
        return main.getSupportFragmentManager().getFragments().get(index).getView();
    }

    /** The grid of a page of MainActivity's pager. */
    protected static RecyclerView grid(MainActivity main, int index) {
        return ((RefreshRecyclerView) page(main, index).findViewById(R.id.recycler_view)).getRecyclerView();
    }

    /** Opens WebViewActivity from the web-app grid's first entry, as a user does. */
    protected static WebViewActivity openMovieSite(MainActivity main) {
        // Position 0 must already be laid out; if it is not, the view holder is null and the click
        // throws NullPointerException.
        grid(main, 1).findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        return Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
    }

    protected static String tabText(MainActivity main, int index) {
        // getTabAt returns null for an index past the tab count.
        return ((TabLayout) main.findViewById(R.id.id_tablayout)).getTabAt(index).getText().toString();
    }
}
