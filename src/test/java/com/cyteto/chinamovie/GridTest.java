/*
 * Robolectric tests of the two grids on MainActivity's pages. Page 0 lists the installed apps with
 * their icon, name and click count. A tap on one of them launches it, stores the click and
 * re-sorts the grid. Page 1 lists the web entries, whose icons arrive asynchronously. A tap on a
 * web entry opens WebViewActivity with that entry's address and name, and an entry without an
 * address starts nothing.
 */
package com.cyteto.chinamovie;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyteto.chinamovie.activity.MainActivity;
import com.cyteto.chinamovie.activity.WebViewActivity;
import com.cyteto.chinamovie.db.MovieDataBase;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

public class GridTest extends AppTest {

    /**
     * findViewHolderForAdapterPosition gives null for a position that has not been laid out, so
     * this helper throws for rows that are off screen. The tests only ask for rows 0 to 2.
     */
    private static View row(RecyclerView grid, int position) {
        return grid.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void installedAppGridShowsIconNameAndCount() throws Exception {
        install("com.example.movie", "Movie");
        install("com.example.news", "News");
        MainActivity main = launch();

        RecyclerView grid = grid(main, 0);
        assertEquals(2, grid.getAdapter().getItemCount());
        assertEquals("Movie", text(row(grid, 0), R.id.name_tv));
        // The count text is the click count followed by X, so an app that has never been opened
        // shows 0X.
        assertEquals("0X", text(row(grid, 0), R.id.count_tv));
        assertEquals("News", text(row(grid, 1), R.id.name_tv));
        assertNotNull(((ImageView) row(grid, 1).findViewById(R.id.pic_iv)).getDrawable());
        // Once at least one app is listed, the add-app prompt and the progress bar are both
        // hidden.
        assertEquals(View.GONE, page(main, 0).findViewById(R.id.ll_add_app).getVisibility());
        assertEquals(View.GONE, page(main, 0).findViewById(R.id.pb_bule).getVisibility());
    }

    @Test
    public void emptyGridOffersTheAddAppDialog() {
        MainActivity main = launch();

        View prompt = page(main, 0).findViewById(R.id.ll_add_app);
        assertEquals(View.VISIBLE, prompt.getVisibility());
        // With no installed apps the prompt is visible, and its link opens the same dialog, with
        // the et_send field, that the settings panel's add item opens.
        prompt.findViewById(R.id.tv_add_app).performClick();
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
        assertNotNull(ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.et_send));
    }

    @Test
    public void openingAnAppCountsTheClick() throws Exception {
        install("com.example.movie", "Movie");
        install("com.example.news", "News");
        MainActivity main = launch();
        RecyclerView grid = grid(main, 0);

        View news = row(grid, 1);
        news.performClick();
        // Lets queued main-thread work run, so the stored count and the re-sorted grid are in
        // place before the checks below.
        idleFor(0);

        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals("com.example.news", started.getComponent().getPackageName());
        // Each click is kept per package in MovieDataBase, and the tab title adds up the clicks,
        // here App(1X).
        assertEquals(1, MovieDataBase.getInstance(main).getSearch("com.example.news").getClickCount());
        assertEquals("App(1X)", tabText(main, 0));
        // News was row 1 before the click. With one click against Movie's zero it is now row 0, so
        // the grid orders apps by count.
        assertEquals("News", text(row(grid, 0), R.id.name_tv));
        assertEquals("1X", text(row(grid, 0), R.id.count_tv));
    }

    @Test
    public void webAppGridOpensTheSiteOfAnEntryWithAUrl() throws Exception {
        MainActivity main = launch();
        RecyclerView grid = grid(main, 1);

        assertEquals(3, grid.getAdapter().getItemCount());
        View movie = row(grid, 0);
        assertEquals("Movie", text(movie, R.id.name_tv));
        // Web entries have no click count, so the count view is hidden rather than showing 0X.
        assertEquals(View.GONE, movie.findViewById(R.id.count_tv).getVisibility());
        ImageView icon = (ImageView) movie.findViewById(R.id.pic_iv);
        // The icon loads off the main thread. The loop polls at most 50 times at 100 ms each,
        // about 5 seconds, and runs the looper each time so the loaded image can be posted to the
        // view.
        for (int i = 0; i < 50 && icon.getDrawable() == null; i++) {
            Thread.sleep(100);
            idleFor(0);
        }
        assertNotNull(icon.getDrawable());

        movie.performClick();
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), started.getComponent().getClassName());
        // The extra carries the bare host with no scheme. WebViewTest shows that WebViewActivity
        // adds the scheme itself.
        assertEquals("movie.example.com", started.getStringExtra("url"));
        assertEquals("Movie", started.getStringExtra("appName"));

        // The third entry has no address, so a tap on it starts no activity at all.
        row(grid, 2).performClick();
        assertNull(shadowOf(main).getNextStartedActivity());
    }
}
