/*
 * Runs the logout flow. It shows a confirmation dialog, and after confirmation it cancels
 * downloads, hides download notifications, removes the collection shortcut and calls the auth
 * logout. The dialog listener drives a subject that the returned Observable is built from, so
 * cleanup runs only after confirmation and a cancel yields an empty stream. The boolean input only
 * decides whether cancelling reopens the Profile screen.
 */
package ru.valvonex.client.screensimpl.profile.interactor

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.BehaviorSubject

import javax.inject.Inject

import ru.valvonex.client.appcore.entity.Auth
import ru.valvonex.client.appcore.entity.DialogsController
import ru.valvonex.client.appcore.entity.LogoutModel
import ru.valvonex.client.appcore.entity.Navigator
import ru.valvonex.client.appcore.entity.ShortcutController
import ru.valvonex.client.appcore.interactor.Interactor
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.client.model.ContentDownloader
import ru.valvonex.mapi.RxUtils

@BasePresenterScope
class LogoutInteractor @Inject constructor(
        private val dialogsController: DialogsController,
        private val auth: Auth,
        private val contentDownloader: ContentDownloader,
        private val shortcutController: ShortcutController,
        private val navigator: Navigator,
) : Interactor<LogoutModel, Boolean> {

    override fun doBusinessLogic(needToRestartProfileScreen: Boolean): Observable<LogoutModel> {
        // A new subject is created on each call, so each logout attempt has its own stream.
        val subject = BehaviorSubject.create<Any>()
        navigator.doInOneTransaction { nav -> with(nav) {
            dialogsController.showLogoutConfirmationDialog(
                    LogoutDialogListener(subject, needToRestartProfileScreen, navigator))
        }}

        // The cleanup calls run once per emitted value, which is at most one, because the listener
        // completes right after emitting. The Observable from doLogout becomes the result, and it
        // is cast to LogoutModel and delivered on the IO scheduler.
        return subject.flatMap {
            contentDownloader.cancelAllDownloads()
            contentDownloader.hideAllNotifications()
            shortcutController.removeCollectionShortcut()
            auth.doLogout()
        }.cast(LogoutModel::class.java).observeOn(RxUtils.IO_SCHEDULER)
    }

}
