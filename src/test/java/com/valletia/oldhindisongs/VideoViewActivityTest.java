/*
 * Drives VideoViewActivity under Robolectric with player and ad classes that record what the
 * activity asks of them, so the tests can assert on it. Each test calls open first, starting the
 * activity with video v1 titled Song. The tests then act for the user, the player or the host by
 * clicking menu items, calling the kept listeners, or answering up navigation through a proxy
 * controller, which restoreHost clears after every test.
 */
package com.valletia.oldhindisongs;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActionBar;
import android.app.ActivityClient;
import android.app.IActivityClientController;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.database.DatabaseUtils;
import android.view.View;
import android.widget.TextView;

import c.f.a.a.a.a.c_2;
import c.f.a.a.a.d_2;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;
import com.valletia.oldhindisongs.data.FavoritesDbHelper;

import java.lang.reflect.Proxy;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class VideoViewActivityTest {
    private ActivityController<VideoViewActivity> controller;
    private VideoViewActivity activity;
    private YouTubePlayerView player;
    /**
     * The intent the proxy host received through navigateUpTo; it stays null when the host asks
     * for a new task instead.
     */
    private Intent upTo;

    private void open() {
        // Supplies the same extras MainActivity passes, and setup runs the activity through
        // resume.
        controller = Robolectric.buildActivity(VideoViewActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), VideoViewActivity.class)
                        .putExtra("VideoID", "v1").putExtra("title", "Song")).setup();
        activity = controller.get();
        player = activity.findViewById(R.id.video_player);
    }

    /**
     * After the click, the icon is identified by the drawable resource it was created from, and
     * the toast by its text. A failed removal shows as the filled icon together with the failure
     * text.
     */
    private void toggleFavorite(int icon, int toast) {
        shadowOf(activity).clickMenuItem(R.id.action_toggle_favorite);
        assertEquals(icon, shadowOf(activity.menuItem.getIcon()).getCreatedFromResId());
        assertEquals(activity.getString(toast), ShadowToast.getTextOfLatestToast());
    }

    private long favorites() {
        // Counts every row, not only v1's.
        return DatabaseUtils.queryNumEntries(activity.database, "Favorites");
    }

    private void assertAdReloadedOnClose() {
        // Plays the user closing an ad. The activity must then load a new ad with its own
        // adRequest, so the last recorded request has to be that same list object.
        activity.interstitialAd.listener.onAdClosed();
        List<?> requests = activity.interstitialAd.a.requests;
        assertSame(activity.adRequest.a, requests.get(requests.size() - 1));
    }

    /** Plays the host's answers to up navigation, which Robolectric leaves unanswered. */
    private void hostRecreatesTaskOnUp(boolean recreate) {
        ActivityClient.setActivityClientController((IActivityClientController) Proxy.newProxyInstance(
                getClass().getClassLoader(), new Class<?>[]{IActivityClientController.class}, (proxy, method, args) -> {
                    // Decides the activity's up path: true makes it start a new task, and false
                    // makes it navigate up within this one.
                    if (method.getName().equals("shouldUpRecreateTask")) {
                        return recreate;
                    }
                    if (method.getName().equals("navigateUpTo")) {
                        upTo = (Intent) args[1];
                    }
                    return true;
                }));
    }

    @After
    public void restoreHost() {
        // The controller is static, so it is cleared here to keep one test's answers out of the
        // next.
        ActivityClient.setActivityClientController(null);
    }

    @Test
    public void opensAndPlays() {
        open();
        assertEquals("Song", ((TextView) activity.findViewById(R.id.video_title_text)).getText().toString());
        // The action bar shows the up arrow.
        assertTrue((activity.getActionBar().getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP) != 0);
        assertEquals("v1", player.videoId);
        assertEquals(0, player.startSeconds, 0);
        assertEquals(activity.getString(R.string.videos_interstitial_ad_id), activity.interstitialAd.unitId);
        // The first load request carries exactly these two ids, in this order.
        assertEquals(Arrays.asList("DDD90047445E6008E835D8D988C92664", "0D5B19BDA137D3E4CDE68F4C96ED4209"),
                activity.interstitialAd.a.requests.get(0));
        // Reaching stop pauses the player, which shows that the player view was registered with
        // the activity's lifecycle.
        controller.pause().stop();
        assertEquals(d_2.PAUSED, player.state);
    }

    @Test
    public void togglesFavoriteAndSaysWhenNothingIsRemoved() {
        open();
        // The first click on a video that is not in the table inserts one row, v1 Song, and fills
        // the icon.
        toggleFavorite(R.drawable.ic_favorite_white_24dp, R.string.favorite_set_text);
        assertEquals("v1 Song", DatabaseUtils.stringForQuery(activity.database,
                "SELECT videoID || ' ' || title FROM Favorites", null));
        toggleFavorite(R.drawable.ic_favorite_border_white_24dp, R.string.favorites_removed_text);
        assertEquals(0, favorites());

        toggleFavorite(R.drawable.ic_favorite_white_24dp, R.string.favorite_set_text);
        // Deleting the row behind the activity's back leaves it believing v1 is a favourite. The
        // next click tries a removal that deletes zero rows, so the icon stays filled and the
        // failure text shows.
        activity.database.delete("Favorites", null, null);
        toggleFavorite(R.drawable.ic_favorite_white_24dp, R.string.favorite_remove_fail_message);
    }

    @Test
    public void savedBeforeOpenReadsAsFavoriteAndIsRemovedByVideoId() {
        // Two identical rows are written through a separate helper before the activity opens.
        new FavoritesDbHelper(RuntimeEnvironment.getApplication()).getWritableDatabase()
                .execSQL("INSERT INTO Favorites (videoID, title) VALUES ('v1', 'Song'), ('v1', 'Song')");
        open();
        // The icon reflects rows that were already in the table at open.
        assertEquals(R.drawable.ic_favorite_white_24dp, shadowOf(activity.menuItem.getIcon()).getCreatedFromResId());
        // One click removes both rows, so removal matches on videoID rather than on a single _id.
        toggleFavorite(R.drawable.ic_favorite_border_white_24dp, R.string.favorites_removed_text);
        assertEquals(0, favorites());
    }

    @Test
    public void invitesThroughChooser() {
        open();
        shadowOf(activity).clickMenuItem(R.id.action_invite);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        // The chooser wraps a plain-text send whose text is the invitation line and the app URL
        // joined by a newline.
        assertEquals(activity.getString(R.string.send_invite_chooser_text), chooser.getCharSequenceExtra(Intent.EXTRA_TITLE));
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        assertEquals(activity.getString(R.string.invitation_line) + "\n" + activity.getString(R.string.motivational_videos_app_url),
                send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void upShowsLoadedAdThenNavigatesUp() {
        open();
        hostRecreatesTaskOnUp(false);
        // A loaded ad is shown by the up click and then counted once by the loader.
        activity.interstitialAd.a.loaded = true;
        shadowOf(activity).clickMenuItem(android.R.id.home);
        assertEquals(1, activity.interstitialAd.a.shown);
        // After the ad, the activity navigates up to MainActivity within the current task.
        assertEquals(MainActivity.class.getName(), upTo.getComponent().getClassName());
        assertAdReloadedOnClose();
    }

    @Test
    public void upStartsParentStackInNewTaskWhenHostAsks() {
        open();
        hostRecreatesTaskOnUp(true);
        // With the host asking for recreation, the activity starts the parent stack instead of
        // navigating up, so upTo stays null.
        shadowOf(activity).clickMenuItem(android.R.id.home);
        assertNull(upTo);
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), started.getComponent().getClassName());
        int newTask = Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_TASK_ON_HOME;
        // Masking with the three flags ignores any other flags the started intent carries.
        assertEquals(newTask, started.getFlags() & newTask);
    }

    @Test
    public void backPausesShowsLoadedAdAndLeaves() {
        open();
        activity.interstitialAd.a.loaded = true;
        // Back pauses the player, shows the loaded ad and finishes the activity.
        activity.onBackPressed();
        assertEquals(d_2.PAUSED, player.state);
        assertEquals(1, activity.interstitialAd.a.shown);
        assertTrue(activity.isFinishing());
        assertAdReloadedOnClose();
    }

    @Test
    public void videoEndShowsOnlyLoadedAd() {
        open();
        // An ended video with no ad loaded shows nothing and sets no close listener.
        player.report(d_2.ENDED);
        assertNull(activity.interstitialAd.listener);
        activity.interstitialAd.a.loaded = true;
        // Once an ad is loaded, the same state shows it exactly once.
        player.report(d_2.ENDED);
        assertEquals(1, activity.interstitialAd.a.shown);
        assertAdReloadedOnClose();
    }

    @Test
    public void fullScreenHidesBarInLandscapeAndLeavingRestores() {
        open();
        // The activity's full-screen listener is the first one the player view kept.
        c_2 fullScreen = player.fullScreenListeners.get(0);
        View decor = activity.getWindow().getDecorView();
        // Entering full screen hides the action bar, sets the fullscreen flag and requests
        // landscape. Leaving clears the flag to visible, shows the bar again and requests
        // portrait.
        fullScreen.onYouTubePlayerEnterFullScreen();
        assertFalse(activity.getActionBar().isShowing());
        assertEquals(View.SYSTEM_UI_FLAG_FULLSCREEN, decor.getSystemUiVisibility());
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, activity.getRequestedOrientation());
        fullScreen.onYouTubePlayerExitFullScreen();
        assertTrue(activity.getActionBar().isShowing());
        assertEquals(View.SYSTEM_UI_FLAG_VISIBLE, decor.getSystemUiVisibility());
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, activity.getRequestedOrientation());
    }
}
