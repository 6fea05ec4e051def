/*
 * Holds what a chat list item for entering an email or phone login shows and how it behaves. That
 * covers texts for the input, the button and the service-agreement links, the allowed auth type,
 * whether a phone mask applies, the input action, and test tags. The no-argument constructor fixes
 * the view type to `AUTH_NEW`, and the full constructor chains to it before overwriting fields.
 * `copy()` builds on the superclass copy and reassigns the listed fields by reference.
 * `provideUniqueTag` returns the stored tag.
 */
package ru.valvonex.client.screensimpl.chat.state

import ru.valvonex.client.screensimpl.chat.ChatRecyclerViewType
import ru.valvonex.client.screensimpl.chat.state.sendsubscriptioninvitation.ChatInputState
import ru.valvonex.processor.Value

class ChatAuthNewState : ChatItemState {
    @JvmField
    @Value
    var inputText: String = ""

    @JvmField
    @Value
    var buttonCaption: String = ""

    @JvmField
    @Value
    var serviceAgreementText: String = ""

    @JvmField
    @Value
    var serviceAgreementTextSeparator: String = ""

    @JvmField
    @Value
    var serviceAgreementTextPrivacyPolicy: String = ""

    @JvmField
    @Value
    var serviceAgreementTextTerms: String = ""

    /**
     * `ALL` is the starting value; `ONLY_EMAIL` and `ONLY_PHONE` are the narrower options.
     */
    @JvmField
    @Value
    var authType = AuthType.ALL

    @JvmField
    @Value
    var placeHolderText: String = ""

    @JvmField
    @Value
    var uniqueTag = ""

    @JvmField
    @Value
    var action = ChatInputState.Action.DEFAULT

    @JvmField
    @Value
    var inputTestTag = ""

    @JvmField
    @Value
    var buttonTestTag = ""

    @JvmField
    @Value
    var privacyTestTag = ""

    /**
     * Starts false, so input is unmasked unless the full constructor is given true.
     */
    @JvmField
    @Value
    var usePhoneMask = false

    /**
     * Passes `AUTH_NEW` to the superclass as the recycler view type. The full constructor
     * delegates here, so both constructors yield that same type.
     */
    constructor() : super(ChatRecyclerViewType.AUTH_NEW)

    /**
     * The seven leading parameters are required. The trailing ones default to the same values the
     * fields start with, so omitting them gives the same result as the no-argument constructor.
     */
    constructor(
        inputText: String,
        buttonCaption: String,
        serviceAgreementText: String,
        serviceAgreementTextSeparator: String,
        serviceAgreementTextServiceAgreement: String,
        serviceAgreementTextPrivacyPolicy: String,
        uniqueTag: String,
        placeHolderText: String = "",
        authType: AuthType = AuthType.ALL,
        usePhoneMask: Boolean = false,
        action: ChatInputState.Action = ChatInputState.Action.DEFAULT,
        inputTestTag: String = "",
        buttonTestTag: String = "",
        privacyTestTag: String = "",
    ) : this() {
        this.inputText = inputText
        this.buttonCaption = buttonCaption
        this.uniqueTag = uniqueTag
        this.authType = authType
        this.placeHolderText = placeHolderText
        this.usePhoneMask = usePhoneMask
        this.action = action
        this.inputTestTag = inputTestTag
        this.buttonTestTag = buttonTestTag
        this.serviceAgreementText = serviceAgreementText
        this.serviceAgreementTextSeparator = serviceAgreementTextSeparator
        // The `serviceAgreementTextServiceAgreement` argument is stored in
        // `serviceAgreementTextTerms`; no field carries the parameter's name.
        this.serviceAgreementTextTerms = serviceAgreementTextServiceAgreement
        this.serviceAgreementTextPrivacyPolicy = serviceAgreementTextPrivacyPolicy
        this.privacyTestTag = privacyTestTag
    }

    public override fun copy(): Any {
        // The cast throws `ClassCastException` if `super.copy()` returns anything other than a
        // `ChatAuthNewState`.
        val copy = super.copy() as ChatAuthNewState
        copy.inputText = this.inputText
        copy.authType = this.authType
        copy.placeHolderText = this.placeHolderText
        copy.uniqueTag = uniqueTag
        copy.action = action
        copy.inputTestTag = inputTestTag
        copy.buttonTestTag = buttonTestTag
        copy.serviceAgreementText = serviceAgreementText
        copy.serviceAgreementTextSeparator = serviceAgreementTextSeparator
        copy.serviceAgreementTextTerms = serviceAgreementTextTerms
        copy.serviceAgreementTextPrivacyPolicy = serviceAgreementTextPrivacyPolicy
        copy.privacyTestTag = privacyTestTag
        return copy
    }

    /**
     * Returns the tag passed to the full constructor, or the field's initial value when the
     * no-argument constructor was used.
     */
    override fun provideUniqueTag(): String {
        return uniqueTag
    }

    /**
     * Which login identifiers the item accepts, read through `authType`.
     */
    enum class AuthType {
        ALL,
        ONLY_EMAIL,
        ONLY_PHONE
    }
}
