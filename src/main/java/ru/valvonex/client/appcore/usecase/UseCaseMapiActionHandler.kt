package ru.valvonex.client.appcore.usecase

import ru.valvonex.appcore.events.mapi.MapiActionEventData
import ru.valvonex.client.appcore.entity.Navigator
import ru.valvonex.client.appcore.entity.NavigatorTransaction
import ru.valvonex.models.ActionParams

/**
 * One MAPI action as UseCaseMapiAction handles it: the use case (owner), the event's data and
 * params, and whether the screen shown now is closed before the action's screen opens.
 */
class UseCaseMapiActionHandler(
    @JvmField val owner: UseCaseMapiAction,
    @JvmField val isCloseCurrent: Boolean,
    @JvmField val data: MapiActionEventData,
    @JvmField val actionParams: ActionParams?,
) {
    /** A transaction that first closes the current screen when the action asks for it, then runs show. */
    fun transaction(show: (Navigator) -> Unit): NavigatorTransaction = NavigatorTransaction { navigator ->
        if (isCloseCurrent) navigator.closeCurrentFragment()
        show(navigator)
    }

    /** Runs show on the use case's navigator in one such transaction. */
    fun navigate(show: (Navigator) -> Unit) {
        owner.mNavigator.doInOneTransaction(transaction(show))
    }

    /** Hands an interactor's navigation (content page, ...) to one such transaction when it is ready. */
    fun onNavigationReady(): Navigator.OnNavigationReady =
        Navigator.OnNavigationReady { invoker -> navigate { invoker.invokeNavigation() } }
}
