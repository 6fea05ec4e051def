/*
 * Decides how a chat flow starts: it reads the current scenario from the shared chat context and
 * turns it into one reactive stream of state-machine answers. Most branches hand off to a
 * scenario-specific interactor. Others send a fixed state and event straight to the state-machine
 * repository. Scenarios that need a signed-in user fall back to moveToAuthState when there is
 * none. Before returning, many branches write into the shared context (contact, profile data, pin
 * data, the register call-to-action flag), and moveToAuthState chooses between a contact-based
 * auth request and a plain one by scenario kind.
 */
package ru.valvonex.client.screensimpl.chat.interactor

import io.reactivex.rxjava3.core.Observable

import javax.inject.Inject

import ru.valvonex.appcore.entity.TimeProvider
import ru.valvonex.auth.UserController
import ru.valvonex.client.appcore.interactor.Interactor
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.client.screens.interactor.ProfilesInteractor
import ru.valvonex.client.screensimpl.chat.ChatContextData
import ru.valvonex.client.screensimpl.chat.ChatProfileData
import ru.valvonex.client.screensimpl.chat.factory.ChatEnablePincodeStateFactory
import ru.valvonex.client.screensimpl.chat.interactor.acceptsubscriptioninvitation.ChatMoveToAcceptSubscriptionInvitationInteractor
import ru.valvonex.client.screensimpl.chat.interactor.acceptsubscriptioninvitationuniversal.ChatAcceptSubscriptionInvitationUniversalInteractor
import ru.valvonex.client.screensimpl.chat.interactor.certificate.ChatCertificateActivationInteractor
import ru.valvonex.client.screensimpl.chat.interactor.code.ChatCodeLoginSetupInteractor
import ru.valvonex.client.screensimpl.chat.interactor.deleteaccount.ChatDeleteAccountInteractor
import ru.valvonex.client.screensimpl.chat.interactor.editinfo.ChatChangeAuthDataInteractor
import ru.valvonex.client.screensimpl.chat.interactor.payment.ChatLinkBankCardInteractor
import ru.valvonex.client.screensimpl.chat.interactor.payment.ChatLinkSberPayInteractor
import ru.valvonex.client.screensimpl.chat.interactor.payment.ChatLinkSbpInteractor
import ru.valvonex.client.screensimpl.chat.interactor.payment.ChatMoveToPaymentContentInteractor
import ru.valvonex.client.screensimpl.chat.interactor.payment.ChatMoveToPaymentSubscriptionInteractor
import ru.valvonex.client.screensimpl.chat.interactor.payment.changepaymentmethod.ChatChangePaymentMethodInteractor
import ru.valvonex.client.screensimpl.chat.interactor.payment.content.ChatSetupPaymentContentInteractor
import ru.valvonex.client.screensimpl.chat.interactor.profiles.ChatAvatarsInteractor
import ru.valvonex.client.screensimpl.chat.interactor.profiles.ProfileAdvancedInputNameInteractor
import ru.valvonex.client.screensimpl.chat.interactor.profiles.ProfileInputNameInteractor
import ru.valvonex.client.screensimpl.chat.interactor.quality.ChatQualityWarningInteractor
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineAnswer
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository
import ru.valvonex.constants.CertificateActivationType
import ru.valvonex.constants.ChangeAuthDataType
import ru.valvonex.mapi.AbTestsManager
import ru.valvonex.mapi.result.RequestResult
import ru.valvonex.modelrepository.VersionInfoProvider
import ru.valvonex.models.billing.Quality
import ru.valvonex.utils.DateUtils

/**
 * Holds no mutable fields of its own; every value it changes lives in the context object reached
 * through mChatContextDataInteractor, which several branches also read again after the first read.
 */
@BasePresenterScope
class ChatSetupFsmInteractor @Inject constructor(
    val mAbTestsManager: AbTestsManager,
    val mRepository: ChatStateMachineRepository,
    val mUserController: UserController,
    val mChatMoveToPaymentContentInteractor: ChatMoveToPaymentContentInteractor,
    val mChatSetupPaymentContentInteractor: ChatSetupPaymentContentInteractor,
    val mChatMoveToPaymentSubscriptionInteractor: ChatMoveToPaymentSubscriptionInteractor,
    val mChatLinkBankCardInteractor: ChatLinkBankCardInteractor,
    val mChatLinkSbpInteractor: ChatLinkSbpInteractor,
    val mChatQualityWarningInteractor: ChatQualityWarningInteractor,
    val mChatLinkSberPayInteractor: ChatLinkSberPayInteractor,
    val mChatChangePaymentMethodInteractor: ChatChangePaymentMethodInteractor,
    val mChatChangeAuthDataInteractor: ChatChangeAuthDataInteractor,
    val mProfileInputNameInteractor: ProfileInputNameInteractor,
    val mProfileAdvancedInputNameInteractor: ProfileAdvancedInputNameInteractor,
    val mChatContextDataInteractor: ChatContextDataInteractor,
    val mChatCodeLoginSetupInteractor: ChatCodeLoginSetupInteractor,
    val mChatAvatarsInteractor: ChatAvatarsInteractor,
    val mProfilesInteractor: ProfilesInteractor,
    val mVersionInfoProvider: VersionInfoProvider.Runner,
    val mTimeProvider: TimeProvider,
    val mChatCertificateActivationInteractor: ChatCertificateActivationInteractor,
    val mChatMoveToAcceptSubscriptionInvitationInteractor: ChatMoveToAcceptSubscriptionInvitationInteractor,
    val mChatSendSubscriptionInvitationInteractor: ChatSendSubscriptionInvitationInteractor,
    val chatDeleteAccountInteractor: ChatDeleteAccountInteractor,
    val chatSharingAcceptSubscriptionInvitationUniversalInteractor: ChatAcceptSubscriptionInvitationUniversalInteractor,
) : Interactor<RequestResult<ChatStateMachineAnswer>, Void?> {

    // The context is read once per call. Each scenario type maps to exactly one Observable, which
    // is either a delegated interactor, a direct repository request, authorization, or empty. The
    // parameter is ignored.
    // Each branch's interactor gives the state machine's answers, some under a wider stream type.
    @Suppress("UNCHECKED_CAST")
    public override fun doBusinessLogic(param: Void?): Observable<RequestResult<ChatStateMachineAnswer>> = mChatContextDataInteractor.chatContextData.let { chatContextData ->
        when(val scenarioType = chatContextData.currentScenario) {
            is ChatContextData.ScenarioType.AuthInChat -> moveToAuthState()
            is ChatContextData.ScenarioType.LinkBankCard -> {
                // Card linking needs a signed-in user: a non-null user on the user controller
                // leads to the linking interactor, and null leads to the auth state instead.
                if (mUserController.iviUser != null) {
                    mChatLinkBankCardInteractor.doBusinessLogic()
                } else {
                    moveToAuthState()
                }
            }
            is ChatContextData.ScenarioType.LinkSbp -> {
                if (mUserController.iviUser != null) {
                    // With the sbpBankSelectionEnabled A/B flag on, the flow first offers a bank
                    // choice; with it off, it goes straight to the interactor's default linking
                    // logic.
                    if (mAbTestsManager.sbpBankSelectionEnabled) {
                        mChatLinkSbpInteractor.provideBankChoice()
                    } else {
                        mChatLinkSbpInteractor.doBusinessLogic()
                    }
                } else {
                    moveToAuthState()
                }
            }
            is ChatContextData.ScenarioType.LinkSberPay -> {
                if (mUserController.iviUser != null) {
                    mChatLinkSberPayInteractor.doBusinessLogic()
                } else {
                    moveToAuthState()
                }
            }
            is ChatContextData.ScenarioType.ChangePaymentMethod -> {
                if (mUserController.iviUser != null) {
                    // The scenario's subscriptionId and desiredPsKey are passed through unchanged.
                    mChatChangePaymentMethodInteractor.doBusinessLogic(
                        scenarioType.subscriptionId,
                        scenarioType.desiredPsKey
                    )
                } else {
                    moveToAuthState()
                }
            }
            is ChatContextData.ScenarioType.PaymentContent -> {
                // Scenario data is set up first; the branch inside flatMap is chosen only when
                // setupScenarioData emits, and again for each emission.
                mChatSetupPaymentContentInteractor.setupScenarioData().flatMap {
                    val quality = scenarioType.quality
                    val content = scenarioType.content
                    // The two quality checks come before the user check, so a quality warning is
                    // shown even when nobody is signed in. A null content skips both warnings and
                    // leads straight to the user check.
                    when {
                        // Example: HD with isFullHDAvailable false and isFullHDAvailableAll true
                        // gives the warning. If isFullHDAvailableAll is also false, this rule
                        // fails and the flow continues to the UHD and user checks.
                        quality == Quality.HD && content != null && !content.isFullHDAvailable && content.isFullHDAvailableAll -> {
                            mChatQualityWarningInteractor.doBusinessLogic()
                        }
                        // For UHD the only condition is that the content reports isUHDAvailable as
                        // false.
                        quality == Quality.UHD && content != null && !content.isUHDAvailable -> {
                            mChatQualityWarningInteractor.doBusinessLogic()
                        }
                        mUserController.isCurrentUserIvi -> {
                            mChatMoveToPaymentContentInteractor.doBusinessLogic()
                        }
                        else -> {
                            // No user here leads to moveToAuthState, which hides the register call
                            // to action for PaymentContent.
                            moveToAuthState()
                        }
                    }
                }
            }
            is ChatContextData.ScenarioType.PaymentSubscription -> {
                // Subscription payment uses the current-user check rather than the null test used
                // by the linking branches.
                if (mUserController.isCurrentUserIvi) {
                    mChatMoveToPaymentSubscriptionInteractor.doBusinessLogic()
                } else {
                    moveToAuthState()
                }
            }
            is ChatContextData.ScenarioType.CodeLogin -> {
                // The scenario is read again from the context. If it is no longer CodeLogin at
                // that moment, the branch returns an empty stream that completes with no answer.
                mChatContextDataInteractor.chatContextData.currentScenario
                    ?.let { it as? ChatContextData.ScenarioType.CodeLogin }
                    ?.let {
                        mChatCodeLoginSetupInteractor.doBusinessLogic(it.code)
                    } ?: Observable.empty<Any>()
            }
            is ChatContextData.ScenarioType.CertificateActivation -> {
                // Cleared before branching. On the auth path moveToAuthState writes false again
                // for this scenario, so this write matters mainly for the activation paths.
                chatContextData.isNeedShowRegisterCallToAction = false

                val isCertificateGivenOnLinkingPage = scenarioType.isAutoActivate && scenarioType.type == CertificateActivationType.DEFAULT
                val isCertificateFilledAndUnauthorized = !scenarioType.certificate.isNullOrBlank() && !mUserController.isCurrentUserIvi

                val isCertificateStraightFromGiftPage = scenarioType.type == CertificateActivationType.SECRET
                // Auth is forced only when the certificate text is non-blank, no user is signed
                // in, and the type is SECRET or is DEFAULT with auto-activate. Example: DEFAULT,
                // auto-activate off, certificate filled, no user gives no auth, and the flow
                // reaches the initial request below.
                if ((isCertificateGivenOnLinkingPage || isCertificateStraightFromGiftPage) && isCertificateFilledAndUnauthorized) {
                    moveToAuthState()
                } else {
                    // The cast succeeds only if the certificate interactor's context holds a
                    // CertificateActivation scenario at this point; any other scenario makes it
                    // throw ClassCastException.
                    val certificateScenarioType =
                        mChatCertificateActivationInteractor
                            .chatContextDataInteractor.chatContextData.currentScenario as ChatContextData.ScenarioType.CertificateActivation

                    when (certificateScenarioType.type) {
                        CertificateActivationType.DEFAULT -> {
                            // DEFAULT activates at once when auto-activate is set or a replacement
                            // state exists. Otherwise it opens CERTIFICATE_ACTIVATION with INITIAL
                            // and a payload of the auto-activate flag and the certificate text.
                            if (certificateScenarioType.isAutoActivate || certificateScenarioType.stateForReplacement != null) {
                                mChatCertificateActivationInteractor.activateCertificate()
                            } else {
                                mChatCertificateActivationInteractor.chatRepository.request(
                                    ChatStateMachineRepository.Parameters(
                                        payload = ChatCertificateActivationInteractor.CertificatePayload(
                                            isAutoActivate = certificateScenarioType.isAutoActivate,
                                            certificate = certificateScenarioType.certificate,
                                        ),
                                        state = ChatStateMachineRepository.State.CERTIFICATE_ACTIVATION,
                                        event = ChatStateMachineRepository.Event.INITIAL,
                                    )
                                )
                            }
                        }
                        CertificateActivationType.SECRET -> {
                            mChatCertificateActivationInteractor.activateCertificate()
                        }
                        // An UNKNOWN type yields an empty stream, so nothing is shown for it.
                        CertificateActivationType.UNKNOWN -> {
                            Observable.empty()
                        }
                    }
                }
            }
            is ChatContextData.ScenarioType.CreateProfile -> {
                val isChild = scenarioType.isChild
                chatContextData.isNeedShowRegisterCallToAction = false
                // The scenario's isChild flag is the only input to the name-entry interactor; the
                // register call to action was hidden just before.
                mProfileInputNameInteractor.doBusinessLogic(isChild)
            }
            is ChatContextData.ScenarioType.EditProfile -> {
                mChatContextDataInteractor.chatContextData.run {
                    isNeedShowRegisterCallToAction = false
                    // If the scenario read again is not EditProfile, the branch yields an empty
                    // stream. Otherwise a fresh ChatProfileData carrying the profile and its child
                    // flag replaces storedProfileData before PROFILE_EDIT_NICK is requested with
                    // the profile as payload.
                    currentScenario?.let { it as? ChatContextData.ScenarioType.EditProfile }?.let {
                        storedProfileData = ChatProfileData().apply {
                            isChild = it.profile.isChild
                            profile = it.profile
                        }

                        mRepository.request(
                            ChatStateMachineRepository.Parameters(
                                event = ChatStateMachineRepository.Event.INITIAL,
                                state = ChatStateMachineRepository.State.PROFILE_EDIT_NICK,
                                payload = it.profile,
                            )
                        )
                    } ?: Observable.empty()
                }
            }
            is ChatContextData.ScenarioType.CreateProfileAdvanced -> {
                // Advanced creation requires a signed-in user and passes the scenario's isChild
                // and onlyChild, the latter as isChildOnly.
                if (mUserController.isCurrentUserIvi) {
                    mChatContextDataInteractor.chatContextData.currentScenario
                        ?.let { it as? ChatContextData.ScenarioType.CreateProfileAdvanced }
                        ?.let {
                            mProfileAdvancedInputNameInteractor.doBusinessLogic(
                                ProfileAdvancedInputNameInteractor.Parameters(
                                    isChild = it.isChild,
                                    isChildOnly = it.onlyChild,
                                )
                            )
                        } ?: Observable.empty()
                } else {
                    moveToAuthState()
                }
            }
            is ChatContextData.ScenarioType.EditProfileAvatar -> {
                mChatContextDataInteractor.chatContextData.currentScenario
                    ?.let { it as? ChatContextData.ScenarioType.EditProfileAvatar }
                    ?.let {
                        // Loads avatars for the profile's child flag, then sets isCurrent on each
                        // item in place: true where its id equals the profile's avatar_info.id,
                        // false for the rest. The marked list becomes the PROFILE_EDIT_AVATAR
                        // payload.
                        mChatAvatarsInteractor.doBusinessLogic(ChatAvatarsInteractor.Parameters(it.profile.isChild))
                            .flatMap { avatarList ->
                                avatarList.forEach { avatarItem ->
                                    avatarItem.isCurrent = avatarItem.id == it.profile.avatar_info.id
                                }

                                val profile = it.profile
                                // Written inside flatMap, so storedProfileData changes only after
                                // the avatar list arrives and not if loading fails.
                                mChatContextDataInteractor.chatContextData.storedProfileData = ChatProfileData().apply {
                                    isChild = profile.isChild
                                    this.profile = profile
                                }

                                mRepository.request(
                                    ChatStateMachineRepository.Parameters(
                                        event = ChatStateMachineRepository.Event.INITIAL,
                                        state = ChatStateMachineRepository.State.PROFILE_EDIT_AVATAR,
                                        payload = avatarList,
                                    )
                                )
                            }
                    } ?: Observable.empty<Any>()
            }
            is ChatContextData.ScenarioType.EditProfileSettings -> {
                mChatContextDataInteractor.chatContextData.currentScenario
                    ?.let { it as? ChatContextData.ScenarioType.EditProfileSettings }
                    ?.let {
                        val profile = it.profile
                        // Builds profile data from the profile. month_of_birth is copied as is,
                        // while the year field receives an age in whole years rather than the
                        // birth year.
                        val profileData = ChatProfileData().apply {
                            isChild = profile.isChild
                            this.profile = profile
                        }

                        val profileBirthDateProperties = profile.properties

                        profileData.month = profileBirthDateProperties.month_of_birth

                        // The year comes from server time via mTimeProvider, while the month
                        // comparison uses DateUtils.getCurrentMonth(). Example: server year minus
                        // birth year is 14, month_of_birth 9, current month value 5: 9 > 6, so
                        // year holds 13. With month_of_birth 6 it holds 14.
                        profileData.year = if (profileBirthDateProperties.year_of_birth == -1) {
                            // Год рождения не указан
                            -1
                        } else {
                            val monthOfBirth = profile.properties.month_of_birth
                            // Вычисляем возраст с использованием серверного времени
                            ((mTimeProvider.getServerYear() - profile.properties.year_of_birth) -
                                if (monthOfBirth > DateUtils.getCurrentMonth() + 1) {
                                    // Месяц рождения в текущем году ещё не наступил
                                    1
                                } else {
                                    0
                                })
                        }
                        // The same object is stored in the context and sent as the payload, so
                        // later edits to one show in the other.
                        mChatContextDataInteractor.chatContextData.storedProfileData = profileData

                        // Opens the age step with the SELECT_AGE event rather than INITIAL.
                        mRepository.request(
                            ChatStateMachineRepository.Parameters(
                                event = ChatStateMachineRepository.Event.SELECT_AGE,
                                state = ChatStateMachineRepository.State.PROFILE_EDIT_AGE,
                                payload = profileData,
                            )
                        )
                    } ?: Observable.empty<Any>()
            }
            is ChatContextData.ScenarioType.SetPincode -> {
                // Pin setup carries no payload; only the fixed event and state are sent.
                mRepository.request(
                    ChatStateMachineRepository.Parameters(
                        event = ChatStateMachineRepository.Event.SET_PINCODE_EVENT,
                        state = ChatStateMachineRepository.State.SET_PINCODE,
                    )
                )
            }
            is ChatContextData.ScenarioType.EditPincode -> {
                // Pin editing likewise sends only its fixed event and state.
                mRepository.request(
                    ChatStateMachineRepository.Parameters(
                        event = ChatStateMachineRepository.Event.EDIT_PINCODE_EVENT,
                        state = ChatStateMachineRepository.State.EDIT_PINCODE,
                    )
                )
            }
            is ChatContextData.ScenarioType.EnablePincode -> {
                // The target profile and pin are stored before the user check, so they are set
                // even when the flow goes to auth.
                chatContextData.storedProfileToSwitchTo = scenarioType.profileId
                chatContextData.storedPincode = scenarioType.pin

                if (mUserController.isCurrentUserIvi) {
                    // Profiles load first, then version info. The second component of the version
                    // result supplies kids_pin_required, which is also stored as
                    // isChildPinMandatory.
                    mProfilesInteractor.doBusinessLogic(ProfilesInteractor.Parameters()).flatMap { profileStateListState ->
                        mVersionInfoProvider.fromVersion()
                            .flatMap {
                                chatContextData.storedProfilesState = profileStateListState.profileStates
                                chatContextData.isChildPinMandatory = it.second.parameters.kids_pin_required

                                // Составляем словарь параметра "PIN требуется для данного профиля"
                                profileStateListState.profileStates?.forEach { profile ->
                                    if (profile.profileId != -1L) {
                                        // Example: a child profile with pin off and
                                        // kids_pin_required true maps to true; an adult with pin
                                        // off maps to false. Entries with profileId -1 get no
                                        // entry, and a null profile list leaves the map untouched.
                                        val isPinRequiredForProfile = profile.isPinCodeEnabled
                                                || (it.second.parameters.kids_pin_required && profile.isChild)
                                        chatContextData.storedUidsToSetPinRequired[profile.profileId] =
                                            isPinRequiredForProfile
                                    }
                                }

                                // The factory receives the profile states, the kids flag, whether
                                // the current user's pin is null or empty, and whether
                                // storedProfileData is already set.
                                mRepository.request(
                                    ChatStateMachineRepository.Parameters(
                                        event = ChatStateMachineRepository.Event.ENABLE_PINCODE_FOR_PROFILES_EVENT,
                                        state = ChatStateMachineRepository.State.ENABLE_PINCODE_FOR_PROFILES,
                                        payload = ChatEnablePincodeStateFactory().create(
                                            profileStateListState.profileStates,
                                            it.second.parameters.kids_pin_required,
                                            mUserController.currentUser.pin.isNullOrEmpty(),
                                            chatContextData.storedProfileData != null,
                                        )
                                    )
                                )
                            }
                    }
                } else {
                    moveToAuthState()
                }
            }
            is ChatContextData.ScenarioType.ChangeAuthData -> {
                // If the scenario read again is not ChangeAuthData, the stream is empty. Otherwise
                // the contact and the type are stored before any request is made.
                chatContextData.currentScenario
                    ?.let { it as? ChatContextData.ScenarioType.ChangeAuthData }
                    ?.let { changeAuthDataScenarioType ->
                        chatContextData.storedEmailOrPhone = changeAuthDataScenarioType.contact
                        val changeAuthDataType = changeAuthDataScenarioType.type
                        chatContextData.mStoredChangeAuthDataType = changeAuthDataType

                        when (changeAuthDataType) {
                            // Both ADD_EMAIL_NOTHING and ADD_PHONE_NOTHING open the
                            // CHANGE_INPUT_EMAIL state with the same event. Every other type goes
                            // to the change-auth interactor with the whole scenario.
                            ChangeAuthDataType.ADD_EMAIL_NOTHING,
                            ChangeAuthDataType.ADD_PHONE_NOTHING -> {
                                mRepository.request(
                                    ChatStateMachineRepository.Parameters(
                                        event = ChatStateMachineRepository.Event.CHANGE_INPUT_EMAIL,
                                        state = ChatStateMachineRepository.State.CHANGE_INPUT_EMAIL,
                                    )
                                )
                            }
                            else -> mChatChangeAuthDataInteractor.doBusinessLogic(changeAuthDataScenarioType)
                        }
                    } ?: Observable.empty<Any>()
            }
            is ChatContextData.ScenarioType.DeleteAccount -> {
                chatContextData.currentScenario
                    ?.let { it as? ChatContextData.ScenarioType.DeleteAccount }
                    ?.let {
                        // The whole DeleteAccount scenario is passed on; a scenario of another
                        // type read at this point yields an empty stream.
                        chatDeleteAccountInteractor.doBusinessLogic(it)
                    }
                    ?: Observable.empty<Any>()
            }
            is ChatContextData.ScenarioType.AcceptSubscriptionInvitation -> {
                val contact = scenarioType.contact
                // A null contact leaves the earlier stored contact in place, while contactType is
                // always written, even when it is null.
                if (contact != null) {
                    chatContextData.storedEmailOrPhone = contact
                }
                chatContextData.storedContactType = scenarioType.contactType
                chatContextData.isNeedShowRegisterCallToAction = false
                // Register call to action is hidden before the move, which receives false as its
                // argument.
                mChatMoveToAcceptSubscriptionInvitationInteractor.doBusinessLogic(false)
            }
            is ChatContextData.ScenarioType.SendSubscriptionInvitation -> {
                // Sending an invitation needs no context changes here and is fully delegated.
                mChatSendSubscriptionInvitationInteractor.moveToSendSubscriptionInvitation()
            }

            is ChatContextData.ScenarioType.AcceptSubscriptionInvitationUniversal -> {
                chatContextData.isNeedShowRegisterCallToAction = false
                val contact = scenarioType.contact

                // The elvis keeps the earlier stored contact when the scenario has none.
                chatContextData.storedEmailOrPhone = contact ?: chatContextData.storedEmailOrPhone

                // With a contact, the universal acceptance interactor runs directly. Without one,
                // the scenario's showAuthOnDonorCantBeAcceptorError flag is cleared on the
                // scenario object itself before going to auth.
                if (contact != null) {
                    chatSharingAcceptSubscriptionInvitationUniversalInteractor.doBusinessLogic()
                } else {
                    scenarioType.showAuthOnDonorCantBeAcceptorError = false
                    moveToAuthState()
                }
            }
        } as Observable<RequestResult<ChatStateMachineAnswer>>
    }

    // Called from many branches above. It reads the scenario from the context, not from the
    // caller, so the outcome depends on what the context holds at call time.
    fun moveToAuthState(): Observable<RequestResult<ChatStateMachineAnswer>> {
        mChatContextDataInteractor.chatContextData.let { chatContextData ->
            val scenarioType = chatContextData.currentScenario

            // Only an AuthInChat scenario supplies a contact here. Every other scenario, even one
            // carrying a contact, takes the plain AUTH path.
            val arbitraryContact = (scenarioType as? ChatContextData.ScenarioType.AuthInChat)?.contact
            return if (arbitraryContact != null) {
                    chatContextData.storedEmailOrPhone = arbitraryContact
                    // The contact path always shows the register call to action and sends the
                    // contact as payload with GO_TO_AUTH_WITH_CONTACT.
                    chatContextData.isNeedShowRegisterCallToAction = true

                    mRepository.request(
                        ChatStateMachineRepository.Parameters(
                            event = ChatStateMachineRepository.Event.GO_TO_AUTH_WITH_CONTACT,
                            state = ChatStateMachineRepository.State.AUTH_WITH_CONTACT,
                            payload = arbitraryContact,
                        )
                    )
                } else {
                    // On the plain path the call to action is hidden for payment content, payment
                    // subscription, certificate activation and universal acceptance. It is shown
                    // for every other scenario, including AuthInChat without a contact and the
                    // linking scenarios.
                    chatContextData.isNeedShowRegisterCallToAction = when (scenarioType) {
                        is ChatContextData.ScenarioType.PaymentContent,
                        is ChatContextData.ScenarioType.PaymentSubscription,
                        is ChatContextData.ScenarioType.CertificateActivation,
                        is ChatContextData.ScenarioType.AcceptSubscriptionInvitationUniversal,
                        -> {
                            false
                        }
                        else -> true
                    }
                    // The plain path sends INITIAL with the AUTH state and no payload.
                    mRepository.request(
                        ChatStateMachineRepository.Parameters(
                            event = ChatStateMachineRepository.Event.INITIAL,
                            state = ChatStateMachineRepository.State.AUTH
                        )
                    )
                }
        }
    }

}
