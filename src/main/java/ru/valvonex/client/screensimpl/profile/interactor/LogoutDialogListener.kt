/*
 * Turns the logout confirmation dialog's answer into a BehaviorSubject. Confirming emits one value
 * and then completes. Cancelling only completes, reopening the Profile screen first when asked to.
 * LogoutInteractor builds its logout stream from this subject.
 */
package ru.valvonex.client.screensimpl.profile.interactor

import io.reactivex.rxjava3.subjects.BehaviorSubject

import ru.valvonex.client.appcore.entity.DialogsController
import ru.valvonex.client.appcore.entity.Navigator
import ru.valvonex.mapi.RxUtils
import ru.valvonex.models.screen.initdata.ProfileScreenInitData

internal class LogoutDialogListener(
        private val subject: BehaviorSubject<Any>,
        private val needToRestartProfileScreen: Boolean,
        private val navigator: Navigator
) : DialogsController.LogoutConfirmationListener {

    override fun onLogoutConfirmed() {
        // The value's content is ignored; emitting it is what starts the logout steps downstream.
        subject.onNext(RxUtils.IGNORED)
        subject.onComplete()
    }

    override fun onLogoutCancelled() {
        if (needToRestartProfileScreen) {
            // logout cancelled -> show Profile screen again
            navigator.showProfileScreen(ProfileScreenInitData())
        }
        // Completing without emitting leaves the downstream flatMap nothing to run, so observers
        // just see completion.
        subject.onComplete()
    }
}
