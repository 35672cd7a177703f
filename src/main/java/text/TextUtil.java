package text;

/**
 * Text clean-up for texts that data sources send.
 */
public abstract class TextUtil {

    /**
     * A condition text as shown: surrounding blanks removed and the first letter upper case, so
     * "patchy rain possible " gives "Patchy rain possible". Null stays null.
     */
    public static String formatDescription(String description) {
        if (description == null) {
            return null;
        }
        String text = description.trim();
        if (text.isEmpty()) {
            return text;
        }
        return text.substring(0, 1).toUpperCase() + text.substring(1);
    }
}
