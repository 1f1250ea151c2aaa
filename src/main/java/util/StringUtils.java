package util;

/**
 * String steps shared by the models' hashCode and the list texts.
 */
public final class StringUtils {

    /**
     * One step of a model's hashCode: (h + s.hashCode()) * multiplier.
     */
    public static int hashStep(int h, int multiplier, String s) {
        // Overflow wraps silently in int arithmetic; a null s throws.
        return (h + s.hashCode()) * multiplier;
    }

    /**
     * Appends n and then suffix to builder and returns the builder's text.
     */
    public static String formatCount(StringBuilder builder, int n, String suffix) {
        // The builder keeps its earlier text: an empty one with 7 and " verses" gives "7 verses",
        // and a reused one accumulates.
        builder.append(n);
        builder.append(suffix);
        return builder.toString();
    }
}
