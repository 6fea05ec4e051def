/*
 * Routes one input per instance to a navigator call, with the branch fixed at construction by the
 * integer classId. handle casts the untyped input to the type that branch expects and then opens a
 * screen, runs a transaction or asserts not implemented. Several branches feed the pincode screen
 * whose handlers are registered in PincodeNavigationInteractor: ShowAdultProfileFromChildInitData,
 * ShareSubsActionInitData and LogoutInitData. Other branches mirror those handlers' own behaviour.
 * Some transactions are built by PagesScreenLambda1 and LogoutScreenPresenterLambda0 from numeric
 * ids passed straight through.
 */
package ru.valvonex.client.screensimpl.pincode

import ru.valvonex.client.appcore.entity.Navigator
import ru.valvonex.client.appcore.entity.NavigatorTransaction
import ru.valvonex.client.arch.event.BackEvent
import ru.valvonex.client.arch.event.ToolBarBackClickEvent
import ru.valvonex.client.arch.interactor.BaseNavigationInteractor
import ru.valvonex.client.screens.event.ActivateCertificateClickEvent
import ru.valvonex.client.screens.event.LoginClickEvent
import ru.valvonex.client.screensimpl.familymanagement.event.FamilyManagementScreenEvents
import ru.valvonex.client.screensimpl.foreigncountry.event.SupportButtonClickEvent
import ru.valvonex.client.screensimpl.pages.PagesScreenLambda1
import ru.valvonex.client.screensimpl.profile.interactor.ProfileNavigationInteractor
import ru.valvonex.client.screensimpl.screenlogout.LogoutScreenPresenterLambda0
import ru.valvonex.constants.CertificateActivationType
import ru.valvonex.constants.NavigationContext
import ru.valvonex.factories.LoginInitDataFactory
import ru.valvonex.models.billing.ObjectType
import ru.valvonex.models.content.Video
import ru.valvonex.models.profile.Profile
import ru.valvonex.models.screen.initdata.AccountManagementInitData
import ru.valvonex.models.screen.initdata.AdultProfileInitData
import ru.valvonex.models.screen.initdata.AgeConfirmationInitData
import ru.valvonex.models.screen.initdata.CertificateActivationInitData
import ru.valvonex.models.screen.initdata.ChatInitData
import ru.valvonex.models.screen.initdata.ContinueWatchInitData
import ru.valvonex.models.screen.initdata.CreateProfileInitData
import ru.valvonex.models.screen.initdata.DrmNotSupportedInitData
import ru.valvonex.models.screen.initdata.EditProfileInitData
import ru.valvonex.models.screen.initdata.FamilyManagementInitData
import ru.valvonex.models.screen.initdata.HelpScreenInitData
import ru.valvonex.models.screen.initdata.LandingInitData
import ru.valvonex.models.screen.initdata.LogoutInitData
import ru.valvonex.models.screen.initdata.ModalInformerScreenInitData
import ru.valvonex.models.screen.initdata.PaymentMethodsInitData
import ru.valvonex.models.screen.initdata.ShareSubsActionInitData
import ru.valvonex.models.screen.initdata.ShowAdultProfileFromChildInitData
import ru.valvonex.models.screen.initdata.SubscriptionInitData
import ru.valvonex.models.screen.initdata.SupportPhonesInitData
import ru.valvonex.models.screen.initdata.UpdateFirmwareScreenInitData

/**
 * Input handler shared by several navigation interactors; [classId] selects the handled input type.
 */
class PincodeNavigationInteractorLambda0(navigator: Navigator, classId: Int) : BaseNavigationInteractor.InputHandler<Any?> {
    /**
     * Both values come from the constructor and never change, so one instance always takes the
     * same branch.
     */
    val classId: Int = classId
    val navigator: Navigator = navigator

    /**
     * Each branch uses a Kotlin as cast, so input of a type other than the one the classId expects
     * throws ClassCastException. Null input fails the same way unless the target type is nullable.
     */
    override fun handle(@Suppress("PARAMETER_NAME_CHANGED_ON_OVERRIDE") data: Any?) {
        // Ids 0 to 28 are matched explicitly. Any other value, negative ones included, falls to
        // the certificate-activation branch.
        when (classId) {
            0 -> {
                data as ChatInitData
                // Same split as the ChatInitData handler in PincodeNavigationInteractor. Here the
                // close-and-show case goes through a PagesScreenLambda1 transaction built with id
                // 8.
                if (data.openedFrom === NavigationContext.ENABLE_SET_PINCODE_FLOW) {
                    navigator.doInOneTransaction(PagesScreenLambda1(data, 8))
                } else {
                    data.isWithParentalGate = true
                    navigator.showChat(data)
                }
            }
            1 -> {
                data as Video
                // Opens the landing for the video as a compilation. subscriptionId falls back to
                // -1 when productOptions or its subscriptionId is null; for example, a video
                // without productOptions yields -1.
                navigator.showLanding(
                    LandingInitData.create(NavigationContext.LANDING_FROM_DOWNLOAD_START_SERIAL).apply {
                        contentId = data.id
                        contentType = ObjectType.COMPILATION
                        subscriptionId = data.productOptions?.subscriptionId ?: -1
                    }
                )
            }
            2 -> {
                data as Profile
                navigator.showEditProfileScreen(data)
            }
            3 -> {
                data as BackEvent
                navigator.closeCurrentFragment()
            }
            4 -> {
                data as ToolBarBackClickEvent
                navigator.closeCurrentFragment()
            }
            5 -> {
                // The account plank passes the whole profile, while the child plank in the next
                // branch passes only profileId plus its parents list.
                data as FamilyManagementScreenEvents.AccountPlankClickEvent
                val profile = data.profile
                val initData = AccountManagementInitData(profile = profile)
                navigator.showAccountManagementScreen(initData)
            }
            6 -> {
                data as FamilyManagementScreenEvents.ChildProfilePlankClickEvent
                val initData = AccountManagementInitData(
                    profileId = data.profile.profileId,
                    parents = data.parents
                )
                navigator.showAccountManagementScreen(initData)
            }
            // Same login entry as branch 25, both with LOGIN_FROM_PROFILE as context.
            7 -> {
                data as FamilyManagementScreenEvents.AddAccountPlankClickEvent
                navigator.showLogin(LoginInitDataFactory.create(
                    NavigationContext.LOGIN_FROM_PROFILE
                ))
            }
            8 -> {
                data as FamilyManagementScreenEvents.AddChildPlankClickEvent
                navigator.showCreateProfileOnlyKidsScreen(NavigationContext.CREATE_CHILD_FROM_FAMILY_MANAGEMENT)
            }
            9 -> {
                data as SupportButtonClickEvent
                navigator.showReportProblemScreen()
            }
            10 -> {
                data as ModalInformerScreenInitData
                navigator.showModalInformer(data)
            }
            11 -> {
                data as ContinueWatchInitData
                navigator.showContinueWatch(data)
            }
            12 -> {
                data as DrmNotSupportedInitData
                // DRM-not-supported (12) and firmware update (14) both end in
                // Navigator.notImplementedAssert.
                Navigator.notImplementedAssert()
            }
            13 -> {
                data as AgeConfirmationInitData
                navigator.showAgeConfirmation(data)
            }
            14 -> {
                data as UpdateFirmwareScreenInitData
                Navigator.notImplementedAssert()
            }
            // Logout, family management and payment methods (15, 19, 22) hand doInOneTransaction a
            // LogoutScreenPresenterLambda0 built only from an id; the init data itself is not
            // passed on.
            15 -> {
                data as LogoutInitData
                navigator.doInOneTransaction(LogoutScreenPresenterLambda0(21))
            }
            16 -> {
                data as EditProfileInitData
                navigator.doInOneTransaction(PagesScreenLambda1(data, 10))
            }
            17 -> {
                data as CreateProfileInitData
                navigator.doInOneTransaction(PagesScreenLambda1(data, 11))
            }
            18 -> {
                data as SubscriptionInitData
                navigator.doInOneTransaction(PagesScreenLambda1(data, 12))
            }
            19 -> {
                data as FamilyManagementInitData
                navigator.doInOneTransaction(LogoutScreenPresenterLambda0(20))
            }
            // Inline transactions that match the pincode interactor's support-phones and help
            // handlers. They call the captured navigator rather than the transaction's parameter.
            20 -> {
                data as SupportPhonesInitData
                navigator.doInOneTransaction(NavigatorTransaction {
                    navigator.closeCurrentFragment()
                    navigator.showSupportPhonesForced(data)
                })
            }
            21 -> {
                data as HelpScreenInitData
                navigator.doInOneTransaction(NavigatorTransaction {
                    navigator.closeCurrentFragmentWithPrevious()
                    navigator.showHelpScreen(data)
                })
            }
            22 -> {
                data as PaymentMethodsInitData
                navigator.doInOneTransaction(LogoutScreenPresenterLambda0(19))
            }
            23 -> {
                data as AdultProfileInitData
                navigator.showAdultProfile(data)
            }
            // Opens the pincode screen with the PROFILE initiator and closeWithPrevious false.
            // After the PIN, the pincode interactor posts the id under
            // CHOOSE_PROFILE_AFTER_PINCODE_ENTER instead of switching profile.
            24 -> {
                data as ProfileNavigationInteractor.ChooseAdultFromChildClick
                val profileId = data.profileId
                navigator.showPincodeScreen(
                    ShowAdultProfileFromChildInitData().apply {
                        this.profileId = profileId
                        closeWithPrevious = false
                        screenInitiator = ShowAdultProfileFromChildInitData.ScreenInitiator.PROFILE
                    }
                )
            }
            25 -> {
                data as LoginClickEvent
                navigator.showLogin(LoginInitDataFactory.create(
                    NavigationContext.LOGIN_FROM_PROFILE
                ))
            }
            26 -> {
                data as ProfileNavigationInteractor.PinForChildProfileClick
                val profileId = data.profileId
                navigator.showChildPopup(profileId)
            }
            // The share action is deferred behind the PIN. The pincode interactor's
            // ShareSubsActionInitData handler fires it as a MapiActionEvent after entry.
            27 -> {
                data as ProfileNavigationInteractor.ShareSubsActionPin
                val action = data.action
                val actionParams = data.actionParams
                navigator.showPincodeScreen(ShareSubsActionInitData(action, actionParams))
            }
            // With isPinRequired true, logout goes through the pincode screen, whose
            // LogoutInitData handler then shows logout. With false, logout opens at once.
            28 -> {
                data as ProfileNavigationInteractor.LogoutClick
                val isPinRequired = data.isPinRequired
                when {
                    isPinRequired -> navigator.showPincodeScreen(LogoutInitData())
                    else -> navigator.showLogout()
                }
            }
            else -> {
                // Certificate activation with DEFAULT type and the profile context, plus the fixed
                // null and two boolean arguments.
                data as ActivateCertificateClickEvent
                navigator.showCertificateActivation(CertificateActivationInitData(
                    CertificateActivationType.DEFAULT,
                    NavigationContext.ACTIVATE_CERTIFICATE_FROM_PROFILE,
                    null,
                    false,
                    true
                ))
            }
        }
    }
}
