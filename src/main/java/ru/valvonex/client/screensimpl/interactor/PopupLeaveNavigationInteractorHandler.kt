/*
 * Single InputHandler that dispatches on classId to one of several screen actions. Each id expects
 * a particular target type and param type, and the branch casts both with as, so a mismatched
 * pairing throws ClassCastException. Ids 0 through 6 have their own branches, and every other
 * value falls through to the SubscriptionNavigationInteractor branch.
 */
package ru.valvonex.client.screensimpl.interactor

import ru.valvonex.appcore.AppStatesGraph
import ru.valvonex.appcore.entity.ConfirmEmailInformerController
import ru.valvonex.appcore.events.mapi.MapiActionEvent
import ru.valvonex.appcore.events.mapi.MapiActionEventData
import ru.valvonex.client.appcore.entity.Navigator
import ru.valvonex.client.arch.interactor.BaseNavigationInteractor
import ru.valvonex.client.model.VideoLayerExternalSyntheticLambda3
import ru.valvonex.client.screensimpl.events.DialogButtonClickEvent
import ru.valvonex.client.screensimpl.profile.events.OnboardingClickEvent
import ru.valvonex.client.screensimpl.profile.interactor.ProfileNavigationInteractor
import ru.valvonex.client.screensimpl.screencollection.interactor.CollectionNavigationInteractor
import ru.valvonex.client.screensimpl.screendeleteaccountpopup.interactor.DeleteAccountPopupNavigationInteractor
import ru.valvonex.client.screensimpl.screensomethingwentwrong.event.SomethingWentWrongCloseScreenEvent
import ru.valvonex.client.screensimpl.screensomethingwentwrong.interactor.SomethingWentWrongNavigationInteractor
import ru.valvonex.client.screensimpl.screensubscription.interactor.SubscriptionNavigationInteractor
import ru.valvonex.constants.NavigationContext
import ru.valvonex.debug.RuntimeExplorerExternalSyntheticLambda0
import ru.valvonex.models.notifications.Notification
import ru.valvonex.models.screen.SubscriptionOnboardingPage
import ru.valvonex.models.screen.initdata.LongClickContentScreenInitData
import ru.valvonex.models.screen.initdata.SomethingWentWrongInitData
import ru.valvonex.models.screen.initdata.SubscriptionOnboardingInitData
import ru.valvonex.utils.ThreadUtils

class PopupLeaveNavigationInteractorHandler(
    private val target: Any,
    private val classId: Int
) : BaseNavigationInteractor.InputHandler<Any?> {

    override fun handle(param: Any?) {
        when (classId) {
            // Makes the same decision as the handler registered in PopupLeaveNavigationInteractor:
            // exitProduct true finishes through the navigator, and false closes the popup.
            0 -> {
                val event = param as DialogButtonClickEvent
                when {
                    event.exitProduct -> {
                        val instance = target as PopupLeaveNavigationInteractor
                        instance.mNavigator.finish()
                    }

                    else -> {
                        val instance = target as PopupLeaveNavigationInteractor
                        instance.close()
                    }
                }
            }

            // Wraps the notification's action and action_params in MapiActionEventData, then in
            // MapiActionEvent, and passes the result to AppStatesGraph.notifyEvent.
            1 -> {
                val t = param as Notification
                (target as AppStatesGraph).notifyEvent(
                    MapiActionEvent(
                        MapiActionEventData(
                            t.action,
                            t.action_params
                        )
                    )
                )
            }
            2 -> {
                val event = param as OnboardingClickEvent
                val mAbTestsManager = (target as ProfileNavigationInteractor).mAbTestsManager
                SubscriptionOnboardingInitData(
                    if (mAbTestsManager.mCore.isAbTestContains("pages_ab_onboarding_new_android", "3")) SubscriptionOnboardingPage.SUGGESTIONS else SubscriptionOnboardingPage.META_GENRES,
                    NavigationContext.FROM_ACTION
                )
                Navigator.notImplementedAssert()
            }
            // param is not read here, in id 5 or in the default branch; only the target's type
            // matters.
            3 -> {
                (target as ConfirmEmailInformerController).confirmEmail()
            }
            4 -> {
                val t = param as LongClickContentScreenInitData
                // Does not act directly: it hands a RuntimeExplorerExternalSyntheticLambda0 built
                // from 3, the collection interactor and the init data to
                // ThreadUtils.runOnUiThread.
                ThreadUtils.runOnUiThread(
                    RuntimeExplorerExternalSyntheticLambda0(
                        3,
                        target as CollectionNavigationInteractor,
                        t
                    ))
            }
            5 -> {
                (target as DeleteAccountPopupNavigationInteractor).close()
            }
            6 -> {
                val event = param as SomethingWentWrongCloseScreenEvent
                // Conditions are checked in order, so type CUSTOM wins over restart. A CUSTOM
                // event with restart true only closes the current fragment. A non-CUSTOM event
                // with restart true takes the UI-thread branch. Anything else closes the current
                // fragment together with the previous one.
                when {
                    event.type == SomethingWentWrongInitData.Type.CUSTOM -> {
                        val instance = target as SomethingWentWrongNavigationInteractor
                        instance.navigator.closeCurrentFragment()
                    }

                    event.restart -> {
                        val instance = target as SomethingWentWrongNavigationInteractor
                        // Posts a VideoLayerExternalSyntheticLambda3 holding the interactor and 24
                        // to ThreadUtils.runOnUiThread instead of navigating here.
                        ThreadUtils.runOnUiThread(VideoLayerExternalSyntheticLambda3(instance, 24))
                    }

                    else -> {
                        val instance = target as SomethingWentWrongNavigationInteractor
                        instance.navigator.closeCurrentFragmentWithPrevious()
                    }
                }
            }
            else -> {
                // Reached for any classId outside 0..6, negatives included, so an unexpected id
                // still casts target to SubscriptionNavigationInteractor.
                val instance = target as SubscriptionNavigationInteractor
                instance.mNavigator.closeCurrentFragment()
            }
        }
    }
}
