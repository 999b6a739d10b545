package com.valletia.oldhindisongs;

import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Starts the app as the host would and prints what its launcher shows; not part of the test run. */
@RunWith(RobolectricTestRunner.class)
public class Start {

    @Test
    public void start() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        System.out.println("[" + ((Button) activity.findViewById(R.id.privacy_policy_button)).getText() + "]");
        System.out.println("[" + ((Button) activity.findViewById(R.id.terms_button)).getText() + "]");
        ListView list = activity.findViewById(R.id.favorites_list);
        for (int i = 0; i < list.getCount(); i++) {
            System.out.println("- " + ((TextView) list.getAdapter().getView(i, null, list)).getText());
        }
        if (list.getCount() == 0) {
            System.out.println(((TextView) activity.findViewById(R.id.no_favorites_text)).getText());
        }
    }
}
