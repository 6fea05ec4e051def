/*
 * A FrameLayout that applies alpha, translation and visibility changes as usual and then passes
 * the new value and the view's tag to ExceptionsUtils.printIviTrace, so animation setter calls on
 * it can be traced. Every instance calls Assert.fail when it is constructed.
 */
package ru.valvonex.tools

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

import ru.valvonex.utils.Assert
import ru.valvonex.utils.ExceptionsUtils

/**
 * Писалось для того, что бы обрабатывать вызовы сеттеров анимации для того, что бы отлаживать
 * странные жизла
 */
public class DebugView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    init {
        Assert.fail("Don't forget to remove debug view from release app")
    }

    override fun setAlpha(alpha: Float) {
        super.setAlpha(alpha)
        // Only values near the ends are traced: 0.00005 or 1.0 are, while 0.5 and 0.999 are not.
        if (alpha < 0.0001f || alpha > 0.999f) {
            ExceptionsUtils.printIviTrace("debug! " + alpha + " " + visibility + " " + tag)
        }
    }

    override fun setTranslationX(translationX: Float) {
        super.setTranslationX(translationX)
        ExceptionsUtils.printIviTrace("debug! " + translationX + " " + tag)
    }

    override fun setTranslationY(translationY: Float) {
        super.setTranslationY(translationY)
        ExceptionsUtils.printIviTrace("debug! " + translationY + " " + tag)
    }

    override fun setVisibility(visibility: Int) {
        super.setVisibility(visibility)
        ExceptionsUtils.printIviTrace("debug! " + visibility + " " + tag)
    }
}
