/*
 * Adds nothing to CorrectAns_Result, so an unanswered entry has that class's shape.
 */
package com.alsavia.pscguidance.Model;

public class UnAnswered_Result extends CorrectAns_Result {
}
