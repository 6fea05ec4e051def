/*
 * Routes the profile screen's input events to navigation calls. The init block registers one
 * handler per event class through the inherited registerInputHandler. Each handler turns an event
 * into a call on mNavigator, in some cases only after checking connectivity, the pincode
 * requirement or an A/B flag. The nested classes at the end are plain payloads carrying the
 * positions, ids and flags those handlers read. All handlers are registered during construction,
 * so the set is fixed once the object exists.
 */
package ru.valvonex.client.screensimpl.profile.interactor

import javax.inject.Inject
import ru.valvonex.appcore.entity.ConfirmEmailInformerController
import ru.valvonex.appcore.entity.ConnectionController
import ru.valvonex.appcore.entity.Language
import ru.valvonex.client.appcore.entity.Navigator
import ru.valvonex.client.arch.event.BackEvent
import ru.valvonex.client.arch.interactor.BaseNavigationInteractor
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.client.screens.event.ActivateCertificateClickEvent
import ru.valvonex.client.screens.event.LoginClickEvent
import ru.valvonex.client.screensimpl.profile.events.AddEmailButtonClickEvent
import ru.valvonex.client.screensimpl.profile.events.AddPhoneButtonClickEvent
import ru.valvonex.client.screensimpl.profile.events.CertificateClickEvent
import ru.valvonex.client.screensimpl.profile.events.ConfirmEmailButtonClickEvent
import ru.valvonex.client.screensimpl.profile.events.CreateChildClickEvent
import ru.valvonex.client.screensimpl.profile.events.NotificationsClickEvent
import ru.valvonex.client.screensimpl.profile.events.OnboardingClickEvent
import ru.valvonex.client.screensimpl.profile.events.ProfileEditClickEvent
import ru.valvonex.client.screensimpl.profile.events.ReferralProgramClickEvent
import ru.valvonex.client.screensimpl.profile.events.SettingsClickEvent
import ru.valvonex.client.screensimpl.profile.events.ShareSubsTileClickEvent
import ru.valvonex.client.screensimpl.profile.events.SubscriptionTileClickEvent
import ru.valvonex.client.screensimpl.profile.events.SwitchAccountClickEvent
import ru.valvonex.client.screensimpl.profile.events.SwitchLanguageClickEvent
import ru.valvonex.constants.CertificateActivationType
import ru.valvonex.constants.ChangeAuthDataType
import ru.valvonex.constants.NavigationContext
import ru.valvonex.factories.LoginInitDataFactory
import ru.valvonex.mapi.AbTestsManager
import ru.valvonex.models.Action
import ru.valvonex.models.ActionParams
import ru.valvonex.models.ProfileTileType
import ru.valvonex.models.screen.SubscriptionOnboardingPage
import ru.valvonex.models.screen.initdata.CertificateActivationInitData
import ru.valvonex.models.screen.initdata.ChatInitData
import ru.valvonex.models.screen.initdata.CreateProfileInitData
import ru.valvonex.models.screen.initdata.EditProfileInitData
import ru.valvonex.models.screen.initdata.FamilyManagementInitData
import ru.valvonex.models.screen.initdata.HelpScreenInitData
import ru.valvonex.models.screen.initdata.LogoutInitData
import ru.valvonex.models.screen.initdata.SelectLanguageInitData
import ru.valvonex.models.screen.initdata.ShareSubsActionInitData
import ru.valvonex.models.screen.initdata.ShowAdultProfileFromChildInitData
import ru.valvonex.models.screen.initdata.SubscriptionOnboardingInitData
import ru.valvonex.models.screen.initdata.WhoIsWatchingInitData
import ru.valvonex.utils.StringUtils

/**
 * Only mAbTestsManager is kept as a property. connectionController and
 * confirmEmailInformerController are plain constructor parameters, so after construction they are
 * reachable only through the handler lambdas that capture them.
 */
@BasePresenterScope
class ProfileNavigationInteractor @Inject constructor(
    val mAbTestsManager: AbTestsManager,
    navigator: Navigator,
    connectionController: ConnectionController,
    confirmEmailInformerController: ConfirmEmailInformerController
) : BaseNavigationInteractor(navigator) {

    init {
        // The event's payload is ignored and the inherited close() is called.
        registerInputHandler(BackEvent::class.java, InputHandler<BackEvent> { close() })

        // Login opens with init data built for the LOGIN_FROM_PURCHASES navigation context,
        // whatever screen the click came from.
        registerInputHandler(LoginClickEvent::class.java) {
            mNavigator.showLogin(LoginInitDataFactory.create(NavigationContext.LOGIN_FROM_PURCHASES))
        }
        registerInputHandler(ActivateCertificateClickEvent::class.java) {
            // This handler, the CertificateClickEvent handler and the ACTIVATE_CERTIFICATE tile
            // build the same CertificateActivationInitData. Change all three together, or the
            // entry points will open activation differently.
            mNavigator.showCertificateActivation(
                CertificateActivationInitData(
                    CertificateActivationType.DEFAULT,
                    NavigationContext.ACTIVATE_CERTIFICATE_FROM_PROFILE,
                    needToShowPopupIfNoConnection = true
                )
            )
        }
        registerInputHandler(AddEmailButtonClickEvent::class.java, InputHandler<AddEmailButtonClickEvent> { event: AddEmailButtonClickEvent ->
            val phone = event.phone
            // The phone is passed on unchanged, even when null. A null or whitespace-only phone
            // such as "  " selects ADD_EMAIL_NOTHING. A phone with at least one non-whitespace
            // character selects ADD_EMAIL_PHONE.
            mNavigator.showChangeContact(
                phone,
                if ((phone != null) && !phone.isBlank())
                    ChangeAuthDataType.ADD_EMAIL_PHONE
                else
                    ChangeAuthDataType.ADD_EMAIL_NOTHING
            )
        })
        registerInputHandler(AddPhoneButtonClickEvent::class.java, InputHandler<AddPhoneButtonClickEvent> { event: AddPhoneButtonClickEvent ->
            val email = event.email
            // This mirrors the email case with the roles swapped. The email is passed on as the
            // contact, and the type depends on StringUtils.nonBlank(email).
            mNavigator.showChangeContact(
                email,
                if (StringUtils.nonBlank(email))
                    ChangeAuthDataType.ADD_PHONE_EMAIL
                else
                    ChangeAuthDataType.ADD_PHONE_NOTHING
            )
        })
        // No navigation happens here; the click is delegated to the confirm-email controller.
        registerInputHandler(ConfirmEmailButtonClickEvent::class.java, InputHandler<ConfirmEmailButtonClickEvent> { confirmEmailInformerController.confirmEmail() })
        registerInputHandler(CreateChildClickEvent::class.java, InputHandler<CreateChildClickEvent> { mNavigator.showCreateProfileScreen() })
        registerInputHandler(ShareSubsTileClickEvent::class.java, InputHandler<ShareSubsTileClickEvent> { })
        registerInputHandler(SwitchAccountClickEvent::class.java, InputHandler<SwitchAccountClickEvent> {
            mNavigator.showWhoIsWatching(WhoIsWatchingInitData())
        })
        // Only the locale's language code reaches Language.invoke, so a region or variant in the
        // locale plays no part in the preselected language.
        registerInputHandler(SwitchLanguageClickEvent::class.java, InputHandler<SwitchLanguageClickEvent> { event: SwitchLanguageClickEvent ->
            mNavigator.showLanguageSelector(
                SelectLanguageInitData(
                    Language.invoke(
                        event.locale.language
                    )
                )
            )
        })
        registerInputHandler(SettingsClickEvent::class.java, InputHandler<SettingsClickEvent> { mNavigator.showSettingsScreen() })
        registerInputHandler(CertificateClickEvent::class.java, InputHandler<CertificateClickEvent> {
            mNavigator.showCertificateActivation(
                CertificateActivationInitData(
                    CertificateActivationType.DEFAULT,
                    NavigationContext.ACTIVATE_CERTIFICATE_FROM_PROFILE,
                    needToShowPopupIfNoConnection = true
                )
            )
        })
        registerInputHandler(SubscriptionTileClickEvent::class.java, InputHandler<SubscriptionTileClickEvent> { mNavigator.showSubscriptionsManagement() })
        registerInputHandler(ReferralProgramClickEvent::class.java, InputHandler<ReferralProgramClickEvent> { mNavigator.showReferralProgram() })
        registerInputHandler(NotificationsClickEvent::class.java, InputHandler<NotificationsClickEvent> { mNavigator.showNotificationsAndPromotionsScreen() })
        // The navigator receives the profile's position, not an id, so it must match the ordering
        // the navigator uses.
        registerInputHandler(AdultProfileClick::class.java, InputHandler<AdultProfileClick> { mNavigator.showAdultProfile(it.profilePos) })
        // The tile type enum itself is the event class here. Tile values not matched below fall
        // into the empty else branch and do nothing.
        registerInputHandler(ProfileTileType::class.java, InputHandler<ProfileTileType> { tileType: ProfileTileType ->
            when (tileType) {
                ProfileTileType.USER_DEVICES -> mNavigator.showUserDevicesScreen()
                ProfileTileType.PURCHASES -> mNavigator.showPurchasesScreen()
                ProfileTileType.LOGIN_BY_CODE -> mNavigator.showCodeLoginChatScreen("")
                ProfileTileType.WATCH_LATER -> mNavigator.showWatchLaterScreen()
                ProfileTileType.HISTORY -> mNavigator.showHistoryScreen()
                ProfileTileType.ABOUT -> mNavigator.showAboutScreen()
                ProfileTileType.HELP -> mNavigator.showHelpScreen(HelpScreenInitData())
                ProfileTileType.SETTINGS -> mNavigator.showSettingsScreen()
                ProfileTileType.DEVELOPER -> mNavigator.showDebugSettings()
                ProfileTileType.RECEIPTS -> mNavigator.showReceiptsList()
                ProfileTileType.MY_ACCOUNTS -> {
                    // With a pincode required, family management is reached only through the
                    // pincode screen, which receives FamilyManagementInitData. Otherwise the
                    // family management screen opens directly.
                    if (mNavigator.needShowPincode()) {
                        mNavigator.showPincodeScreen(FamilyManagementInitData())
                    } else {
                        mNavigator.showFamilyManagementScreen()
                    }
                }
                ProfileTileType.PAYMENT_METHODS -> mNavigator.showPaymentMethods()
                ProfileTileType.ACTIVATE_CERTIFICATE -> mNavigator.showCertificateActivation(
                    CertificateActivationInitData(
                        CertificateActivationType.DEFAULT,
                        NavigationContext.ACTIVATE_CERTIFICATE_FROM_PROFILE,
                        needToShowPopupIfNoConnection = true
                    )
                )
                ProfileTileType.NOTIFICATIONS -> Navigator.notImplementedAssert()
                else -> {
                }
            }
        })
        // Editing needs a network connection. When offline, the go-back-to-profile popup is shown
        // instead, and the event's uid and B2B flag are not used.
        registerInputHandler(ProfileEditClickEvent::class.java, InputHandler<ProfileEditClickEvent> { profileEditClickEvent: ProfileEditClickEvent ->
            if (connectionController.checkIsNetworkConnected()) {
                mNavigator.showEditProfileScreen(
                    EditProfileInitData().apply {
                        // The profile uid and the B2B flag are copied from the click into the edit
                        // screen's init data.
                        profileUid = profileEditClickEvent.profileUid
                        isB2b = profileEditClickEvent.isB2b
                    }
                )
            } else {
                mNavigator.showGoBackToProfilePopupScreen()
            }
        })
        registerInputHandler(AddProfileClick::class.java, InputHandler<AddProfileClick> { addProfileClick: AddProfileClick ->
            if (connectionController.checkIsNetworkConnected()) {
                if (mNavigator.needShowPincode()) {
                    // In the pincode path the init data is a fresh CreateProfileInitData, and
                    // addProfileClick.isChildProfile is not passed along. Only the direct path
                    // below uses that flag.
                    mNavigator.showPincodeScreen(CreateProfileInitData())
                } else {
                    mNavigator.showCreateProfileScreen(ChatInitData.From.WHATEVER, addProfileClick.isChildProfile)
                }
            } else {
                mNavigator.showGoBackToProfilePopupScreen()
            }
        })
        // This always goes through the pincode screen. With the PROFILE initiator the pincode
        // screen hands the profile id back as the CHOOSE_PROFILE_AFTER_PINCODE_ENTER result,
        // which the profile presenter selects on its next entry.
        registerInputHandler(ChooseAdultFromChildClick::class.java, InputHandler<ChooseAdultFromChildClick> { click: ChooseAdultFromChildClick ->
            mNavigator.showPincodeScreen(
                ShowAdultProfileFromChildInitData().apply {
                    // The initiator is fixed to PROFILE for every click from this screen. The id
                    // is taken as-is from the click.
                    profileId = click.profileId
                    screenInitiator = ShowAdultProfileFromChildInitData.ScreenInitiator.PROFILE
                }
            )
        })

        // The child profile's popup, for its id.
        registerInputHandler(PinForChildProfileClick::class.java, InputHandler<PinForChildProfileClick> { click: PinForChildProfileClick ->
            mNavigator.showChildPopup(click.profileId)
        })
        // Every ShareSubsActionPin goes through the pincode screen, with the action and its params
        // wrapped unchanged in ShareSubsActionInitData.
        registerInputHandler(ShareSubsActionPin::class.java, InputHandler<ShareSubsActionPin> { pin: ShareSubsActionPin ->
            mNavigator.showPincodeScreen(
                ShareSubsActionInitData(pin.action, pin.actionParams)
            )
        })
        // Only a pin-protected logout goes through the pincode screen, whose LogoutInitData
        // handler then replaces it with the logout screen.
        registerInputHandler(LogoutClick::class.java, InputHandler<LogoutClick> { click: LogoutClick ->
            if (click.isPinRequired) {
                mNavigator.showPincodeScreen(LogoutInitData())
            } else {
                mNavigator.showLogout()
            }
        })
        registerInputHandler(OnboardingClickEvent::class.java, InputHandler<OnboardingClickEvent> {

            // The A/B flag decides the first onboarding page: true opens SUGGESTIONS and false
            // opens META_GENRES. The navigation context is FROM_ACTION in both cases.
            val page = if (mAbTestsManager.isNewProfileRecommendationsV3) {
                SubscriptionOnboardingPage.SUGGESTIONS
            } else {
                SubscriptionOnboardingPage.META_GENRES
            }
            mNavigator.showSubscriptionOnboarding(
                SubscriptionOnboardingInitData(page, NavigationContext.FROM_ACTION)
            )
        })
    }

    /**
     * Payload for opening an adult profile by its position in the list, not by id.
     */
    class AdultProfileClick(val profilePos: Int)

    /**
     * The flag affects only the direct create-profile path, not the pincode-guarded one.
     */
    class AddProfileClick(val isChildProfile: Boolean)

    /**
     * Payload whose profile id is copied into ShowAdultProfileFromChildInitData for the pincode
     * screen.
     */
    class ChooseAdultFromChildClick(val profileId: Long)

    /**
     * Payload carrying the id of the child profile whose popup is opened.
     */
    class PinForChildProfileClick(val profileId: Long)

    /**
     * Payload pairing an action with its params; both are handed to the pincode screen together.
     */
    class ShareSubsActionPin(val action: Action, val actionParams: ActionParams)

    /**
     * Payload whose flag alone decides between the pincode-guarded logout and the direct one.
     */
    class LogoutClick(val isPinRequired: Boolean)
}
