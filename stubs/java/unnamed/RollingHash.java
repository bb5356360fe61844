// Stand-in for Google Mobile Ads' shingle rolling hash.
package unnamed;

import java.util.PriorityQueue;

public final class RollingHash {
    public static void offer(int limit, long hash, String shingle, int length, PriorityQueue queue) {
    }

    public static long initialHash(String[] words, int count) {
        return 0;
    }

    public static String joinWords(String[] words, int start, int count) {
        return "";
    }

    public static long power(int exponent, long base) {
        return 0;
    }
}
