/*
 * Full-window guide layer that dims everything and spotlights one target view, with a title and
 * message beside it. The children are added once in init and stay invisible at alpha 0. show()
 * measures the target relative to this overlay and places a bitmap copy of it, a centred frame
 * image, the icon and both texts. It then fades them in and calls Listener.onShow once the
 * backdrop finishes. hide() runs the reverse fade, and show() cancels any hide fade still in
 * progress before starting.
 */
package ru.valvonex.uikit

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.core.content.ContextCompat
import ru.valvonex.utils.ResourceUtils

/**
 * Контейнер для гайда. Располагается поверх всего остального в иерархии вью.
 * @constructor
 * @param context - контекст определяющий настоящий [UiKitType]
 */
class UiKitGuideOverlay(context: Context) : FrameLayout(context) {
    /** Наблюдатель за жизненным циклом */
    interface Listener {
        /** Вызывается когда гайд показался */
        fun onShow()

        /** Вызывается когда гайд закрылся */
        fun onHide()
    }

    /** Позиция гайда относительно айтема */
    enum class Position { ON_BOTTOM, ON_TOP }

    /**
     * Full-size dimming backdrop; show animates it to 0.8 alpha rather than full opacity.
     */
    private val mOverlayImage =
        View(context)
            .apply {
                alpha = 0f
                visibility = INVISIBLE
                setBackgroundResource(R.color.ui_kit_guide_overlay_background)
            }

    /**
     * Holds the bitmap snapshot of the target, moved over the target's spot so it sits above the
     * dimmed backdrop.
     */
    private val mBlackImage =
        ImageView(context)
            .apply {
                alpha = 0f
                visibility = INVISIBLE
            }

    /**
     * Frame image that show centres on the target using this view's own measured size.
     */
    private val mImageContainer =
        ImageView(context)
            .apply {
                alpha = 0f
                visibility = INVISIBLE
                setImageResource(2131232141)
            }

    /**
     * Placed at the same x as the text block, slightly above the title.
     */
    private val mIconImage =
        ImageView(context)
            .apply {
                alpha = 0f
                visibility = INVISIBLE
            }

    private val mTitleText =
        UiKitTextView(context, 2132019546)
            .apply {
                alpha = 0f
                visibility = INVISIBLE
                // The start padding equals the icon size (both 56dp), so the text begins past the
                // icon that shares its x position.
                setPadding(textBlockMarginStart, 0, 0, 0)
                setTextColor(ContextCompat.getColor(context, R.color.gides_text_title_default))
            }

    private val mMessageText =
        UiKitTextView(context, 2132018891)
            .apply {
                alpha = 0f
                visibility = INVISIBLE
                setPadding(textBlockMarginStart, 0, 0, 0)
                setTextColor(ContextCompat.getColor(context, R.color.gides_text_message_default))
            }

    /**
     * Only one listener is kept; setListener replaces it, and null stops the callbacks.
     */
    private var mListener: Listener? = null

    /**
     * These getters convert dp to pixels on every read, so they follow the current context's
     * density.
     */
    private val iconSize: Float
        get() = ResourceUtils.dipToPx(context, 56f).toFloat()

    private val textBlockMarginStart: Int
        get() = ResourceUtils.dipToPx(context, 56f)

    private val textBlockMarginIcon: Float
        get() = ResourceUtils.dipToPx(context, 16f).toFloat()

    private val marginBetweenText: Float
        get() = ResourceUtils.dipToPx(context, 8f).toFloat()

    private val marginBetweenIconAndTarget: Float
        get() = ResourceUtils.dipToPx(context, 8f).toFloat()

    init {
        // A clickable view consumes the touches that reach it, so taps on the overlay do not pass
        // through to the views beneath it.
        isClickable = true
        isFocusable = true
        isFocusableInTouchMode = true
        addView(mOverlayImage, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        addView(mBlackImage, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        addView(mImageContainer, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        // The icon gets a fixed square size, unlike the other image views, which wrap their
        // content.
        addView(mIconImage, LayoutParams(iconSize.toInt(), iconSize.toInt()))

        // The text block spans two or three grid columns plus the gaps between them, depending on
        // how many columns GridHelper reports.
        val textBlockWidth =
            if (GridHelper.getColumnsCount(1, context) == 2) { // FIXME оставить только два варианта сеток? Если да, то исправить эту заглушку
                GridHelper.getColumnWidth(1, context) * 2 + GridHelper.getMarginBetweenColumns(
                    1,
                    context
                )
            } else {
                GridHelper.getColumnWidth(1, context) * 3 + GridHelper.getMarginBetweenColumns(
                    1,
                    context
                ) * 2
            }
        addView(mTitleText, LayoutParams(textBlockWidth, LayoutParams.WRAP_CONTENT))
        addView(mMessageText, LayoutParams(textBlockWidth, LayoutParams.WRAP_CONTENT))
        setOnTouchListener(null)
    }

    fun setListener(listener: Listener?) {
        mListener = listener
    }

    /** Заголовок и текст гайда. */
    fun setText(title: String?, message: String?) {
        mTitleText.text = title
        mMessageText.text = message
    }

    /**
     * Показывает гайд у [target]: фон затемняется, копия target остаётся видна в рамке, а
     * заголовок и текст встают под ним (или над ним, если target в нижней половине). Когда
     * появление закончилось, вызывается [Listener.onShow].
     */
    fun show(target: View) {
        // Both positions are window coordinates, so subtracting gives the target's offset inside
        // this overlay whatever lies between them.
        val overlayLocation = IntArray(2)
        val targetLocation = IntArray(2)
        getLocationInWindow(overlayLocation)
        target.getLocationInWindow(targetLocation)
        val targetX = (targetLocation[0] - overlayLocation[0]).toFloat()
        val targetY = (targetLocation[1] - overlayLocation[1]).toFloat()

        // The target is drawn once more above the dimmed backdrop, so it stays lit.
        if (target.width > 0 && target.height > 0) {
            // Bitmap.createBitmap throws for a zero width or height, hence the guard; an
            // unmeasured target keeps the previous snapshot.
            val bitmap = Bitmap.createBitmap(target.width, target.height, Bitmap.Config.ARGB_8888)
            target.draw(Canvas(bitmap))
            mBlackImage.setImageBitmap(bitmap)
        }
        mBlackImage.translationX = targetX
        mBlackImage.translationY = targetY
        // Centres the frame on the target: target x 100, width 200 and frame width 240 give 100 +
        // (200 − 240) / 2 = 80. Before layout the frame width is 0.
        mImageContainer.translationX = targetX + (target.width - mImageContainer.width) / 2f
        mImageContainer.translationY = targetY + (target.height - mImageContainer.height) / 2f

        // Compares the target's centre with the overlay's middle: overlay height 2000, target y
        // 300 and height 100 give 350 < 1000, so the text goes below.
        val position = if (targetY + target.height / 2f < height / 2f) Position.ON_BOTTOM else Position.ON_TOP
        // Keeps the text inside the overlay: with width 1080 and title width 800, target x 500
        // gives min(500, 280) = 280, and a target x of −20 is raised to 0.
        val textX = minOf(targetX, (width - mTitleText.width).toFloat()).coerceAtLeast(0f)
        val titleY: Float
        val messageY: Float
        if (position == Position.ON_BOTTOM) {
            titleY = targetY + target.height + marginBetweenIconAndTarget
            messageY = titleY + mTitleText.height + marginBetweenText
        } else {
            // Above the target the block is built upward: the message is placed first, then the
            // title above it, so the title stays on top in both cases.
            messageY = targetY - marginBetweenIconAndTarget - mMessageText.height
            titleY = messageY - marginBetweenText - mTitleText.height
        }
        mTitleText.translationX = textX
        mTitleText.translationY = titleY
        mMessageText.translationX = textX
        mMessageText.translationY = messageY
        mIconImage.translationX = textX
        // The icon is lifted 16dp above the title's top edge.
        mIconImage.translationY = titleY - textBlockMarginIcon

        // Stops a hide fade that may still be running and drops its listener, so a late onHide
        // cannot fire after the guide reappears.
        animate().setListener(null).cancel()
        // Restores the container alpha that the animated hide fades to 0.
        alpha = 1f
        setVisibilityForAllViews(View.VISIBLE)
        // Only the backdrop's animation reports completion; the other children use the same
        // duration.
        mOverlayImage.animate().alpha(0.8f).setDuration(SHOW_ANIMATION_DURATION)
            .withEndAction { mListener?.onShow() }
            .start()
        for (child in arrayOf(mBlackImage, mImageContainer, mIconImage, mTitleText, mMessageText)) {
            child.animate().alpha(1f).setDuration(SHOW_ANIMATION_DURATION).start()
        }
    }

    /** Скрывает гайд с анимацией; по её окончании вызывается [Listener.onHide]. */
    fun hide() {
        // Fades the children in 200 ms and the whole container in 300 ms; onHide comes from the
        // container fade.
        hide(HIDE_ANIMATION_DURATION, ALPHA_ANIMATION_DURATION, false)
    }

    /** Скрывает гайд сразу, без анимаций, и сразу вызывает [Listener.onHide]. */
    fun hideImmediately() {
        hide(0, 0, true)
        mListener?.onHide()
    }

    /**
     * Метод скрывает гайд.
     * @param alphaAnimationDuration - длительность анимации затухания в мс
     * @param hideAnimationDuration - длительность анимации скрытия в мс
     * @param withoutHideAnims - скрыть элементы гайда мгновенно
     */
    fun hide(hideAnimationDuration: Long, alphaAnimationDuration: Long, withoutHideAnims: Boolean) {
        if (withoutHideAnims) {
            // This branch does not call onHide; hideImmediately calls it after this returns.
            setVisibilityForAllViews(View.GONE)
        } else {
            animate()
                .alpha(0f)
                .setDuration(alphaAnimationDuration)
                .setListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        mListener?.onHide()
                    }
                })
                .start()
        }
        with(mOverlayImage) {
            // Each child is first set to its fully shown alpha so the fade starts from there even
            // if show's fade-in was cut short. With a duration of 0 the children still end at 0.
            alpha = 0.8f
            animate().alpha(0f).setDuration(hideAnimationDuration).start()
        }
        with(mImageContainer) {
            alpha = 1f
            animate().alpha(0f).setDuration(hideAnimationDuration).start()
        }
        with(mBlackImage) {
            alpha = 1f
            animate().alpha(0f).setDuration(hideAnimationDuration).start()
        }
        with(mIconImage) {
            alpha = 1f
            animate().alpha(0f).setDuration(hideAnimationDuration).start()
        }
        with(mTitleText) {
            alpha = 1f
            animate().alpha(0f).setDuration(hideAnimationDuration).start()
        }
        with(mMessageText) {
            alpha = 1f
            animate().alpha(0f).setDuration(hideAnimationDuration).start()
        }
    }

    private companion object {
        const val SHOW_ANIMATION_DURATION = 300L
        const val HIDE_ANIMATION_DURATION = 200L
        const val ALPHA_ANIMATION_DURATION = 300L
    }

    /**
     * Covers all six children but not the overlay itself, whose alpha is handled separately by
     * show and hide.
     */
    private fun setVisibilityForAllViews(visibility: Int) {
        mImageContainer.visibility = visibility
        mOverlayImage.visibility = visibility
        mIconImage.visibility = visibility
        mTitleText.visibility = visibility
        mMessageText.visibility = visibility
        mBlackImage.visibility = visibility
    }
}
