/*
 * Tests of WebViewActivity opened from the Movie entry. It shows the entry's name as its title,
 * loads the site with a scheme added, and enables JavaScript. Its spinner follows page start and
 * finish, and it keeps followed links inside its own WebView. Back closes an open panel before
 * leaving, and the right title button finishes the activity without starting another.
 */
package com.cyteto.chinamovie;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.cyteto.chinamovie.activity.WebViewActivity;

import org.junit.Test;

public class WebViewTest extends AppTest {

    @Test
    public void loadsTheSiteWithJavaScriptAndKeepsLinksInside() {
        WebViewActivity web = openMovieSite(launch());
        WebView webView = web.findViewById(R.id.webview);
        assertEquals("Movie", ((TextView) web.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("https://movie.example.com/", shadowOf(webView).getLastLoadedUrl());
        assertTrue(webView.getSettings().getJavaScriptEnabled());

        WebViewClient client = shadowOf(webView).getWebViewClient();
        View spinner = web.findViewById(R.id.pb_bule);
        // The client callbacks are called directly because Robolectric's WebView does not load
        // pages or fire them itself.
        client.onPageStarted(webView, "https://movie.example.com/", null);
        assertEquals(View.VISIBLE, spinner.getVisibility());
        client.onPageFinished(webView, "https://movie.example.com/");
        assertEquals(View.GONE, spinner.getVisibility());
        // true means the app handles the address itself, and the next check shows it loads the
        // address in the same WebView instead of handing it to another app.
        assertTrue(client.shouldOverrideUrlLoading(webView, "https://movie.example.com/next"));
        assertEquals("https://movie.example.com/next", shadowOf(webView).getLastLoadedUrl());
    }

    @Test
    public void backClosesTheOpenPanelFirstThenLeaves() {
        WebViewActivity web = openMovieSite(launch());
        web.findViewById(R.id.im_titlebar_left).performClick();
        web.onBackPressed();
        assertEquals(View.GONE, web.findViewById(R.id.ll_set_below).getVisibility());
        assertFalse(web.isFinishing());
        web.onBackPressed();
        assertTrue(web.isFinishing());

        WebViewActivity other = openMovieSite(launch());
        other.findViewById(R.id.im_titlebar_right).performClick();
        // The right button finishes at once, and nothing is started after the looper runs.
        assertTrue(other.isFinishing());
        idleFor(0);
        assertNull(shadowOf(other).getNextStartedActivity());
    }
}
