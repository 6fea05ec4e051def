/*
 * Holds an injected Rocket instance for the receipts list screen.
 */
package ru.valvonex.client.screensimpl.receiptslist.interactor

import javax.inject.Inject

import ru.valvonex.rocket.Rocket

class ReceiptsListRocketInteractor @Inject constructor(internal val mRocket: Rocket)
