/*
 * Makes a StringBuilder that starts with the given text.
 */
package ads.text;

public class StringBuilders {
    public static StringBuilder newBuilder(String start) {
        return new StringBuilder(start);
    }
}
