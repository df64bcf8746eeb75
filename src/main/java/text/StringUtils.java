package text;

public final class StringUtils {

    private StringUtils() {
    }

    /**
     * The part of s after the last delimiter, or missingDelimiterValue when s has none.
     */
    public static String substringAfterLast(char delimiter, String s, String missingDelimiterValue) {
        int index = s.lastIndexOf(delimiter);
        return index == -1 ? missingDelimiterValue : s.substring(index + 1);
    }
}
