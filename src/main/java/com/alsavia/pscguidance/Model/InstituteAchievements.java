/*
 * Adds nothing to AchievementsResult; it only gives the institute list its own element type.
 */
package com.alsavia.pscguidance.Model;

public class InstituteAchievements extends AchievementsResult {
}
