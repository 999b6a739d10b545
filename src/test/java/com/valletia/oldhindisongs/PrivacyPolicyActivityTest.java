/*
 * Checks the privacy screen's WebView. The policy URL loads at creation with the progress
 * indicator showing. The test then calls the WebViewClient's callbacks by hand to check three
 * things: finishing the page hides the indicator, an error shows a toast and an alert carrying the
 * description, and a followed link loads in the same view.
 */
package com.valletia.oldhindisongs;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.webkit.WebViewClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class PrivacyPolicyActivityTest {

    @Test
    public void loadsPolicyBehindDialogAndReportsErrors() {
        PrivacyPolicyActivity activity = Robolectric.buildActivity(PrivacyPolicyActivity.class).setup().get();
        ShadowWebView webView = shadowOf(activity.webview);
        assertEquals("https://policies.example/privacy/", webView.getLastLoadedUrl());
        assertTrue(activity.progressBar.isShowing());

        WebViewClient client = webView.getWebViewClient();
        // Robolectric fetches no page, so the client's callbacks are invoked directly.
        client.onPageFinished(activity.webview, "https://policies.example/privacy/");
        assertFalse(activity.progressBar.isShowing());

        // The assertions check only the description text, not the code passed with it.
        client.onReceivedError(activity.webview, -2, "net::ERR", "https://policies.example/privacy/");
        assertEquals("Oh no! net::ERR", ShadowToast.getTextOfLatestToast());
        AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(alert.isShowing());
        assertEquals("Error", shadowOf(alert).getTitle().toString());
        assertEquals("net::ERR", shadowOf(alert).getMessage().toString());

        // true means the client handled the URL itself, by loading it into the same WebView, as
        // the next line confirms.
        assertTrue(client.shouldOverrideUrlLoading(activity.webview, "https://policies.example/contact/"));
        assertEquals("https://policies.example/contact/", webView.getLastLoadedUrl());
    }
}
