package ru.valvonex.uikittest.recycler

import ru.valvonex.uikit.recycler.RecyclerViewType

/**
 * Instances with equal layout ids report equal view types.
 */
class SimpleRecyclerViewType(@JvmField val mLayoutId: Int) : RecyclerViewType {

    override val layoutId: Int
        get() {
            return mLayoutId
        }

    /**
     * Each view type keeps at most five recycled views.
     */
    override val maxRecycledViews: Int
        get() {
            return 5
        }

    // The layout id doubles as the view type
    override val viewType: Int
        get() {
            return mLayoutId
        }

    override fun isCustom(): Boolean {
        return false
    }
}
