/*
 * Forwards a load-more request and its offset to one of three screens as a LoadNewDataEvent;
 * target is untyped and is cast by classId only when a load is requested.
 */
package ru.valvonex.client.screensimpl.searchcatalog

import ru.valvonex.client.screens.event.LoadNewDataEvent
import ru.valvonex.client.screensimpl.screensubscriptiononboarding.SubscriptionOnboardingScreen
import ru.valvonex.client.screensimpl.semanticsearch.SemanticSearchScreen
import ru.valvonex.uikit.recycler.OnLoadNewDataListener

class LoadNewDataEventListener(
    val target: Any,
    val classId: Int
) :
    OnLoadNewDataListener {
    // classId tells which screen type the target is
    override fun onNeedToLoadNewData(offset: Int) {
        // classId 0 expects a LiveSearchCatalogScreen, 1 a SubscriptionOnboardingScreen and any
        // other value a SemanticSearchScreen; a mismatched target throws ClassCastException on the
        // first load request, not at construction.
        when (this.classId) {
            0 -> (this.target as LiveSearchCatalogScreen).fireEvent(LoadNewDataEvent(offset))

            1 -> (this.target as SubscriptionOnboardingScreen).fireEvent(LoadNewDataEvent(offset))

            else -> (this.target as SemanticSearchScreen).fireEvent(LoadNewDataEvent(offset))
        }
    }
}
