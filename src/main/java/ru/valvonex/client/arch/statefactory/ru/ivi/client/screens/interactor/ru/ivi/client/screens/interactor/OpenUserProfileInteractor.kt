/*
 * Receives a Navigator and a ScreenResultProvider by injection and keeps both as private fields,
 * with no methods and an empty companion object.
 */
package ru.valvonex.client.arch.statefactory.ru.ivi.client.screens.interactor.ru.ivi.client.screens.interactor

import javax.inject.Inject
import ru.valvonex.appcore.entity.ScreenResultProvider
import ru.valvonex.client.appcore.entity.Navigator

class OpenUserProfileInteractor @Inject constructor(
    private val navigator: Navigator,
    private val screenResultProvider: ScreenResultProvider,
) {

    companion object
}
