/*
 * Orders app entries by click count, highest first, and breaks ties in favour of the entry whose
 * package name equals the one given to the constructor. It is a raw Comparator that casts both
 * arguments to AppInfo1.
 */
package com.cyteto.chinamovie.utils;

import com.cyteto.chinamovie.Model.AppInfo1;

import java.util.Comparator;

public class SortComparator implements Comparator {
    private String clickPackageName;

    public SortComparator(String clickPackageName) {
        this.clickPackageName = clickPackageName;
    }

    @Override
    public int compare(Object lhs, Object rhs) {
        AppInfo1 left = (AppInfo1) lhs;
        AppInfo1 right = (AppInfo1) rhs;
        // When either side is the clicked package and the counts tie, that side is placed first.
        if (left.getPackageName().equals(clickPackageName)) {
            if (left.getClickCount() == right.getClickCount() && !right.getPackageName().equals(clickPackageName)) {
                return -1;
            } else {
                // If both sides are the clicked package, or the counts differ, plain descending
                // order applies: counts 3 and 5 give 5 - 3 = 2, so right sorts first.
                return right.getClickCount() - left.getClickCount();
            }
        }
        if (right.getPackageName().equals(clickPackageName) && left.getClickCount() == right.getClickCount()) {
            return 1;
        }
        return right.getClickCount() - left.getClickCount();
    }
}
