/*
 * Adds nothing to TodayExamList, so its instances carry the same fields.
 */
package com.alsavia.pscguidance.Model;

public class TExamListResult extends TodayExamList {
}
