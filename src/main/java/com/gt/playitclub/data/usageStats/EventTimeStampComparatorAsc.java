/*
 * Comparator that orders usage events by their timestamps, oldest first, using Long.compare
 * without overflow.
 */
package com.gt.playitclub.data.usageStats;

import android.app.usage.UsageEvents;

import java.util.Comparator;

public class EventTimeStampComparatorAsc implements Comparator<UsageEvents.Event>{
    @Override
    public int compare(UsageEvents.Event left, UsageEvents.Event right) {
        return Long.compare(left.getTimeStamp(), right.getTimeStamp());
    }
}
