package com.valletia.oldhindisongs;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Starts the app as the host would and prints the texts its launcher shows; not part of the test run. */
@RunWith(RobolectricTestRunner.class)
public class Start {

    @Test
    public void start() {
        // android.R.id.content holds the inflated layout, so its subtree is what the launcher
        // shows.
        print(Robolectric.buildActivity(MainActivity.class).setup().get().findViewById(android.R.id.content));
    }

    private void print(View view) {
        // Only views on screen print. A Button is a TextView, so it prints its label.
        if (view instanceof TextView && view.isShown()) {
            System.out.println(((TextView) view).getText());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
