/*
 * LinearLayout that wraps its single child between left and right arrow ImageViews and drives a
 * ViewPager with them. Arrows and the default icons are created at construction, but attachTo must
 * be called after the child is in place and the pager has an adapter. attachTo wires the click and
 * page-change listeners, rearranges the children, and sets the arrows' starting visibility. Static
 * helpers expose the pager position and a refresh to code holding only the indicator.
 */
package com.brideno.viewpagerarrowindicator.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import app.widgets.arrowindicator.library.ArrowIcons;
import app.widgets.arrowindicator.library.ArrowPageChangeListener;
import app.widgets.arrowindicator.library.LeftArrowClickListener;
import app.widgets.arrowindicator.library.RightArrowClickListener;

/**
 * Constraints:
 * <p>- Must specify only one child for this linear layout</p>
 */
public class ViewPagerArrowIndicator extends LinearLayout {

  public ImageView leftArrow;
  public ImageView rightArrow;
  public ViewPager viewPager;

  public ViewPagerArrowIndicator(Context context) {
    super(context);
    initViews(context);
  }

  public ViewPagerArrowIndicator(Context context, AttributeSet attrs) {
    super(context, attrs);
    initViews(context);
  }

  public static boolean isAtStart(ViewPagerArrowIndicator indicator) {
    return indicator.viewPager.getCurrentItem() == 0;
  }

  public static ViewPager getViewPager(ViewPagerArrowIndicator indicator) {
    return indicator.viewPager;
  }

  public static boolean isPagerAtEnd(ViewPagerArrowIndicator indicator) {
    return indicator.isAtEnd();
  }

  public static void refreshArrows(ViewPagerArrowIndicator indicator) {
    indicator.updateArrowVisibility();
  }

  public void attachTo(ViewPager viewPager) {
    this.viewPager = viewPager;
    leftArrow.setOnClickListener(new LeftArrowClickListener(this));
    rightArrow.setOnClickListener(new RightArrowClickListener(this));
    this.viewPager.addOnPageChangeListener(new ArrowPageChangeListener(this));

    // making appropriate arrangements to the child
    setGravity(Gravity.CENTER_VERTICAL);
    View childToReplace = getChildAt(0);
    removeViewAt(0);
    // The cast needs LinearLayout params, which a child declared inside this layout already has.
    LinearLayout.LayoutParams params = (LayoutParams) childToReplace.getLayoutParams();
    // Weight 1 makes the child take the width left over between the two arrows.
    params.weight = 1;
    childToReplace.setLayoutParams(params);
    // addView without params gives each arrow the default wrap-content size for a horizontal
    // layout.
    addView(leftArrow);
    addView(childToReplace);
    addView(rightArrow);

    // updating arrows visibility after the view pager has been attached
    updateArrowVisibility();
  }

  public void setArrowIcons(int leftArrowDrawable, int rightArrowDrawable) {
    leftArrow.setImageResource(leftArrowDrawable);
    rightArrow.setImageResource(rightArrowDrawable);
  }

  public final void initViews(Context context) {
    setOrientation(HORIZONTAL);
    leftArrow = new ImageView(context);
    rightArrow = new ImageView(context);
    setArrowIcons(ArrowIcons.ic_arrow_left, ArrowIcons.ic_arrow_right);
  }

  /**
   * INVISIBLE keeps each arrow's space, so the child does not shift width when an arrow hides.
   * With 3 pages, page 0 hides only the left arrow and page 2 hides only the right one; with 1
   * page both are hidden.
   */
  public final void updateArrowVisibility() {
    if (viewPager.getCurrentItem() == 0) {
      leftArrow.setVisibility(INVISIBLE);
    } else {
      leftArrow.setVisibility(VISIBLE);
    }
    if (isAtEnd()) {
      rightArrow.setVisibility(INVISIBLE);
    } else {
      rightArrow.setVisibility(VISIBLE);
    }
  }

  public final boolean isAtEnd() {
    // Needs an adapter on the pager; the last page index is count minus 1, for example 4 when
    // there are 5 pages.
    return viewPager.getCurrentItem() == viewPager.getAdapter().getCount() - 1;
  }

}
