// Stand-in for the YouTube Android Player API's YouTubeInitializationResult: the stand-in player never fails to start, so it names no reason.
package com.google.android.youtube.player;

/**
 * No constants, unlike the API's enum.
 */
public enum YouTubeInitializationResult {
}
