/*
 * Routes login click events to the authorization screen and purchased collection inputs to the
 * collection screen through the navigator.
 */
package ru.valvonex.client.screensimpl.screenpurchases.interactors

import javax.inject.Inject
import ru.valvonex.client.appcore.entity.Navigator
import ru.valvonex.client.arch.interactor.BaseNavigationInteractor
import ru.valvonex.client.screens.event.LoginClickEvent
import ru.valvonex.models.content.PurchasedCollection

class PurchasesNavigationInteractor @Inject constructor(
    navigator: Navigator
) : BaseNavigationInteractor(navigator) {
    /**
     * Handlers are registered at construction, each keyed by the class of input it accepts.
     */
    init {
        registerInputHandler(LoginClickEvent::class.java, navigator::showAuthorizationScreenAction)
        registerInputHandler(PurchasedCollection::class.java, navigator::showCollectionScreenAction)
    }
}
