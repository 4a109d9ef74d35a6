package unnamed;

import java.math.BigDecimal;

public class NumberUtil {

    /** -1, 0 or 1 as a is less than, equal to or greater than b; text that is no number counts as 0. */
    public static int compare(String a, String b) {
        return toNumber(a).compareTo(toNumber(b));
    }

    private static BigDecimal toNumber(String text) {
        try {
            return new BigDecimal(text.trim());
        } catch (RuntimeException e) {
            return BigDecimal.ZERO;
        }
    }
}
