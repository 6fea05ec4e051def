/*
 * Maps each chat list item to the view holder that draws it, for the chat screen's RecyclerView
 * adapter. For each item, getItemRecyclerViewType wraps the layout id and view type id from the
 * item's viewType into a CustomRecyclerViewType. createLayoutBindingViewHolder later receives such
 * a type together with an already created data binding. It matches the integer viewType against
 * the ChatRecyclerViewType entries, casts the binding to that holder's binding class and builds
 * the holder. Every holder shares the one ChatRecyclerItemAnimator given to the adapter, a few
 * also get the coroutine subscription provider, and getUniqueItemId derives each item's Long id
 * from its unique tag.
 */
package ru.valvonex.client.screensimpl.chat.adapter

import androidx.databinding.ViewDataBinding

import ru.valvonex.client.arch.screen.BaseCoroutineScreen
import ru.valvonex.client.material.viewmodel.LayoutBindingViewHolder
import ru.valvonex.client.screens.adapter.BaseSubscriableAdapter
import ru.valvonex.client.screens.adapter.SubscribableScreenViewHolder
import ru.valvonex.client.screensimpl.chat.ChatRecyclerItemAnimator
import ru.valvonex.client.screensimpl.chat.ChatRecyclerViewType.*
import ru.valvonex.client.screensimpl.chat.holders.ChatActionButtonHolder
import ru.valvonex.client.screensimpl.chat.holders.certificate.ChatCertificateChooseAmountExceedActionHolder
import ru.valvonex.screenchat.databinding.ChatCertificateChooseAmountExceedActionLayoutBinding
import ru.valvonex.client.screensimpl.chat.holders.certificate.ChatCertificateChoosePaymentMethodHolder
import ru.valvonex.screenchat.databinding.ChatCertificateChoosePaymentMethodLayoutBinding
import ru.valvonex.client.screensimpl.chat.holders.certificate.ChatCertificateActivationInputAgreementsHolder
import ru.valvonex.screenchat.databinding.ChatCertificateInputAgreementsLayoutBinding
import ru.valvonex.client.screensimpl.chat.holders.certificate.ChatCertificateActivationLinkPaymentMethodAgreementsHolder
import ru.valvonex.screenchat.databinding.ChatCertificateLinkPaymentMethodAgreementsLayoutBinding
import ru.valvonex.client.screensimpl.chat.holders.linkbankcard.ChatLinkLinkPaymentMethodAgreementsHolder
import ru.valvonex.screenchat.databinding.ChatLinkPaymentMethodAgreementsLayoutBinding
import ru.valvonex.client.screensimpl.chat.holders.payment.ChatPaymentChooseAmountExceedActionHolder
import ru.valvonex.screenchat.databinding.ChatPaymentChooseAmountExceedActionLayoutBinding
import ru.valvonex.client.screensimpl.chat.holders.certificate.ChatPromocodeInputHolder
import ru.valvonex.screenchat.databinding.ChatPromocodeInputLayoutBinding
import ru.valvonex.client.screensimpl.chat.holders.acceptsubscriptioninvitation.ChatAcceptSubscriptionInvitationNewAgreementsHolder
import ru.valvonex.client.screensimpl.chat.holders.ChatCertificateLinkPaymentMethodMessageHolder
import ru.valvonex.client.screensimpl.chat.holders.payment.ChatTrialIziToIviLandingMessageHolder
import ru.valvonex.client.screensimpl.chat.holders.ChatEnableNotificationsChoiceHolder
import ru.valvonex.client.screensimpl.chat.holders.ChatPicturePlateHolder
import ru.valvonex.client.screensimpl.chat.holders.ChatTextWithIconHolder
import ru.valvonex.client.screensimpl.chat.holders.ChatAuthNewHolder
import ru.valvonex.client.screensimpl.chat.holders.ChatActionButtonNewHolder
import ru.valvonex.client.screensimpl.chat.holders.ChatAskCvvCodeHolder
import ru.valvonex.client.screensimpl.chat.holders.ChatAskPhoneNumberButtonHolder
import ru.valvonex.client.screensimpl.chat.holders.ChatAuthHolder
import ru.valvonex.client.screensimpl.chat.holders.ChatButtonHolder
import ru.valvonex.client.screensimpl.chat.holders.ChatButtonNewHolder
import ru.valvonex.client.screensimpl.chat.holders.ChatChangeAuthDataHolder
import ru.valvonex.client.screensimpl.chat.holders.ChatCheckBoxHolder
import ru.valvonex.client.screensimpl.chat.holders.ChatCodeInputHolder
import ru.valvonex.client.screensimpl.chat.holders.ChatDeleteAccountButtonsHolder
import ru.valvonex.client.screensimpl.chat.holders.ChatDividerWithTextHolder
import ru.valvonex.client.screensimpl.chat.holders.ChatEmailRegisterHolder
import ru.valvonex.client.screensimpl.chat.holders.ChatEnablePincodePlankHolder
import ru.valvonex.client.screensimpl.chat.holders.ChatHackyDividerHolder
import ru.valvonex.client.screensimpl.chat.holders.ChatInputHolder
import ru.valvonex.client.screensimpl.chat.holders.ChatLeftMessageHolder
import ru.valvonex.client.screensimpl.chat.holders.ChatLeftMessageNewHolder
import ru.valvonex.client.screensimpl.chat.holders.ChatLoginEmailHolder
import ru.valvonex.client.screensimpl.chat.holders.ChatRegisterCallResultHolder
import ru.valvonex.client.screensimpl.chat.holders.ChatRegisterResultHolder
import ru.valvonex.client.screensimpl.chat.holders.ChatResetPasswordHolder
import ru.valvonex.client.screensimpl.chat.holders.ChatResultHolder
import ru.valvonex.client.screensimpl.chat.holders.ChatRightMessageHolder
import ru.valvonex.client.screensimpl.chat.holders.ChatRightMessageNewHolder
import ru.valvonex.client.screensimpl.chat.holders.ChatSelectAgeHolder
import ru.valvonex.client.screensimpl.chat.holders.ChatSelectAvatarHolder
import ru.valvonex.client.screensimpl.chat.holders.ChatSimpleErrorHolder
import ru.valvonex.client.screensimpl.chat.holders.ChatSimpleMessageHolder
import ru.valvonex.client.screensimpl.chat.holders.ChatSimpleResultHolder
import ru.valvonex.client.screensimpl.chat.holders.ChatSwitchToSmsHolder
import ru.valvonex.client.screensimpl.chat.holders.acceptsubscriptioninvitation.ChatAcceptSubscriptionInvitationAgreementsHolder
import ru.valvonex.client.screensimpl.chat.holders.acceptsubscriptioninvitation.ChatAcceptSubscriptionInvitationChangePaymentMethodHolder
import ru.valvonex.client.screensimpl.chat.holders.certificate.ChatCertificateAgreementsHolder
import ru.valvonex.client.screensimpl.chat.holders.certificate.ChatCertificateChangePaymentMethodHolder
import ru.valvonex.client.screensimpl.chat.holders.certificate.ChatCertificateInputHolder
import ru.valvonex.client.screensimpl.chat.holders.certificate.ChatSecretActivationAgreementsHolder
import ru.valvonex.client.screensimpl.chat.holders.linkbankcard.ChatLinkBankCardAgreementsHolder
import ru.valvonex.client.screensimpl.chat.holders.payment.ChatBindBankCardDescriptionHolder
import ru.valvonex.client.screensimpl.chat.holders.payment.ChatChoosePaymentMethodHolder
import ru.valvonex.client.screensimpl.chat.holders.payment.ChatPaymentAgreementsHolder
import ru.valvonex.client.screensimpl.chat.holders.payment.ChatPaymentAmountExceedErrorHolder
import ru.valvonex.client.screensimpl.chat.holders.payment.ChatPaymentProcessingHolder
import ru.valvonex.client.screensimpl.chat.holders.payment.ChatSubscriptionOptionsHolder
import ru.valvonex.client.screensimpl.chat.holders.profiles.ChatProfileInputNameHolder
import ru.valvonex.client.screensimpl.chat.holders.sendsubscriptioninvitation.ChatDeleteAccountClickableTextHolder
import ru.valvonex.client.screensimpl.chat.state.ChatItemState
import ru.valvonex.client.viewmodel.CustomRecyclerViewType
import ru.valvonex.screenchat.databinding.ChatAcceptSubscriptionInvitationAgreementsLayoutBinding
import ru.valvonex.screenchat.databinding.ChatAcceptSubscriptionInvitationChangePaymentMethodLayoutBinding
import ru.valvonex.screenchat.databinding.ChatActionButtonLayoutBinding
import ru.valvonex.screenchat.databinding.ChatAskCvvLayoutBinding
import ru.valvonex.screenchat.databinding.ChatAskPhoneNumberButtonLayoutBinding
import ru.valvonex.screenchat.databinding.ChatAuthLayoutBinding
import ru.valvonex.screenchat.databinding.ChatBindBankCardDescriptionLayoutBinding
import ru.valvonex.screenchat.databinding.ChatButtonLayoutBinding
import ru.valvonex.screenchat.databinding.ChatCertificateAgreementsLayoutBinding
import ru.valvonex.screenchat.databinding.ChatCertificateChangePaymentMethodLayoutBinding
import ru.valvonex.screenchat.databinding.ChatCertificateInputLayoutBinding
import ru.valvonex.screenchat.databinding.ChatChangeDataInputLayoutBinding
import ru.valvonex.screenchat.databinding.ChatCheckBoxLayoutBinding
import ru.valvonex.screenchat.databinding.ChatChoosePaymentMethodLayoutBinding
import ru.valvonex.screenchat.databinding.ChatCodeInputLayoutBinding
import ru.valvonex.screenchat.databinding.ChatComposeViewLayoutBinding
import ru.valvonex.screenchat.databinding.ChatEnablePincodePlankLayoutBinding
import ru.valvonex.screenchat.databinding.ChatHackyDividerLayoutBinding
import ru.valvonex.screenchat.databinding.ChatLeftMessageLayoutBinding
import ru.valvonex.screenchat.databinding.ChatLinkBankCardAgreementsLayoutBinding
import ru.valvonex.screenchat.databinding.ChatLoginEmailLayoutBinding
import ru.valvonex.screenchat.databinding.ChatNameInputLayoutBinding
import ru.valvonex.screenchat.databinding.ChatPaymentAgreementsLayoutBinding
import ru.valvonex.screenchat.databinding.ChatPaymentAmountExceedErrorLayoutBinding
import ru.valvonex.screenchat.databinding.ChatPaymentProcessingLayoutBinding
import ru.valvonex.screenchat.databinding.ChatRegisterCallResultLayoutBinding
import ru.valvonex.screenchat.databinding.ChatRegisterEmailLayoutBinding
import ru.valvonex.screenchat.databinding.ChatRegisterResultLayoutBinding
import ru.valvonex.screenchat.databinding.ChatResetPasswordLayoutBinding
import ru.valvonex.screenchat.databinding.ChatResultLayoutBinding
import ru.valvonex.screenchat.databinding.ChatRightMessageLayoutBinding
import ru.valvonex.screenchat.databinding.ChatSecretActivationAgreementsLayoutBinding
import ru.valvonex.screenchat.databinding.ChatSelectAgeLayoutBinding
import ru.valvonex.screenchat.databinding.ChatSelectAvatarLayoutBinding
import ru.valvonex.screenchat.databinding.ChatSimpleErrorLayoutBinding
import ru.valvonex.screenchat.databinding.ChatSimpleMessageLayoutBinding
import ru.valvonex.screenchat.databinding.ChatSimpleResultLayoutBinding
import ru.valvonex.screenchat.databinding.ChatSubscriptionOptionsLayoutBinding
import ru.valvonex.screenchat.databinding.ChatSwitchToSmsLayoutBinding
import ru.valvonex.uikit.recycler.RecyclerViewType
import ru.valvonex.utils.Assert
import ru.valvonex.utils.ObjectUtils

class ChatScreenAdapter(
    autoSubscriptionProvider: BaseCoroutineScreen.AutoSubscriptionProvider,
    @JvmField val mChatRecyclerItemAnimator: ChatRecyclerItemAnimator,
) : BaseSubscriableAdapter<ChatItemState, ViewDataBinding, SubscribableScreenViewHolder<ViewDataBinding?, ChatItemState>>(
    autoSubscriptionProvider
) {
    /**
     * The result depends only on type.viewType, not on the layout id or on which RecyclerViewType
     * object is passed. Branches are tested top to bottom and the first equal id wins, so an entry
     * whose id equals an earlier entry's would never reach its own branch. Each cast assumes the
     * binding belongs to the layout of that type; a mismatch fails with ClassCastException when
     * the holder is created.
     */
    override fun createLayoutBindingViewHolder(type: RecyclerViewType, binding: ViewDataBinding): LayoutBindingViewHolder<*> {
        // Declared without a value: Kotlin's definite assignment check needs every branch either
        // to assign it once or to end in a throw, which is why the final else throws.
        val viewHolder: LayoutBindingViewHolder<*>
        // Read once and compared as a plain Int against each entry's viewType; for example, an
        // item carrying RIGHT_MESSAGE fails the LEFT_MESSAGE test and stops at the second branch.
        val viewType = type.viewType
        if (viewType == LEFT_MESSAGE.viewType) {
            // Pattern shared by the branches: cast the generic binding to the generated binding
            // class of that type's layout and pass the shared animator; no item state is given to
            // the holder here, only the binding and the animator.
            viewHolder = ChatLeftMessageHolder(binding as ChatLeftMessageLayoutBinding,
                mChatRecyclerItemAnimator)
        } else if (viewType == RIGHT_MESSAGE.viewType) {
            viewHolder = ChatRightMessageHolder(binding as ChatRightMessageLayoutBinding,
                mChatRecyclerItemAnimator)
        } else if (viewType == BUTTON.viewType) {
            viewHolder = ChatButtonHolder(binding as ChatButtonLayoutBinding,
                mChatRecyclerItemAnimator)
        } else if (viewType == ACTION_BUTTON.viewType) {
            viewHolder = ChatActionButtonHolder(binding as ChatActionButtonLayoutBinding,
                mChatRecyclerItemAnimator)
        } else if (viewType == SIMPLE_ERROR.viewType) {
            viewHolder = ChatSimpleErrorHolder(binding as ChatSimpleErrorLayoutBinding,
                mChatRecyclerItemAnimator)
        } else if (viewType == SIMPLE_MESSAGE.viewType) {
            viewHolder = ChatSimpleMessageHolder(binding as ChatSimpleMessageLayoutBinding,
                mChatRecyclerItemAnimator)
        } else if (viewType == AUTH.viewType) {
            viewHolder = ChatAuthHolder(binding as ChatAuthLayoutBinding,
                mChatRecyclerItemAnimator)
        } else if (viewType == ASK_PHONE_NUMBER_BUTTON.viewType) {
            viewHolder = ChatAskPhoneNumberButtonHolder(binding as ChatAskPhoneNumberButtonLayoutBinding,
                mChatRecyclerItemAnimator)
        } else if (viewType == EMAIL_REGISTER.viewType) {
            // The binding class name does not mirror the type name here; data binding names the
            // generated class after the layout file, so renaming that layout file changes the
            // class this cast expects.
            viewHolder = ChatEmailRegisterHolder(binding as ChatRegisterEmailLayoutBinding,
                mChatRecyclerItemAnimator)
        } else if (viewType == RESET_PASSWORD.viewType) {
            viewHolder = ChatResetPasswordHolder(binding as ChatResetPasswordLayoutBinding,
                mChatRecyclerItemAnimator)
        } else if (viewType == LOGIN_EMAIL.viewType) {
            viewHolder = ChatLoginEmailHolder(binding as ChatLoginEmailLayoutBinding,
                mChatRecyclerItemAnimator)
        } else if (viewType == CHECKBOX.viewType) {
            viewHolder = ChatCheckBoxHolder(binding as ChatCheckBoxLayoutBinding,
                mChatRecyclerItemAnimator)
        } else if (viewType == CODE_INPUT.viewType) {
            viewHolder = ChatCodeInputHolder(binding as ChatCodeInputLayoutBinding,
                mChatRecyclerItemAnimator)
        } else if (viewType == CERTIFICATE_INPUT.viewType) {
            viewHolder = ChatCertificateInputHolder(binding as ChatCertificateInputLayoutBinding,
                mChatRecyclerItemAnimator)
        } else if (viewType == ASK_CVV_CODE.viewType) {
            // ASK_CVV_CODE pairs with ChatAskCvvLayoutBinding, not a class carrying the full type
            // name; keep the layout file name in step with this cast.
            viewHolder = ChatAskCvvCodeHolder(binding as ChatAskCvvLayoutBinding,
                mChatRecyclerItemAnimator)
        } else if (viewType == CHOOSE_PAYMENT_METHOD.viewType) {
            viewHolder = ChatChoosePaymentMethodHolder(binding as ChatChoosePaymentMethodLayoutBinding,
                mChatRecyclerItemAnimator)
        } else if (viewType == PAYMENT_PROCESSING.viewType) {
            viewHolder = ChatPaymentProcessingHolder(binding as ChatPaymentProcessingLayoutBinding,
                mChatRecyclerItemAnimator)
        } else if (viewType == PROFILE_INPUT_NAME.viewType) {
            // PROFILE_INPUT_NAME pairs with ChatNameInputLayoutBinding; the type and binding names
            // differ, so look here rather than guessing the layout from the type name.
            viewHolder = ChatProfileInputNameHolder(binding as ChatNameInputLayoutBinding,
                mChatRecyclerItemAnimator)
        } else if (viewType == SIMPLE_RESULT.viewType) {
            viewHolder = ChatSimpleResultHolder(binding as ChatSimpleResultLayoutBinding,
                mChatRecyclerItemAnimator)
        } else if (viewType == RESULT.viewType) {
            viewHolder = ChatResultHolder(binding as ChatResultLayoutBinding,
                mChatRecyclerItemAnimator)
        } else if (viewType == SUBSCRIPTION_OPTIONS.viewType) {
            // One of four branches that also pass mCoroutineAutoSubscriptionProvider, a member not
            // declared in this class and so reached through the base adapter. The rest receive
            // only the animator, so a holder that needs the provider has to be given it explicitly
            // in its branch.
            viewHolder = ChatSubscriptionOptionsHolder(binding as ChatSubscriptionOptionsLayoutBinding,
                mChatRecyclerItemAnimator,
                mCoroutineAutoSubscriptionProvider)
        } else if (viewType == REGISTER_RESULT.viewType) {
            viewHolder = ChatRegisterResultHolder(binding as ChatRegisterResultLayoutBinding,
                mChatRecyclerItemAnimator)
        } else if (viewType == REGISTER_CALL_RESULT.viewType) {
            viewHolder = ChatRegisterCallResultHolder(binding as ChatRegisterCallResultLayoutBinding,
                mChatRecyclerItemAnimator)
        } else if (viewType == SWITCH_TO_SMS.viewType) {
            viewHolder = ChatSwitchToSmsHolder(binding as ChatSwitchToSmsLayoutBinding,
                mChatRecyclerItemAnimator)
        } else if (viewType == SELECT_AVATAR.viewType) {
            viewHolder = ChatSelectAvatarHolder(binding as ChatSelectAvatarLayoutBinding,
                mChatRecyclerItemAnimator)
        } else if (viewType == SELECT_AGE.viewType) {
            viewHolder = ChatSelectAgeHolder(binding as ChatSelectAgeLayoutBinding,
                mChatRecyclerItemAnimator)
        } else if (viewType == CHANGE_AUTH_DATA.viewType) {
            // CHANGE_AUTH_DATA pairs with ChatChangeDataInputLayoutBinding, another case where the
            // binding name does not follow the type name.
            viewHolder = ChatChangeAuthDataHolder(binding as ChatChangeDataInputLayoutBinding,
                mChatRecyclerItemAnimator)
        } else if (viewType == ENABLE_PINCODE_PLANK.viewType) {
            viewHolder = ChatEnablePincodePlankHolder(binding as ChatEnablePincodePlankLayoutBinding,
                mChatRecyclerItemAnimator)
        } else if (viewType == BIND_BANK_CARD_DESCRIPTION.viewType) {
            viewHolder = ChatBindBankCardDescriptionHolder(binding as ChatBindBankCardDescriptionLayoutBinding,
                mChatRecyclerItemAnimator)
        } else if (viewType == CERTIFICATE_AGREEMENTS.viewType) {
            viewHolder = ChatCertificateAgreementsHolder(binding as ChatCertificateAgreementsLayoutBinding,
                mChatRecyclerItemAnimator)
        } else if (viewType == SECRET_ACTIVATION_AGREEMENTS.viewType) {
            viewHolder = ChatSecretActivationAgreementsHolder(binding as ChatSecretActivationAgreementsLayoutBinding,
                mChatRecyclerItemAnimator)
        } else if (viewType == PAYMENT_AMOUNT_EXCEED_ERROR.viewType) {
            viewHolder = ChatPaymentAmountExceedErrorHolder(binding as ChatPaymentAmountExceedErrorLayoutBinding,
                mChatRecyclerItemAnimator)
        } else if (viewType == LINK_BANK_CARD_AGREEMENTS.viewType) {
            viewHolder = ChatLinkBankCardAgreementsHolder(binding as ChatLinkBankCardAgreementsLayoutBinding,
                mChatRecyclerItemAnimator)
        } else if (viewType == CERTIFICATE_CHANGE_PAYMENT_METHOD.viewType) {
            viewHolder = ChatCertificateChangePaymentMethodHolder(binding as ChatCertificateChangePaymentMethodLayoutBinding,
                mChatRecyclerItemAnimator)
        } else if (viewType == PAYMENT_AGREEMENTS.viewType) {
            viewHolder = ChatPaymentAgreementsHolder(binding as ChatPaymentAgreementsLayoutBinding,
                mChatRecyclerItemAnimator)
        } else if (viewType == HACKY_DIVIDER.viewType) {
            viewHolder = ChatHackyDividerHolder(binding as ChatHackyDividerLayoutBinding,
                mChatRecyclerItemAnimator)
        } else if (viewType == ACCEPT_SUBSCRIPTION_INVITATION_AGREEMENTS.viewType) {
            viewHolder = ChatAcceptSubscriptionInvitationAgreementsHolder(binding as ChatAcceptSubscriptionInvitationAgreementsLayoutBinding,
                mChatRecyclerItemAnimator)
        } else if (viewType == ACCEPT_SUBSCRIPTION_INVITATION_CHANGE_PAYMENT_METHOD.viewType) {
            viewHolder = ChatAcceptSubscriptionInvitationChangePaymentMethodHolder(binding as ChatAcceptSubscriptionInvitationChangePaymentMethodLayoutBinding,
                mChatRecyclerItemAnimator)
        } else if (viewType == LEFT_MESSAGE_NEW.viewType) {
            // From here on many types share ChatComposeViewLayoutBinding, so for them the cast
            // cannot catch a mix-up between types. The holder class chosen by the viewType id is
            // the only thing that differs, and a wrong id would quietly build the wrong holder
            // instead of throwing.
            viewHolder = ChatLeftMessageNewHolder(binding as ChatComposeViewLayoutBinding,
                mChatRecyclerItemAnimator)
        } else if (viewType == RIGHT_MESSAGE_NEW.viewType) {
            viewHolder = ChatRightMessageNewHolder(binding as ChatComposeViewLayoutBinding,
                mChatRecyclerItemAnimator)
        } else if (viewType == INPUT.viewType) {
            // INPUT uses the shared compose binding, while CODE_INPUT, CERTIFICATE_INPUT and
            // PROMOCODE_INPUT each have their own binding class; the two groups are not
            // interchangeable in these casts.
            viewHolder = ChatInputHolder(binding as ChatComposeViewLayoutBinding,
                mChatRecyclerItemAnimator)
        } else if (viewType == DIVIDER_WITH_TEXT.viewType) {
            viewHolder = ChatDividerWithTextHolder(binding as ChatComposeViewLayoutBinding,
                mChatRecyclerItemAnimator)
        } else if (viewType == BUTTON_NEW.viewType) {
            viewHolder = ChatButtonNewHolder(binding as ChatComposeViewLayoutBinding,
                mChatRecyclerItemAnimator)
        } else if (viewType == DELETE_ACCOUNT_BUTTONS.viewType) {
            viewHolder = ChatDeleteAccountButtonsHolder(binding as ChatComposeViewLayoutBinding,
                mChatRecyclerItemAnimator)
        } else if (viewType == DELETE_ACCOUNT_CLICKABLE_TEXT.viewType) {
            viewHolder = ChatDeleteAccountClickableTextHolder(binding as ChatComposeViewLayoutBinding,
                mChatRecyclerItemAnimator)
        } else if (viewType == ACTION_BUTTON_NEW.viewType) {
            viewHolder = ChatActionButtonNewHolder(binding as ChatComposeViewLayoutBinding,
                mChatRecyclerItemAnimator)
        } else if (viewType == AUTH_NEW.viewType) {
            viewHolder = ChatAuthNewHolder(binding as ChatComposeViewLayoutBinding,
                mChatRecyclerItemAnimator)
        } else if (viewType == TEXT_WITH_ICON.viewType) {
            viewHolder = ChatTextWithIconHolder(binding as ChatComposeViewLayoutBinding,
                mChatRecyclerItemAnimator)
        } else if (viewType == PICTURE_PLATE.viewType) {
            viewHolder = ChatPicturePlateHolder(binding as ChatComposeViewLayoutBinding,
                mChatRecyclerItemAnimator)
        } else if (viewType == ENABLE_NOTIFICATIONS_CHOICE.viewType) {
            viewHolder = ChatEnableNotificationsChoiceHolder(binding as ChatComposeViewLayoutBinding,
                mChatRecyclerItemAnimator)
        } else if (viewType == TRIAL_IZI_TO_IVI_LANDING_MESSAGE.viewType) {
            viewHolder = ChatTrialIziToIviLandingMessageHolder(binding as ChatComposeViewLayoutBinding,
                mChatRecyclerItemAnimator)
        } else if (viewType == CERTIFICATE_CHOOSE_AMOUNT_EXCEED_ACTION.viewType) {
            // Also receives the subscription provider, as do the CERTIFICATE_CHOOSE_PAYMENT_METHOD
            // and PAYMENT_CHOOSE_AMOUNT_EXCEED_ACTION branches below.
            viewHolder = ChatCertificateChooseAmountExceedActionHolder(binding as ChatCertificateChooseAmountExceedActionLayoutBinding,
                mChatRecyclerItemAnimator,
                mCoroutineAutoSubscriptionProvider)
        } else if (viewType == CERTIFICATE_CHOOSE_PAYMENT_METHOD.viewType) {
            viewHolder = ChatCertificateChoosePaymentMethodHolder(binding as ChatCertificateChoosePaymentMethodLayoutBinding,
                mChatRecyclerItemAnimator,
                mCoroutineAutoSubscriptionProvider)
        } else if (viewType == CERTIFICATE_ACTIVATION_INPUT_AGREEMENTS.viewType) {
            // CERTIFICATE_ACTIVATION_INPUT_AGREEMENTS pairs with
            // ChatCertificateInputAgreementsLayoutBinding, whose name leaves out the activation
            // part of the type name.
            viewHolder = ChatCertificateActivationInputAgreementsHolder(binding as ChatCertificateInputAgreementsLayoutBinding,
                mChatRecyclerItemAnimator)
        } else if (viewType == CERTIFICATE_ACTIVATION_LINK_PAYMENT_METHOD_AGREEMENTS.viewType) {
            viewHolder = ChatCertificateActivationLinkPaymentMethodAgreementsHolder(binding as ChatCertificateLinkPaymentMethodAgreementsLayoutBinding,
                mChatRecyclerItemAnimator)
        } else if (viewType == LINK_PAYMENT_METHOD_AGREEMENTS.viewType) {
            viewHolder = ChatLinkLinkPaymentMethodAgreementsHolder(binding as ChatLinkPaymentMethodAgreementsLayoutBinding,
                mChatRecyclerItemAnimator)
        } else if (viewType == PAYMENT_CHOOSE_AMOUNT_EXCEED_ACTION.viewType) {
            viewHolder = ChatPaymentChooseAmountExceedActionHolder(binding as ChatPaymentChooseAmountExceedActionLayoutBinding,
                mChatRecyclerItemAnimator,
                mCoroutineAutoSubscriptionProvider)
        } else if (viewType == PROMOCODE_INPUT.viewType) {
            viewHolder = ChatPromocodeInputHolder(binding as ChatPromocodeInputLayoutBinding,
                mChatRecyclerItemAnimator)
        } else if (viewType == ACCEPT_SUBSCRIPTION_INVITATION_NEW_AGREEMENTS.viewType) {
            // Another type on the shared compose binding, placed after the certificate and payment
            // branches; its place in the chain matters only if its id equals an earlier entry's.
            viewHolder = ChatAcceptSubscriptionInvitationNewAgreementsHolder(binding as ChatComposeViewLayoutBinding,
                mChatRecyclerItemAnimator)
        } else if (viewType == CERTIFICATE_LINK_PAYMENT_METHOD_MESSAGE.viewType) {
            viewHolder = ChatCertificateLinkPaymentMethodMessageHolder(binding as ChatComposeViewLayoutBinding,
                mChatRecyclerItemAnimator)
        } else {
            // Reached for any viewType with no branch above, for example a ChatRecyclerViewType
            // entry that has no holder mapped in this method.
            Assert.fail("viewHolder not created for the given recyclerViewType")
            // Thrown whatever Assert.fail does, so the method never returns without a holder, and
            // this else branch satisfies the definite assignment check on viewHolder.
            throw Exception()
        }
        // Exactly one branch has assigned viewHolder by this point; every other path has thrown.
        return viewHolder
    }

    /**
     * Chooses the type from the item alone; position and list belong to the overridden signature
     * and are not read. A new CustomRecyclerViewType is built on each call, and
     * createLayoutBindingViewHolder compares only its viewType Int, so a fresh wrapper object
     * still selects the same branch.
     */
    override fun getItemRecyclerViewType(
        position: Int,
        item: ChatItemState,
        list: Array<ChatItemState>,
    ): RecyclerViewType {
        // Example: for an item whose viewType is SELECT_AGE, the result carries
        // SELECT_AGE.layoutId and SELECT_AGE.viewType, and the SELECT_AGE branch above later casts
        // the binding to ChatSelectAgeLayoutBinding.
        val viewType = item.viewType
        // The layout id and the view type id come from the same entry, so the layout and the
        // holder choice stay tied to one enum value.
        return CustomRecyclerViewType(viewType.layoutId, viewType.viewType)
    }

    /**
     * Each item's id depends only on its unique tag, not on its position, so an item keeps its id
     * when the list is rebuilt or reordered as long as provideUniqueTag returns equal tags for it.
     */
    override fun getUniqueItemId(
        position: Int,
        item: ChatItemState,
        list: Array<ChatItemState>,
    ): Long {
        // The hash is an Int widened to Long, so ids stay within the Int range and negative hashes
        // stay negative; two different tags with the same hash get the same id.
        return ObjectUtils.hashCode(item.provideUniqueTag()).toLong()
    }
}
