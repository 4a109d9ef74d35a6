package unnamed;

import java.math.BigDecimal;
import java.util.Locale;

public class MoneyFormatter {

    /** Groups thousands with "," and rounds half up to the given digits: 1500000 -> "1,500,000". */
    public static String format(BigDecimal amount, int digits) {
        return String.format(Locale.US, "%,." + digits + "f", amount);
    }
}
