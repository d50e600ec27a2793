/*
 * An enum without constants that only groups the daily, weekly and monthly renewal code strings.
 */
package com.gt.playitclub.data.model;

public enum SubscribePlanCode {
    ;
    public static final String DAILY_RENEWAL = "dr";
    public static final String WEAKLY_RENEWAL = "wr";
    public static final String MONTHLY_RENEWAL = "mr";
}
