/*
 * Points the stub at a path with no file, so every read fails and reaches onCancelled. Checks that
 * the Desawar flow still reaches its result screen, with both values blank.
 */
package com.velnovan.sattaking786;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.google.firebase.database.FirebaseDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/** A database that can't be read: the loading screen still hands on, with empty values. */
@RunWith(RobolectricTestRunner.class)
public class UnreadableDatabaseTest {

    @Test
    public void loadingScreenHandsOnEmptyValuesAfterTwoSeconds() {
        // The relative path resolves against the working directory, where no such file is
        // expected, so Files.readAllBytes throws inside the stub.
        System.setProperty(FirebaseDatabase.FILE_PROPERTY, "no/such/database.json");

        DesawarPro loadingScreen = Robolectric.buildActivity(DesawarPro.class).setup().get();
        // With no data to answer, the hand-off must come from the loading screen's two-second
        // timer, so the looper is advanced by exactly that much.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(2));
        Intent next = shadowOf(loadingScreen).getNextStartedActivity();
        assertEquals(DesawarResult.class.getName(), next.getComponent().getClassName());

        DesawarResult resultScreen = Robolectric.buildActivity(DesawarResult.class, next).setup().get();
        shadowOf(getMainLooper()).idle();
        // Empty text means the result screen received no usable sor value.
        assertEquals("", ((TextView) resultScreen.findViewById(R.id.sor)).getText().toString());
        assertEquals("", ((TextView) resultScreen.findViewById(R.id.snr)).getText().toString());
    }
}
