/*
 * Finds the adapter positions of the first and last visible children of a LinearLayoutManager,
 * with an optional minimum visible fraction and an optional overlay view that hides the children
 * under it. Both position finders scan the manager's current children through findVisibleItem,
 * which picks the bounds for the orientation and hands the test to isVisibleHorizontallyInRect or
 * isVisibleVerticallyInRect. Those tests switch to fractional mode when mVisibilityPart is above
 * zero, which the default of -1 is not.
 */
package ru.valvonex.uikit;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import ru.valvonex.utils.Assert;
import ru.valvonex.utils.ViewUtils;

public class LayoutManagerItemPositionsFinder {

   public final LinearLayoutManager mLayoutManager;
   public float mVisibilityPart = -1;
   /**
    * Optional view lying over the list; while ViewUtils reports it visible, children under it are
    * not counted.
    */
   public UiKitButton mOverlayView;

   public LayoutManagerItemPositionsFinder(LinearLayoutManager layoutManager) {
      mLayoutManager = layoutManager;
   }

   public final int findFirstVisibleItemPosition() {
      // Scans from child 0 upward; with no children the loop never runs and NO_POSITION is
      // returned. The last-position finder below scans backward instead, and its end bound of -1
      // lets child 0 be examined.
      final View child = findVisibleItem(0, mLayoutManager.getChildCount(), false);
      return child == null ? RecyclerView.NO_POSITION : mLayoutManager.getPosition(child);
   }

   public final int findLastVisibleItemPosition() {
      final View child = findVisibleItem(mLayoutManager.getChildCount() - 1, -1, false);
      return child == null ? RecyclerView.NO_POSITION : mLayoutManager.getPosition(child);
   }

   /**
    * Returns the first child that passes the visibility test, stepping from start toward the
    * exclusive end, or null if none passes or start equals end; fully asks for complete rather
    * than partial visibility.
    */
   public final View findVisibleItem(final int start, final int end, final boolean fully) {
      View foundView = null;
      final int diff = (end > start) ? 1 : -1;
      for (int i = start; i != end; i += diff) {
         final View view = mLayoutManager.getChildAt(i);
         final Rect rect = new Rect();
         final View parentView = (View) view.getParent();
         boolean isViewInRect = false;
         if (mLayoutManager.getOrientation() == LinearLayoutManager.HORIZONTAL) {
            // Horizontal bounds span the parent's width and are compared with the child's left and
            // right inside that parent.
            rect.set(0, 0, parentView.getWidth(), 0);
            final int viewLeft = view.getLeft();
            final int viewRight = view.getRight();
            isViewInRect = isVisibleHorizontallyInRect(viewLeft, viewRight, rect, fully);

            if (isViewInRect && ViewUtils.isVisible(mOverlayView)) {
               final Rect rectOverlay = new Rect();
               mOverlayView.getGlobalVisibleRect(rectOverlay);
               // With fully set, any overlap with the overlay (tested as partial) rejects the
               // child; otherwise it is rejected only when it lies wholly inside the overlay.
               isViewInRect = isViewInRect & !isVisibleHorizontallyInRect(viewLeft, viewRight, rectOverlay, !fully);
            }
         } else {
            final int[] loc = new int[2];
            // Vertical mode compares the child's on-screen top and bottom with the parent's global
            // visible rectangle, both in screen coordinates.
            view.getLocationOnScreen(loc);
            parentView.getGlobalVisibleRect(rect);
            final int viewTop = loc[1];
            final int viewBottom = viewTop + view.getHeight();
            isViewInRect = isVisibleVerticallyInRect(viewTop, viewBottom, rect, fully);

            if (isViewInRect && ViewUtils.isVisible(mOverlayView)) {
               final Rect rectOverlay = new Rect();
               mOverlayView.getGlobalVisibleRect(rectOverlay);
               isViewInRect = isViewInRect & !isVisibleVerticallyInRect(viewTop, viewBottom, rectOverlay, !fully);
            }
         }
         if (isViewInRect) {
            foundView = view;
            break;
         }
      }
      return foundView;
   }


   public final boolean isVisibleHorizontallyInRect(final int viewLeft, final int viewRight, final Rect rect, final boolean fully) {
      boolean isViewInRect;
      // Fractional mode ignores fully: both the part past the left edge and the part before the
      // right edge must reach the required size. Example: a 100px child at -30..70 in a 0..1080
      // rect with part 0.5 needs 50, and 70 and 1110 both pass.
      if (isPartOfViewIncluded()) {
         Assert.assertTrue("visible part should be between 0 and 1", 0 <= mVisibilityPart && mVisibilityPart <= 1);
         final int leftVisibleScreenPart = viewRight - rect.left;
         final int rightVisibleScreenPart = rect.right - viewLeft;
         final float requiredVisiblePart = (viewRight - viewLeft) * mVisibilityPart;
         isViewInRect = leftVisibleScreenPart >= requiredVisiblePart && rightVisibleScreenPart >= requiredVisiblePart;
      } else {
         // Without a fraction, fully demands containment within left..right, while otherwise any
         // overlap or touching edge is enough.
         isViewInRect = fully ? viewLeft >= rect.left && viewRight <= rect.right : viewLeft <= rect.right && viewRight >= rect.left;
      }
      return isViewInRect;
   }

   /**
    * Same rules as the horizontal test, applied to the top and bottom edges.
    */
   public final boolean isVisibleVerticallyInRect(final int viewTop, final int viewBottom, final Rect rect, final boolean fully) {
      boolean isViewInRect;
      if (isPartOfViewIncluded()) {
         Assert.assertTrue("visible part should be between 0 and 1", mVisibilityPart > 0 && mVisibilityPart <= 1);
         final int topVisibleScreenPart = viewBottom - rect.top;
         final int bottomVisibleScreenPart = rect.bottom - viewTop;
         final float requiredVisiblePart = (viewBottom - viewTop) * mVisibilityPart;
         isViewInRect = topVisibleScreenPart >= requiredVisiblePart && bottomVisibleScreenPart >= requiredVisiblePart;
      } else {
         isViewInRect = fully ? viewTop >= rect.top && viewBottom <= rect.bottom : viewTop <= rect.bottom && viewBottom >= rect.top;
      }
      return isViewInRect;
   }

   private boolean isPartOfViewIncluded() {
      return mVisibilityPart > 0;
   }

   public final void setVisibilityPart(final float part) {
      Assert.assertTrue("visibility part should be between 0 and 1", part > 0 && part <= 1);
      mVisibilityPart = part;
   }
}
