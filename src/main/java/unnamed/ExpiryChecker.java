package unnamed;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

public class ExpiryChecker {

    /** Whether a time "yyyy-MM-dd HH:mm:ss" (device time zone) has passed; unreadable is not expired. */
    public static boolean isExpired(String time) {
        if (time == null) {
            return false;
        }
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).parse(time.trim()).getTime() <= System.currentTimeMillis();
        } catch (ParseException e) {
            return false;
        }
    }
}
