/*
 * Empty type; summery_parent rows parse into it with no fields kept.
 */
package com.alsavia.pscguidance.Model;

public class PracticeSummery_Parent {
}
