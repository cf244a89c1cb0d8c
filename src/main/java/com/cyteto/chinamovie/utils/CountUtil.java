package com.cyteto.chinamovie.utils;

public class CountUtil {
    public static String getCountString(int spaceSecond) {
        if (spaceSecond >= 1000 && spaceSecond < 1000000) {
            if (spaceSecond == 1000) {
                return "1.0K";
            }
            // Truncates to one decimal, not rounds: 1999 gives "1.9K" and 1050 gives "1.0K".
            return (spaceSecond / 1000) + "." + ((spaceSecond % 1000) / 100) + "K";
        } else if (spaceSecond >= 1000000) {
            if (spaceSecond == 1000000) {
                return "1.0M";
            }
            return (spaceSecond / 1000000) + "." + ((spaceSecond % 1000000) / 100000) + "M";
        }
        // Values below 1000, including negatives, are returned unformatted.
        return spaceSecond + "";
    }
}
