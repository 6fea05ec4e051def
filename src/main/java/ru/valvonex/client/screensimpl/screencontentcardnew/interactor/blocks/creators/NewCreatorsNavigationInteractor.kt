/*
 * Holds the app Navigator for one presenter scope; the creators block opens person screens through
 * it.
 */
package ru.valvonex.client.screensimpl.screencontentcardnew.interactor.blocks.creators

import javax.inject.Inject

import ru.valvonex.client.appcore.entity.Navigator
import ru.valvonex.client.material.di.BasePresenterScope

@BasePresenterScope
class NewCreatorsNavigationInteractor @Inject constructor(
    val navigator: Navigator
)
