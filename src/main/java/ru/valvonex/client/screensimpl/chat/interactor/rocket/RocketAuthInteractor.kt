/*
 * Reports the chat sign-in and registration flow to Rocket as section impressions, button clicks
 * and errors. Each public method reads the shared ChatContextData held by
 * ChatContextDataInteractor (current scenario, stored action type, phone delivery result, stored
 * email metadata). It then builds a section or button element with RocketUiFactory and sends it
 * framed by the page toContextPage picks for the scenario. The section builders read that data at
 * call time, so the phone result or email metadata must be stored before the matching event is
 * sent, or the section is built from whatever is stored then. Scenario-specific pages come from
 * the injected certificate, code-login, payment and invitation interactors.
 */
package ru.valvonex.client.screensimpl.chat.interactor.rocket

import androidx.annotation.StringRes
import javax.inject.Inject
import ru.valvonex.client.arch.statefactory.ru.ivi.client.screens.interactor.RocketPaymentContentInteractor
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.client.screens.interactor.RocketPaymentSubscriptionInteractor
import ru.valvonex.client.screensimpl.chat.ChatContextData
import ru.valvonex.client.screensimpl.chat.R
import ru.valvonex.client.screensimpl.chat.interactor.ChatContextDataInteractor
import ru.valvonex.client.screensimpl.chat.interactor.ChatValidateEmailOrPhoneInteractor
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository
import ru.valvonex.constants.CertificateActivationType
import ru.valvonex.models.phone.DeliveryMethod
import ru.valvonex.rocket.Rocket
import ru.valvonex.rocket.RocketBaseEvent
import ru.valvonex.rocket.RocketEvent
import ru.valvonex.rocket.RocketUIElement
import ru.valvonex.rocket.RocketUiFactory
import ru.valvonex.tools.StringResourceWrapper
import ru.valvonex.utils.ArrayUtils

/**
 * mRocket, mStringResourceWrapper, mChatContextDataInteractor and mPageTitle are internal rather
 * than private, so other code in the same module can reach them directly.
 */
@BasePresenterScope
class RocketAuthInteractor @Inject constructor(
    internal val mRocket: Rocket,
    private val mRocketActivateCertificateInteractor: RocketCertificateActivationInteractor,
    private val mRocketCodeLoginInteractor: RocketCodeLoginInteractor,
    private val mRocketPaymentContentInteractor: RocketPaymentContentInteractor,
    private val mRocketPaymentSubscriptionInteractor: RocketPaymentSubscriptionInteractor,
    private val mRocketAcceptSubscriptionInvitationInteractor: RocketAcceptSubscriptionInvitationInteractor,
    internal val mStringResourceWrapper: StringResourceWrapper,
    internal val mChatContextDataInteractor: ChatContextDataInteractor,
) {

    /**
     * Resolved once, at construction. toContextPage uses it for the default auth page when the
     * scenario matches none of the specific types, including a null scenario.
     */
    internal val mPageTitle = mStringResourceWrapper.getString(R.string.rocket_auth_page_title)

    /**
     * Ids for auth and registration sections and buttons; id is the string sent to Rocket.
     * sectionTitle is an optional string resource. Only AUTH_MAIL_PW, REG_MAIL_PW and RESET_PW set
     * it, so the UiId overload of sendSectionError reports only those three.
     */
    enum class UiId(val id: String, @StringRes val sectionTitle: Int? = null) {
        AUTH_REG_START("auth_reg_start"),
        AUTH_REG_START_BIND_EMAIL("input_social_mail"),
        CONTINUE_WITH_PHONE("continue_with_phone"),
        CONTINUE_WITH_MAIL("continue_with_mail"),
        CONTINUE("continue"),
        ABOUT_SUBSCRIPTION("about_subscription"),
        CONFIRM("confirm"),
        LEGAL("legal"),
        AGREED("agreed"),
        CONFIDENTIAL_AGREEMENT("confidential_agreement"),
        USER_AGREEMENT("user_agreement"),
        ADJUST_RECOMMENDATIONS("adjust_recommendations"),

        AUTH_PHONE_CODE("auth_phone_code"),
        REG_PHONE_CODE("reg_phone_code"),
        ANOTHER_PHONE_CODE("another_phone_code"),
        SEND_SMS("send_sms"),
        AUTH_PHONE_SUCCESS("auth_phone_success"),
        REG_PHONE_SUCCESS("reg_phone_success"),

        AUTH_MAIL_PW("auth_mail_pw", 2131952256),
        REG_MAIL_PW("reg_mail_pw", 2131952230),
        AUTH_MAIL_OTP("auth_mail_code"),
        REG_MAIL_OTP("reg_mail_code"),
        REPEAT_EMAIL_CODE("repeat_email_code"),
        ANOTHER_METHOD("another_method"),
        SIGN_UP("sign_up"),
        SIGN_IN("sign_in"),
        SET_PW("set_pw"),
        RESET_PW("reset_pw", 2131952351),
        RETYPE_PW("retype_pw"),
        AUTH_MAIL_SUCCESS("auth_mail_success"),
        REG_MAIL_SUCCESS("reg_mail_success"),
        ADD_EMAIL("add_email"),
        SEND_EMAIL("send_email"),
        RESEND_EMAIL("resend_email"),
        ENABLE_NOTIFICATIONS("enable_notifications")
    }

    /**
     * Keys for event details. USER_INPUT's id is paired with the typed code in the switch and SMS
     * section impressions.
     */
    enum class Details(val id: String) {
        USER_INPUT("user_input")
    }

    /**
     * Read from a fixed string resource on each call. authRegStart, sendAuthPageError and
     * onConfirmClick all pass it to getAuthRegSection, so their events name the same titled
     * section.
     */
    fun buildSectionTitle(): String {
        return mStringResourceWrapper.getString(2131952112)
    }

    fun getAuthRegSection(sectionTitle: String) =
        RocketUiFactory.authRegSection(UiId.AUTH_REG_START.id, sectionTitle)

    fun authRegStart() {
        val contextData = mChatContextDataInteractor.chatContextData
        val currentScenario = contextData.currentScenario

        // Only the universal invitation scenario uses the separate "start_auth_reg" section id,
        // with no title. The plain AcceptSubscriptionInvitation scenario goes through the outer
        // else below.
        if (currentScenario is ChatContextData.ScenarioType.AcceptSubscriptionInvitationUniversal) {
            // When the flag is set, the impression is for the "user_is_donor_warning" invitation
            // section, and the start_auth_reg section is passed as an extra trailing argument.
            if (currentScenario.showAuthOnDonorCantBeAcceptorError) {
                mRocket.sectionImpression(
                    RocketUiFactory.invitationSection("user_is_donor_warning"),
                    RocketUIElement.EMPTY_ARRAY,
                    RocketBaseEvent.Details.EMPTY,
                    toContextPage(currentScenario),
                    RocketUiFactory.authRegSection("start_auth_reg")
                )
            } else {
                mRocket.sectionImpression(
                    RocketUiFactory.authRegSection("start_auth_reg"),
                    RocketUIElement.EMPTY_ARRAY,
                    RocketBaseEvent.Details.EMPTY,
                    toContextPage(currentScenario),
                )
            }
        } else {
            // Every other scenario, including a null one, reports the titled AUTH_REG_START
            // section under the page that toContextPage picks.
            mRocket.sectionImpression(
                getAuthRegSection(buildSectionTitle()),
                RocketUIElement.EMPTY_ARRAY,
                RocketBaseEvent.Details.EMPTY,
                toContextPage(contextData.currentScenario),
            )
        }
    }

    /**
     * Builds the add-email section afresh on each call. Its text is one string resource when the
     * stored action type is REGISTER_WITH_PHONE and another otherwise, so impression, click and
     * error events for this step all name the same section.
     */
    private fun buildInputEmailSection(): RocketUIElement {
        val type =
            if (mChatContextDataInteractor.chatContextData.storedActionType == ChatValidateEmailOrPhoneInteractor.ActionType.REGISTER_WITH_PHONE) {
                2131952099
            } else {
                2131952095
            }
        return RocketUiFactory.addContactSection(
            UiId.ADD_EMAIL.id,
            mStringResourceWrapper.getString(type)
        )
    }

    /**
     * Reports a rejected email on the add-email section, with errorMessage as the error's message,
     * under the current scenario's page.
     */
    fun inputEmailAuthError(errorMessage: String) {
        val type = mChatContextDataInteractor.chatContextData.currentScenario
        mRocket.error(
            buildInputEmailSection(),
            RocketEvent.Error().apply { mMessage = errorMessage },
            toContextPage(type))
    }

    /** The add-email section was shown (the email to add is asked for). */
    fun onAuthScreenEmailShown() {
        mRocket.sectionImpression(
            buildInputEmailSection(),
            RocketUIElement.EMPTY_ARRAY,
            RocketBaseEvent.Details.EMPTY,
            toContextPage(mChatContextDataInteractor.chatContextData.currentScenario),
        )
    }

    /** Continue on the add-email section: the typed email is sent. */
    fun onAuthScreenContinueButtonClicked() {
        // The button text is the same string resource that getContinueButton uses, but the id is
        // fixed to SEND_EMAIL.
        mRocket.click(
            RocketUiFactory.primaryButton(UiId.SEND_EMAIL.id, mStringResourceWrapper.getString(2131952110)),
            toContextPage(mChatContextDataInteractor.chatContextData.currentScenario),
            buildInputEmailSection(),
        )
    }

    /** The code for the added email is asked for again. */
    fun onAuthScreenAddEmailResendClicked() {
        // The button text is the stored email metadata's try_button; when the metadata is absent,
        // orEmpty turns it into an empty string.
        mRocket.click(
            RocketUiFactory.primaryButton(UiId.RESEND_EMAIL.id, mChatContextDataInteractor.chatContextData.storedEmailMetadata?.try_button.orEmpty()),
            toContextPage(mChatContextDataInteractor.chatContextData.currentScenario),
            buildInputEmailSection(),
        )
    }

    /** "Retype the password" on the email login section. */
    fun onRetypeLoginScreenRetypePasswordClick(type: ChatContextData.ScenarioType) {
        // The section is whichever email login section, OTP or password, getEmailLoginSection
        // picks from the stored metadata at the moment of the click.
        mRocket.click(
            RocketUiFactory.otherButton(UiId.RETYPE_PW.id),
            toContextPage(type),
            getEmailLoginSection(),
        )
    }

    /**
     * Phone login code section. Its text comes from the stored phone result: for MOBILE_ID
     * delivery it is the delivery method's token, otherwise the result's message, or its title
     * when the message is empty. Example: an SMS result with an empty message yields its title.
     */
    fun getAuthPhoneCodeSection(): RocketUIElement {
        val registerPhoneResult =
            mChatContextDataInteractor.chatContextData.registerPhoneResult.name

        // name holds a DeliveryMethod, so the MOBILE_ID case takes its text from the method's own
        // token instead of the result's message.
        val text = if (registerPhoneResult == DeliveryMethod.MOBILE_ID) {
            registerPhoneResult.token
        } else {
            if (mChatContextDataInteractor.chatContextData.registerPhoneResult.message.isNotEmpty()) {
                mChatContextDataInteractor.chatContextData.registerPhoneResult.message
            } else {
                mChatContextDataInteractor.chatContextData.registerPhoneResult.title
            }
        }
        return RocketUiFactory.authRegSection(UiId.AUTH_PHONE_CODE.id, text)
    }

    /**
     * Same text rules as getAuthPhoneCodeSection; only the id differs, REG_PHONE_CODE.
     */
    fun getRegPhoneCodeSection(): RocketUIElement {
        val registerPhoneResult =
            mChatContextDataInteractor.chatContextData.registerPhoneResult.name

        val text = if (registerPhoneResult == DeliveryMethod.MOBILE_ID) {
            registerPhoneResult.token
        } else {
            if (mChatContextDataInteractor.chatContextData.registerPhoneResult.message.isNotEmpty()) {
                mChatContextDataInteractor.chatContextData.registerPhoneResult.message
            } else {
                mChatContextDataInteractor.chatContextData.registerPhoneResult.title
            }
        }
        return RocketUiFactory.authRegSection(UiId.REG_PHONE_CODE.id, text)
    }

    /**
     * The id is AUTH_MAIL_OTP only when the stored metadata's name is exactly "email_otp".
     * Otherwise it is AUTH_MAIL_PW, which also covers missing metadata. The text is the metadata's
     * title, or empty when metadata or title is null.
     */
    fun getEmailLoginSection(): RocketUIElement {
        val emailCodeType =
            if ((mChatContextDataInteractor.chatContextData.storedEmailMetadata?.name == "email_otp")) {
                UiId.AUTH_MAIL_OTP.id
            } else {
                UiId.AUTH_MAIL_PW.id
            }

        val emailMessage =
            mChatContextDataInteractor.chatContextData.storedEmailMetadata?.title ?: ""

        return RocketUiFactory.authRegSection(emailCodeType, emailMessage)
    }

    /**
     * Registration counterpart of getEmailLoginSection: the same test on the metadata name gives
     * REG_MAIL_OTP or REG_MAIL_PW.
     */
    fun getEmailRegisterSection(): RocketUIElement {
        val emailCodeType =
            if ((mChatContextDataInteractor.chatContextData.storedEmailMetadata?.name == "email_otp")) {
                UiId.REG_MAIL_OTP.id
            } else {
                UiId.REG_MAIL_PW.id
            }

        val emailMessage =
            mChatContextDataInteractor.chatContextData.storedEmailMetadata?.title ?: ""

        return RocketUiFactory.authRegSection(emailCodeType, emailMessage)
    }

    /**
     * The chat offers to enable notifications after a successful sign-in.
     */
    fun sendNotificationsEnablingSection(type: ChatContextData.ScenarioType) {
        mRocket.sectionImpression(
            RocketUiFactory.authRegSection(UiId.ENABLE_NOTIFICATIONS.id),
            RocketUIElement.EMPTY_ARRAY,
            RocketBaseEvent.Details.EMPTY,
            toContextPage(type)
        )
    }

    /**
     * The impression is framed by the page for the scenario the caller passes, not the one stored
     * in the context data.
     */
    fun emailLoginSection(type: ChatContextData.ScenarioType) {
        mRocket.sectionImpression(
            getEmailLoginSection(),
            RocketUIElement.EMPTY_ARRAY,
            RocketBaseEvent.Details.EMPTY,
            toContextPage(type)
        )
    }

    /**
     * The title uses the same string resource as successSmsLoginSection, so the two success events
     * differ only by id.
     */
    fun emailLoginSuccessSection(type: ChatContextData.ScenarioType) {
        mRocket.sectionImpression(
            RocketUiFactory.authRegSection(
                UiId.AUTH_MAIL_SUCCESS.id,
                mStringResourceWrapper.getString(2131952396)
            ),
            RocketUIElement.EMPTY_ARRAY,
            RocketBaseEvent.Details.EMPTY,
            toContextPage(type)
        )
    }

    fun emailRegisterSection(type: ChatContextData.ScenarioType) {
        mRocket.sectionImpression(
            getEmailRegisterSection(),
            RocketUIElement.EMPTY_ARRAY,
            RocketBaseEvent.Details.EMPTY,
            toContextPage(type)
        )
    }

    /**
     * Shares its title resource with successSmsRegisterSection; only the id tells email from
     * phone.
     */
    fun emailRegisterSuccessSection(type: ChatContextData.ScenarioType, ) {
        mRocket.sectionImpression(
            RocketUiFactory.authRegSection(
                UiId.REG_MAIL_SUCCESS.id,
                mStringResourceWrapper.getString(2131952399)
            ),
            RocketUIElement.EMPTY_ARRAY,
            RocketBaseEvent.Details.EMPTY,
            toContextPage(type)
        )
    }

    /**
     * Reports the phone code section again with the code the user typed. REG_PHONE_CODE or
     * AUTH_PHONE_CODE is chosen from isRegister rather than from the stored action type. The text
     * follows the same rules as getAuthPhoneCodeSection.
     */
    fun switchSmsSection(
        type: ChatContextData.ScenarioType,
        code: String,
        isRegister: Boolean
    ) {
        val contextData = mChatContextDataInteractor.chatContextData.registerPhoneResult

        val actionId =  if(isRegister) UiId.REG_PHONE_CODE.id else UiId.AUTH_PHONE_CODE.id

        val textResId = if (contextData.name == DeliveryMethod.MOBILE_ID) {
            contextData.name.token
        } else {
            if (mChatContextDataInteractor.chatContextData.registerPhoneResult.message.isNotEmpty()) {
                mChatContextDataInteractor.chatContextData.registerPhoneResult.message
            } else {
                mChatContextDataInteractor.chatContextData.registerPhoneResult.title
            }
        }
        // The details carry the typed code together with Details.USER_INPUT's id, unlike the plain
        // impressions, which send Details.EMPTY.
        mRocket.sectionImpression(
            RocketUiFactory.authRegSection(
                actionId, textResId
            ),
            RocketUIElement.EMPTY_ARRAY,
            RocketBaseEvent.Details().also { it.put(code, Details.USER_INPUT.id) },
            toContextPage(type)
        )
    }

    /**
     * Email counterpart of switchSmsSection: isRegister picks the registration or login email
     * section, and the typed code goes into the details.
     */
    fun switchEmailSection(
        type: ChatContextData.ScenarioType,
        code: String,
        isRegister: Boolean
    ) {
        mRocket.sectionImpression(
            if (isRegister) {
                getEmailRegisterSection()
            } else {
                getEmailLoginSection()
            },
            RocketUIElement.EMPTY_ARRAY,
            RocketBaseEvent.Details().also { it.put(code, Details.USER_INPUT.id) },
            toContextPage(type)
        )
    }

    /**
     * Phone login code section plus the typed code; registerSmsSection below does the same with
     * the registration section.
     */
    fun loginSmsSection(type: ChatContextData.ScenarioType, code: String) {
        mRocket.sectionImpression(
            getAuthPhoneCodeSection(),
            RocketUIElement.EMPTY_ARRAY,
            RocketBaseEvent.Details().also { it.put(code, Details.USER_INPUT.id) },
            toContextPage(type)
        )
    }

    fun registerSmsSection(type: ChatContextData.ScenarioType, code: String) {
        mRocket.sectionImpression(
            getRegPhoneCodeSection(),
            RocketUIElement.EMPTY_ARRAY,
            RocketBaseEvent.Details().also { it.put(code, Details.USER_INPUT.id) },
            toContextPage(type)
        )
    }

    /**
     * The button text is the phone result's try_button. The section is the registration code
     * section when the stored action type is REGISTER_WITH_PHONE, and the login code section
     * otherwise.
     */
    fun reSendSmsCode(type: ChatContextData.ScenarioType) {
        mRocket.click(
            RocketUiFactory.primaryButton(
                UiId.ANOTHER_PHONE_CODE.id,
                mChatContextDataInteractor.chatContextData.registerPhoneResult.try_button
            ),
            toContextPage(type),
            if (mChatContextDataInteractor.chatContextData.storedActionType == ChatValidateEmailOrPhoneInteractor.ActionType.REGISTER_WITH_PHONE) {
                getRegPhoneCodeSection()
            } else {
                getAuthPhoneCodeSection()
            }
        )
    }

    /**
     * Only the first of the phone result's additional methods is reported. When that list is
     * empty, no click is sent at all.
     */
    fun switchToSmsClick(type: ChatContextData.ScenarioType) {
        if (!ArrayUtils.isEmpty(mChatContextDataInteractor.chatContextData.registerPhoneResult.additional_methods)) {
            val section =
                if (mChatContextDataInteractor.chatContextData.storedActionType == ChatValidateEmailOrPhoneInteractor.ActionType.REGISTER_WITH_PHONE) {
                    getRegPhoneCodeSection()
                } else {
                    getAuthPhoneCodeSection()
                }
            val firstElement =
                mChatContextDataInteractor.chatContextData.registerPhoneResult.additional_methods[0]
            mRocket.click(
                RocketUiFactory.primaryButton(
                    when (firstElement.name) {
                        // MOBILE_ID and SMS both report the SEND_SMS id. Any other method reports
                        // AUTH_PHONE_CODE, even when the section is the registration one.
                        DeliveryMethod.MOBILE_ID, DeliveryMethod.SMS -> {
                            UiId.SEND_SMS.id
                        }

                        else -> {
                            UiId.AUTH_PHONE_CODE.id
                        }
                    },
                    firstElement.next_button
                ),
                toContextPage(type),
                section
            )
        }
    }

    /** The same error report for a section already built (e-mail login or registration, phone code). */
    fun sendSectionError(section: RocketUIElement, errorMessage: String, context: RocketUIElement) {
        mRocket.error(section, RocketEvent.Error().apply { mMessage = errorMessage }, context)
    }

    /**
     * The elvis return leaves before RocketUiFactory or mRocket is called, so an id such as
     * CONFIRM produces no event.
     */
    fun sendSectionError(id: UiId, errorMessage: String, context: RocketUIElement) {
        // Sections without a title are not reported
        mRocket.error(
            RocketUiFactory.authRegSection(
                id.id, mStringResourceWrapper.getString(
                    id.sectionTitle ?: return
                )
            ),
            RocketEvent.Error().apply { mMessage = errorMessage },
            context
        )
    }

    /**
     * The phone sign-in's success sections: a login or a phone registration is reported, any
     * other state sends nothing.
     */
    fun handleAuthState(state: ChatStateMachineRepository.State, chatContextData: ChatContextData) {
        // The scenario is read from the chatContextData argument, not from
        // mChatContextDataInteractor, so the caller decides which snapshot frames the event.
        when (state) {
            ChatStateMachineRepository.State.LOGIN_SUCCESSFUL -> successSmsLoginSection(chatContextData.currentScenario)
            ChatStateMachineRepository.State.REGISTER_VIA_PHONE_SUCCESSFUL -> successSmsRegisterSection(chatContextData.currentScenario)
            else -> Unit
        }
    }

    /**
     * Shares its title resource with emailLoginSuccessSection; the AUTH_PHONE_SUCCESS id is what
     * marks it as phone.
     */
    fun successSmsLoginSection(type: ChatContextData.ScenarioType) {
        mRocket.sectionImpression(
            RocketUiFactory.authRegSection(
                UiId.AUTH_PHONE_SUCCESS.id,
                mStringResourceWrapper.getString(2131952396)
            ),
            RocketUIElement.EMPTY_ARRAY,
            RocketBaseEvent.Details.EMPTY,
            toContextPage(type)
        )
    }

    /**
     * Shares its title resource with emailRegisterSuccessSection; REG_PHONE_SUCCESS marks it as
     * phone.
     */
    fun successSmsRegisterSection(type: ChatContextData.ScenarioType) {
        mRocket.sectionImpression(
            RocketUiFactory.authRegSection(
                UiId.REG_PHONE_SUCCESS.id,
                mStringResourceWrapper.getString(2131952399)
            ),
            RocketUIElement.EMPTY_ARRAY,
            RocketBaseEvent.Details.EMPTY,
            toContextPage(type)
        )
    }

    /** An error on the auth start section (the e-mail or phone was not accepted), under [context]. */
    fun sendAuthPageError(errorMessage: String, context: RocketUIElement) {
        // Reuses the titled AUTH_REG_START section, so the error matches the impression
        // authRegStart sends outside the universal invitation scenario. That scenario reported
        // start_auth_reg instead.
        sendSectionError(getAuthRegSection(buildSectionTitle()), errorMessage, context)
    }

    /** Confirm on the auth start section: the typed e-mail or phone is sent. */
    fun onConfirmClick() {
        // Sent on the titled start section under the current scenario's page, with the CONFIRM
        // button from getContinueButton.
        mRocket.click(
            getContinueButton(UiId.CONFIRM),
            toContextPage(mChatContextDataInteractor.chatContextData.currentScenario),
            getAuthRegSection(buildSectionTitle()),
        )
    }

    /**
     * A primary button with the given id and a fixed string resource as its text, the same text
     * the SEND_EMAIL click uses.
     */
    fun getContinueButton(rocketUiId: UiId) =
        RocketUiFactory.primaryButton(
            rocketUiId.id,
            mStringResourceWrapper.getString(2131952110)
        )

    // Picks the page element that frames the auth events for the current scenario
    fun toContextPage(type: ChatContextData.ScenarioType?): RocketUIElement {
        // The checks run in order and the first matching scenario type wins. isPrivate is true
        // only for the SECRET activation type. Both invitation types share the invitation accept
        // page. A null or any other scenario falls back to the auth page titled mPageTitle.
        return if (type is ChatContextData.ScenarioType.CertificateActivation) {
            val isPrivate = type.type == CertificateActivationType.SECRET
            mRocketActivateCertificateInteractor.getCertificateActivationPage(isPrivate)
        } else if (type is ChatContextData.ScenarioType.CodeLogin) {
            mRocketCodeLoginInteractor.codeLoginPage
        } else if (type is ChatContextData.ScenarioType.PaymentContent) {
            mRocketPaymentContentInteractor.getPaymentFormPage()
        } else if (type is ChatContextData.ScenarioType.PaymentSubscription) {
            mRocketPaymentSubscriptionInteractor.getPaymentFormPage()
        } else if (type is ChatContextData.ScenarioType.AcceptSubscriptionInvitation || type is ChatContextData.ScenarioType.AcceptSubscriptionInvitationUniversal) {
            mRocketAcceptSubscriptionInvitationInteractor.getInvitationAcceptPage()
        } else {
            RocketUiFactory.authRegPage(mPageTitle)
        }
    }
}
