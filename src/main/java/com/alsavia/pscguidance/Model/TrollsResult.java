/*
 * Declares no members, so an instance carries no data.
 */
package com.alsavia.pscguidance.Model;

public class TrollsResult {
}
