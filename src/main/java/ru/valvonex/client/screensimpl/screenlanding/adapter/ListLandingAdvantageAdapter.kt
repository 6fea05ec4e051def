/*
 * Adapts a list of ListLandingAdvantageState items into recycler rows that all share one view type
 * and one holder class. Each row is bound through ListLandingAdvantageLayoutBinding, and its id
 * comes straight from its state. The three methods are overrides of BaseSubscriableAdapter, which
 * calls them to pick a type, build a holder and identify a row.
 */
package ru.valvonex.client.screensimpl.screenlanding.adapter

import androidx.databinding.ViewDataBinding
import ru.valvonex.client.arch.screen.BaseCoroutineScreen
import ru.valvonex.client.screens.adapter.BaseSubscriableAdapter
import ru.valvonex.client.screens.viewmodel.RecyclerViewTypeImpl
import ru.valvonex.client.screensimpl.screenlanding.holder.ListLandingAdvantageHolder
import ru.valvonex.models.screen.state.landing.ListLandingAdvantageState
import ru.valvonex.screen.databinding.ListLandingAdvantageLayoutBinding
import ru.valvonex.uikit.recycler.RecyclerViewType

internal class ListLandingAdvantageAdapter(
    autoSubscriptionProvider: BaseCoroutineScreen.AutoSubscriptionProvider,
) : BaseSubscriableAdapter<ListLandingAdvantageState, ListLandingAdvantageLayoutBinding, ListLandingAdvantageHolder>(autoSubscriptionProvider) {

    override fun getItemRecyclerViewType(position: Int, screenState: ListLandingAdvantageState, changedFields: Array<out ListLandingAdvantageState>): RecyclerViewType {
        return RecyclerViewTypeImpl.LIST_LANDING_ADVANTAGE_ITEM
    }

    override fun createLayoutBindingViewHolder(type: RecyclerViewType, viewDataBinding: ViewDataBinding): ListLandingAdvantageHolder {
        // The cast relies on the binding having been inflated for LIST_LANDING_ADVANTAGE_ITEM, the
        // only type returned above; a binding of any other class throws ClassCastException here.
        return ListLandingAdvantageHolder(viewDataBinding as ListLandingAdvantageLayoutBinding)
    }

    override fun getUniqueItemId(position: Int, screenState: ListLandingAdvantageState, changedFields: Array<out ListLandingAdvantageState>): Long {
        // The state's Int id, widened to Long, becomes the row id, so two states sharing an id
        // yield equal row ids.
        return screenState.id.toLong()
    }
}
