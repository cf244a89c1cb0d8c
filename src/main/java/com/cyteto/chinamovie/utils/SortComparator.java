package com.cyteto.chinamovie.utils;

import com.cyteto.chinamovie.Model.AppInfo1;

import java.util.Comparator;

/**
 * Orders AppInfo1 items by click count, highest first.
 */
public class SortComparator implements Comparator {
    private String clickPackageName;

    public SortComparator(String clickPackageName) {
        this.clickPackageName = clickPackageName;
    }

    @Override
    public int compare(Object lhs, Object rhs) {
        AppInfo1 left = (AppInfo1) lhs;
        AppInfo1 right = (AppInfo1) rhs;
        // When left is the clicked package and the counts tie, left is placed first.
        if (left.getPackageName().equals(clickPackageName)) {
            if (left.getClickCount() == right.getClickCount()) {
                return -1;
            } else {
                return right.getClickCount() - left.getClickCount();
            }
        }
        return right.getClickCount() - left.getClickCount();
    }
}
