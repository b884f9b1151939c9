/*
 * Adds nothing to QnAResult, so SCERT entries parse and behave exactly as QnAResult does.
 */
package com.alsavia.pscguidance.Model;

public class SCERTResult extends QnAResult {
}
