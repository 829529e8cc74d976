package app.platform;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import java.util.Date;
import java.util.TimeZone;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

// FSDApp is not in the build yet (build/left-out.txt): a plain Application hosts the test.
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DateFormatterTest {
    private final TimeZone saved = TimeZone.getDefault();
    private final DateFormatter formatter = new DateFormatter(RuntimeEnvironment.getApplication());

    @After
    public void restoreZone() {
        TimeZone.setDefault(saved);
    }

    @Test
    public void timeZoneIdIsTheSignedOffsetOfTheDefaultZone() {
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Kolkata"));
        assertEquals("+05:30", formatter.getTimeZoneId());
        TimeZone.setDefault(TimeZone.getTimeZone("America/St_Johns"));
        String id = formatter.getTimeZoneId();
        assertEquals(TimeZone.getDefault().inDaylightTime(new Date()) ? "-02:30" : "-03:30", id);
    }

    // The tooltip's expiry and the last-seen attachment date are written by app.common.DateFormatter
    // and read back here.
    @Test
    public void readsBackWhatTheCommonFormatterWrites() {
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Kolkata"));
        Date date = new Date(1700000000000L);
        assertEquals(date, formatter.parseDate(app.common.DateFormatter.formatDate(date)));
        assertEquals(date, formatter.parseDate(app.common.DateFormatter.formatForDatabase(date)));
    }

    @Test
    public void rangeWithAMissingEndIsEmpty() {
        Date now = new Date();
        assertEquals("", formatter.formatDateRange(now, null));
        assertEquals(formatter.formatIsoDate(now) + " - " + formatter.formatIsoDate(now),
            formatter.formatDateRange(now, now));
    }
}
