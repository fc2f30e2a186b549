/*
 * True when an element equals value; a null array throws.
 */
package com.sollaza.sdk.utils;

public class Arrays {

    public static boolean contain(String[] array, String value) {
        return java.util.Arrays.asList(array).contains(value);
    }
}
