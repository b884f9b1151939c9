/*
 * Groups the styleable attribute ids for a circular image view with the index of each attribute in
 * that array.
 */
package circleimageview.attrs;

public final class CircleImageViewAttrs {
  public static final int CircleImageView_civ_border_color = 0x0;
  public static final int CircleImageView_civ_border_overlay = 0x1;
  public static final int CircleImageView_civ_border_width = 0x2;
  public static final int CircleImageView_civ_circle_background_color = 0x3;
  /**
   * Each index constant above selects its entry here; for example, civ_border_width is 2, so it
   * picks the third attribute id.
   */
  public static final int[] CircleImageView = {
          0x7f0400a3, 0x7f0400a4, 0x7f0400a5, 0x7f0400a6
  };
}
