/*
 * Holds, per presenter scope, the content card's analytics interactor for the broadcasts block,
 * and declares no methods.
 */
package ru.valvonex.client.screensimpl.screencontentcardnew.interactor.blocks.broadcast

import javax.inject.Inject
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.client.screensimpl.screencontentcardnew.interactor.NewContentCardRocketInteractor

@BasePresenterScope
class BroadcastsRocketInteractor @Inject constructor(
    val contentCardRocketInteractor: NewContentCardRocketInteractor,
)
