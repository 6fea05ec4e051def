package ru.valvonex.client.screensimpl.reportplayerproblem.page

import androidx.databinding.ViewDataBinding
import ru.valvonex.client.screens.BaseScreen
import ru.valvonex.client.screensimpl.reportplayerproblem.events.ProblemCheckedEvent
import ru.valvonex.client.screens.adapter.BaseSubscriableAdapter
import ru.valvonex.client.screens.adapter.SubscribableScreenViewHolder
import ru.valvonex.client.screens.viewmodel.RecyclerViewTypeImpl
import ru.valvonex.models.screen.state.PlayerProblemItemState
import ru.valvonex.screen.databinding.ReportPlayerProblemItemLayoutBinding
import ru.valvonex.uikit.recycler.RecyclerViewType

class PlayerProblemPageAdapter(
        autoSubscriptionProvider: BaseScreen.AutoSubscriptionProvider,
        val page: Int
	) : BaseSubscriableAdapter<PlayerProblemItemState, ReportPlayerProblemItemLayoutBinding, PlayerProblemPageAdapter.PlayerProblemItemHolder>(autoSubscriptionProvider) {

    override fun createLayoutBindingViewHolder(type: RecyclerViewType?, layoutBinding: ViewDataBinding): PlayerProblemItemHolder {
        return PlayerProblemItemHolder(layoutBinding as ReportPlayerProblemItemLayoutBinding)
    }

    override fun getItemRecyclerViewType(position: Int, item: PlayerProblemItemState?, items: Array<out PlayerProblemItemState>?): RecyclerViewType {
        return RecyclerViewTypeImpl.REPORT_PLAYER_PROBLEM_ITEM
    }

    /**
     * The item id serves as the stable id, so ids must be unique within one page.
     */
    override fun getUniqueItemId(position: Int, item: PlayerProblemItemState, items: Array<out PlayerProblemItemState>): Long {
        return item.id.toLong()
    }

    override fun onBindViewHolder(holder: PlayerProblemItemHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        // Set after the base bind. The click callback reads page when the user taps, not when the
        // row is bound.
        holder.page = page
    }

    class PlayerProblemItemHolder(bindingLayout: ReportPlayerProblemItemLayoutBinding
	) : SubscribableScreenViewHolder<ReportPlayerProblemItemLayoutBinding, PlayerProblemItemState?>(bindingLayout) {

        var page = 0

        /**
         * Item updates pushed to the holder are ignored. The row changes only through bindState.
         */
        override fun createSubscriptionCallbacks(): BaseScreen.Subscriber? = null

        override fun bindState(layoutBinding: ReportPlayerProblemItemLayoutBinding, item: PlayerProblemItemState?) {
            // The checkbox is cleared first so a recycled row never keeps the previous item's
            // check before the new state is applied.
            layoutBinding.problemCheckbox.setChecked(false, false)
            // The binding declares no item variable: the row shows the problem's name and check,
            // once the binding's own first pass (which clears the title) has run.
            layoutBinding.executePendingBindings()
            layoutBinding.problemCheckbox.setTitle(item?.name)
            layoutBinding.problemCheckbox.setChecked(item?.isChecked == true, false)
        }

        override fun createClicksCallbacks(layoutBinding: ReportPlayerProblemItemLayoutBinding) {
            // bindState sets the check without calling the listener, so only the user's taps
            // reach it.
            layoutBinding.problemCheckbox.setOnCheckChangeListener { _, isChecked ->
                state?.apply {
                    // nothing to do when the state already matches the view
                    if (isChecked == this.isChecked) {
                        return@setOnCheckChangeListener
                    }
                    // The state is updated before the event so the presenter sees the new value.
                    this.isChecked = isChecked
                    bus.fireEvent(ProblemCheckedEvent(page, adapterPosition, isChecked, name))
                }
            }
        }

        override fun recycleViews(layoutBinding: ReportPlayerProblemItemLayoutBinding?) {
        }

    }
}
