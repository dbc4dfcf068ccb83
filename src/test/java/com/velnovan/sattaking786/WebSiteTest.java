/*
 * Checks the web site screen against a database file written for each test. It covers the link the
 * screen loads, the banner it adds, what happens when the link is absent, how back is handled, and
 * that the page only updates while the screen is started. open writes the file, builds the screen
 * through resume and idles the main looper once, so the stub's first posted read is answered
 * before any assertion.
 */
package com.velnovan.sattaking786;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.ViewGroup;
import android.webkit.WebView;

import com.google.android.gms.ads.AdView;
import com.google.firebase.database.FirebaseDatabase;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowWebView;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;

/** The web site screen loads the address that the database holds. */
@RunWith(RobolectricTestRunner.class)
public class WebSiteTest {

    /**
     * mylink holds the page address, and Adunit/banner2 holds the banner unit the screen is
     * expected to use; banner1 is present but not expected.
     */
    private static final String DATA = "{\"mylink\": \"http://localhost/results\","
            + " \"Adunit\": {\"banner1\": \"unit-1\", \"banner2\": \"unit-2\"}}";

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * Sets FILE_PROPERTY to the temporary file. The stub reads the property on every poll, so
     * rewriting the file changes what later polls return.
     */
    private void write(String json) throws IOException {
        File data = new File(folder.getRoot(), "database.json");
        Files.write(data.toPath(), json.getBytes(StandardCharsets.UTF_8));
        System.setProperty(FirebaseDatabase.FILE_PROPERTY, data.getPath());
    }

    private WebSite open(String json) throws IOException {
        write(json);
        WebSite site = Robolectric.buildActivity(WebSite.class).setup().get();
        shadowOf(getMainLooper()).idle();
        return site;
    }

    @Test
    public void loadsTheDatabaseLinkWithABanner() throws IOException {
        WebSite site = open(DATA);
        WebView webView = site.findViewById(R.id.WebView);
        assertEquals("http://localhost/results", shadowOf(webView).getLastLoadedUrl());
        ViewGroup ads = site.findViewById(R.id.server_1_Ads);
        assertEquals("unit-2", ((AdView) ads.getChildAt(0)).getAdUnitId());
    }

    @Test
    public void withoutALinkItOpensWaitAndCloses() throws IOException {
        // A tree without mylink; the expected result is a hand-off to Wait and a finish, not a
        // blank page.
        WebSite site = open("{\"Adunit\": {\"banner2\": \"unit-2\"}}");
        assertEquals(Wait.class.getName(),
                shadowOf(site).getNextStartedActivity().getComponent().getClassName());
        assertTrue(site.isFinishing());
    }

    @Test
    public void backStepsBackInThePageThenClosesTheScreen() throws IOException {
        WebSite site = open(DATA);
        ShadowWebView webView = shadowOf((WebView) site.findViewById(R.id.WebView));
        // canGoBack is set by hand on the shadow, because Robolectric's WebView builds up no real
        // history.
        webView.setCanGoBack(true);
        site.onBackPressed();
        // One goBack call and no finish: while history remains, back stays inside the page.
        assertEquals(1, webView.getGoBackInvocations());
        assertFalse(site.isFinishing());

        webView.setCanGoBack(false);
        site.onBackPressed();
        assertTrue(site.isFinishing());
    }

    @Test
    public void listensForTheLinkOnlyWhileStarted() throws IOException {
        write(DATA);
        ActivityController<WebSite> controller = Robolectric.buildActivity(WebSite.class).setup();
        shadowOf(getMainLooper()).idle();
        controller.pause().stop();
        // Replacing /results with /today changes only the link, so the stub's change check alone
        // decides whether the listener is answered.
        write(DATA.replace("/results", "/today"));
        // Two seconds cover at least one poll; the URL staying on /results shows that no listener
        // was answered while the screen was stopped.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(2));
        ShadowWebView webView = shadowOf((WebView) controller.get().findViewById(R.id.WebView));
        assertEquals("http://localhost/results", webView.getLastLoadedUrl());

        // restart then resume runs onStart again. The new URL expected after one idle means a
        // freshly added listener's first read delivers the current file.
        controller.restart().resume();
        shadowOf(getMainLooper()).idle();
        assertEquals("http://localhost/today", webView.getLastLoadedUrl());
    }
}
