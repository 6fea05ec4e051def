/*
 * Base tile that sets a shared background and inflates the layout chosen by the subclass into
 * itself, so subclass fields can find those child views once construction reaches them.
 */
package ru.valvonex.client.tv.ui.fragment.auth.method

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

import androidx.annotation.LayoutRes

import ru.valvonex.client.appivi.R

open class CustomTileView(
    context: Context?,
    attrs: AttributeSet?,
    @LayoutRes layoutId: Int
) : FrameLayout(
    context, attrs
) {
    init {
        setBackgroundResource(R.drawable.btn_enter_variant_bg)
        View.inflate(getContext(), layoutId, this)
    }
}
