/*
 * Keeps an injected Navigator as a public property and has no other members.
 */
package ru.valvonex.client.arch.statefactory.ru.ivi.client.screens.interactor.ru.ivi.client.screens.interactor

import javax.inject.Inject
import ru.valvonex.client.appcore.entity.Navigator

class PurchaseGiftInteractor @Inject constructor(
    val navigator: Navigator,
)
