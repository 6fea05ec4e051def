package ru.valvonex.tools.view.diagonallayout

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * The container the landing pages are laid out in (the root of the general page and the holder
 * of the light and dark pages' content); its children are laid out as in a FrameLayout.
 */
open class DiagonalLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr)
