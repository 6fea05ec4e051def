/*
 * Binds a list of TableLandingAdvantageState items to recycler rows, all sharing
 * TABLE_LANDING_ADVANTAGE_ITEM and one holder class. It mirrors the list variant of the advantage
 * adapter but uses TableLandingAdvantageLayoutBinding.
 */
package ru.valvonex.client.screensimpl.screenlanding.adapter

import androidx.databinding.ViewDataBinding
import ru.valvonex.client.arch.screen.BaseCoroutineScreen
import ru.valvonex.client.screens.adapter.BaseSubscriableAdapter
import ru.valvonex.client.screens.viewmodel.RecyclerViewTypeImpl
import ru.valvonex.client.screensimpl.screenlanding.holder.TableLandingAdvantageHolder
import ru.valvonex.models.screen.state.landing.TableLandingAdvantageState
import ru.valvonex.screen.databinding.TableLandingAdvantageLayoutBinding
import ru.valvonex.uikit.recycler.RecyclerViewType

internal class TableLandingAdvantageAdapter(
    autoSubscriptionProvider: BaseCoroutineScreen.AutoSubscriptionProvider,
) : BaseSubscriableAdapter<TableLandingAdvantageState, TableLandingAdvantageLayoutBinding, TableLandingAdvantageHolder>(autoSubscriptionProvider) {

    override fun getItemRecyclerViewType(position: Int, screenState: TableLandingAdvantageState, changedFields: Array<out TableLandingAdvantageState>): RecyclerViewType {
        return RecyclerViewTypeImpl.TABLE_LANDING_ADVANTAGE_ITEM
    }

    override fun createLayoutBindingViewHolder(type: RecyclerViewType, viewDataBinding: ViewDataBinding): TableLandingAdvantageHolder {
        // The cast holds only because TABLE_LANDING_ADVANTAGE_ITEM is the sole type returned
        // above; a binding of a different class would throw ClassCastException.
        return TableLandingAdvantageHolder(viewDataBinding as TableLandingAdvantageLayoutBinding)
    }

    override fun getUniqueItemId(position: Int, screenState: TableLandingAdvantageState, changedFields: Array<out TableLandingAdvantageState>): Long {
        // The row id is the state's id widened to Long, so duplicate state ids give duplicate row
        // ids.
        return screenState.id.toLong()
    }
}
