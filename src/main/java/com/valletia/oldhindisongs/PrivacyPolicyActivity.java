/*
 * Shows a fixed privacy-policy page in a WebView with JavaScript enabled, with a progress dialog
 * over the first load. The WebViewClient set in onCreate dismisses that dialog when a page
 * finishes, reports load errors through the log, a toast and an alert dialog, and keeps followed
 * links inside the same WebView.
 */
package com.valletia.oldhindisongs;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.util.Log;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import b.a.a.o;

public class PrivacyPolicyActivity extends o {

    public static final String TAG = "Main";
    public ProgressDialog progressBar;
    public WebView webview;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacy_policy);

        webview = findViewById(R.id.webview);
        webview.getSettings().setJavaScriptEnabled(true);
        webview.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);

        final AlertDialog alertDialog = new AlertDialog.Builder(this).create();

        // Show progress dialog box
        progressBar = ProgressDialog.show(this, "Loading Page..", "Loading...");

        // The client is installed before the loadUrl call below, so the very first load already
        // reports to these callbacks.
        webview.setWebViewClient(new WebViewClient() {
            // Display the website once page finished loading
            public void onPageFinished(WebView view, String url) {
                Log.i(TAG, "Finished loading URL: " + url);
                // This runs for every finished page, including pages opened from links, so the
                // check skips a dialog that is already gone.
                if (progressBar.isShowing()) {
                    progressBar.dismiss();
                }
            }

            public void onReceivedError(WebView view, int errorCode, String error, String url) {
                Log.e(TAG, "Error: " + error);

                Toast.makeText(PrivacyPolicyActivity.this, "Oh no! " + error, Toast.LENGTH_SHORT).show();

                //Show dialog box with the error message for debugging
                alertDialog.setTitle("Error");
                // One alertDialog serves all errors, so a later error overwrites the title and
                // message of the earlier one.
                alertDialog.setMessage(error);
                alertDialog.show();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String url) {
                Log.i(TAG, "Processing webview url click...");
                // Loading the URL here and returning true keeps each clicked link in this WebView
                // instead of passing it to another app.
                webView.loadUrl(url);
                return true;
            }
        });

        // Load the url
        webview.loadUrl("https://policies.example/privacy/");
    }

    @Override
    public void onDestroy() {
        webview.destroy();
        progressBar.dismiss();
        super.onDestroy();
    }
}
