/*
 * Runs MainActivity under Robolectric in one test. It checks the empty view, then a row inserted
 * straight into the database showing after a pause and resume, then the intent that each click
 * starts.
 */
package com.valletia.oldhindisongs;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void showsButtonsAndFavouritesAndStartsEachScreen() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        View noFavorites = activity.findViewById(R.id.no_favorites_text);
        // setup runs through resume, so the first query has already found an empty table.
        assertEquals(View.VISIBLE, noFavorites.getVisibility());

        ContentValues values = new ContentValues();
        values.put("videoID", "v1");
        values.put("title", "Song");
        // The row is written through the activity's own handle, but the list does not change until
        // onResume queries again.
        activity.database.insert("Favorites", null, values);
        // Pausing and then resuming re-runs onResume, which swaps in a cursor that includes the
        // new row and hides the empty view.
        controller.pause().resume();
        ListView list = activity.findViewById(R.id.favorites_list);
        assertEquals(View.GONE, noFavorites.getVisibility());
        // Row 0, built by the adapter, shows the title column in text1.
        assertEquals("Song", ((TextView) list.getAdapter().getView(0, null, list)).getText().toString());

        // Runs the click listener with the cursor moved to row 0, so the extras come from the
        // inserted values.
        shadowOf(list).performItemClick(0);
        // Each call takes the next recorded intent in order, so the button checks below see only
        // their own intents.
        Intent video = shadowOf(activity).getNextStartedActivity();
        assertEquals(VideoViewActivity.class.getName(), video.getComponent().getClassName());
        assertEquals("v1", video.getStringExtra("VideoID"));
        assertEquals("Song", video.getStringExtra("title"));

        activity.findViewById(R.id.privacy_policy_button).performClick();
        assertEquals(PrivacyPolicyActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        activity.findViewById(R.id.terms_button).performClick();
        assertEquals(TermsActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
