/*
 * Empty type; parentwise rows parse into it and keep no data.
 */
package com.alsavia.pscguidance.Model;

public class PracticeResult_Parentwise {
}
