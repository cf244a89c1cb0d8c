/*
 * Checks the click-count storage rules and the sort order. Against a fresh MovieDataBase it shows
 * that stored counts never go down, that updates skip unknown packages, that listings sort by
 * count in descending order, and that records can be deleted in batches or one at a time. With
 * SortComparator it shows the clicked package winning ties.
 */
package com.cyteto.chinamovie;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.cyteto.chinamovie.Model.AppInfo1;
import com.cyteto.chinamovie.db.MovieDataBase;
import com.cyteto.chinamovie.utils.SortComparator;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class ClickCountRulesTest extends AppTest {

    private static AppInfo1 app(String packageName, int clickCount) {
        AppInfo1 app = new AppInfo1();
        app.setPackageName(packageName);
        app.setClickCount(clickCount);
        return app;
    }

    @Test
    public void storedCountsOnlyGrowAndBatchesDelete() {
        MovieDataBase db = MovieDataBase.getInstance(RuntimeEnvironment.getApplication());
        db.insertRecords(Arrays.asList(app("a", 3), app("b", 1), app("c", 2)));

        // Lower counts are refused: inserting a with 1 keeps 3, and updating b with 0 keeps 1.
        db.insertRecords(app("a", 1));
        db.updateRecord(app("b", 0));
        assertEquals(3, db.getSearch("a").getClickCount());
        assertEquals(1, db.getSearch("b").getClickCount());

        // Higher counts replace the stored ones: b goes from 1 to 5 and c from 2 to 4. Updating an
        // unknown package adds nothing, so getSearch returns null for it.
        db.updateRecord(app("b", 5));
        db.insertRecords(app("c", 4));
        db.updateRecord(app("new", 7));
        assertEquals(5, db.getSearch("b").getClickCount());
        assertEquals(4, db.getSearch("c").getClickCount());
        assertNull(db.getSearch("new"));

        List<String> byCount = new ArrayList<>();
        for (AppInfo1 app : db.getSearch()) {
            byCount.add(app.getPackageName());
        }
        // The stored counts are b 5, c 4 and a 3, so descending order gives b, c, a.
        assertEquals("[b, c, a]", byCount.toString());

        // Deletion matches by package name, and the counts passed are ignored, since a stored with
        // 3 is removed using 0.
        db.setSearchAllDelte(Arrays.asList(app("a", 0), app("c", 0)));
        assertEquals(1, db.getSearch().size());
        db.setSearchDelte("b");
        assertEquals(0, db.getSearch().size());
    }

    @Test
    public void clickedAppGoesFirstAmongEqualCounts() {
        List<AppInfo1> apps = new ArrayList<>(Arrays.asList(app("a", 1), app("b", 2), app("c", 2), app("d", 0)));
        // Counts are a 1, b 2, c 2 and d 0, with c clicked. c and b tie at 2 and c goes first,
        // then a with 1, then d with 0.
        Collections.sort(apps, new SortComparator("c"));
        List<String> order = new ArrayList<>();
        for (AppInfo1 app : apps) {
            order.add(app.getPackageName());
        }
        assertEquals("[c, b, a, d]", order.toString());
        // A positive result means b sorts after c.
        assertTrue(new SortComparator("c").compare(app("b", 2), app("c", 2)) > 0);
    }
}
