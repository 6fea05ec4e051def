/*
 * Maps an integer classId to one navigation action, so a single InputHandler class can stand in
 * for many inputs. handle switches on classId, casts obj to the type that branch expects and calls
 * the matching Navigator method. An obj of the wrong type makes that branch throw a
 * ClassCastException. Branches 26 and 27 do not call the navigator directly: they go through
 * ThreadUtils.runOnUiThread and navigator.doInOneTransaction. The secondary constructor pins
 * classId to 2.
 */
package ru.valvonex.client.screensimpl.settings.interactor

import ru.valvonex.client.appcore.entity.Navigator
import ru.valvonex.client.arch.interactor.BaseNavigationInteractor
import ru.valvonex.client.screensimpl.pages.PagesScreenExternalSyntheticLambda1
import ru.valvonex.client.screensimpl.settings.events.SetPincodeEvent
import ru.valvonex.client.screensimpl.whoiswatching.interactor.WhoIsWatchingNavigationInteractor
import ru.valvonex.constants.CertificateActivationType
import ru.valvonex.constants.NavigationContext
import ru.valvonex.factories.LoginInitDataFactory
import ru.valvonex.logging.UiTaskRunnable
import ru.valvonex.models.profile.Profile
import ru.valvonex.models.screen.initdata.CertificateActivationInitData
import ru.valvonex.models.screen.initdata.ChatInitData
import ru.valvonex.models.screen.initdata.CreateProfileInitData
import ru.valvonex.models.screen.initdata.HelpScreenInitData
import ru.valvonex.models.screen.NotificationsSettingsScreenInitData
import ru.valvonex.models.screen.initdata.ShowAdultProfileFromChildInitData
import ru.valvonex.models.screen.initdata.TargetStorageSelectionScreenInitData
import ru.valvonex.utils.ThreadUtils

// Shared input handler; classId selects which navigation action is performed.
class SettingsNavigationInputHandler(
    val navigator: Navigator,
    private val classId: Int,
) : BaseNavigationInteractor.InputHandler<Any?> {

    /**
     * The interactor argument is not read. classId is fixed at 2, so handle expects a
     * SetPincodeEvent and opens the set-pincode screen with its pinEncoded.
     */
    constructor(interactor: SettingsNavigationInteractor, navigator: Navigator) : this(navigator, 2)

    /**
     * Branches 0, 1, 2, 23, 25, 26, 27 and the else branch cast obj to a non-null type, so a null
     * obj makes them throw. Every other branch ignores obj.
     */
    override fun handle(obj: Any?) {
        when (classId) {
            0 -> navigator.showTargetStorageSelectionScreen(obj as TargetStorageSelectionScreenInitData)
            1 -> navigator.showNotificationsSettingsScreen(obj as NotificationsSettingsScreenInitData)
            2 -> navigator.showSetPincodeScreen((obj as SetPincodeEvent).pinEncoded)
            3 -> navigator.showEnablePincodeScreen(-1L, "", false)
            // classIds 4 to 14 and 16 all close the current fragment and never read obj.
            4 -> navigator.closeCurrentFragment()
            5 -> navigator.closeCurrentFragment()
            6 -> navigator.closeCurrentFragment()
            7 -> navigator.closeCurrentFragment()
            8 -> navigator.closeCurrentFragment()
            9 -> navigator.closeCurrentFragment()
            10 -> navigator.closeCurrentFragment()
            11 -> navigator.closeCurrentFragment()
            12 -> navigator.closeCurrentFragment()
            13 -> navigator.closeCurrentFragment()
            14 -> navigator.closeCurrentFragment()
            15 -> navigator.showCodeLoginChatScreen("")
            16 -> navigator.closeCurrentFragment()
            17 -> navigator.showAboutScreen()
            18 -> navigator.showHelpScreen(HelpScreenInitData())
            19 -> navigator.showDebugSettings()
            20 -> navigator.showCertificateActivation(
                CertificateActivationInitData(
                    CertificateActivationType.DEFAULT,
                    NavigationContext.ACTIVATE_CERTIFICATE_FROM_PROFILE
                )
            )
            21 -> navigator.showSubscriptionsManagement()
            // classId 22 only calls the static Navigator.notImplementedAssert and makes no call on
            // the navigator instance.
            22 -> Navigator.notImplementedAssert()
            // obj must be an AddProfile. Its isFromMotivation flag picks the motivation flow;
            // otherwise the regular create-profile screen opens, with false as the trailing flag.
            23 -> if ((obj as WhoIsWatchingNavigationInteractor.AddProfile).isFromMotivation) {
                navigator.showCreateProfileScreenFromMotivation(false)
            } else {
                navigator.showCreateProfileScreen(ChatInitData.From.WHO_IS_WATCHING_NEW_PROFILE, false)
            }
            24 -> navigator.showLogin(LoginInitDataFactory.create(NavigationContext.LOGIN_FROM_WHO_IS_WATCHING))
            // Same split as classId 23 but for AddChildProfile, passing true wherever 23 passes
            // false.
            25 -> if ((obj as WhoIsWatchingNavigationInteractor.AddChildProfile).isFromMotivation) {
                navigator.showCreateProfileScreenFromMotivation(true)
            } else {
                navigator.showCreateProfileScreen(ChatInitData.From.WHO_IS_WATCHING_NEW_PROFILE, true)
            }
            // Posts a UiTaskRunnable, built from the GoToBaseScreen input, the navigator and 25,
            // to the UI thread instead of navigating on the calling thread.
            26 -> ThreadUtils.runOnUiThread(
                UiTaskRunnable(obj as WhoIsWatchingNavigationInteractor.GoToBaseScreen, navigator, 25)
            )
            // Runs a PagesScreenExternalSyntheticLambda1, wrapping the ChildPopup input and 27,
            // inside a single navigator transaction.
            27 -> navigator.doInOneTransaction(
                PagesScreenExternalSyntheticLambda1(obj as WhoIsWatchingNavigationInteractor.ChildPopup, 27)
            )
            // Ignores obj and opens the pincode screen with a CreateProfileInitData for a new
            // who-is-watching profile.
            28 -> navigator.showPincodeScreen(CreateProfileInitData(ChatInitData.From.WHO_IS_WATCHING_NEW_PROFILE))
            else -> {
                // Any classId outside 0 to 28, negatives included, lands here. obj must be a
                // Profile. Its id is copied into a ShowAdultProfileFromChildInitData, which is
                // marked closeWithPrevious with initiator WHO_IS_WATCHING before the pincode
                // screen opens.
                val id = (obj as Profile).id
                val data = ShowAdultProfileFromChildInitData()
                data.profileId = id
                data.closeWithPrevious = true
                data.screenInitiator = ShowAdultProfileFromChildInitData.ScreenInitiator.WHO_IS_WATCHING
                navigator.showPincodeScreen(data)
            }
        }
    }
}
