package com.alsavia.pscguidance.Model;

/** The institute's albums: the same rows as an album's images, with the album's id and name. */
public class MyInsti_Album_Response extends MyInsti_Gallery_Response {
}
