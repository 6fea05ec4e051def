/*
 * Shows the vertical series page as a recycler list driven by screen states from its presenter.
 * Each page state replaces the adapter items and then restores the saved scroll position. Padding
 * states go straight to the binding. The adapter is attached in onStart and detached in onStop,
 * and a Bundle owned by the screen keeps the scroll position between the two.
 */
package ru.valvonex.client.screensimpl.verticalseries

import android.os.Bundle

import androidx.compose.runtime.internal.StabilityInferred

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.onEach

import ru.valvonex.client.arch.screen.BaseCoroutineScreen
import ru.valvonex.client.arch.screen.SharedFlowsHolder
import ru.valvonex.constants.GeneralConstants
import ru.valvonex.models.screen.state.PaddingScreenState
import ru.valvonex.models.screen.state.PagesScreenState
import ru.valvonex.pages.adapter.PagesAdapter
import ru.valvonex.screenverticalseries.R
import ru.valvonex.screenverticalseries.databinding.VerticalSeriesScreenLayoutBinding
import ru.valvonex.utils.ViewUtils

@StabilityInferred(parameters = 0)
class VerticalSeriesScreen @Inject constructor() :
    BaseCoroutineScreen<VerticalSeriesScreenLayoutBinding>(
        layoutId = R.layout.vertical_series_screen_layout,
        presenterClass = VerticalSeriesScreenPresenter::class.java
    ) {

    /**
     * Lives as long as the screen, so its items survive the adapter being detached in onStop and
     * reattached in onStart.
     */
    private val pagesAdapter = PagesAdapter(getAutoSubscriptionProvider())
    /**
     * Holds the recycler scroll position. It is written in onStop and read back in onStart and
     * after each new page state.
     */
    private val savedInstance = Bundle()

    override fun subscribeToScreenStates(session: SharedFlowsHolder.CollectorSession): Array<Flow<*>> {
        return listOf(
            session.ofType(PagesScreenState::class.java).onEach {
                pagesAdapter.setItems(it.blocks)
            }.onEach {
                // Runs after setItems in the same emission, so the saved position is applied once
                // the new items are in the adapter.
                useLayoutBinding { it.run { ViewUtils.restoreScrollPosition(recycler, savedInstance) } }
            },
            session.ofType(PaddingScreenState::class.java).onEach {
                useLayoutBinding { binding ->
                    binding.setPaddingState(it)
                }
            }
        ).toTypedArray()
    }

    override fun onViewCreated(
        newBinding: VerticalSeriesScreenLayoutBinding,
        oldBinding: VerticalSeriesScreenLayoutBinding?
    ) {
        newBinding.recycler.let { recycler ->
            if (GeneralConstants.DevelopOptions.sIsUiTests) {
                recycler.contentDescription = "VerticalSeriesRecycler"
            }
            recycler.addOnVisibleItemsListener { _, _, _ -> }
        }
    }

    override fun onStart() {
        useLayoutBinding { it.run {
            // The adapter is attached before the scroll is restored, because the position refers
            // to the adapter's items.
            ViewUtils.applyAdapter(recycler, pagesAdapter)
            ViewUtils.restoreScrollPosition(recycler, savedInstance)
        }}
    }

    override fun onStop(isChangingConfiguration: Boolean) {
        useLayoutBinding { it.run {
            // The position is saved before the adapter is detached, while the recycler still holds
            // its items.
            ViewUtils.saveScrollPosition(recycler, savedInstance)
            ViewUtils.applyAdapter(recycler, null)
        }}
    }

    override fun onViewDestroy(viewBinding: VerticalSeriesScreenLayoutBinding) {
        useLayoutBinding { layout -> with(layout) {
            // Removes the visible-items listener added in onViewCreated.
            recycler.clearOnVisibleItemsListener()
        }}
    }
}
