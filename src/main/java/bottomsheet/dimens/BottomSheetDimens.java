/*
 * Holds a resource id constant for the bottom sheet's default width.
 */
package bottomsheet.dimens;

public final class BottomSheetDimens {
  public static final int bottomsheet_default_sheet_width = 0x7f070054;
}
