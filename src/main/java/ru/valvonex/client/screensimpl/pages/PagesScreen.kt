/*
 * Shows a list of page blocks and renders each PagesScreenState from the shared flow into the
 * layout binding and the adapter. onStart attaches the adapter and restores the scroll position
 * from mSavedInstance. onStop writes the position back into that same bundle and detaches the
 * adapter, so the position carries across a stop and start. View callbacks turn visible-range
 * changes and toolbar back clicks into screen events.
 */
package ru.valvonex.client.screensimpl.pages

import android.os.Bundle
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.onEach
import ru.valvonex.client.arch.event.ItemsVisibleScreenEvent
import ru.valvonex.client.arch.event.ToolBarBackClickEvent
import ru.valvonex.client.arch.screen.BaseCoroutineScreen
import ru.valvonex.client.arch.screen.SharedFlowsHolder
import ru.valvonex.models.screen.state.PagesScreenState
import ru.valvonex.pages.adapter.PagesAdapter
import ru.valvonex.screenpages.R
import ru.valvonex.screenpages.databinding.PagesScreenLayoutBinding
import ru.valvonex.utils.ViewUtils

class PagesScreen : BaseCoroutineScreen<PagesScreenLayoutBinding>(
    presenterClass = PagesScreenPresenter::class.java,
    layoutId = R.layout.pages_screen_layout,
) {

    /**
     * Lives as long as the screen. It is written in onStop and read in onStart and after each
     * state.
     */
    @JvmField
    val mSavedInstance = Bundle()

    @JvmField
    val mPagesAdapter = PagesAdapter(getAutoSubscriptionProvider())

    override fun onStart() {
        useLayoutBinding { binding -> with(binding) {
            // The adapter is attached here and detached in onStop, so the list holds it only
            // between start and stop.
            ViewUtils.applyAdapter(list, mPagesAdapter)
            ViewUtils.restoreScrollPosition(list, mSavedInstance)
        }}
    }

    override fun onStop(isDestroy: Boolean) {
        useLayoutBinding { binding -> with(binding) {
            ViewUtils.saveScrollPosition(list, mSavedInstance)
            ViewUtils.applyAdapter(list, null)
        }}
    }

    override fun onViewCreated(viewBinding: PagesScreenLayoutBinding, savedInstanceViewBinding: PagesScreenLayoutBinding?) {
        // Sends the first and last visible item indices; the third argument is ignored.
        viewBinding.list.addOnVisibleItemsListener { first, last, _ ->
            fireEvent(ItemsVisibleScreenEvent(first, last))
        }
        viewBinding.toolbar.setOnLeftBtnClickListener {
            fireEvent(ToolBarBackClickEvent())
        }
        viewBinding.appBarTitle.let { appBarTitle ->
            val contentXMargin = appBarTitle.resources.getDimensionPixelSize(R.dimen.kids_content_left)
            appBarTitle.setPadding(
                contentXMargin,
                appBarTitle.paddingTop,
                contentXMargin,
                appBarTitle.paddingBottom
            )
        }
    }

    override fun onViewDestroy(viewBinding: PagesScreenLayoutBinding) {
        // Clears the listeners added in onViewCreated so they cannot fire events once the view is
        // gone.
        viewBinding.list.mOnVisibleItemsListeners.clear()
        ViewUtils.applyAdapter(viewBinding.list, null)
    }

    override fun subscribeToScreenStates(collectorSession: SharedFlowsHolder.CollectorSession): Array<Flow<PagesScreenState>> {
        return arrayOf(
            collectorSession.ofType(PagesScreenState::class.java)
                .onEach { state ->
                    useLayoutBinding { binding ->
                        binding.setState(state)
                    }
                }
                .onEach { state ->
                    mPagesAdapter.setItems(state.blocks)
                }
                .onEach {
                    // Runs after setItems in the same chain, so the saved position is reapplied
                    // once the new blocks are in the adapter.
                    useLayoutBinding { binding -> with(binding) {
                        ViewUtils.restoreScrollPosition(list, mSavedInstance)
                    }}
                }
        )
    }
}
