/*
 * Keeps one writable handle to the favourites database in a public field from onCreate on. Each
 * resume swaps in a fresh cursor over the Favorites table, sorted by timestamp, and the adapter
 * shows each row's title. Clicking a row reads videoID and title from that row and passes them to
 * the video screen as the extras VideoID and title.
 */
package com.valletia.oldhindisongs;

import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.widget.ListView;
import android.widget.SimpleCursorAdapter;

import b.a.a.o;

import com.valletia.oldhindisongs.data.FavoritesDbHelper;

/** The launcher: opens the policy and terms screens and lists the saved favourites. */
public class MainActivity extends o {

    public SQLiteDatabase database;
    public SimpleCursorAdapter favoritesAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        findViewById(R.id.privacy_policy_button).setOnClickListener(
                view -> startActivity(new Intent(this, PrivacyPolicyActivity.class)));
        findViewById(R.id.terms_button).setOnClickListener(
                view -> startActivity(new Intent(this, TermsActivity.class)));

        database = new FavoritesDbHelper(this).getWritableDatabase();
        // The adapter starts with no cursor; onResume, which always follows onCreate, supplies the
        // first one. A cursor adapter needs an _id column, which the table's primary key provides.
        favoritesAdapter = new SimpleCursorAdapter(this, android.R.layout.simple_list_item_1, null,
                new String[]{"title"}, new int[]{android.R.id.text1}, 0);
        ListView favoritesList = findViewById(R.id.favorites_list);
        // While the adapter has no rows, the list hides itself and shows the no-favourites text
        // instead.
        favoritesList.setEmptyView(findViewById(R.id.no_favorites_text));
        favoritesList.setAdapter(favoritesAdapter);
        favoritesList.setOnItemClickListener((parent, view, position, id) -> {
            // The item at a position is the adapter's own cursor, already moved to that row, so
            // both columns are read from the clicked row.
            Cursor cursor = (Cursor) parent.getItemAtPosition(position);
            startActivity(new Intent(this, VideoViewActivity.class)
                    .putExtra("VideoID", cursor.getString(cursor.getColumnIndexOrThrow("videoID")))
                    .putExtra("title", cursor.getString(cursor.getColumnIndexOrThrow("title"))));
        });
    }

    // Read each time, so that favourites set on the video screen show on return.
    @Override
    protected void onResume() {
        super.onResume();
        // changeCursor closes the previous cursor. A null order direction means ascending, so the
        // oldest favourite comes first.
        favoritesAdapter.changeCursor(database.query("Favorites", null, null, null, null, null, "timestamp"));
    }
}
