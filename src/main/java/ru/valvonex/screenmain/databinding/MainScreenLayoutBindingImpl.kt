/*
 * Binds a MainBetaState to the main screen layout: the state decides whether the included beta
 * addition layout is shown and is passed on to that included binding, while a full rebind
 * registers a status bar listener for the app bar. Setters and invalidateAll set bits in
 * mDirtyFlags under a lock and request a rebind. executeBindings later takes and clears those bits
 * and updates only the affected views. Bit 0x1 means the beta state changed and bit 0x2 means
 * everything is invalid. The included binding is invalidated, checked for pending work and
 * executed along with this one.
 */
package ru.valvonex.screenmain.databinding

import ru.valvonex.screenmain.BR
import android.util.SparseIntArray
import android.view.View
import android.widget.FrameLayout

import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding

import java.lang.ref.WeakReference

import ru.valvonex.client.screens.bindingutils.StatusBarExtraListener
import ru.valvonex.models.screen.state.MainBetaState
import ru.valvonex.screenmain.R
import ru.valvonex.uikit.recycler.UiKitRecyclerView
import ru.valvonex.utils.StatusBarHelper
import ru.valvonex.utils.ViewUtils

public open class MainScreenLayoutBindingImpl : MainScreenLayoutBinding {

    /**
     * Pending-change bits, read and written only inside synchronized(this). The starting value -1
     * marks every bit dirty until the constructor's invalidateAll replaces it with 0x2.
     */
    @JvmField
    var mDirtyFlags: Long = -1L

    /**
     * Binding for the layout included in view slot 2. Every method below treats it as non-null.
     */
    @JvmField
    val mboundView1: BetaAdditionLayoutBinding?

    public constructor(bindingComponent: DataBindingComponent?, root: View) : this(
            bindingComponent, root,
            ViewDataBinding.mapBindings(
                    bindingComponent, root, 4, MainScreenLayoutBindingImpl.sIncludes, MainScreenLayoutBindingImpl.sViewsWithIds))

    private constructor(bindingComponent: DataBindingComponent?, root: View, bindings: Array<Any?>) : super(
            bindingComponent, root, 0, bindings[3] as UiKitRecyclerView,
            bindings[1] as FrameLayout
    ) {

        mboundView1 = bindings[2] as BetaAdditionLayoutBinding?
        setContainedBinding(mboundView1)

        // Clears the binding tags on the mapped views. setRootTag then ties this binding to the
        // root.
        mainScreenAppbar.tag = null
        (bindings[0] as CoordinatorLayout).tag = null
        setRootTag(root)
        invalidateAll()
    }

    final override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 2L
        }
        // Also marks the included binding fully dirty, so the next pass redraws both.
        mboundView1!!.invalidateAll()
        requestRebind()
    }

    final override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        // Pending work in the included binding counts too, even when this binding has none.
        if (mboundView1!!.hasPendingBindings()) {
            return true
        }
        return false
    }

    public final override fun onFieldChange(localFieldId: Int, value: Any?, fieldId: Int): Boolean {
        return false
    }

    final override fun setBetaState(betaState: MainBetaState?) {
        this.mBetaState = betaState
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x1L
        }
        notifyPropertyChanged(9)
        requestRebind()
    }

    public final override fun executeBindings() {
        var dirtyFlags: Long = 0
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        val betaState = this.mBetaState

        var betaStateIsVisible = false
        // True when the beta state changed or everything is invalid (mask 0x3). A null state
        // leaves isVisible false, which hides the included layout.
        val androidxDatabindingViewDataBindingSafeUnboxBetaStateIsVisible = 0L != dirtyFlags and 0x3L
        if (androidxDatabindingViewDataBindingSafeUnboxBetaStateIsVisible) {


            if (betaState != null) {
                betaStateIsVisible = betaState.isVisible
            }
        }
        // Only a full invalidation (bit 0x2) registers the status bar listener. For example,
        // setBetaState alone leaves flags at 0x1, so this block is skipped.
        if (0L != dirtyFlags and 0x2L) {

            val mainScreenAppbar: View = this.mainScreenAppbar
            val appbarDimension = mainScreenAppbar.resources.getDimension(2131167842).toDouble()
            // The listener only holds the app bar weakly
            val reference = WeakReference(mainScreenAppbar)
            StatusBarHelper.listenToStatusBar(StatusBarExtraListener(reference, appbarDimension, 1))
        }
        if (androidxDatabindingViewDataBindingSafeUnboxBetaStateIsVisible) {

            ViewUtils.setViewVisible(this.mboundView1!!.root, betaStateIsVisible)


            this.mboundView1!!.setState(betaState)
        }
        // Runs the included binding's pending work after it has received the new state.
        executeBindingsOn(mboundView1!!)
    }


    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        when (variableId) {
            BR.betaState -> setBetaState(variable as MainBetaState?)
            else -> variableSet = false
        }
        return variableSet
    }

    companion object {
        private val sIncludes: ViewDataBinding.IncludedLayouts

        @JvmField
        val sViewsWithIds: SparseIntArray

        init {
            // Four view slots: 0 is the root, 1 is the app bar that holds the include stored in
            // slot 2, and 3 is the recycler found through sViewsWithIds.
            sIncludes = ViewDataBinding.IncludedLayouts(4)
            sIncludes.setIncludes(
                    1,
                    arrayOf("beta_addition_layout"),
                    intArrayOf(2),
                    intArrayOf(R.layout.beta_addition_layout))
            sViewsWithIds = SparseIntArray()
            sViewsWithIds.put(R.id.main_list, 3)
        }
    }
}
