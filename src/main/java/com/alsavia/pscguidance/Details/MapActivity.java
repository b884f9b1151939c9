/*
 * Static holders for a picked place's name and coordinates as strings, shared across the whole app
 * process.
 */
package com.alsavia.pscguidance.Details;

/**
 * The location picked on the map, read by Details when the picker returns RESULT_OK.
 */
public class MapActivity {

    public static String location;
    public static String latitude;
    public static String longitude;
}
