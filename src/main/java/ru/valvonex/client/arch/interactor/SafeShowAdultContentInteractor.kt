/*
 * Opens the adult-content dialog for a content card by handing the navigator call to the injected
 * AliveRunner's runOnUiWhileAlive rather than calling the navigator directly.
 */
package ru.valvonex.client.arch.interactor

import javax.inject.Inject

import ru.valvonex.appcore.entity.AliveRunner
import ru.valvonex.client.appcore.entity.Navigator
import ru.valvonex.models.screen.initdata.ContentCardScreenInitData

class SafeShowAdultContentInteractor @Inject constructor(
    val mNavigator: Navigator,
    val mAliveRunner: AliveRunner
) {
    fun doBusinessLogic(readInitialInfo: ContentCardScreenInitData) {
        mAliveRunner.runOnUiWhileAlive(Runnable { mNavigator.showAdultContentDialog(readInitialInfo) })
    }

}
