/*
 * Turns a count into a short label: values below 1000 (negatives included) print as they are,
 * larger ones get one truncated decimal and a K or M suffix.
 */
package com.cyteto.chinamovie.utils;

public class CountUtil {
    public static String getCountString(int count) {
        if (count >= 1000 && count < 1000000) {
            if (count == 1000) {
                return "1.0K";
            }
            // This truncates rather than rounds, so 1999 gives 1 + "." + 9 = "1.9K".
            return (count / 1000) + "." + ((count % 1000) / 100) + "K";
        } else if (count >= 1000000) {
            if (count == 1000000) {
                return "1.0M";
            }
            return (count / 1000000) + "." + ((count % 1000000) / 100000) + "M";
        }
        return count + "";
    }
}
