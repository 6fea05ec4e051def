/*
 * Carries the start data for the chat screen: which scenario to run, plus optional content,
 * profile, PIN and flags, all held in mutable fields. The scenario arrives as one of the nested
 * ScenarioParams classes, each also a BaseValue. Each class's scenarioType getter reports the
 * ScenarioType the chat should run. Most return a fixed constant, NonParams returns the type it
 * was given, and PaymentParams picks between two. Several classes report the same type, so
 * scenarioType alone does not tell which class, or which fields, arrived.
 */
package ru.valvonex.models.screen.initdata

import androidx.compose.runtime.internal.StabilityInferred

import kotlin.jvm.JvmOverloads

import ru.valvonex.constants.CertificateActivationType
import ru.valvonex.constants.ChangeAuthDataType
import ru.valvonex.constants.NavigationContext
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.billing.ObjectType
import ru.valvonex.models.billing.OwnershipType
import ru.valvonex.models.billing.PaymentOption
import ru.valvonex.models.billing.PurchaseOption
import ru.valvonex.models.billing.PsKey
import ru.valvonex.models.billing.Quality
import ru.valvonex.models.content.ContentData
import ru.valvonex.models.kotlinmodels.ContactTypeEnum
import ru.valvonex.models.profile.Profile
import ru.valvonex.models.screen.paymenterror.PaymentErrorInfo
import ru.valvonex.models.screen.state.certificate.CertificateActivationResultState

/**
 * Start data for the chat screen. currentScenarioParams picks the scenario through
 * scenarioType. openedFrom, pin and isWithParentalGate are var, so they can be changed after
 * construction.
 */
@StabilityInferred(parameters = 0)
class ChatInitData(
    @JvmField var currentScenarioParams: ScenarioParams,
    @JvmField var contentData: ContentData? = null,
    @JvmField var from: From = From.ACTION,
    @JvmField var openedFrom: NavigationContext? = null,
    @JvmField var pin: String = "",
    @JvmField var isWithParentalGate: Boolean = false,
    @JvmField var profile: Profile? = null,
    @JvmField var needToShowPopupIfNoConnection: Boolean = false,
    @JvmField var shouldCallSuccessLoginPullOverlay: Boolean = false,
) : ScreenInitData() {

    /** For the object map, which sets every field after creating the instance. */
    constructor() : this(NonParams(ScenarioType.AUTH))

    companion object {
        @JvmStatic
        fun create(from: From, scenarioParams: ScenarioParams): ChatInitData =
            ChatInitData(scenarioParams, from = from)
    }

    /**
     * Tells where the chat was started from. The primary constructor defaults it to ACTION, and
     * nothing in this class branches on it, so its meaning lies with whatever reads from.
     */
    enum class From {
        ACTION,
        ACTION_USER_ACCOUNTS,
        PLAYER,
        LANDING_FROM_WHATEVER,
        LANDING_FROM_VIDEO_QUALITY_SETTINGS,
        LANDING_FROM_GUP,

        LANDING_FROM_CC,
        LANDING_FROM_KTT,
        LANDING_AB_TEST_FROM_CC,

        LANDING_FROM_PLAYER,
        LANDING_FROM_TV_PLAYER,
        LANDING_FROM_ACTION,
        LANDING_FROM_BROADCAST,
        LANDING_FROM_DOWNLOAD_START_SERIAL_SCREEN,
        LANDING_FROM_CC_DOWNLOADS,
        MY_IVI_CONTINUE_WATCH_BLOCK,
        MY_IVI_WATCH_LATER_BLOCK,
        LOGIN_WATCH_LATER_BLOCK,
        CC_UPCOMING_SERIES,
        FUTURE_FAKE_SUBSCRIBE,
        HISTORY,
        PURCHASES,
        FLEX_MANAGEMENT_SUBSCRIPTION,
        SINGLE_CARD,
        WHATEVER,
        DOWNLOAD_CC,


        WHO_IS_WATCHING_SHARE_SUBS,
        WHO_IS_WATCHING_NEW_PROFILE,
        ONBOARDING,
        CHILDREN_ONBOARDING,
        PROFILE_PROPAGANDA,

    }

    /* AUTH */
    class AuthByContact(@JvmField var contact: String) : BaseValue(), ScenarioParams {
        /**
         * Reports AUTH, the same type AuthParams reports, so a reader keyed only on scenarioType
         * must check the class before reading contact.
         */
        override val scenarioType: ScenarioType get() {
            return ScenarioType.AUTH
        }
    }

    /* CODE LOGIN*/
    class CodeLoginParams(@JvmField var code: String = "") : BaseValue(), ScenarioParams {
        /**
         * CODE_LOGIN is reported whether or not code was filled in, since nothing here checks it.
         */
        override val scenarioType: ScenarioType get() {
            return ScenarioType.CODE_LOGIN
        }
    }

    /*CERTIFICATE_ACTIVATION*/
    class CertificateActivationParams(
        @JvmField var type: CertificateActivationType,
        @JvmField var certificate: String? = null,
        @JvmField var isAutoActivate: Boolean = false,
        @JvmField var stateForReplacement: CertificateActivationResultState? = null,
    ) : BaseValue(), ScenarioParams {
        /**
         * A two-argument form that passes false and null, the same values the primary
         * constructor's defaults give. CertificateActivationParams(type, cert) therefore yields
         * isAutoActivate false and no stateForReplacement.
         */
        constructor(type: CertificateActivationType, certificate: String? = null) :
            this(type, certificate, false, null)

        /**
         * ActivateCertificateParams reports this same type while carrying only a certificate
         * string, without type, isAutoActivate or stateForReplacement.
         */
        override val scenarioType: ScenarioType get() {
            return ScenarioType.CERTIFICATE_ACTIVATION
        }
    }

    /* LINK BANK CARD */
    class LinkBankCardParams : BaseValue(), ScenarioParams {
        /**
         * Carries no data, so the scenario type is its only content. AddCardParams reports the
         * same LINK_BANK_CARD but adds a title.
         */
        override val scenarioType: ScenarioType get() {
            return ScenarioType.LINK_BANK_CARD
        }
    }

    /* LINK SBP */
    class LinkSbpParams : BaseValue(), ScenarioParams {
        override val scenarioType: ScenarioType get() {
            return ScenarioType.LINK_SBP
        }
    }

    class LinkSberPayParams : BaseValue(), ScenarioParams {
        /**
         * Holds no fields and is the only class that reports LINK_SBERPAY.
         */
        override val scenarioType: ScenarioType get() {
            return ScenarioType.LINK_SBERPAY
        }
    }

    /**
     * PAYMENT CONTENT
     */
    class PaymentContentParams(
        @JvmField var contentId: Int,
        @JvmField var objectType: ObjectType,
        @JvmField var quality: Quality,
        @JvmField var ownershipType: OwnershipType,
        @JvmField var duration: Int?,
    ) : BaseValue(), ScenarioParams {
        /**
         * PAYMENT_CONTENT is also reported by InaccessibleQualityParams, and by PaymentParams
         * while its subscriptionPaymentData is null. duration is nullable here, while
         * PaymentSubscriptionParams requires one.
         */
        override val scenarioType: ScenarioType get() = ScenarioType.PAYMENT_CONTENT
    }

    /* Change payment method */
    class ChangePaymentMethodParams(
        @JvmField var subscriptionId: Int,
        @JvmField var desiredPsKey: PsKey? = null,
        subscriptionPurchaseId: Long? = null,
        @JvmField var errorInfo: PaymentErrorInfo? = null,
    ) : BaseValue(), ScenarioParams {
        /**
         * ChangeCardParams reports the same CHANGE_PAYMENT_METHOD. This class identifies the
         * subscription by subscriptionId, while that one carries a PaymentOption instead.
         */
        override val scenarioType: ScenarioType get() {
            return ScenarioType.CHANGE_PAYMENT_METHOD
        }
    }

    /**
     * PAYMENT SUBSCRIPTION
     */
    class PaymentSubscriptionParams(
        @JvmField var subscriptionId: Int,
        @JvmField var isTrial: Boolean,
        @JvmField var duration: Int,
        @JvmField var desiredSubscriptionName: String? = null,
        @JvmField var subscriptionChildIds: IntArray? = null,
        @JvmField var desiredPsKey: PsKey? = null,
        @JvmField var isOneClickPurchase: Boolean = false,
    ) : BaseValue(), ScenarioParams {
        /**
         * The type is a constant whatever isTrial or isOneClickPurchase hold, so trial and
         * one-click purchases share one scenario and differ only in fields.
         */
        override val scenarioType: ScenarioType get() = ScenarioType.PAYMENT_SUBSCRIPTION
    }

    /* CREATE PROFILE */
    class CreateProfileParams(@JvmField var isChild: Boolean = false) : BaseValue(), ScenarioParams {
        /**
         * Kept apart from CREATE_PROFILE_ADVANCED, which CreateProfileAdvancedParams reports. Both
         * classes have isChild, but only the advanced one adds setOrCreateChild and onlyChild.
         */
        override val scenarioType: ScenarioType get() {
            return ScenarioType.CREATE_PROFILE
        }
    }

    class CreateProfileAdvancedParams @JvmOverloads constructor(
        @JvmField var isChild: Boolean = false,
        @JvmField var setOrCreateChild: Boolean = false,
        @JvmField var onlyChild: Boolean = false,
    ) :
        BaseValue(), ScenarioParams {
        override val scenarioType: ScenarioType get() {
            return ScenarioType.CREATE_PROFILE_ADVANCED
        }
    }


    /* EDIT PROFILE */
    class EditProfileParams(@JvmField var profile: Profile = Profile()) : BaseValue(), ScenarioParams {
        /**
         * Reports EDIT_PROFILE_NAME, not a general edit type. The default Profile() is evaluated
         * on each call that omits profile, so such instances get separate Profile objects.
         */
        override val scenarioType: ScenarioType get() {
            return ScenarioType.EDIT_PROFILE_NAME
        }
    }

    /**
     * Uses the same Profile() default as EditProfileParams but reports EDIT_PROFILE_SETTINGS.
     * EditProfileAvatarParams follows the same pattern with EDIT_PROFILE_AVATAR.
     */
    class EditProfileSettingsParams(@JvmField var profile: Profile = Profile()) : BaseValue(), ScenarioParams {
        override val scenarioType: ScenarioType get() {
            return ScenarioType.EDIT_PROFILE_SETTINGS
        }
    }

    /**
     * Unlike the other PIN classes, both profileId and pin must be given, since neither has a
     * default.
     */
    class EnablePincodeParams(@JvmField var profileId: Long, @JvmField var pin: String) :
        BaseValue(), ScenarioParams {
        override val scenarioType: ScenarioType get() {
            return ScenarioType.ENABLE_PINCODE
        }
    }

    class DeleteAccountParams : BaseValue(), ScenarioParams {
        override val scenarioType: ScenarioType get() {
            return ScenarioType.DELETE_ACCOUNT
        }
    }

    class EditProfileAvatarParams(@JvmField var profile: Profile = Profile()) : BaseValue(),
        ScenarioParams {
        override val scenarioType: ScenarioType get() {
            return ScenarioType.EDIT_PROFILE_AVATAR
        }
    }

    /* Non params scenario*/
    class NonParams(@JvmField var scenarioTypeIn: ScenarioType = ScenarioType.AUTH) :
        BaseValue(), ScenarioParams {

        /**
         * Reads scenarioTypeIn on every access, so reassigning that var changes the reported type.
         * It can report any ScenarioType, including one that has a dedicated class, in which case
         * none of that class's fields come along.
         */
        override val scenarioType: ScenarioType get() {
            return scenarioTypeIn
        }
    }

    /**
     * Reports CHANGE_CONTACT whatever type holds, and both email and type are required.
     */
    class ChangeAuthDataParams(@JvmField var email: String, @JvmField var type: ChangeAuthDataType) :
        BaseValue(), ScenarioParams {
        override val scenarioType: ScenarioType get() {
            return ScenarioType.CHANGE_CONTACT
        }
    }

    /**
     * pincode is non-null with an empty default here, whereas SetPincodeParams defaults to null.
     */
    class EditPincodeParams(@JvmField var pincode: String = "") : BaseValue(), ScenarioParams {
        override val scenarioType: ScenarioType get() {
            return ScenarioType.EDIT_PINCODE
        }
    }

    /* Set PIN code */
    class SetPincodeParams @JvmOverloads constructor(@JvmField var pincode: String? = null) : BaseValue(), ScenarioParams {
        override val scenarioType: ScenarioType get() {
            return ScenarioType.SET_PINCODE
        }
    }

    /* Доступ семейному аккаунту */
    class AcceptSubscriptionInvitationParams(
        @JvmField var contact: String?,
        @JvmField var contactType: ContactTypeEnum?,
        @JvmField var invitationId: String?,
        @JvmField var needAuth: Boolean,
    ) : BaseValue(), ScenarioParams {

        /**
         * All four arguments are required even though three are nullable, so callers must pass
         * null explicitly for a missing contact, contact type or invitation id.
         */
        override val scenarioType: ScenarioType get() =
            ScenarioType.ACCEPT_SUBSCRIPTION_INVITATION
    }

    class SendSubscriptionInvitationParams(
        @JvmField var userId: Long?,
        @JvmField var token: String?,
    ) : BaseValue(), ScenarioParams {

        /**
         * userId and token are nullable and have no defaults, and SEND_SUBSCRIPTION_INVITATION is
         * reported either way.
         */
        override val scenarioType: ScenarioType get() =
            ScenarioType.SEND_SUBSCRIPTION_INVITATION
    }

    class SharingAcceptSubscriptionInvitationUniversalParams(
        @JvmField var contact: String?,
        @JvmField var authorizedUsersCount: Int,
        @JvmField var universalToken: String,
    ) : BaseValue(), ScenarioParams {

        /**
         * Unlike in AcceptSubscriptionInvitationParams, universalToken is non-null and
         * authorizedUsersCount is a plain Int, so both must be known at construction.
         */
        override val scenarioType: ScenarioType get() =
            ScenarioType.SHARING_ACCEPT_SUBSCRIPTION_INVITATION_UNIVERSAL
    }

    /* FOREIGN COUNTRY: the chat tells the user that the service is not offered in data.countryName. */
    class ForeignCountryParams(@JvmField var data: ForeignCountryInitData = ForeignCountryInitData()) :
        BaseValue(), ScenarioParams {
        /**
         * The default builds a new ForeignCountryInitData on each call that omits data.
         */
        override val scenarioType: ScenarioType get() = ScenarioType.FOREIGN_COUNTRY
    }

    /* LOCATION CHANGED: the user's location moved from oldLocation to newLocation. */
    class LocationChangedParams(
        @JvmField var oldLocation: String = "",
        @JvmField var newLocation: String = "",
    ) : BaseValue(), ScenarioParams {
        override val scenarioType: ScenarioType get() = ScenarioType.LOCATION_CHANGED
    }

    /* Older scenario params, still read and written by their object maps. */
    class AuthParams : BaseValue(), ScenarioParams {
        /**
         * Not a constructor parameter: it starts false and has to be set on the instance after
         * construction.
         */
        @JvmField var isCreateChildProfile: Boolean = false

        override val scenarioType: ScenarioType get() = ScenarioType.AUTH
    }

    class AddCardParams : BaseValue(), ScenarioParams {
        @JvmField var title: String? = null

        override val scenarioType: ScenarioType get() = ScenarioType.LINK_BANK_CARD
    }

    class ChangeCardParams : BaseValue(), ScenarioParams {
        @JvmField var cardPaymentOption: PaymentOption? = null
        @JvmField var isTitleLinkCard: Boolean = false
        @JvmField var title: String? = null

        /**
         * Stores the option and returns this, so creation and setup chain:
         * ChangeCardParams().setPaymentOption(option) yields the filled instance.
         */
        fun setPaymentOption(paymentOption: PaymentOption?): ChangeCardParams {
            cardPaymentOption = paymentOption
            return this
        }

        override val scenarioType: ScenarioType get() = ScenarioType.CHANGE_PAYMENT_METHOD
    }

    class ActivateCertificateParams @JvmOverloads constructor(
        @JvmField var certificate: String? = null,
    ) : BaseValue(), ScenarioParams {
        override val scenarioType: ScenarioType get() = ScenarioType.CERTIFICATE_ACTIVATION
    }

    /** Payment for a purchase option: a subscription when subscriptionPaymentData is set. */
    class PaymentParams @JvmOverloads constructor(
        @JvmField var title: String? = null,
        @JvmField var subTitle: String? = null,
        @JvmField var purchaseOption: PurchaseOption? = null,
    ) : BaseValue(), ScenarioParams {
        /**
         * These two sit outside the constructor, so both start null and are set afterwards.
         */
        @JvmField var contentType: String? = null
        @JvmField var subscriptionPaymentData: SubscriptionPaymentData? = null

        /**
         * Evaluated on every read, so the type follows the current field. A fresh PaymentParams()
         * reports PAYMENT_CONTENT, and assigning a non-null subscriptionPaymentData switches it to
         * PAYMENT_SUBSCRIPTION. Setting the field back to null switches it back.
         */
        override val scenarioType: ScenarioType get() =
            if (subscriptionPaymentData != null) ScenarioType.PAYMENT_SUBSCRIPTION else ScenarioType.PAYMENT_CONTENT
    }

    /** Payment for a quality the user has no access to. */
    class InaccessibleQualityParams : BaseValue(), ScenarioParams {
        @JvmField var autoPayment: Boolean = false
        @JvmField var isInaccessible: Boolean? = null
        @JvmField var message: String? = null
        @JvmField var purchaseOption: PurchaseOption? = null
        @JvmField var subTitle: String? = null
        @JvmField var title: String? = null

        /**
         * The type is fixed: none of the six fields, including autoPayment and isInaccessible,
         * changes it.
         */
        override val scenarioType: ScenarioType get() = ScenarioType.PAYMENT_CONTENT
    }

    /**
     * The value the chat branches on. Each class above maps to one fixed value except NonParams
     * and PaymentParams, and several values have more than one class.
     */
    enum class ScenarioType {
        AUTH,
        CODE_LOGIN,

        CERTIFICATE_ACTIVATION,

        LINK_SBERPAY,
        LINK_SBP,
        LINK_BANK_CARD,
        CHANGE_PAYMENT_METHOD,

        PAYMENT_CONTENT,
        PAYMENT_SUBSCRIPTION,

        CREATE_PROFILE,
        EDIT_PROFILE_NAME,
        CREATE_PROFILE_ADVANCED,
        EDIT_PROFILE_AVATAR,
        EDIT_PROFILE_SETTINGS,

        SET_PINCODE,
        EDIT_PINCODE,
        ENABLE_PINCODE,
        CHANGE_CONTACT,
        ACCEPT_SUBSCRIPTION_INVITATION,
        SEND_SUBSCRIPTION_INVITATION,
        DELETE_ACCOUNT,
        SHARING_ACCEPT_SUBSCRIPTION_INVITATION_UNIVERSAL,
        FOREIGN_COUNTRY,
        LOCATION_CHANGED,
    }
}
