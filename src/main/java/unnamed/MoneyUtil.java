package unnamed;

import java.math.BigDecimal;

public class MoneyUtil {

    /** Rupiah text with "." grouping: "1500000" -> "1.500.000"; text that is no number comes back as given. */
    public static String format(String amount) {
        if (amount == null) {
            return "";
        }
        try {
            return MoneyFormatter.format(new BigDecimal(amount.trim()), 0).replace(",", ".");
        } catch (NumberFormatException e) {
            return amount;
        }
    }
}
