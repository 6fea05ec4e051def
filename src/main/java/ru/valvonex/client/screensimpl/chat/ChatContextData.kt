/*
 * Holds the mutable state of one chat-style flow built from a ChatInitData. Some fields are copied
 * from the init data at construction, and the rest are nullable or defaulted slots that other code
 * fills in as the flow runs. At construction, currentScenario maps each concrete params subtype of
 * ChatInitData to a matching ScenarioType. Each ScenarioType keeps the scenario's inputs plus var
 * fields that are updated later. PaymentSubscription can reconfigure itself from a PurchaseOption
 * by asking a SubscriptionController which subscriptions are active.
 */
package ru.valvonex.client.screensimpl.chat

import ru.valvonex.appcore.entity.SubscriptionController
import ru.valvonex.client.screens.state.ProfileState
import ru.valvonex.client.screensimpl.chat.interactor.ChatValidateEmailOrPhoneInteractor
import ru.valvonex.client.screensimpl.chat.state.ChatUpsaleTrialIziToIviState
import ru.valvonex.constants.CertificateActivationType
import ru.valvonex.constants.ChangeAuthDataType
import ru.valvonex.mapping.Jsoner
import ru.valvonex.models.billing.BillingPurchase
import ru.valvonex.models.billing.ObjectType
import ru.valvonex.models.billing.OwnershipType
import ru.valvonex.models.billing.PaymentOption
import ru.valvonex.models.billing.PsKey
import ru.valvonex.models.billing.PurchaseOption
import ru.valvonex.models.billing.Quality
import ru.valvonex.models.content.IContent
import ru.valvonex.models.kotlinmodels.ContactTypeEnum
import ru.valvonex.models.kotlinmodels.EmailAuthMetadata
import ru.valvonex.models.phone.PinRecoveryMethod
import ru.valvonex.models.phone.RegisterPhoneResult
import ru.valvonex.models.profile.Profile
import ru.valvonex.models.screen.initdata.ChatInitData
import ru.valvonex.models.screen.paymenterror.ForceRenewErrorInfo
import ru.valvonex.models.screen.state.binding.PurchaseOptionState
import ru.valvonex.models.screen.state.certificate.CertificateActivationResultState

/**
 * Construction throws when the init params match none of the handled subtypes and their
 * scenarioType is not AUTH, so every new scenario needs a branch below.
 */
class ChatContextData(mInitData: ChatInitData) {
    sealed class Data {
        /**
         * The two trailing flags default to false, so callers may pass only the phone and
         * addAdditionalMethod.
         */
        data class AuthByPhone(val phone: String, val addAdditionalMethod: Boolean, val switchToNextMethod: Boolean = false, val hideSuccessButton: Boolean = false)
    }

    var isUpsaleError = false
    var isAuthRequestFailed = false
    val contentData = mInitData.contentData
    var storedEmail: String? = null
    var storedPhone: String? = null
    var storedEmailMetadata: EmailAuthMetadata? = null
    var storedAdditionalEmailMetadata: EmailAuthMetadata? = null
    var storedActionType: ChatValidateEmailOrPhoneInteractor.ActionType? = null
    var storedContactType: ContactTypeEnum? = null
    var storedChatPresenter: ChatPresenter? = null
    var isNeedShowRegisterCallToAction = true
    var withBackButton: Boolean = true
    /**
     * Starts as an empty string rather than null, so readers never need a null check.
     */
    var storedEmailOrPhone = ""
    var storedEnterPinCount = 0
    var storedPinLastAttemptTime: Long? = null
    var registerPhoneResult = RegisterPhoneResult()
    /**
     * Starts at -1L, the same value EnablePincode uses as its default profileId.
     */
    var storedProfileToSwitchTo = -1L
    var isChildPinMandatory = true
    var isNewPin = true
    var storedPincode = ""
    var storedPinRecoveryMethod: PinRecoveryMethod? = null
    var storedProfileData: ChatProfileData? = null
    var isNeedEmailAuth: Boolean = false
    var storedProfilesState: Array<ProfileState>? = null
    /**
     * A linked map keeps uids in insertion order when iterated; putting an existing uid again
     * replaces its flag but keeps its original position.
     */
    val storedUidsToSetPinRequired = linkedMapOf<Long, Boolean>()
    var isCreateProfileFinished: Boolean = false
    var isMobileIdSmsTyped: Boolean = false
    var isMobileIdSms: Boolean = false
    var isMobileFailed: Boolean = false
    var mStoredChangeAuthDataType: ChangeAuthDataType? = null
    var mStoredNewChangeAuthDataType: ChangeAuthDataType? = null
    /**
     * The init data is a plain constructor parameter, not a stored property, so values like this
     * one are copied here once and not re-read later.
     */
    val shouldCallSuccessLoginPullOverlay = mInitData.shouldCallSuccessLoginPullOverlay
    var usePhoneMask: Boolean = false
    /**
     * Keyed by the test's string name; the single entry starts as false and can be flipped in
     * place, though the map reference itself is fixed.
     */
    val mAbTestAndWatchStatus = hashMapOf("no_payment_bubble_esttvod_android" to false)
    val from = mInitData.from
    val navigationContext = mInitData.openedFrom
    val isWithParentalGate = mInitData.isWithParentalGate

    /**
     * Initializers run in declaration order, so from and isNeedShowRegisterCallToAction are
     * already set when this block reads or writes them; moving this property above them would use
     * them before they are initialized. Mapping details include a null login code becoming "" for
     * CodeLogin, errorInfo being wrapped in ForceRenewErrorInfo only when present, and
     * showAuthOnDonorCantBeAcceptorError being true only when authorizedUsersCount is exactly 1
     * (for example, 2 gives false).
     */
    val currentScenario: ScenarioType = when (val params = mInitData.currentScenarioParams) {
        is ChatInitData.CertificateActivationParams -> ScenarioType.CertificateActivation(
            type = params.type,
            certificate = params.certificate,
            isAutoActivate = params.isAutoActivate,
            stateForReplacement = params.stateForReplacement,
        )

        is ChatInitData.PaymentContentParams -> ScenarioType.PaymentContent(
            contentId = params.contentId,
            objectType = params.objectType,
            quality = params.quality,
            ownershipType = params.ownershipType,
            duration = params.duration,
        )

        is ChatInitData.PaymentSubscriptionParams -> ScenarioType.PaymentSubscription(
            subscriptionId = params.subscriptionId,
            subscriptionChildIds = params.subscriptionChildIds,
            isTrial = params.isTrial,
            duration = params.duration,
            desiredPsKey = params.desiredPsKey,
            desiredSubscriptionTitle = params.desiredSubscriptionName,
            isOneClickPurchase = params.isOneClickPurchase,
        )

        is ChatInitData.LinkBankCardParams -> ScenarioType.LinkBankCard()
        is ChatInitData.LinkSbpParams -> ScenarioType.LinkSbp()
        is ChatInitData.LinkSberPayParams -> ScenarioType.LinkSberPay()
        is ChatInitData.ChangePaymentMethodParams -> ScenarioType.ChangePaymentMethod(
            subscriptionId = params.subscriptionId,
            desiredPsKey = params.desiredPsKey,
            forceRenewErrorInfo = params.errorInfo?.let { ForceRenewErrorInfo(it) },
        )

        is ChatInitData.EditProfileParams -> ScenarioType.EditProfile(params.profile)
        is ChatInitData.CodeLoginParams -> ScenarioType.CodeLogin(params.code ?: "")
        is ChatInitData.CreateProfileParams -> ScenarioType.CreateProfile(params.isChild)
        is ChatInitData.CreateProfileAdvancedParams -> ScenarioType.CreateProfileAdvanced(
            isChild = params.isChild,
            setOrCreateChild = params.setOrCreateChild,
            onlyChild = params.onlyChild,
        )

        is ChatInitData.EditProfileAvatarParams -> ScenarioType.EditProfileAvatar(params.profile)
        is ChatInitData.EditProfileSettingsParams -> ScenarioType.EditProfileSettings(params.profile)
        is ChatInitData.SetPincodeParams -> ScenarioType.SetPincode()
        is ChatInitData.EditPincodeParams -> ScenarioType.EditPincode(params.pincode)
        is ChatInitData.EnablePincodeParams -> ScenarioType.EnablePincode(profileId = params.profileId, pin = params.pin)
        is ChatInitData.ChangeAuthDataParams -> ScenarioType.ChangeAuthData(contact = params.email, type = params.type)
        is ChatInitData.DeleteAccountParams -> ScenarioType.DeleteAccount

        is ChatInitData.AcceptSubscriptionInvitationParams -> ScenarioType.AcceptSubscriptionInvitation(
            contact = params.contact,
            contactType = params.contactType,
            invitationId = params.invitationId,
            needAuth = params.needAuth,
        )

        is ChatInitData.SendSubscriptionInvitationParams -> ScenarioType.SendSubscriptionInvitation(
            userId = params.userId,
            token = params.token,
        )

        is ChatInitData.SharingAcceptSubscriptionInvitationUniversalParams -> ScenarioType.AcceptSubscriptionInvitationUniversal(
            contact = params.contact,
            universalToken = params.universalToken,
            showAuthOnDonorCantBeAcceptorError = params.authorizedUsersCount == 1,
        )

        is ChatInitData.AuthByContact -> ScenarioType.AuthInChat(
            contact = params.contact
        )

        else -> when (params.scenarioType) {
            // The fallback for params without a dedicated subtype; only the AUTH scenario type is
            // accepted, and any other value throws with the whole init data serialized into the
            // message.
            ChatInitData.ScenarioType.AUTH -> {
                // True only for these two entry points; any other from value asks for no
                // notifications.
                val needEnableNotifications = from == ChatInitData.From.CC_UPCOMING_SERIES
                        || from == ChatInitData.From.FUTURE_FAKE_SUBSCRIBE

                if (needEnableNotifications) {
                    // A side effect during construction: the register call-to-action stays hidden
                    // for the notification entry points and keeps its true default otherwise.
                    isNeedShowRegisterCallToAction = false
                }

                // authLimitType stays ALL and contact stays null here; only AuthByContact supplies
                // a contact.
                ScenarioType.AuthInChat(
                    isNeedAskEnableNotifications = needEnableNotifications,
                )
            }

            else -> throw Exception("scenario not found! ${Jsoner.toString(mInitData)}")
        }
    }

    /**
     * Most subtypes are plain classes, so equality is by identity and even the stateless ones like
     * SetPincode create a new instance each time; DeleteAccount is the only singleton.
     */
    sealed class ScenarioType {

        /**
         * certificate may be null, and the two trailing fields default to false and null when the
         * params omit them.
         */
        class CertificateActivation(
            val type: CertificateActivationType,
            val certificate: String?,
            val isAutoActivate: Boolean = false,
            val stateForReplacement: CertificateActivationResultState? = null,
        ) : ScenarioType()

        class AcceptSubscriptionInvitation(
            val contact: String?,
            val contactType: ContactTypeEnum?,
            val invitationId: String?,
            val needAuth: Boolean,

            ) : ScenarioType()

        /**
         * showAuthOnDonorCantBeAcceptorError and the other vars can be changed after construction,
         * unlike contact and universalToken.
         */
        class AcceptSubscriptionInvitationUniversal(
            val contact: String?,
            val universalToken: String,
            var showAuthOnDonorCantBeAcceptorError: Boolean,
            authOnDonorCantBeAcceptorShowed: Boolean = false,
            var chooseAnotherMethodEnabled: Boolean = true,
            var actionButtons: List<ActionButton> = listOf(),
        ) : ScenarioType()

        class SendSubscriptionInvitation(
            val userId: Long?,
            val token: String?,
        ) : ScenarioType()

        /**
         * All three fields have defaults, so AuthInChat() means an unrestricted auth with no
         * notification prompt and no preset contact.
         */
        class AuthInChat(
            val authLimitType: AuthLimitType = AuthLimitType.ALL,
            val isNeedAskEnableNotifications: Boolean = false,
            val contact: String? = null
        ) : ScenarioType() {
            enum class AuthLimitType {
                ALL, ONLY_EMAIL, ONLY_PHONE
            }
        }

        /**
         * The first five values come from the init params and are fixed; the var fields start
         * empty and are filled in as the payment flow loads content and options.
         */
        class PaymentContent(
            val contentId: Int,
            val objectType: ObjectType,
            val quality: Quality,
            val ownershipType: OwnershipType,
            val duration: Int?,

            var content: IContent? = null,
            var isPreorder: Boolean = false,
            var purchaseOption: PurchaseOption? = null,
            var changePaymentMethodEnabled: Boolean = true,
            var currentPaymentOption: PaymentOption? = null,
            var contentTitle: String? = null,
        ) : ScenarioType()

        /**
         * The identity fields are var so setupByPurchaseOption can overwrite them; desiredPsKey
         * and isOneClickPurchase are fixed at construction.
         */
        class PaymentSubscription(
            var subscriptionId: Int,
            var subscriptionChildIds: IntArray?,
            var isTrial: Boolean,
            var duration: Int,
            var isUpsale: Boolean = false,
            var isProlongation: Boolean = false,
            var changePaymentMethodEnabled: Boolean = true,
            val desiredPsKey: PsKey? = null,
            var purchaseOption: PurchaseOption? = null,
            var currentPaymentOption: PaymentOption? = null,
            var currentSubscriptionTitle: String? = null,
            var offeredSubscriptionTitle: String? = null,
            var desiredSubscriptionTitle: String? = null,
            var selectedSubscriptionOption: PurchaseOptionState? = null,
            var currentActionButtons: List<ActionButton> = listOf(),
            val isOneClickPurchase: Boolean = false,
            var upsaleSubscriptionFromTrial: ChatUpsaleTrialIziToIviState? = null,
            var billingPurchase: BillingPurchase? = null,
            var navigationBackType: NavigationBackType = NavigationBackType.DEFAULT,
        ) : ScenarioType() {

            // For an option with object_id 5, duration 30 and trial true, this sets subscriptionId
            // 5, duration 30 and isTrial true, and isProlongation becomes true only if the
            // controller reports an active own subscription 5 without overdue. A null option
            // clears purchaseOption, keeps subscriptionId and isTrial, recomputes isProlongation
            // for the old id, sets duration to 0, and leaves isUpsale and currentSubscriptionTitle
            // untouched.
            internal fun setupByPurchaseOption(purchaseOption: PurchaseOption?, controller: SubscriptionController) {
                this.purchaseOption = purchaseOption
                purchaseOption?.also {
                    subscriptionId = it.object_id
                    duration = it.duration
                    isTrial = it.trial
                }
                // Must run after object_id is copied so that the check uses the new subscription
                // id.
                isProlongation = controller.hasActiveOwnSubscriptionByIdWithoutOverdue(subscriptionId)
                // For a non-null option this repeats the earlier assignment; its effect is to
                // reset duration to 0 when the option is null.
                duration = purchaseOption?.duration ?: 0
                // upsale state is only updated when the option carries upsale purchases
                purchaseOption?.upsale_purchases?.let { upsalePurchases ->
                    isUpsale = upsalePurchases.any {
                        // any stops at the first upsale purchase the user already actively owns,
                        // and an empty list yields false.
                        controller.hasActiveOwnSubscriptionByIdWithoutOverdue(it.objectId)
                    }
                    if (isUpsale) {
                        // The title comes from the first upsale purchase, not necessarily the one
                        // that matched; first() is safe here because isUpsale can only be true for
                        // a non-empty list.
                        currentSubscriptionTitle = upsalePurchases.first().objectTitle
                    }
                }
            }

            enum class NavigationBackType {
                DEFAULT, SUBSCRIPTION_RESULT, AFTER_UPSALE_IZI_TO_IVI
            }
        }

        class LinkBankCard : ScenarioType()

        class LinkSberPay : ScenarioType()

        class LinkSbp(
            lastSelectedBankIndex: Int = -1
        ) : ScenarioType()

        /**
         * Only subscriptionId and desiredPsKey are fixed; forceRenewErrorInfo is preset when the
         * params carry error info, and the other fields are filled in as the flow proceeds.
         */
        class ChangePaymentMethod(
            val subscriptionId: Int,
            var isBind: Boolean = false,
            var currentRenewalMethodTitle: String? = null,
            var isRenew: Boolean = false,
            var isSberAvailable: Boolean = false,
            var chooseAnotherMethodEnabled: Boolean = true,
            val desiredPsKey: PsKey? = null,
            var purchaseOption: PurchaseOption? = null,
            var currentPaymentOption: PaymentOption? = null,
            var renewalPeriod: Int? = null,
            var renewalPrice: Float? = null,
            var currencySymbol: String? = null,
            var forceRenewErrorInfo: ForceRenewErrorInfo? = null,
        ) : ScenarioType()

        class EditProfile(
            val profile: Profile,
        ) : ScenarioType()

        class EditProfileAvatar(
            val profile: Profile,
        ) : ScenarioType()

        class EditProfileSettings(
            val profile: Profile,
        ) : ScenarioType()

        class CodeLogin(
            val code: String,
        ) : ScenarioType()

        class CreateProfile(
            val isChild: Boolean = false,
        ) : ScenarioType()

        class CreateProfileAdvanced(
            val isChild: Boolean = false,
            val setOrCreateChild: Boolean = false,
            val onlyChild: Boolean = false,
        ) : ScenarioType()

        class SetPincode : ScenarioType()

        /**
         * Receives the pincode value from EditPincodeParams unchanged, possibly null.
         */
        class EditPincode(
            val pinEncoded: String?,
        ) : ScenarioType()

        /**
         * The defaults -1L and "" apply when the params give no profile or pin.
         */
        class EnablePincode(
            val profileId: Long = -1L,
            val pin: String = "",
        ) : ScenarioType()

        /**
         * contact is filled from the params' email field even though it is typed as a general
         * contact.
         */
        class ChangeAuthData(
            val contact: String,
            val type: ChangeAuthDataType,
        ) : ScenarioType()

        /**
         * As a data object, it is a single instance with a readable toString and type-based
         * equality.
         */
        data object DeleteAccount : ScenarioType()
    }

    /**
     * An empty companion object lets other code declare extension members on
     * ChatContextData.Companion.
     */
    companion object
}
