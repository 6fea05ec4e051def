/*
 * Drives the confirm-email popup. On entry it publishes the current user's master profile (email,
 * nick, avatar info) as ConfirmEmailProfileState. It then handles the two events the screen fires.
 * Back closes the popup through the navigation interactor and reports a cancel of the popup
 * section to Rocket. Confirm starts the send-email request, closes the popup and reports a click
 * on the send_email button. The Rocket section is built from the same id and title in every call,
 * so all these reports refer to one popup element.
 */
package ru.valvonex.client.screensimpl.screenconfirmemailpopup

import io.reactivex.rxjava3.internal.functions.Functions

import javax.inject.Inject

import ru.valvonex.appcore.entity.ScreenResultProvider
import ru.valvonex.auth.UserController
import ru.valvonex.client.appcore.interactor.ConfirmEmailInteractor
import ru.valvonex.client.appcore.interactor.ConfirmEmailRocketInteractor
import ru.valvonex.client.arch.event.ToolBarBackClickEvent
import ru.valvonex.client.arch.interactor.BaseNavigationInteractor
import ru.valvonex.client.screens.BaseScreenDependencies
import ru.valvonex.client.screens.BaseScreenPresenter
import ru.valvonex.client.screensimpl.screenconfirmemailpopup.event.ConfirmEmailEvent
import ru.valvonex.client.screensimpl.screenconfirmemailpopup.interactor.ConfirmEmailPopupInteractor
import ru.valvonex.mapi.RxUtils
import ru.valvonex.models.screen.initdata.PopupScreenInitData
import ru.valvonex.models.screen.state.ConfirmEmailProfileState
import ru.valvonex.rocket.Rocket
import ru.valvonex.rocket.RocketUIElement
import ru.valvonex.rocket.RocketUiFactory
import ru.valvonex.client.R
import ru.valvonex.tools.StringResourceWrapper

/**
 * Презентер всплывающего окна подтверждения email.
 */
class ConfirmEmailPopupScreenPresenter @Inject constructor(
        rocket: Rocket,
        screenResultProvider: ScreenResultProvider,
        baseScreenDependencies: BaseScreenDependencies,
        val mNavigationInteractor: BaseNavigationInteractor,
        val mConfirmEmailPopupInteractor: ConfirmEmailPopupInteractor,
        val mUserController: UserController,
        val mConfirmEmailRocketInteractor: ConfirmEmailRocketInteractor,
        val mStringResourcesWrapper: StringResourceWrapper,
        )
    : BaseScreenPresenter<PopupScreenInitData>(rocket, screenResultProvider, baseScreenDependencies) {

    override fun onEnter() {
        val user = mUserController.currentUser
        // If there is no current user, or the user has no profile for master_uid, no state is
        // fired and the layout keeps its unbound state.
        if (user != null) {
            val profile = user.getProfileById(user.master_uid)
            if (profile != null) {
                fireState(ConfirmEmailProfileState(
                        profile.email,
                        profile.nick,
                        profile.avatar_info,
                ))
            }
        }
    }

    override fun onInited() {}
    override fun onLeave() {}

    /**
     * The popup reports only a section to Rocket; its page is empty.
     */
    override fun provideRocketPage(): RocketUIElement = RocketUIElement.EMPTY
    override fun provideRocketSection(): RocketUIElement {
        // The id "confirm_email_popup" and the profile_confirm_email title must match the element
        // rebuilt in the cancel and click reports below, so the reports refer to this section.
        return RocketUiFactory.generalPopup(
                "confirm_email_popup",
                mStringResourcesWrapper.getString(R.string.profile_confirm_email),
        )
    }

    override fun subscribeToScreenEvents(session: RxUtils.MultiSubject.MultiObservableSession<*>) = arrayOf(
            session
                    .ofType(ToolBarBackClickEvent::class.java)
                    .doOnNext {
                        // The doOnNext steps run in order, so navigation handles the back event
                        // before the cancel is reported.
                        mNavigationInteractor.doBusinessLogic(it)
                    }
                    .doOnNext {
                        // The cancel is reported on the popup section itself, not on a button.
                        mConfirmEmailRocketInteractor.mRocket.cancel(
                                RocketUiFactory.generalPopup("confirm_email_popup",
                                        mStringResourcesWrapper.getString(R.string.profile_confirm_email)))
                    },
            session
                    .ofType(ConfirmEmailEvent::class.java)
                    .doOnNext {
                        // Sending the confirmation email lives while the interactor is alive
                        mConfirmEmailPopupInteractor.mAliveRunner.mAliveDisposable.add(
                                mConfirmEmailPopupInteractor.mConfirmEmailInteractor
                                        .doBusinessLogic(ConfirmEmailInteractor.Params())
                                        .subscribe(RxUtils.EMPTY_CONSUMER, RxUtils.assertOnError(), Functions.EMPTY_ACTION))
                        // The popup closes right after the request is subscribed, without waiting
                        // for it to finish. Its result is dropped through EMPTY_CONSUMER, and
                        // errors go to assertOnError.
                        mNavigationInteractor.close()
                    }
                    .doOnNext {
                        // The titles are resolved again on every tap and must stay equal to those
                        // used in provideRocketSection.
                        val title = mStringResourcesWrapper.getString(R.string.profile_confirm_email)
                        val buttonTitle = mStringResourcesWrapper.getString(R.string.profile_confirm_email_send_email)
                        // The click is reported after close has been requested, and it pairs the
                        // send_email button with its parent popup section.
                        mConfirmEmailRocketInteractor.mRocket.click(
                                RocketUiFactory.primaryButton("send_email", buttonTitle),
                                RocketUiFactory.generalPopup("confirm_email_popup", title))
                    }
    )
}
