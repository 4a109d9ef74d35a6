package unnamed;

public class TextValidator {

    /** Whether the text holds something other than blanks. */
    public static boolean isValid(String text) {
        return text != null && !text.trim().isEmpty();
    }
}
