/*
 * Runs each loading-screen and result-screen pair against a JSON file read by the database stub,
 * with one parameter row per pair. The write helper rewrites that file and points
 * FirebaseDatabase.FILE_PROPERTY at it. Each test builds the loading screen, advances the main
 * looper so the stub's posted reads run, and replays the intent the screen starts into the result
 * screen. The second test rewrites the file after destroy and checks that the stub's once-a-second
 * polling no longer reaches the screen.
 */
package com.velnovan.sattaking786;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;
import com.google.firebase.database.FirebaseDatabase;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.ParameterizedRobolectricTestRunner;
import org.robolectric.ParameterizedRobolectricTestRunner.Parameters;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Arrays;
import java.util.List;

/** Each loading screen reads its record, then its result screen shows it. */
@RunWith(ParameterizedRobolectricTestRunner.class)
public class ResultFlowTest {

    /**
     * The name pattern {1} labels each run with its result class. Each row lists, in constructor
     * order: the loading screen, the result screen, the record key under kings786, the ids of the
     * two result text views and of the refresh button, the ad container id, and the banner unit
     * the result screen is expected to show. The unit strings match the Adunit entries that write
     * puts in the file.
     */
    @Parameters(name = "{1}")
    public static List<Object[]> flows() {
        return Arrays.asList(new Object[][] {
                {DesawarPro.class, DesawarResult.class, "-MUvqN_RaLwUSyQVypS4",
                        R.id.sor, R.id.snr, R.id.refresh_btn, R.id.desawar_ads, "unit-1"},
                {FaridabadPro.class, FaridabadResult.class, "-MUvrY7Hah4tsX7KCoW3",
                        R.id.sor, R.id.snr, R.id.refresh_btn_f, R.id.faridabad_ads, "unit-2"},
                {GaliPro.class, GaliResult.class, "-MUvrh48Z36VLQKxpICI",
                        R.id.sor, R.id.snr, R.id.refresh_btn_g, R.id.gali_ads, "unit-3"},
                {GhaziabadPro.class, GhaziabadResult.class, "-MUvrc9Q2aaDDuFNNfr6",
                        R.id.sor, R.id.snr, R.id.refresh_btn_gh, R.id.ghaziabad_ads, "unit-1"},
                {Leak_jodi_pro.class, Leck_jodi_Result.class, "-MXKrfKXgZlZ1Iu4OPyl",
                        R.id.leak1, R.id.leak2, R.id.refresh_btn_leak, R.id.leak_ads, "unit-2"},
        });
    }

    /**
     * A fresh folder for each test, so every run's database file comes only from write and is
     * deleted afterwards.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private final Class<? extends Activity> loading;
    private final Class<? extends Activity> result;
    private final String record;
    private final int sor;
    private final int snr;
    private final int refresh;
    private final int ads;
    private final String adUnit;

    public ResultFlowTest(Class<? extends Activity> loading, Class<? extends Activity> result,
            String record, int sor, int snr, int refresh, int ads, String adUnit) {
        this.loading = loading;
        this.result = result;
        this.record = record;
        this.sor = sor;
        this.snr = snr;
        this.refresh = refresh;
        this.ads = ads;
        this.adUnit = adUnit;
    }

    /**
     * Builds {kings786: {record: {sor, snr}}, Adunit: {banner1, banner2, banner3}}. For example,
     * write("12", "34") on the Desawar row puts "12" at kings786/-MUvqN_RaLwUSyQVypS4/sor. Values
     * are spliced in without escaping, so they must not contain quotes or backslashes.
     */
    private void write(String sorValue, String snrValue) throws Exception {
        File data = new File(folder.getRoot(), "database.json");
        Files.write(data.toPath(), ("{\"kings786\": {\"" + record + "\": {\"sor\": \"" + sorValue
                + "\", \"snr\": \"" + snrValue + "\"}},"
                + " \"Adunit\": {\"banner1\": \"unit-1\", \"banner2\": \"unit-2\", \"banner3\": \"unit-3\"}}")
                .getBytes(StandardCharsets.UTF_8));
        // The stub reads this property on every read, so setting it while a screen is running also
        // redirects that screen's later polls.
        System.setProperty(FirebaseDatabase.FILE_PROPERTY, data.getPath());
    }

    @Test
    public void loadingScreenHandsTheRecordToTheResultScreen() throws Exception {
        write("12", "34");

        Activity loadingScreen = Robolectric.buildActivity(loading).setup().get();
        // idle runs the stub's first posted read, so onDataChange has already filled text_test,
        // which is expected to hold the snr value.
        shadowOf(getMainLooper()).idle();
        assertEquals("34", ((TextView) loadingScreen.findViewById(R.id.text_test)).getText().toString());
        // Two seconds of looper time let the loading screen's delayed hand-off run. The stub also
        // polls again in that time, but answers nothing new because the file is unchanged.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(2));
        Intent next = shadowOf(loadingScreen).getNextStartedActivity();
        assertEquals(result.getName(), next.getComponent().getClassName());
        assertEquals("12", next.getStringExtra("sor"));
        assertEquals("34", next.getStringExtra("snr"));
        assertTrue(loadingScreen.isFinishing());

        Activity resultScreen = Robolectric.buildActivity(result, next).setup().get();
        // idle runs any main-looper work the result screen posted during setup before its views
        // are checked.
        shadowOf(getMainLooper()).idle();
        assertEquals("12", ((TextView) resultScreen.findViewById(sor)).getText().toString());
        assertEquals("34", ((TextView) resultScreen.findViewById(snr)).getText().toString());
        ViewGroup adsLayout = resultScreen.findViewById(ads);
        // The banner is expected as the container's first child, with the unit taken from the
        // Adunit entries in the file.
        assertEquals(adUnit, ((AdView) adsLayout.getChildAt(0)).getAdUnitId());
        resultScreen.findViewById(refresh).performClick();
        assertEquals(loading.getName(),
                shadowOf(resultScreen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void loadingScreenStopsListeningOnceDestroyed() throws Exception {
        write("12", "34");
        // setup takes the activity through create, start and resume; the controller is kept so the
        // same instance can later be paused, stopped and destroyed.
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(loading).setup();
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(2));
        controller.pause().stop().destroy();

        // A listener still registered would pick up these new values at its next one-second poll.
        write("56", "78");
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(2));
        // text_test still showing 34 means no onDataChange reached the destroyed screen.
        assertEquals("34", ((TextView) controller.get().findViewById(R.id.text_test)).getText().toString());
    }
}
