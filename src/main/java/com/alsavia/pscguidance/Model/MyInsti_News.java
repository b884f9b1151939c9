/*
 * News rows share MyInsti_CurrentAffair's heading and description fields.
 */
package com.alsavia.pscguidance.Model;

public class MyInsti_News extends MyInsti_CurrentAffair {
}
