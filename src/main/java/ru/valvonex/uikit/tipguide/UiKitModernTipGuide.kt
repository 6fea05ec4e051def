/*
 * Places a tip-guide bubble next to an anchor view inside a popup container that it attaches to
 * the given container, and animates the bubble in and out. show records the anchor, registers a
 * global-layout listener and calls showImmediately, which adds a scroll listener and attaches the
 * views. Both listeners call updatePosition, which reads the anchor's screen location into a
 * shared array, offsets the computed point by the tail and writes the bubble's margins. removeView
 * clears the anchor, unregisters both listeners and detaches the views once the out animation
 * ends; while no anchor is set, the listeners do nothing.
 */
package ru.valvonex.uikit.tipguide

import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.TranslateAnimation
import android.widget.FrameLayout

import ru.valvonex.uikit.R
import ru.valvonex.utils.Tracer
import ru.valvonex.utils.ViewUtils

/**
 * Класс для того, чтобы правильно позиционировать [tipGuideView] для TipGuide-подсказки на экране в компоненте [anchorView]
 */
internal class UiKitModernTipGuide(
   private val container: ViewGroup,
   private val tipGuideView: UiKitTipGuideView,
   private val tipGuidePopupView: UiKitTipGuidePopupView,
   isWideScreen: Boolean,
   animationIn: Animation? = null,
   animationOut: Animation? = null,
   private val marginStartEnd: Int = 0,
   onTipGuideCloseIconClick: () -> Unit,
   onTipGuideBottomButtonClick: () -> Unit,
   onTipGuideDismiss: () -> Unit,
) {
   /**
    * Set by show and cleared by removeView; the listeners and getAnchorCenterX read it.
    */
   private var anchorView: View? = null
   private val animationIn: Animation
   private val animationOut: Animation
   private val isWideScreen: Boolean = isWideScreen
   /**
    * Reused buffer for getLocationOnScreen, with x at index 0; both updatePosition and
    * getAnchorCenterX overwrite it.
    */
   private val anchorViewLocationOnScreen = intArrayOf(0, 0)

   init {
      // Both default animations slide by this resource distance: the bubble enters from that many
      // pixels lower (positive Y is down) and leaves by sliding down the same amount.
      val translateDistance: Float =
         container.context.resources.getDimension(R.dimen.uikit_no_internet_popup_height)
      // A tap on the bubble body goes to the same dismiss callback as the popup view's dismiss
      // request, while the close icon and bottom button get their own callbacks.
      tipGuideView.setOnClickListener {
         onTipGuideDismiss()
      }
      tipGuideView.setOnDismissRequestedListener(onTipGuideCloseIconClick)
      tipGuideView.setOnBottomButtonClickListener(onTipGuideBottomButtonClick)
      tipGuidePopupView.setOnDismissRequestedListener(onTipGuideDismiss)

      // With no animation supplied, a 600 ms fade plus vertical slide is built; AnimationSet(true)
      // makes both children share its interpolator.
      this.animationIn = animationIn
         ?: AnimationSet(true).apply {
            interpolator = AccelerateDecelerateInterpolator()
            duration = 600
            addAnimation(AlphaAnimation(0f, 1f))
            addAnimation(
               TranslateAnimation(
                  Animation.ABSOLUTE,
                  0f,
                  Animation.ABSOLUTE,
                  0f,
                  Animation.ABSOLUTE,
                  translateDistance,
                  Animation.ABSOLUTE,
                  0f,
               )
            )
         }
      this.animationOut = animationOut
         ?: AnimationSet(true).apply {
            interpolator = AccelerateDecelerateInterpolator()
            duration = 600
            addAnimation(AlphaAnimation(1f, 0f))
            addAnimation(
               TranslateAnimation(
                  Animation.ABSOLUTE,
                  0f,
                  Animation.ABSOLUTE,
                  0f,
                  Animation.ABSOLUTE,
                  0f,
                  Animation.ABSOLUTE,
                  translateDistance,
               )
            )
         }
   }

   /**
    * The listeners are kept in fields so that removeView can unregister the same instances.
    */
   private val onScrollChangedListener: ViewTreeObserver.OnScrollChangedListener =
      ViewTreeObserver.OnScrollChangedListener {
         anchorView?.let { anchorViewNN ->
            updatePosition(anchorViewNN)
         }
      }

   private val onGlobalLayoutListener: ViewTreeObserver.OnGlobalLayoutListener =
      ViewTreeObserver.OnGlobalLayoutListener {
         anchorView?.let { anchorViewNN ->
            updatePosition(anchorViewNN)
         }
      }

   /**
    * The anchor is stored before any listener is registered, so the first callback already finds
    * it; the in animation starts even when attachment is posted for later.
    */
   internal fun show(
      anchorView: View
   ) {
      this.anchorView = anchorView
      anchorView.viewTreeObserver.addOnGlobalLayoutListener(onGlobalLayoutListener)
      showImmediately(anchorView)
      tipGuideView.startAnimation(animationIn)
   }

   private fun calculatePosition(anchorView: View): Pair<Int, Int> {
      // An unconstrained measure gives measuredWidth before layout, for the position calculation
      // and the clamping in updatePosition.
      tipGuideView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)

      val (xPos, yPos) = UiKitTipGuideTailPosition.calculateTipGuidePosition(
         view = anchorView,
         tipGuideView = tipGuideView,
         position = anchorViewLocationOnScreen
      )
      // Moves the point by the tail height away from the anchor: with a tail height of 8 and yPos
      // 500, BOTTOM_* gives 492 and TOP_* gives 508, while RIGHT and LEFT shift x the same way.
      return when (tipGuideView.tailPosition) {
         UiKitTipGuideTailPosition.BOTTOM_RIGHT,
         UiKitTipGuideTailPosition.BOTTOM_LEFT,
         -> xPos to yPos - tipGuideView.resources.getDimension(R.dimen.uikit_bubble_tail_height).toInt()
         UiKitTipGuideTailPosition.TOP_RIGHT,
         UiKitTipGuideTailPosition.TOP_LEFT,
         -> xPos to yPos + tipGuideView.resources.getDimension(R.dimen.uikit_bubble_tail_height).toInt()
         UiKitTipGuideTailPosition.RIGHT -> xPos - tipGuideView.resources.getDimension(R.dimen.uikit_bubble_tail_height).toInt() to yPos
         UiKitTipGuideTailPosition.LEFT -> xPos + tipGuideView.resources.getDimension(R.dimen.uikit_bubble_tail_height).toInt() to yPos
      }
   }

   /**
    * Gives the anchor's horizontal center on screen, or 0 without an anchor; a left edge of 100
    * and a width of 40 give 120.
    */
   private fun getAnchorCenterX(): Int {
      val anchorView = anchorView ?: return 0
      anchorView.getLocationOnScreen(anchorViewLocationOnScreen)
      return anchorViewLocationOnScreen[0] + anchorView.width / 2
   }

   fun removeView() {
      // Clearing the anchor first makes a second call return early and stops the listeners from
      // moving the bubble during the out animation.
      val anchorView = anchorView ?: return
      this.anchorView = null

      anchorView.viewTreeObserver.let {
         it.removeOnGlobalLayoutListener(onGlobalLayoutListener)
         it.removeOnScrollChangedListener(onScrollChangedListener)
      }
      // The shared out animation gets a new listener on each call, replacing any earlier one.
      animationOut.setAnimationListener(
         object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {

            }

            override fun onAnimationEnd(animation: Animation?) {
               val tipGuidePopupContainer = tipGuidePopupView.popupContainer
               tipGuidePopupContainer.removeView(tipGuideView)
               // While a layout pass is pending, the container's removal is deferred with post
               // rather than done immediately.
               if (container.isLayoutRequested) {
                  container.post {
                     container.removeView(tipGuidePopupContainer)
                  }
               } else {
                  container.removeView(tipGuidePopupContainer)
               }
               container.requestLayout()
            }

            override fun onAnimationRepeat(animation: Animation?) {

            }
         }
      ).also {
         tipGuideView.startAnimation(animationOut)
      }
   }

   /**
    * Метод для позиционирования вью-подсказки
    * Обновляет левый и верхний отступы [tipGuideView] в её layoutParams, не трогая размеры.
    * Делаем так, чтобы правильно позиционировать "хвостик" подсказки
    */
   private fun updatePosition(anchorView: View) {
      // A callback for any view other than the current anchor is logged with its call stack and
      // ignored.
      if (anchorView != this.anchorView) {
         Tracer.logCallStack("different anchor somehow", anchorView, this.anchorView)
         return
      }

      // The location must be fresh before calculatePosition, which passes this array on as the
      // anchor position.
      anchorView.getLocationOnScreen(anchorViewLocationOnScreen)

      val (xPos, yPos) = calculatePosition(anchorView)
      // Missing params are replaced with wrap-content FrameLayout params; margins are written only
      // when the params are MarginLayoutParams.
      val layoutParams: ViewGroup.LayoutParams = tipGuideView.layoutParams
         ?: FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
            tipGuideView.layoutParams = this
         }
      (layoutParams as? ViewGroup.MarginLayoutParams)?.apply {
         var doNotDecreaseTopMargin = false

         if (isWideScreen) {
            val newLeftMargin: Int
            // Clamps the bubble to marginStartEnd when its left edge falls short or its right edge
            // passes the popup container. With a container of 1000, a measured width of 300 and a
            // margin of 16, it is pinned at 684.
            if (xPos < marginStartEnd
               || (xPos + tipGuideView.measuredWidth) > tipGuidePopupView.popupContainer.width
            ) {
               newLeftMargin = if (xPos < marginStartEnd) {
                  marginStartEnd
               } else {
                  tipGuidePopupView.popupContainer.width - tipGuideView.measuredWidth - marginStartEnd
               }
               doNotDecreaseTopMargin = true
            } else {
               // Lines the tail icon up with the anchor center: xPos 200, anchor width 40, tail
               // offset 24 and tail width 16 give 200 + 20 - 24 - 8 = 188 for LEFT tails, and
               // RIGHT tails mirror the signs.
               newLeftMargin = when (tipGuideView.tailPosition) {
                  UiKitTipGuideTailPosition.BOTTOM_LEFT,
                  UiKitTipGuideTailPosition.TOP_LEFT,
                  -> xPos + (anchorView.width / 2) - tipGuideView.tailIconXOffset - tipGuideView.tailIconWidth / 2
                  UiKitTipGuideTailPosition.BOTTOM_RIGHT,
                  UiKitTipGuideTailPosition.TOP_RIGHT,
                  -> xPos - (anchorView.width / 2) + tipGuideView.tailIconXOffset + tipGuideView.tailIconWidth / 2
                  else -> xPos
               }
            }
            // Layout is requested only when a margin changes; otherwise each global-layout
            // callback would trigger another layout pass.
            if (leftMargin != newLeftMargin || topMargin != yPos) {
               leftMargin = newLeftMargin
               topMargin = yPos
               tipGuideView.requestLayout()
            }
         }

         // На узком экране или если подсказка не влезла по ширине,
         // обновляем смещение центра якоря и верхний отступ, если они изменились
         if (!isWideScreen || doNotDecreaseTopMargin) {
            val centerX = getAnchorCenterX()
            val savedCenterX = tipGuideView.anchorCenterXOffsetFormTheStart
            // The offset is stored relative to marginStartEnd, so a center of 120 with a margin of
            // 16 stores 104; it is rewritten when unset or changed, or when the top margin
            // differs.
            if (savedCenterX == null || savedCenterX != centerX - marginStartEnd || topMargin != yPos) {
               tipGuideView.anchorCenterXOffsetFormTheStart = centerX - marginStartEnd
               topMargin = yPos
               tipGuideView.requestLayout()
            }
         }
      }
   }

   fun showImmediately(anchorView: View) {
      // Only the scroll listener is added here; show adds the global-layout one.
      anchorView.viewTreeObserver.addOnScrollChangedListener(onScrollChangedListener)

      val tipGuidePopupContainer = tipGuidePopupView.popupContainer
      // The guide view goes into the popup container (leaving any earlier parent). The
      // container may still sit in its previous parent, so it is detached before it is added to
      // the screen's container below.
      ViewUtils.removeViewParent(tipGuideView)
      tipGuidePopupContainer.addView(tipGuideView)
      (tipGuidePopupContainer.parent as? ViewGroup)?.let { viewGroup ->
         viewGroup.removeView(tipGuidePopupContainer)
      }
      // During a pending layout the container is attached later through post, and on a narrow
      // screen the center offset is then set only after attaching.
      if (container.isLayoutRequested) {
         container.post {
            ViewUtils.removeViewParent(tipGuidePopupContainer)
            container.addView(
               tipGuidePopupContainer,
               FrameLayout.LayoutParams(
                  ViewGroup.LayoutParams.MATCH_PARENT,
                  ViewGroup.LayoutParams.MATCH_PARENT,
               )
            )
            if (!isWideScreen) {
               // Seeds the center offset at attach time, before any listener has run
               // updatePosition.
               tipGuideView.anchorCenterXOffsetFormTheStart = getAnchorCenterX() - marginStartEnd
            }
         }
      } else {
         ViewUtils.removeViewParent(tipGuidePopupContainer)
         container.addView(
            tipGuidePopupContainer,
            FrameLayout.LayoutParams(
               ViewGroup.LayoutParams.MATCH_PARENT,
               ViewGroup.LayoutParams.MATCH_PARENT,
            )
         )
         if (!isWideScreen) {
            tipGuideView.anchorCenterXOffsetFormTheStart = getAnchorCenterX() - marginStartEnd
         }
      }
      container.requestLayout()
   }

   companion object {
   }
}
