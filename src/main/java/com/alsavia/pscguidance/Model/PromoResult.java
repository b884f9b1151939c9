/*
 * Promo entries reuse the fields of VideosResult unchanged.
 */
package com.alsavia.pscguidance.Model;

public class PromoResult extends VideosResult {
}
