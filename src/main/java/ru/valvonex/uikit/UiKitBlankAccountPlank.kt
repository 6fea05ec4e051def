/*
 * A placeholder plank holding one UiKitStub, styled for a profile row and created with blink
 * animation enabled. A style reader is built in a property initializer that runs before init, so
 * init can size the stub with its bodyHeight. onMeasure uses the reader's height to override the
 * parent's height spec.
 */
package ru.valvonex.uikit

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

import androidx.compose.runtime.internal.StabilityInferred

import ru.valvonex.uikit.generated.stylereaders.UiKitBlankAccountPlankStyleReader

@StabilityInferred(parameters = 0)
public class UiKitBlankAccountPlank @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0, defStyleRes: Int = 0
) : FrameLayout(context, attrs, defStyle) {
    private val mAttrs = UiKitBlankAccountPlankStyleReader(context).apply {
        initialize(attrs, defStyle, defStyleRes)
    }

    init {
        val animator = UiKitStub.createAnimator(resources)
        val profileStub = UiKitStub(context, R.style.ui_kit_blank_account_plank_profile_stub, true, animator)
        val profileStubLayoutParams = LayoutParams(LayoutParams.MATCH_PARENT, mAttrs.bodyHeight)
        profileStub.layoutParams = profileStubLayoutParams
        addView(profileStub)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val overridden = mAttrs.height
        val spec = when {
            // A positive height forces an exact size, for example 96 gives EXACTLY 96 whatever the
            // parent asks; 0 or less keeps the parent's spec.
            overridden > 0 -> View.MeasureSpec.makeMeasureSpec(overridden, View.MeasureSpec.EXACTLY)
            else -> heightMeasureSpec
        }
        super.onMeasure(widthMeasureSpec, spec)
    }
}
