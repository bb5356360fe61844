// Stand-in for Google Mobile Ads' word tokenizer.
package unnamed;

public final class WordTokenizer {
    public static String[] splitWords(String line, boolean keepCase) {
        return new String[0];
    }

    public static int wordHash(String word) {
        return 0;
    }
}
