package ru.valvonex.uikittest.recycler

import ru.valvonex.uikit.recycler.RecyclerViewType

/**
 * Instances with equal layout ids report equal view types. RecyclerViewType is a Java interface,
 * so its getters are overridden as functions.
 */
class SimpleRecyclerViewType(@JvmField val mLayoutId: Int) : RecyclerViewType {

    override fun getLayoutId(): Int {
        return mLayoutId
    }

    /**
     * Each view type keeps at most five recycled views.
     */
    override fun getMaxRecycledViews(): Int {
        return 5
    }

    // The layout id doubles as the view type
    override fun getViewType(): Int {
        return mLayoutId
    }

    override fun isCustom(): Boolean {
        return false
    }
}
