/*
 * Builds PurchasesRecyclerState objects for the purchases list. create turns each content and
 * season pair into an item state through PurchaseItemStateFactory and decides whether the stub
 * shows; createLoading returns a fresh state with no fields set.
 */
package ru.valvonex.client.screensimpl.purchases.factory

import android.support.v4.util.Pair
import ru.valvonex.appcore.entity.ServerTimeProvider
import ru.valvonex.models.content.IContent
import ru.valvonex.models.content.Season
import ru.valvonex.models.screen.state.PurchasesRecyclerState
import ru.valvonex.models.screen.state.UserlistMotivationState
import ru.valvonex.tools.StringResourceWrapper

class PurchasesRecyclerStateFactory {

    companion object {
        @JvmStatic
        fun create(purchasedContentWithSeasons: Array<Pair<IContent, Season>>, stringResourceWrapper: StringResourceWrapper, motivationState: UserlistMotivationState, serverTimeProvider: ServerTimeProvider, hasSubscription: Boolean): PurchasesRecyclerState? {
            val state = PurchasesRecyclerState()
            state.motivationState = motivationState

            // Item states keep the input order, one per pair; an empty array gives an empty item
            // array.
            val itemStates = purchasedContentWithSeasons.map { pair ->
                PurchaseItemStateFactory.create(pair.first, pair.second, stringResourceWrapper, hasSubscription, serverTimeProvider)
            }.toTypedArray()
            state.itemStates = itemStates

           // The stub shows only for an empty list while registration is visible: no purchases
           // with isRegistrationVisible false gives false.
           state.showStub = state.itemStates?.isEmpty() == true && state.motivationState!!.isRegistrationVisible


            return state
        }

        @JvmStatic
        fun createLoading(): PurchasesRecyclerState? {
            return PurchasesRecyclerState()
        }
    }

}
