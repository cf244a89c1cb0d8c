/*
 * Tests of app start-up through the splash screen. Installed packages are matched against the
 * app's configured list and stored in Ap's two lists, one for the app grid and one for the web
 * grid. Leaving the splash with back must keep MainActivity from ever being started.
 */
package com.cyteto.chinamovie;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import com.cyteto.chinamovie.Application.Ap;
import com.cyteto.chinamovie.Model.AppInfo1;
import com.cyteto.chinamovie.Model.AppList;
import com.cyteto.chinamovie.activity.MainActivity;
import com.cyteto.chinamovie.activity.SplashActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

public class LaunchTest extends AppTest {

    @Test
    public void splashKeepsInstalledConfigAppsAndOpensMain() throws Exception {
        install("com.example.news", "News");
        install("com.example.movie", "Movie");
        install("com.example.other", "Other");

        MainActivity main = launch();

        assertEquals("App(0X)", tabText(main, 0));
        assertEquals("Web", tabText(main, 1));
        List<String> shown = new ArrayList<>();
        for (AppInfo1 app : Ap.getAppListShow()) {
            shown.add(app.getPackageName());
        }
        // Other is installed but not configured, so it is dropped. Movie comes before News even
        // though News was installed first, so this list does not follow install order.
        assertEquals("[com.example.movie, com.example.news]", shown.toString());
        List<String> web = new ArrayList<>();
        for (AppList.AppInfo app : Ap.getAppListShow2()) {
            web.add(app.getPackageName());
        }
        // The web list holds every configured entry, including tv, which is not installed, so it
        // does not depend on what the device has.
        assertEquals("[com.example.movie, com.example.news, com.example.tv]", web.toString());
    }

    @Test
    public void splashLeftByBackOpensNothing() {
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        splash.get().onBackPressed();
        splash.pause().stop().destroy();
        // Moves the clock 4 seconds past the back press. Any timed hand-off from the splash to
        // MainActivity would have fired by then, so the null check proves it was cancelled.
        idleFor(4000);
        assertNull(shadowOf(splash.get()).getNextStartedActivity());
    }
}
