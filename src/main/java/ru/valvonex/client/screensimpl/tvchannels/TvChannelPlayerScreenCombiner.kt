/*
 * Pushes a pair of channels and categories states into the player screen's views, as an RxJava
 * BiFunction. Each apply call does four things in order: it fills the channel adapter, builds
 * category tabs once, finds the selected channel and its category, and posts a scroll and tab
 * selection to the main thread. It then replaces the scroll and tab listeners with new ones bound
 * to the latest states. The previous listeners are kept in fields so each apply can detach them
 * first. It also turns toolbar back clicks and view-visible callbacks into screen events.
 */
package ru.valvonex.client.screensimpl.tvchannels

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import io.reactivex.rxjava3.functions.BiFunction
import io.reactivex.rxjava3.internal.operators.observable.ObservableEmpty
import ru.valvonex.client.arch.event.ToolBarBackClickEvent
import ru.valvonex.client.screensimpl.tvchannels.events.AboutSubscriptionButtonVisibleEvent
import ru.valvonex.client.screensimpl.tvchannels.events.GoToSubscriptionButtonVisibleEvent
import ru.valvonex.client.screensimpl.tvchannels.events.ProgramDescriptionVisibleEvent
import ru.valvonex.logging.L
import ru.valvonex.models.screen.state.TvCategoriesState
import ru.valvonex.models.screen.state.TvChannelsState
import ru.valvonex.screentvchannels.databinding.TvChannelPlayerScreenLayoutBinding
import ru.valvonex.tools.view.ViewsVisibility
import ru.valvonex.uikit.toolbar.UiKitToolbar
import ru.valvonex.utils.ArrayUtils
import ru.valvonex.utils.ThreadUtils

class TvChannelPlayerScreenCombiner(private val screen: TvChannelPlayerScreen) :
    BiFunction<TvChannelsState, TvCategoriesState, Any>,
    ViewsVisibility.OnViewVisibleListener, UiKitToolbar.Event.OnLeftBtnClick {

    /**
     * Read from the screen on every access, so it always reflects the binding the screen holds
     * now; the cast throws if that binding is null, which is why onViewVisible checks
     * mLayoutBinding first.
     */
    private val binding: TvChannelPlayerScreenLayoutBinding
        get() = screen.mLayoutBinding as TvChannelPlayerScreenLayoutBinding

    /**
     * Kept so the next apply can remove this listener before attaching its replacement.
     */
    private var lastChannelsListScrollListener: TvChannelPlayerScreen3? = null

    private var lastTabSelectedListener: TvChannelPlayerScreen4? = null

    override fun apply(channelsState: TvChannelsState, categoriesState: TvCategoriesState): Any {
        if (ArrayUtils.notEmpty(channelsState.tvChannels)) {
            screen.mChannelsAdapter.setItems(channelsState.tvChannels)
        }

        // Tabs are built only while the tab layout is empty, so later states with different
        // categories neither add nor rebuild tabs.
        if (binding.tabsChannelsCategories.tabCount == 0) {
            for (category in categoriesState.categories) {
                val categoryTab = binding.tabsChannelsCategories.newTab().also {
                    it.setText(category.title)
                    it.tag = category.id
                }

                // Only the first added tab is selected on add; with three categories the first
                // addTab passes true and the next two pass false.
                val first = binding.tabsChannelsCategories.tabCount == 0
                binding.tabsChannelsCategories.addTab(categoryTab, first)
            }
        }

        // Stays -1 when the list is empty or no channel is flagged; if several are flagged, the
        // first one wins because of the break.
        var channelPosition = -1
        val channels = channelsState.tvChannels
        if (!ArrayUtils.isEmpty(channels)) {
            for (i in channels.indices) {
                if (channels[i].isSelected) {
                    channelPosition = i
                    break
                }
            }
        }

        if (channelPosition != -1) {
            var categoryPosition = -1
            val categories = categoriesState.categories
            if (!ArrayUtils.isEmpty(categories)) {
                for (i in categories.indices) {
                    // A channel whose categoryId matches no category leaves categoryPosition at
                    // -1, so the posted block only scrolls the list.
                    if (categories[i].id == channelsState.tvChannels[channelPosition].categoryId) {
                        categoryPosition = i
                        break
                    }
                }
            }

            val finalChannelPosition = channelPosition
            val finalCategoryPosition = categoryPosition

            // Selection is applied on the next main loop pass
            ThreadUtils.getMainThreadHandler().post {
                binding.tvChannelsList.scrollToPosition(finalChannelPosition)
                if (finalCategoryPosition != -1) {
                    binding.tabsChannelsCategories.selectTab(binding.tabsChannelsCategories.getTabAt(finalCategoryPosition))
                }
            }
        } else {
            L.i("setChannelAndTabIfNeeded: there is no such tv channel in a cached list. Skipping set of channel and category")
        }

        // Assumes the channel list uses a LinearLayoutManager; the same manager is handed to the
        // new scroll listener.
        val horizontalIviLinearLayoutManager = binding.tvChannelsList.layoutManager as LinearLayoutManager

        val onChannelsListScrollListener = TvChannelPlayerScreen3(
            screen = screen,
            tvChannelsListLayoutManager = horizontalIviLinearLayoutManager,
            tvChannelsState = channelsState,
            tvCategoriesState = categoriesState
        )
        screen.mOnChannelsListScrollListener = onChannelsListScrollListener

        val onTabSelectedListener = TvChannelPlayerScreen4(screen = screen, tvChannelsState = channelsState)

        // Removing the listener from the previous apply keeps listeners bound to stale states from
        // piling up on the list.
        lastChannelsListScrollListener?.let { binding.tvChannelsList.removeOnScrollListener(it) }
        lastChannelsListScrollListener = onChannelsListScrollListener
        binding.tvChannelsList.addOnScrollListener(onChannelsListScrollListener)

        // The previous tab listener is replaced by the new one.
        lastTabSelectedListener?.let { binding.tabsChannelsCategories.removeOnTabSelectedListener(it) }
        lastTabSelectedListener = onTabSelectedListener
        binding.tabsChannelsCategories.addOnTabSelectedListener(onTabSelectedListener)

        // All work happens as side effects above; the value returned is only the empty Observable
        // instance.
        return ObservableEmpty.INSTANCE
    }

    /**
     * The toolbar's left-button click is forwarded to the screen as a back event.
     */
    override fun onClick(v: View) {
        screen.fireEvent(ToolBarBackClickEvent())
    }

    /**
     * Matches the view by identity against three specific views and fires the matching visibility
     * event; any other view fires nothing.
     */
    override fun onViewVisible(v: View) {
        if (screen.mLayoutBinding == null) return

        if (v === binding.tvChannelLandingLayout.buttonAboutSubscription) {
            screen.fireEvent(AboutSubscriptionButtonVisibleEvent())
        }

        if (v === binding.tvChannelLandingLayout.buttonGoToSubscription) {
            screen.fireEvent(GoToSubscriptionButtonVisibleEvent())
        }

        if (v === binding.bottomPanel.currentCastDetailInfo) {
            screen.fireEvent(ProgramDescriptionVisibleEvent())
        }
    }
}
