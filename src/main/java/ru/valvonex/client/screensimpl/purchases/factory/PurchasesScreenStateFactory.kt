/*
 * Assembles the whole purchases screen state, with one PurchasesTabState per PurchaseData entry.
 * Each tab holds item states for its visible purchases and, separately, for its hidden ones. Every
 * item is built by PurchaseItemStateFactory with the same string wrapper and server clock. Its
 * hidden flag is set by the list it came from.
 */
package ru.valvonex.client.screensimpl.purchases.factory

import ru.valvonex.appcore.entity.ServerTimeProvider
import ru.valvonex.client.appcore.interactor.billing.GetPurchasesInteractor
import ru.valvonex.models.screen.state.PurchasesScreenState
import ru.valvonex.models.screen.state.PurchasesTabState
import ru.valvonex.models.screen.state.UserlistMotivationState
import ru.valvonex.tools.StringResourceWrapper

class PurchasesScreenStateFactory {

    companion object {
        @JvmStatic
        fun create(purchaseDataList: List<GetPurchasesInteractor.PurchaseData>,
                   stringResourceWrapper: StringResourceWrapper,
                   userlistMotivationState: UserlistMotivationState,
                   time: ServerTimeProvider)
                = PurchasesScreenState().apply {
            motivationState = userlistMotivationState
            // Tab order and index follow the input list. Two entries yield tabs 0 and 1, and an
            // empty list yields no tabs.
            purchasesTabStates = Array(purchaseDataList.size) { i ->
                val purchasesInTab = purchaseDataList[i].purchases
                val purchaseItemStates1 = Array(purchasesInTab.size) { j ->
                    PurchaseItemStateFactory.create(purchasesInTab[j], stringResourceWrapper, time, false)
                }
                val hiddenPurchasesInTab = purchaseDataList[i].hiddenPurchases
                val purchaseItemStates2 = Array(hiddenPurchasesInTab.size) { j ->
                    PurchaseItemStateFactory.create(hiddenPurchasesInTab[j], stringResourceWrapper, time, true)
                }
                // The size of each array is passed alongside it as that tab's item count.
                PurchasesTabState(i, purchaseDataList[i].title, purchaseItemStates1, purchaseItemStates1.size, purchaseItemStates2, purchaseItemStates2.size)
            }
            // Selection starts on the first tab even when the list of tabs is empty.
            currentTab = 0
            // the stub is shown when there are no tabs and registration is offered
            showStub = purchasesTabStates.isEmpty() && motivationState.isRegistrationVisible
        }
    }
}
