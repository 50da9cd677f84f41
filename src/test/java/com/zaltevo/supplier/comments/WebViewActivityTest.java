/*
 * Robolectric tests of WebViewActivity: its starting address, the title taken from the chrome
 * client, back navigation through history, the mixed content setting, and what happens with a URL
 * scheme no app handles.
 */
package com.zaltevo.supplier.comments;

import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import com.zaltevo.supplier.AppTest;
import com.zaltevo.supplier.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowWebView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class WebViewActivityTest extends AppTest {

    /** The page loads, its title becomes the screen title, back walks the history before closing. */
    @Test
    public void pageTitleAndBack() {
        WebViewActivity activity = start(WebViewActivity.class);
        WebView web = activity.findViewById(R.id.web);
        ShadowWebView shadow = shadowOf(web);
        // A plain start loads this address.
        assertEquals("http://cn.bing.com", shadow.getLastLoadedUrl());

        // Calling the chrome client directly plays the part of a page reporting its title.
        shadow.getWebChromeClient().onReceivedTitle(web, "必应");
        assertEquals("必应", ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());

        // With two history entries, the first back press goes back one entry and keeps the screen
        // open; the second finds no history left and finishes it.
        shadow.pushEntryToHistory("http://cn.bing.com");
        shadow.pushEntryToHistory("http://cn.bing.com/news");
        click(activity, R.id.iv_back);
        assertEquals("http://cn.bing.com", web.getUrl());
        assertFalse(activity.isFinishing());
        click(activity, R.id.iv_back);
        assertTrue(activity.isFinishing());
    }

    /** A secure page loads no plain-HTTP content; a link that no app opens is dropped instead of crashing. */
    @Test
    public void mixedContentAndUnhandledLink() {
        WebViewActivity activity = start(WebViewActivity.class);
        WebView web = activity.findViewById(R.id.web);
        assertEquals(WebSettings.MIXED_CONTENT_NEVER_ALLOW, web.getSettings().getMixedContentMode());
        // With checkActivities(true), startActivity throws when no activity matches the intent, so
        // the next assertion also shows the client copes with that case.
        shadowOf(app()).checkActivities(true);
        // True means the client has taken the URL itself, so the WebView does not try to load it.
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "nosuchapp://pay?id=1"));
        assertFalse(activity.isFinishing());
    }
}
