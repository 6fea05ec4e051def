/*
 * Base holder for chat list items that enables or disables the views a subclass provides,
 * following whether the chat screen state has loading bubbles. The subscriber it builds returns
 * two flows over the same ChatScreenState stream: one disables the views while bubbles load, the
 * other enables them again afterwards. Subclasses also override the provide and is methods to
 * supply focus, click, enabled, scroll and snap answers.
 */
package ru.valvonex.client.screensimpl.chat.holders

import android.view.View
import androidx.compose.runtime.internal.StabilityInferred
import androidx.databinding.ViewDataBinding
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.onEach
import ru.valvonex.client.arch.screen.BaseCoroutineScreen
import ru.valvonex.client.arch.screen.SharedFlowsHolder
import ru.valvonex.client.screens.adapter.SubscribableScreenViewHolder
import ru.valvonex.client.screensimpl.chat.ChatRecyclerItemAnimator
import ru.valvonex.client.screensimpl.chat.state.ChatItemState
import ru.valvonex.client.screensimpl.chat.state.ChatScreenState

@StabilityInferred(parameters = 0)
abstract class ChatItemHolder<Binding : ViewDataBinding, State : ChatItemState>(
    layoutBinding: Binding,
    val mChatRecyclerItemAnimator: ChatRecyclerItemAnimator
) : SubscribableScreenViewHolder<Binding, State>(layoutBinding) {

    private val mSubscribedScreens = ArrayList<BaseCoroutineScreen<*>?>()

    override fun createCoroutineSubscriptionCallbacks(): BaseCoroutineScreen.Subscriber {
        return object : BaseCoroutineScreen.Subscriber {
            override fun subscribeToScreenStates(session: SharedFlowsHolder.CollectorSession): Array<Flow<*>> {
                val states = session.ofType(ChatScreenState::class.java)
                // Because hasLoadingBubbles is either true or false, each state passes exactly one
                // of these flows, so views always end in the matching state. For example, a state
                // with loading bubbles and two provided views disables both. The empty check calls
                // provideBlockingViewsOnLoading again for every state.
                return arrayOf(
                    // disable the provided views while bubbles are loading
                    states.filter { provideBlockingViewsOnLoading().isNotEmpty() }
                        .filter { it.hasLoadingBubbles }
                        .onEach { toggleAvailabilityOfProvidedViews(false) },
                    // enable them again once loading is over
                    states.filter { provideBlockingViewsOnLoading().isNotEmpty() }
                        .filter { !it.hasLoadingBubbles }
                        .onEach { toggleAvailabilityOfProvidedViews(true) }
                )
            }
        }
    }

    /**
     * Block some views (or don't block them) while loading a bubble
     */
    open fun provideBlockingViewsOnLoading(): Array<View> {
        // With this empty default, both state flows drop every emission and the toggle method does
        // nothing.
        return arrayOf()
    }

    abstract fun provideViewForFocus(): View?

    /**
     * View to be clicked programmatically, null by default
     */
    open fun provideViewForPerformClick(): View? {
        return null
    }

    /**
     * True by default
     */
    open fun provideEnabledState(): Boolean? {
        return true
    }

    /**
     * True by default
     */
    open fun isScrollToBottomEnabled(): Boolean? {
        return true // default value
    }

    abstract fun isSnapped(): Boolean?

    /**
     * toggles availability (isEnabled) of views across the holder
     */
    fun toggleAvailabilityOfProvidedViews(enable: Boolean) {
        // Views are fetched anew on each call, so a subclass returning a fresh array controls what
        // gets toggled each time.
        for (view in provideBlockingViewsOnLoading()) {
            view.isEnabled = enable
        }
    }
}
