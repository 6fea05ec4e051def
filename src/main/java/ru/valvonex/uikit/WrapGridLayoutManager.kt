package ru.valvonex.uikit

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * GridLayoutManager that survives the adapter changing under a layout pass: the pass is dropped
 * instead of crashing, and predictive item animations are off.
 */
open class WrapGridLayoutManager : GridLayoutManager {

    // The simple name of the adapter it lays out, which UiKitRecyclerView sets.
    @JvmField
    var mTag: String? = null

    constructor(context: Context, spanCount: Int) : super(context, spanCount)

    // The orientation and XML forms, which the fixed-positions manager passes on.
    constructor(context: Context, spanCount: Int, orientation: Int, reverseLayout: Boolean) :
        super(context, spanCount, orientation, reverseLayout)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) :
        super(context, attrs, defStyleAttr, defStyleRes)

    override fun onLayoutChildren(recycler: RecyclerView.Recycler?, state: RecyclerView.State?) {
        try {
            super.onLayoutChildren(recycler, state)
        } catch (e: IndexOutOfBoundsException) {
            e.printStackTrace()
        }
    }

    override fun supportsPredictiveItemAnimations(): Boolean = false
}
