/*
 * Adds nothing to VideosResult; it names the element type of the institute video list.
 */
package com.alsavia.pscguidance.Model;

public class InstituteVideos extends VideosResult {
}
