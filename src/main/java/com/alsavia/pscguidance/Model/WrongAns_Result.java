/*
 * Adds nothing to CorrectAns_Result, so a wrong-answer entry has that class's shape.
 */
package com.alsavia.pscguidance.Model;

public class WrongAns_Result extends CorrectAns_Result {
}
