/*
 * Robolectric tests of FavPage. Each test writes rows into the fav table through DBHelper, builds
 * the activity, and then checks the grid adapter's cells, the empty-list text, the reload on
 * resume, the tap that opens FirstPageFav, and the ad calls the stubs log.
 */
package com.obbevo.dollwallpapershd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.GridView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowCloseGuard;
import org.robolectric.shadows.ShadowLog;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class FavPageTest {
    // The solid colours of the placeholders dollicons1 to dollicons3.
    static final int[] COLOURS = {0xFFDC2828, 0xFF28AA3C, 0xFF2850DC};

    /**
     * Opens a writable database through DBHelper for each statement and closes it afterwards; the
     * args fill the ? placeholders in order.
     */
    static void sql(String sql, Object... args) {
        SQLiteDatabase db = new DBHelper(RuntimeEnvironment.getApplication(), null, null, 1)
                .getWritableDatabase();
        db.execSQL(sql, args);
        db.close();
    }

    /**
     * isfav 1 marks a favourite; a row with 0 must be left out, as count_id 2 is in the first
     * test.
     */
    static void fav(int countId, int isfav) {
        sql("insert into fav (count_id, isfav) values (?, ?)", countId, isfav);
    }

    static GridView grid(FavPage page) {
        return page.findViewById(R.id.grid_view);
    }

    /**
     * Builds the cell straight from the adapter with no view to reuse, so its size and background
     * are the ones the adapter sets, without any grid layout pass.
     */
    static View cell(FavPage page, int position) {
        return grid(page).getAdapter().getView(position, null, grid(page));
    }

    /**
     * The placeholders are solid colours, so the top-left pixel tells which one is shown; the cast
     * fails if the drawable is not a BitmapDrawable.
     */
    static int colour(Drawable drawable) {
        return ((BitmapDrawable) drawable).getBitmap().getPixel(0, 0);
    }

    @Test
    public void showsOnlyFavouritesAsPhoneThumbnails() {
        fav(1, 1);
        fav(2, 0);
        fav(3, 1);
        FavPage page = Robolectric.buildActivity(FavPage.class).setup().get();
        assertEquals(Arrays.asList(1, 3), page.listID);
        assertEquals(2, grid(page).getAdapter().getCount());
        assertEquals(COLOURS[0], colour(cell(page, 0).getBackground()));
        // The second cell shows dollicons3, not dollicons2, because positions follow listID and
        // not count_id.
        assertEquals(COLOURS[2], colour(cell(page, 1).getBackground()));
        // 645 is the height with default qualifiers; the test under the "large" qualifier expects
        // 685 instead.
        assertEquals(645, cell(page, 1).getLayoutParams().height);
        assertEquals(View.GONE, page.findViewById(R.id.favtextview).getVisibility());
    }

    @Test
    public void noFavouritesShowsTheText() {
        fav(1, 0);
        FavPage page = Robolectric.buildActivity(FavPage.class).setup().get();
        assertEquals(View.VISIBLE, page.findViewById(R.id.favtextview).getVisibility());
        assertEquals(0, grid(page).getAdapter().getCount());
    }

    @Test
    public void backFinishes() {
        FavPage page = Robolectric.buildActivity(FavPage.class).setup().get();
        page.findViewById(R.id.back1).performClick();
        assertTrue(page.isFinishing());
    }

    @Test
    public void resumeShowsTheNewSetOnce() {
        fav(1, 1);
        fav(2, 1);
        ActivityController<FavPage> controller = Robolectric.buildActivity(FavPage.class).setup();
        // The data changes while the activity runs, so only a fresh query on resume can turn [1,
        // 2] into [2, 3]; a count of 2 shows the old rows were dropped rather than appended to.
        sql("update fav set isfav = ? where count_id = ?", 0, 1);
        fav(3, 1);
        controller.pause().resume();
        FavPage page = controller.get();
        assertEquals(Arrays.asList(2, 3), page.listID);
        assertEquals(2, grid(page).getAdapter().getCount());
        assertEquals(COLOURS[1], colour(cell(page, 0).getBackground()));
        // A close-guard error that names a Cursor would mean a query cursor was left open across
        // the reload.
        for (Throwable leak : ShadowCloseGuard.getErrors())
            assertFalse(leak.getMessage(), leak.getMessage().contains("Cursor"));
    }

    @Test
    @Config(qualifiers = "large")
    public void largeScreenGetsTabletHeight() {
        fav(2, 1);
        FavPage page = Robolectric.buildActivity(FavPage.class).setup().get();
        assertEquals(685, cell(page, 0).getLayoutParams().height);
    }

    @Test
    public void tapOpensThatWallpaper() {
        fav(1, 1);
        fav(3, 1);
        FavPage page = Robolectric.buildActivity(FavPage.class).setup().get();
        // Position 1 holds count_id 3, so the extra must carry the listID value rather than the
        // position.
        grid(page).performItemClick(null, 1, 0);
        Intent intent = shadowOf(page).getNextStartedActivity();
        assertEquals(FirstPageFav.class.getName(), intent.getComponent().getClassName());
        assertEquals(3, intent.getIntExtra("id", 0));
        // The same intent is handed to FirstPageFav, so the tap is checked all the way to the
        // wallpaper on screen.
        FirstPageFav wallpaper = Robolectric.buildActivity(FirstPageFav.class, intent).setup().get();
        assertEquals(COLOURS[2], colour(wallpaper.imageView.getDrawable()));
    }

    @Test
    public void startRequestsBannerAndShowsInterstitial() {
        Robolectric.buildActivity(FavPage.class).setup();
        // These messages come from the Log.i calls in the ad stubs; get(0) throws if nothing was
        // logged.
        assertEquals("banner requested", ShadowLog.getLogsForTag("AdView").get(0).msg);
        assertEquals("interstitial shown", ShadowLog.getLogsForTag("InterstitialAd").get(0).msg);
    }
}
