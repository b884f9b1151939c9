/*
 * Previous-question choices reuse the four option fields of Options unchanged.
 */
package com.alsavia.pscguidance.Model;

public class PqOptions extends Options {
}
