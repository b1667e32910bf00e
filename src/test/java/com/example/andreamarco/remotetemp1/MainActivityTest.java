/*
 * Robolectric check that MainActivity shows set values right after setup, rewrites the TextView
 * after five seconds of main-looper time, and stops rewriting once the activity is destroyed.
 */
package com.example.andreamarco.remotetemp1;

import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import static java.util.concurrent.TimeUnit.SECONDS;
import static org.junit.Assert.assertEquals;
import static org.robolectric.shadows.ShadowLooper.idleMainLooper;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void showsFeedsEvery5SecondsUntilDestroyed() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        TextView tempvalueM = controller.get().findViewById(R.id.tempvalueM);
        assertEquals("21.0", ((TextView) controller.get().findViewById(R.id.tempvalueS)).getText());
        assertEquals("18.5", tempvalueM.getText());
        // Clearing the text first means the next assertion can only pass if the view was written
        // again during the idle.
        tempvalueM.setText("");
        idleMainLooper(5, SECONDS);
        assertEquals("18.5", tempvalueM.getText());
        // After destroy the cleared text must stay empty through another five seconds, proving no
        // further update remains scheduled.
        controller.destroy();
        tempvalueM.setText("");
        idleMainLooper(5, SECONDS);
        assertEquals("", tempvalueM.getText());
    }
}
