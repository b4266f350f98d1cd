/*
 * Checks that the Gson held by the app's component turns Joda DateTime values into one text
 * pattern and reads them back, and that it throws IllegalArgumentException on text in another
 * form, such as a date written with dots.
 */
package com.garlavio.pdfreader.root;

import com.google.gson.Gson;

import org.joda.time.DateTime;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class AppComponentTest {

    @Test
    public void theAppsGsonWritesAndReadsJodaDateTimes() {
        Gson gson = App.get(RuntimeEnvironment.getApplication()).getComponent().getGson();
        DateTime time = new DateTime(2026, 12, 17, 9, 5, 30);

        // The value is written as a quoted string: year-month-day, one space, then 24-hour time
        // with seconds.
        assertEquals("\"2026-12-17 09:05:30\"", gson.toJson(time));
        assertEquals(time, gson.fromJson("\"2026-12-17 09:05:30\"", DateTime.class));
    }

    @Test(expected = IllegalArgumentException.class)
    public void textOutsideThePatternIsRefused() {
        App.get(RuntimeEnvironment.getApplication()).getComponent().getGson().fromJson("\"17.12.2026\"", DateTime.class);
    }
}
