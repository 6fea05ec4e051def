/*
 * This screen shows chat items in a RecyclerView that uses a custom layout manager and item
 * animator, and shows error informers in a second list that can be swiped away. Presenter state
 * arrives as flows. Each ChatScreenState updates offsets and items. A state marked as a batch end
 * waits until the animator reports it is done, then re-enables scrolling, focuses input, fires
 * events and scrolls. onStop saves the layout manager state and detaches the adapter, and onStart
 * restores both. The mIsFromOnStopState flag turns add animations off until the next batch end has
 * finished.
 */
package ru.valvonex.client.screensimpl.chat

import android.os.Bundle
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.rx3.asFlow
import ru.valvonex.client.arch.event.ToolBarBackClickEvent
import ru.valvonex.client.arch.screen.BaseCoroutineScreen
import ru.valvonex.client.arch.screen.SharedFlowsHolder
import ru.valvonex.client.screensimpl.chat.adapter.ChatScreenAdapter
import ru.valvonex.client.screensimpl.chat.events.AnimationEndEvent
import ru.valvonex.client.screensimpl.chat.events.ChatCloseEvent
import ru.valvonex.client.screensimpl.chat.holders.ChatItemHolder
import ru.valvonex.client.screensimpl.chat.state.ChatRemoveErrorInformerState
import ru.valvonex.client.screensimpl.chat.state.ChatScreenState
import ru.valvonex.client.screensimpl.chat.state.ChatScreenToolbarState
import ru.valvonex.client.screensimpl.chat.state.ChatShowErrorInformerState
import ru.valvonex.screenchat.R
import ru.valvonex.screenchat.databinding.ChatScreenLayoutBinding
import ru.valvonex.uikit.informer.InformerAdapter
import ru.valvonex.uikit.informer.InformerModel
import ru.valvonex.uikit.informer.SwipeToDismissInformerCallback
import ru.valvonex.utils.ViewUtils

class ChatScreen :
    BaseCoroutineScreen<ChatScreenLayoutBinding>(
        presenterClass = ChatPresenter::class.java,
        layoutId = R.layout.chat_screen_layout,
    ) {
    /**
     * Assigned in onViewCreated. onStart reads it, so it must already be set by then.
     */
    private lateinit var mChatAdapter: ChatScreenAdapter
    private lateinit var mChatInformerAdapter: InformerAdapter

    /**
     * Created once per screen instance and reused when the view is recreated. Its durations are
     * set again in each onViewCreated.
     */
    private val mChatItemAnimator = ChatRecyclerItemAnimator()
    private lateinit var mChatLayoutManager: ChatRecyclerLayoutManager
    /**
     * Keeps the layout manager's saved state in memory between onStop and the next onStart.
     */
    private val mSavedInstance = Bundle()
    /**
     * Set in onStop. While it is true, each incoming ChatScreenState sets the add durations to 0.
     * The first finished batch end then restores them and clears the flag.
     */
    private var mIsFromOnStopState = false


    /**
     * The key is removed after it is restored. The bundle then reads as empty, so a later onStart
     * with no onStop in between does not restore an old scroll position.
     */
    override fun onStart() {
        useLayoutBinding { binding ->
            if (!mSavedInstance.isEmpty) {
                // The value can be null if onSaveInstanceState returned null in onStop.
                binding.recycler.layoutManager?.onRestoreInstanceState(mSavedInstance.getParcelable(
                    LAYOUT_MANAGER_BUNDLE
                ))
                mSavedInstance.remove(LAYOUT_MANAGER_BUNDLE)
            }

            // Reattaches the adapter that onStop detached.
            ViewUtils.applyAdapter(binding.recycler, mChatAdapter)
        }
    }

    /**
     * Runs in the reverse order of onStart: saves the layout manager state, marks the stop, then
     * detaches the adapter.
     */
    override fun onStop(isFinishing: Boolean) {
        useLayoutBinding { binding ->
            mSavedInstance.putParcelable(
                LAYOUT_MANAGER_BUNDLE,
                binding.recycler.layoutManager?.onSaveInstanceState()
            )

            mIsFromOnStopState = true
            ViewUtils.applyAdapter(binding.recycler, null)
        }
    }

    override fun onViewCreated(viewDataBinding: ChatScreenLayoutBinding, oldDataBinding: ChatScreenLayoutBinding?) {
        val mContext = viewDataBinding.root.context
        mChatLayoutManager = ChatRecyclerLayoutManager(mContext)
        // The adapter shares the same animator instance that is later set on the recycler.
        mChatAdapter = ChatScreenAdapter(getAutoSubscriptionProvider(), mChatItemAnimator)
        mChatInformerAdapter = InformerAdapter(mContext, R.style.Widget_Push_AppMessage, null)
        viewDataBinding.chatInformerContainer.apply {
            adapter = mChatInformerAdapter
            // The third argument is reverseLayout, so the informer list is laid out from the
            // bottom up.
            layoutManager = LinearLayoutManager(mContext, RecyclerView.VERTICAL, true)
            itemAnimator?.apply {
                // With a zero remove duration, a dismissed informer disappears without any
                // animation.
                removeDuration = 0
            }

            // Swiping an informer removes it through SwipeToDismissInformerCallback, which wraps
            // the same adapter.
            ItemTouchHelper(SwipeToDismissInformerCallback(mChatInformerAdapter)).attachToRecyclerView(this)
        }

        viewDataBinding.recycler.apply {
            layoutManager = mChatLayoutManager
            addItemDecoration(ChatItemDecorator())
        }
        // Every duration and delay comes from resources. The two delays are stored as Int, and the
        // margin as a pixel size.
        mContext.resources.apply {
            mChatItemAnimator.apply {
                moveDuration = getInteger(R.integer.move_duration).toLong()
                changeDuration = getInteger(R.integer.change_duration).toLong()
                addDuration = getInteger(R.integer.add_duration).toLong()
                removeDuration = getInteger(R.integer.remove_duration).toLong()
                moveSnappedDuration = getInteger(R.integer.move_snapped_duration).toLong()
                addSnappedDuration = getInteger(R.integer.add_snapped_duration).toLong()
                chatItemEmitDelay = getInteger(R.integer.chat_item_margin_emit_delay)
                chatItemSnappedDelay = getInteger(R.integer.chat_item_margin_snapped_delay)
                chatItemCompactMargin = getDimensionPixelSize(R.dimen.chat_item_compact_margin)
            }
        }
        // The animator is set on the recycler only after its durations are configured.
        viewDataBinding.recycler.itemAnimator = mChatItemAnimator
        viewDataBinding.toolbar.setOnLeftBtnClickListener {
            ViewUtils.hideSoftKeyboard(it)
            // The keyboard is hidden before the back event reaches the presenter.
            fireEvent(ToolBarBackClickEvent())
        }
    }

    override fun onViewDestroy(viewDataBinding: ChatScreenLayoutBinding) {
        ViewUtils.applyAdapter(viewDataBinding.recycler, null)
    }

    /**
     * Returns five independent flows, one per state type or processing path. Two of them both read
     * ChatScreenState.
     */
    override fun subscribeToScreenStates(session: SharedFlowsHolder.CollectorSession): Array<Flow<*>> {
        val flowChatScreenState = session.ofType(ChatScreenState::class.java)
        val stateProcessing = flowChatScreenState
            .onEach { state ->
                if (mIsFromOnStopState) {
                    // Отключаем анимации при переходе между экранами и при перерисовке экрана
                    // в if (isFromOnStopState) будут включены анимации для следующего хода
                    with(mChatItemAnimator) {
                        addSnappedDuration = 0L
                        addDuration = 0L
                    }
                }

                when {
                    // Only the first matching branch runs. When both flags are true, the first
                    // branch already clears the top offset along with the snap and keyboard
                    // offsets.
                    state.isNeedToClearOffsets -> {
                        with(mChatLayoutManager) {
                            setCurrentSnapOffset(0)
                            currentTopOffset = null
                            setKeyboardOpenedOffset(0)
                        }
                    }

                    state.isNeedToClearTopOffset -> {
                        mChatLayoutManager.currentTopOffset = null
                    }
                }

                // Items are applied for every state, not only for the first state in a batch.
                mChatAdapter.setItems(state.items)
            }
            .filter { state -> state.isFirstInBatch }
            .onEach { mChatLayoutManager.isScrollEnabled = false }
            .onEach { state ->
                useLayoutBinding {
                    // Only the first state of a batch disables scrolling and rebinds the view
                    // model. Scrolling comes back on in stateEndProcessing after the animation.
                    it.setVm(state)
                }
            }

        val flowToolbarState = session.ofType(ChatScreenToolbarState::class.java)
        val stateToolbarProcessing = flowToolbarState
            .onEach { state ->
                useLayoutBinding {
                    // The toolbar model is bound first. Its currentProgress is then animated on
                    // the progress view.
                    it.setToolbarViewModel(state)
                }
            }
            .map { state -> state.currentProgress }
            .onEach { progress ->
                useLayoutBinding {
                    it.progress.setAnimateProgress(progress)
                }
            }


        val flowEndProcessing = session.ofType(ChatScreenState::class.java)
        // For each batch-end state, this waits for the animator's observable to emit true once,
        // runs the side effects below in order, and finishes the inner flow through take(1).
        // Because of flatMapConcat, a later batch end waits until the previous one has finished.
        val stateEndProcessing = flowEndProcessing
            .filter { state -> state.isBatchesEnd }
            .flatMapConcat { state ->
                mChatItemAnimator.animationStatusObservable
                    .filter { it }
                    .take(1)
                    .doOnNext {
                        if (mIsFromOnStopState) {
                            // The getter result is nullable. When it is null, both add durations
                            // fall back to 0.
                            val resources = useLayoutBinding(AddAnimationResourcesGetter)
                            val animationTime =
                                resources?.getInteger(R.integer.add_duration)
                                    ?.toLong() ?: 0L
                            mChatItemAnimator.addDuration = animationTime
                            mChatItemAnimator.addSnappedDuration =
                                resources?.getInteger(R.integer.add_snapped_duration)?.toLong() ?: 0L
                            // Cleared here so that later batches keep their normal add animations.
                            mIsFromOnStopState = false
                        }
                    }
                    .doOnNext {
                        mChatLayoutManager.isScrollEnabled = true
                        if (state.isNeedToCloseChat) {
                            // The root view is passed to hideSoftKeyboard before the close event
                            // is fired.
                            ViewUtils.hideSoftKeyboard(useLayoutBinding(CloseChatRootGetter))

                            fireEvent(ChatCloseEvent(CHAT_CLOSE_TIME_DELAY))
                        }
                    }
                    .doOnNext {
                        // Picks the last item that is focused and not loading. Focusing is skipped
                        // if its view holder is not laid out or is not a ChatItemHolder.
                        state.items
                            .lastOrNull { it.isFocused && !it.isLoading }
                            ?.also { setFocusedItem ->
                                val index = state.items.indexOf(setFocusedItem)
                                useLayoutBinding {
                                    (it.recycler.findViewHolderForAdapterPosition(index) as? ChatItemHolder<*, *>)
                                        ?.also { holder ->
                                            ViewUtils.openKeyboardAndFocus(holder.provideViewForFocus(), 0)
                                        }
                                }
                            }

                    }
                    .doOnNext {
                        // Fired after the scroll, close and focus steps, and before the optional
                        // scroll to bottom.
                        fireEvent(AnimationEndEvent())
                    }
                    .doOnNext {
                        if (state.isNeedToScrollToBottom) {
                            // Scrolls only when the recycler can be obtained from the binding.
                            useLayoutBinding { it.recycler }
                                ?.also {
                                    mChatLayoutManager.scrollToBottom(it)
                                }
                        }
                    }
                    .asFlow()
            }

        val flowShowError = session.ofType(ChatShowErrorInformerState::class.java)
        val stateShowError = flowShowError
            .onEach { state ->
                val model = InformerModel.Builder(state.tag).apply {
                    mTitle = state.title
                    mSubtitle = state.subtitle
                    mHasIcon = true
                    mIconId = state.iconId
                    mIsOngoing = state.isOngoing
                    mIsError = state.isError
                }.build()

                mChatInformerAdapter.addItem(model)
            }

        val flowRemoveError = session.ofType(ChatRemoveErrorInformerState::class.java)
        val stateRemoveError = flowRemoveError
            .onEach { state ->
                mChatInformerAdapter.removeItem(state.tag)
            }

        return arrayOf(
            stateProcessing,
            stateToolbarProcessing,
            stateEndProcessing,
            stateShowError,
            stateRemoveError,
        )
    }

    companion object {
        /**
         * Bundle key for the layout manager state saved in onStop.
         */
        const val LAYOUT_MANAGER_BUNDLE = "LAYOUT_MANAGER_BUNDLE"
        /**
         * Delay value passed with every ChatCloseEvent.
         */
        const val CHAT_CLOSE_TIME_DELAY = 1000L
    }
}
