package ru.valvonex.client.screens.interactor.collisions

import javax.inject.Inject

/**
 * Has no members; the empty injectable constructor lets dependency injection create it.
 */
class PaymentContentCollisionsInteractor @Inject constructor()
