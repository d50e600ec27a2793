/*
 * An enum with no constants, used only to hold three string codes.
 */
package com.gt.playitclub.data.model;

public enum VerificationCodeCases {
    ;
    public static final String fifteenth = "15";
    public static final String thirteenth = "13";
    public static final String twelfth = "12";
}
