/*
 * Base for content-card block holders, keeping the last bound state, one event callback and a
 * pending-visibility flag. fireEvent forwards to the callback given by setEventCallbacks and does
 * nothing while it is null. fireBlockIsVisible reports visibility at once only when the stored
 * state is loaded; otherwise it raises the flag. bindState then posts a check that fires the
 * deferred report once a non-loading state is bound.
 */
package ru.valvonex.client.screensimpl.contentcard.holder

import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import ru.valvonex.client.arch.event.ScreenEvent
import ru.valvonex.client.screens.BaseScreen
import ru.valvonex.client.screens.adapter.SubscribableScreenViewHolder
import ru.valvonex.models.screen.state.contentcard.PapirusBlockState

abstract class ContentCardBlockViewHolder<VB : ViewDataBinding, S : PapirusBlockState>(
    binding: VB,
) : SubscribableScreenViewHolder<VB, S>(binding) {

    var mEventCallbacks: ((ScreenEvent) -> Unit)? = null
    var mStoredState: PapirusBlockState? = null
    var mNeedFireVisibility = false

    init {
        // не анимировать родительскую иерархию при изменениях лейаута
        (binding.root as? ViewGroup)?.layoutTransition?.setAnimateParentHierarchy(false)
    }

    fun fireEvent(event: ScreenEvent) {
        mEventCallbacks?.invoke(event)
    }

    fun fireBlockIsVisible() {
        // Also defers when nothing has been bound yet, since a null state makes this comparison
        // false.
        if (mStoredState?.isLoading == false) {
            fireVisibility()
        } else {
            mNeedFireVisibility = true
        }
    }

    /**
     *  Метод для возможных переопределений в наследниках при реагировании на видимость блока на экране.
     */
    open fun fireVisibility() {
    }

    public final override fun createSubscriptionCallbacks(): BaseScreen.Subscriber? {
        return null
    }

    override fun bindState(binding: VB, state: S) {
        mStoredState = state
        // Posted to the root view's queue, so the check runs after the current binding step, using
        // the state captured at this bind.
        binding.root.post {
            // отложенная отправка видимости, если блок был показан до загрузки
            if (mNeedFireVisibility && !state.isLoading) {
                mNeedFireVisibility = false
                fireVisibility()
            }
        }
    }

    open fun setEventCallbacks(callbacks: ((ScreenEvent) -> Unit)?) {
        mEventCallbacks = callbacks
    }

    override fun createClicksCallbacks(binding: VB) {
        //do nothing.
    }

    override fun recycleViews(binding: VB) {
        mEventCallbacks = null
    }
}
