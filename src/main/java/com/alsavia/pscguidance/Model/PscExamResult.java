/*
 * PSC exam rows reuse the fields of TodayExamList unchanged.
 */
package com.alsavia.pscguidance.Model;

public class PscExamResult extends TodayExamList {
}
