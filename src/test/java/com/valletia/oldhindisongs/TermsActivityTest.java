/*
 * Checks only that the terms screen, once created, has asked its WebView to load the terms URL;
 * Robolectric records the URL without fetching it.
 */
package com.valletia.oldhindisongs;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TermsActivityTest {

    @Test
    public void loadsTerms() {
        TermsActivity activity = Robolectric.buildActivity(TermsActivity.class).setup().get();
        assertEquals("https://policies.example/terms-conditions/", shadowOf(activity.webview).getLastLoadedUrl());
    }
}
