/*
 * Plays one video named by the launching intent's "VideoID" and "title" extras, lets the user mark
 * it as a favourite in the "Favorites" SQLite table, and offers a share-invitation action.
 * onCreate reads the extras, builds the ad requests, opens a writable database and attaches two
 * listeners to the player view; the ready callback stores the player in youTubePlayer.
 * onCreateOptionsMenu queries the table to set favorite and the icon, and the toggle item then
 * inserts or deletes rows. Interstitial-ad handling runs when playback ends, on back and on up
 * navigation. The database stays open until onDestroy.
 */
package com.valletia.oldhindisongs;

import android.content.ComponentName;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Keep;
import androidx.appcompat.widget.Toolbar;

import b.a.a.o;
import b.h.a.m;

import c.e.b.a.a.d_2;
import c.e.b.a.a.h_2;
import c.f.a.a.a.a.c_2;
import c.f.a.a.a.e_2;

import com.google.android.material.navigation.NavigationView;
import com.valletia.oldhindisongs.data.FavoritesDbHelper;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

@Keep
public class VideoViewActivity extends o implements NavigationView.a_2 {
    public static final String TAG = "VideoViewActivity";

    /**
     * Null until onReady fires, so every use must check it first.
     */
    public e_2 youTubePlayer;
    public String videoID, title;
    /**
     * Mirrors whether a row for videoID exists; set from the table in onCreateOptionsMenu and
     * flipped by the toggle methods.
     */
    public boolean favorite;
    public MenuItem menuItem;
    public SQLiteDatabase database;
    /**
     * Row id returned by the last insert, or 0 when nothing has been inserted since onCreate;
     * removeFromFavorite picks its delete condition from it.
     */
    public long _id;
    public h_2 interstitialAd;
    public d_2 adRequest;

    @Override
    public void onBackPressed() {
        // The player may not be ready yet if back is pressed early, hence the null check.
        if(youTubePlayer != null){
            youTubePlayer.pause();
        }
        interstitialAd.a.c();

        // When the ad closes, this listener passes adRequest, built in onCreate, back to
        // interstitialAd.
        interstitialAd.a(new c.e.b.a.a.b_2() {
            @Override
            public void onAdClosed() {
                interstitialAd.a(adRequest);
            }

        });
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_view);
        Toolbar toolbar = findViewById(R.id.video_toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().c(true);
        // Portrait is the normal mode; only the fullscreen callback switches to landscape.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        //Initializing the intent, videoView and the mediaController objects
        Intent newIntent = getIntent();
        videoID = newIntent.getStringExtra("VideoID");
        title = newIntent.getStringExtra("title");
        // Reset so a favourite added in an earlier visit is deleted by videoID, not by a stale row
        // id.
        _id = 0;

        TextView videoTitle = findViewById(R.id.video_title_text);
        videoTitle.setText(title);

        //Instantiate and ad request object
        adRequest = new d_2.a_2().a();
        //Initialize the InterstitialAd object
        interstitialAd = new h_2(this);
        //Setting the interstitial ad unit id
        interstitialAd.a(getString(R.string.videos_interstitial_ad_id));
        //Issue a request to load an interstitial ad
        d_2.a_2 testAdRequestBuilder = new d_2.a_2();
        testAdRequestBuilder.a.a("DDD90047445E6008E835D8D988C92664");
        testAdRequestBuilder.a.a("0D2CDC9857EF2F0DF0917A492600080C");
        d_2 testAdRequest = testAdRequestBuilder.a();
        // Only this first call uses testAdRequest with the two strings above; later calls from the
        // close listeners pass the plain adRequest.
        interstitialAd.a.a(testAdRequest.a);

        //get a database handle
        database =  new FavoritesDbHelper(this).getWritableDatabase();

        YouTubePlayerView youTubePlayerView = findViewById(R.id.video_player);
        getLifecycle().a(youTubePlayerView);

        youTubePlayerView.a(new c_2() {

            @Override
            public void onYouTubePlayerEnterFullScreen() {
                // Entering fullscreen hides the status bar and turns to landscape; leaving undoes
                // both.
                toggleStatusBar(true);
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            }

            @Override
            public void onYouTubePlayerExitFullScreen() {
                toggleStatusBar(false);
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            }

        });

        youTubePlayerView.a(new c.f.a.a.a.a.a_2() {

            @Override
            public void onStateChange(e_2 youTubePlayer, c.f.a.a.a.d_2 state) {
                // Only the ENDED state is handled here; either the ad branch runs and registers a
                // close listener, or the else branch logs that the ad wasn't loaded yet.
                if(state == c.f.a.a.a.d_2.ENDED) {
                    if (interstitialAd.a.b()) {
                        interstitialAd.a.c();
                        interstitialAd.a(new c.e.b.a.a.b_2() {
                            @Override
                            public void onAdClosed() {
                                interstitialAd.a(adRequest);
                            }

                        });
                    } else {
                        Log.i(TAG, "The interstitial ad wasn't loaded yet");
                    }
                }
                // The super call runs for every state, handled or not.
                super.onStateChange(youTubePlayer, state);
            }

            @Override
            public void onReady(e_2 initializedYouTubePlayer) {
                // Stored so onBackPressed can pause playback later.
                youTubePlayer = initializedYouTubePlayer;
                initializedYouTubePlayer.b(videoID, 0);
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch(item.getItemId()){
            case android.R.id.home:
                if(interstitialAd != null && interstitialAd.a.b()){
                    interstitialAd.a.c();
                    interstitialAd.a(new c.e.b.a.a.b_2() {
                        @Override
                        public void onAdClosed() {
                            interstitialAd.a(adRequest);
                        }

                    });
                }
                // Navigates up to upIntent, building a new back stack when shouldUpRecreateTask
                // reports that this activity runs outside the app's task.
                Intent upIntent = a.a.a.a.c_2.a(this);
                if (shouldUpRecreateTask(upIntent)) {
                    // This activity is NOT part of this app's task, so create a new task
                    // when navigating up, with a synthesized back stack.
                    m taskStackBuilder = new m(this);
                    // Add all of this activity's parents to the back stack
                    ComponentName component = upIntent.getComponent();
                    // An intent without an explicit component is resolved through the package
                    // manager; if that also fails, only upIntent itself is added.
                    if (component == null) {
                        component = upIntent.resolveActivity(taskStackBuilder.b_4.getPackageManager());
                    }
                    if (component != null) {
                        taskStackBuilder.a(component);
                    }
                    taskStackBuilder.a_5.add(upIntent);
                    // Navigate up to the closest parent
                    taskStackBuilder.a();
                } else {
                    // This activity is part of this app's task, so simply
                    // navigate up to the logical parent activity.
                    navigateUpTo(upIntent);
                }
                // Returning true marks each of the handled items as consumed; other ids fall
                // through to the superclass.
                return true;
            case R.id.action_toggle_favorite:
                // favorite picks the action, so one menu item both adds and removes.
                if(favorite){
                    removeFromFavorite();
                }
                else {
                    setAsFavorite();
                }
                return true;
            case R.id.action_invite:
                inviteFriends();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    private void inviteFriends() {
        //Intent for sharing videos
        Intent intentInvite = new Intent();
        intentInvite.setAction(Intent.ACTION_SEND);
        // The shared text is the invitation line and the app URL, separated by a newline.
        intentInvite.putExtra(Intent.EXTRA_TEXT, getString(R.string.invitation_line) + "\n"
                            + getString(R.string.motivational_videos_app_url));
        intentInvite.setType("text/plain");
        startActivity(Intent.createChooser(intentInvite, getResources().getText(R.string.send_invite_chooser_text)));
    }

    private boolean isFavorite(){
        // The placeholder with a bound argument keeps videoID out of the SQL text.
        String strQuery = "videoID=?";
        Cursor cursor = database.query("Favorites",/*String table name to use in the query*/
                                    null, /*String array of columns returned. NULL  returns all columns*/
                                    strQuery,/*String: the WHERE query condition*/
                                    new String[]{String.valueOf(videoID)},/*String array for WHERE query condition*/
                                    null,/*groupBy: String for GROUP BY query*/
                                    null,/*having: String for HAVING query*/
                                    /*sortOrder: String for ORDER BY query*/"timestamp");
        // Only the row count is used, so the timestamp ordering does not affect the result; one or
        // more matching rows means favourite.
        boolean found = cursor.getCount() > 0;
        cursor.close();
        return found;
    }

    private void removeFromFavorite(){
        int numberOfRows;
        // With _id set by an insert in this visit, only that row is deleted; otherwise every row
        // with this videoID goes. If the insert had failed, _id is -1, the delete matches nothing
        // and the failure toast is shown.
        if(_id != 0){//The query succeeded on entry
            String strQuery = "_id=" + _id;
            numberOfRows = database.delete("Favorites", strQuery, null);
        } else{
            String strQuery = "videoID=?";
            numberOfRows = database.delete("Favorites", strQuery, new String[]{String.valueOf(videoID)});
        }

        int messageId;

        // The flag and icon change only when at least one row was actually removed.
        if(numberOfRows > 0){
            favorite = false;
            toggleFavoriteIcon();
            messageId = R.string.favorites_removed_text;
        } else{
            messageId = R.string.favorite_remove_fail_message;
        }

        Toast.makeText(this, messageId, Toast.LENGTH_SHORT).show();
    }

    private void setAsFavorite(){
        ContentValues values = new ContentValues();
        values.put("videoID", videoID);
        values.put("title", title);
        // insert returns the new row id, or -1 on failure; either value is stored in _id.
        _id = database.insert("Favorites", null, values);
        favorite = true;
        toggleFavoriteIcon();
        Toast.makeText(this, R.string.favorite_set_text, Toast.LENGTH_SHORT).show();
    }

    private void toggleFavoriteIcon(){
        // menuItem is assigned in onCreateOptionsMenu, so this must not run before the menu
        // exists.
        if(favorite){
            menuItem.setIcon(R.drawable.ic_favorite_white_24dp);
        } else{
            menuItem.setIcon(R.drawable.ic_favorite_border_white_24dp);
        }
    }

    private void toggleStatusBar(boolean enterFullScreen){
        View decorView = getWindow().getDecorView();
        if(enterFullScreen){
            getSupportActionBar().e();
            // The fullscreen flag hides the status bar; SYSTEM_UI_FLAG_VISIBLE in the other branch
            // clears the flags again.
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN);
        } else{
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
            getSupportActionBar().i();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu){
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.actions_menu, menu);
        // Reading the table here makes the icon match the stored state each time the menu is
        // built.
        favorite = isFavorite();
        menuItem = menu.findItem(R.id.action_toggle_favorite);
        toggleFavoriteIcon();
        return true;
    }

    @Override
    public void onDestroy() {
        // Closes the handle opened in onCreate; the favourite methods cannot run after this.
        database.close();
        super.onDestroy();
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Returns false for every item, so no navigation item is handled here.
        return false;
    }
}
