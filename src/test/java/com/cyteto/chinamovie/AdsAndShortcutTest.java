/*
 * Robolectric tests for the ad slots and the launcher shortcut, run through AppTest's launch. They
 * check that the banner container stays empty while the settings button still opens its panel, and
 * that the exit ad reports one failure and no load. They also check that shortcut broadcasts
 * follow the stored flag and the stored version code.
 */
package com.cyteto.chinamovie;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.cyteto.adnew.listener.FacebookNativeAdListener;
import com.cyteto.adnew.widget.ExitAdNew;
import com.cyteto.chinamovie.Application.AppPreferences;
import com.cyteto.chinamovie.activity.MainActivity;
import com.cyteto.chinamovie.activity.SplashActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class AdsAndShortcutTest extends AppTest {

    /**
     * Filters every broadcast the application has sent so far by the install-shortcut action. The
     * list builds up across launches within one test, and the expected totals below depend on
     * that.
     */
    private static List<Intent> shortcutBroadcasts() {
        List<Intent> shortcuts = new ArrayList<>();
        for (Intent intent : shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents()) {
            if ("com.android.launcher.action.INSTALL_SHORTCUT".equals(intent.getAction())) {
                shortcuts.add(intent);
            }
        }
        return shortcuts;
    }

    @Test
    public void bannerStaysEmptyAndTheScreenWorks() {
        MainActivity main = launch();
        assertEquals(0, ((ViewGroup) main.findViewById(R.id.ad_view)).getChildCount());
        main.findViewById(R.id.action_set).performClick();
        assertEquals(View.VISIBLE, main.findViewById(R.id.ll_set_below).getVisibility());
    }

    @Test
    public void exitAdReportsNoFillToItsListener() {
        final List<String> reports = new ArrayList<>();
        ExitAdNew exitAd = new ExitAdNew(RuntimeEnvironment.getApplication());
        exitAd.setAdStateChangeListener(new FacebookNativeAdListener() {
            @Override
            public void onAdLoaded() {
                reports.add("loaded");
            }

            @Override
            public void onAdFailedToLoad() {
                reports.add("failed");
            }
        });
        exitAd.loadAd(new View(RuntimeEnvironment.getApplication()));
        // A list printing as [failed] means exactly one failure report and no load report,
        // delivered before loadAd returned, since the looper is not idled.
        assertEquals("[failed]", reports.toString());
        exitAd.release();
    }

    @Test
    public void shortcutIsMadeOncePerVersionCode() {
        launch();
        List<Intent> shortcuts = shortcutBroadcasts();
        assertEquals(1, shortcuts.size());
        // The name comes from R.string.app_name, which this build sets to Movie Apps.
        assertEquals("Movie Apps", shortcuts.get(0).getStringExtra(Intent.EXTRA_SHORTCUT_NAME));
        Intent target = shortcuts.get(0).getParcelableExtra(Intent.EXTRA_SHORTCUT_INTENT);
        assertEquals(SplashActivity.class.getName(), target.getComponent().getClassName());
        assertTrue(AppPreferences.loadIsCreateShortcut());

        // Second launch with the same stored version: the flag blocks a new broadcast, so the
        // total stays at 1.
        launch();
        assertEquals(1, shortcutBroadcasts().size());

        // Storing a different version code makes the next launch send a second shortcut and write
        // 1 back as the stored version code.
        AppPreferences.saveVersionCode(99);
        launch();
        assertEquals(2, shortcutBroadcasts().size());
        assertEquals(1, AppPreferences.loadVersionCode());
    }
}
