/*
 * Base for page controllers that keeps the binding, page id, bus and a full-visibility flag. bind
 * sets the id and bus, and recyclerViews drops the bus. onPageScrolled clears the flag and
 * onCompletelyVisible sets it, so overrides must call super to keep it accurate. Saved-state hooks
 * default to nothing.
 */
package ru.valvonex.client.screensimpl.contentcard

import android.os.Parcelable
import androidx.databinding.ViewDataBinding
import kotlinx.coroutines.flow.Flow
import ru.valvonex.client.arch.screen.AutoSubscriptionBus
import ru.valvonex.client.arch.screen.SharedFlowsHolder
import ru.valvonex.models.screen.state.contentcard.ContentCardPageState

abstract class BasePageViewController<Binding : ViewDataBinding>(
    val mLayoutBinding: Binding
) {
    /**
     * Stays -1 until bind copies the page state's id.
     */
    var mUniqueId: Int = -1

    var mBus: AutoSubscriptionBus? = null
    var mIsCompletelyVisible = false

    abstract fun subscribeToScreenStates(session: SharedFlowsHolder.CollectorSession): Array<Flow<*>>

    open fun bind(index: Int, state: ContentCardPageState, bus: AutoSubscriptionBus) {
        mUniqueId = state.id
        mBus = bus
    }

    open fun getSavedStateTag(): String? = null
    open fun getSavedState(): Parcelable? = null
    @Suppress("UNUSED_PARAMETER")
    open fun restoreSavedState(savedState: Parcelable?) = Unit

    /**
     * Подключение слушателей вьюх
     */
    abstract fun onStart()

    /**
     * Отключение слушателей вьюх и остановка фоновых задач
     */
    abstract fun onStop()

    open fun recyclerViews() {
        mBus = null
    }

    open fun onPageUnselected() = Unit

    open fun onPageSelected() = Unit

    @Suppress("UNUSED_PARAMETER")
    open fun onPageScrolled(positionOffset: Float, state: PageScrolledState) {
        // Any scroll movement means the page is no longer fully shown, until onCompletelyVisible
        // sets the flag again.
        mIsCompletelyVisible = false
    }

    open fun onCompletelyVisible() {
        mIsCompletelyVisible = true
    }

    open fun onCompletelyInvisible() = Unit

    enum class PageScrolledState {
        SHOW_FROM_LEFT, SHOW_FROM_RIGHT, HIDE_TO_LEFT, HIDE_TO_RIGHT
    }
}
