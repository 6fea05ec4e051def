/*
 * Holds the shared content card rocket interactor and a string resource wrapper for one presenter
 * scope, so the creators block can send click and impression events with section titles read from
 * resources.
 */
package ru.valvonex.client.screensimpl.screencontentcardnew.interactor.blocks.creators

import javax.inject.Inject

import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.client.screensimpl.screencontentcardnew.interactor.NewContentCardRocketInteractor
import ru.valvonex.tools.StringResourceWrapper

@BasePresenterScope
class NewCreatorsRocketInteractor @Inject constructor(
    val contentCardRocketInteractor: NewContentCardRocketInteractor,
    val strings: StringResourceWrapper
)
