/*
 * Shows a web page whose URL comes from the "linkfrommayday" intent extra, with JavaScript and DOM
 * storage on and caching off. A modal progress dialog opens right after the load starts and is
 * closed in onPageFinished, which also syncs cookies. Load errors show a toast and an alert, and
 * followed links stay inside this WebView.
 */
package com.garvenia.shibboleth.LatestActivity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import com.garvenia.shibboleth.R;

public class WebViewActivity extends Activity {

	private ProgressDialog progressBar;
	CookieManager cookieManager;
	private String webViewLink = "";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_web_view);

		WebView webView = (WebView) findViewById(R.id.webView);

		if (getIntent().getExtras() != null) {
			webViewLink = getIntent().getExtras().getString("linkfrommayday", "");
		}

		// One dialog is created up front and reused for every load error, with its title and
		// message overwritten each time.
		final AlertDialog alertDialog;
		alertDialog = new AlertDialog.Builder(WebViewActivity.this).create();

		try {
			CookieSyncManager.createInstance(this);

			webView.getSettings().setJavaScriptEnabled(true);
			webView.getSettings().setLoadsImagesAutomatically(true);

			webView.getSettings().setJavaScriptEnabled(true);
			webView.getSettings().setAllowContentAccess(true);

			webView.loadUrl(webViewLink);
			progressBar = ProgressDialog.show(WebViewActivity.this, "", "Loading...");

			webView.getSettings().setUseWideViewPort(true);
			webView.getSettings().setLoadWithOverviewMode(true);
			webView.getSettings().setDomStorageEnabled(true);
			webView.clearView();
			webView.setHorizontalScrollBarEnabled(false);
			webView.getSettings().setAppCacheEnabled(true);
			webView.getSettings().setDatabaseEnabled(true);
			if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
				String databasePath = "/data/data/" + getPackageName() + "/databases/";

				webView.getSettings().setDatabasePath(databasePath);
			}
			webView.setVerticalScrollBarEnabled(false);
			webView.getSettings().setBuiltInZoomControls(false);
			webView.getSettings().setDisplayZoomControls(false);
			webView.getSettings().setAllowFileAccess(false);
			webView.getSettings().setPluginState(WebSettings.PluginState.OFF);
			webView.setScrollbarFadingEnabled(false);
			webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
			webView.setWebViewClient(new WebViewClient());
			webView.setInitialScale(1);
			// Replaces the plain client set on the line above.
			webView.setWebViewClient(new WebViewClient() {
				@Override
				public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {

					// On API 21 and above the URL is also loaded explicitly here; returning false
					// lets the WebView itself handle the navigation.
					if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
						view.loadUrl(request.getUrl().toString());
					}

					return false;
				}

				public void onPageFinished(WebView view, String url) {
					Log.i("webview", "Finished loading URL: " + url);

					// A blank page reloads the URL kept in the view's tag when one is set; nothing
					// in this class sets a tag.
					if ("about:blank".equals(url) && view.getTag() != null) {
						view.loadUrl(view.getTag().toString());
					}
					// The isShowing check makes only the first finished page, not later ones such
					// as redirects, dismiss the dialog and sync cookies.
					if (progressBar.isShowing()) {
						progressBar.dismiss();
						CookieSyncManager.getInstance().sync();
					}

				}

				public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {

					Log.e("webview", "Error: " + description);

					Toast.makeText(WebViewActivity.this, "Oh no! " + description, Toast.LENGTH_SHORT).show();
					alertDialog.setTitle("Error");
					alertDialog.setMessage(description);

					alertDialog.setButton("OK", new DialogInterface.OnClickListener() {

						public void onClick(final DialogInterface dialog, final int which) {

						}
					});
					alertDialog.show();

				}
			});
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		finish();
	}

}
