package com.gt.playitclub.data.usageStats;

import android.app.usage.UsageStats;

import java.util.Comparator;

public class LastTimeLaunchedComparatorDesc implements Comparator<UsageStats> {
    @Override
    public int compare(UsageStats left, UsageStats right) {
        // Descending by last use, so a sorted list runs most recently used first.
        return Long.compare(right.getLastTimeUsed(), left.getLastTimeUsed());
    }
}
