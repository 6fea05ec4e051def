/*
 * Maps layout resource ids and view tags to data binding classes for this package's chat layouts,
 * and lists the mappers of six dependent modules. getDataBinder first turns a resource id into a
 * small local code through INTERNAL_LAYOUT_ID_LOOKUP. It then switches on that code and checks the
 * root view's tag to choose the binding class, which for four layouts can also be a layout-w600dp
 * variant. getLayoutId goes the other way, from a tag string to a resource id, through the lazily
 * built InnerLayoutIdLookup map, and convertBrIdToString reads InnerBrLookup in the same lazy way.
 * The local codes, the put calls, the switch cases and the tag map must stay in step, because a
 * layout left out of any one of them yields null, 0 or an exception.
 */
package ru.valvonex.screenchat;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import ru.valvonex.screenchat.databinding.ChatAcceptSubscriptionInvitationAgreementsLayoutBindingImpl;
import ru.valvonex.screenchat.databinding.ChatAcceptSubscriptionInvitationChangePaymentMethodLayoutBindingImpl;
import ru.valvonex.screenchat.databinding.ChatActionButtonLayoutBindingImpl;
import ru.valvonex.screenchat.databinding.ChatAskCvvLayoutBindingImpl;
import ru.valvonex.screenchat.databinding.ChatAskPhoneNumberButtonLayoutBindingImpl;
import ru.valvonex.screenchat.databinding.ChatAuthLayoutBindingImpl;
import ru.valvonex.screenchat.databinding.ChatBindBankCardDescriptionLayoutBindingImpl;
import ru.valvonex.screenchat.databinding.ChatButtonLayoutBindingImpl;
import ru.valvonex.screenchat.databinding.ChatCertificateAgreementsLayoutBindingImpl;
import ru.valvonex.screenchat.databinding.ChatCertificateChangePaymentMethodLayoutBindingImpl;
import ru.valvonex.screenchat.databinding.ChatCertificateInputLayoutBindingImpl;
import ru.valvonex.screenchat.databinding.ChatChangeDataInputLayoutBindingImpl;
import ru.valvonex.screenchat.databinding.ChatCheckBoxLayoutBindingImpl;
import ru.valvonex.screenchat.databinding.ChatChoosePaymentMethodLayoutBindingImpl;
import ru.valvonex.screenchat.databinding.ChatCodeInputLayoutBindingImpl;
import ru.valvonex.screenchat.databinding.ChatComposeViewLayoutBindingImpl;
import ru.valvonex.screenchat.databinding.ChatEmptyBlockBindingImpl;
import ru.valvonex.screenchat.databinding.ChatEnablePincodePlankLayoutBindingImpl;
import ru.valvonex.screenchat.databinding.ChatHackyDividerLayoutBindingImpl;
import ru.valvonex.screenchat.databinding.ChatLeftMessageLayoutBindingImpl;
import ru.valvonex.screenchat.databinding.ChatLinkBankCardAgreementsLayoutBindingImpl;
import ru.valvonex.screenchat.databinding.ChatLoginEmailLayoutBindingImpl;
import ru.valvonex.screenchat.databinding.ChatNameInputLayoutBindingImpl;
import ru.valvonex.screenchat.databinding.ChatPaymentAgreementsLayoutBindingImpl;
import ru.valvonex.screenchat.databinding.ChatPaymentAmountExceedErrorLayoutBindingImpl;
import ru.valvonex.screenchat.databinding.ChatPaymentProcessingLayoutBindingImpl;
import ru.valvonex.screenchat.databinding.ChatRegisterCallResultLayoutBindingImpl;
import ru.valvonex.screenchat.databinding.ChatRegisterEmailLayoutBindingImpl;
import ru.valvonex.screenchat.databinding.ChatRegisterResultLayoutBindingImpl;
import ru.valvonex.screenchat.databinding.ChatResetPasswordLayoutBindingImpl;
import ru.valvonex.screenchat.databinding.ChatResultLayoutBindingImpl;
import ru.valvonex.screenchat.databinding.ChatRightMessageLayoutBindingImpl;
import ru.valvonex.screenchat.databinding.ChatScreenLayoutBindingImpl;
import ru.valvonex.screenchat.databinding.ChatSecretActivationAgreementsLayoutBindingImpl;
import ru.valvonex.screenchat.databinding.ChatSelectAgeLayoutBindingImpl;
import ru.valvonex.screenchat.databinding.ChatSelectAvatarLayoutBindingImpl;
import ru.valvonex.screenchat.databinding.ChatSimpleErrorLayoutBindingImpl;
import ru.valvonex.screenchat.databinding.ChatSimpleMessageLayoutBindingImpl;
import ru.valvonex.screenchat.databinding.ChatSimpleResultLayoutBindingImpl;
import ru.valvonex.screenchat.databinding.ChatSubscriptionOptionsLayoutBindingImpl;
import ru.valvonex.screenchat.databinding.ChatSwitchToSmsLayoutBindingImpl;
import ru.valvonex.screenchat.databinding.ChatCertificateChooseAmountExceedActionLayoutBindingImpl;
import ru.valvonex.screenchat.databinding.ChatCertificateChooseAmountExceedActionLayoutBindingW600dpImpl;
import ru.valvonex.screenchat.databinding.ChatCertificateChoosePaymentMethodLayoutBindingImpl;
import ru.valvonex.screenchat.databinding.ChatCertificateChoosePaymentMethodLayoutBindingW600dpImpl;
import ru.valvonex.screenchat.databinding.ChatChoosePaymentLayoutBindingImpl;
import ru.valvonex.screenchat.databinding.ChatChoosePaymentLayoutBindingW600dpImpl;
import ru.valvonex.screenchat.databinding.ChatPaymentChooseAmountExceedActionLayoutBindingImpl;
import ru.valvonex.screenchat.databinding.ChatPaymentChooseAmountExceedActionLayoutBindingW600dpImpl;

/**
 * This mapper covers the 45 layouts of this package. It turns a layout resource id and an inflated
 * view into the matching binding class. It also turns a view tag back into a layout resource id,
 * and it lists the mappers of the modules it depends on.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * These local codes must stay unique and greater than 0, since 0 is the not-found result of
     * INTERNAL_LAYOUT_ID_LOOKUP. They run densely from 1 to 45. A new layout needs its own code, a
     * put in the static block, a case in getDataBinder and an entry in InnerLayoutIdLookup. If any
     * one of these is left out, that layout quietly yields null or 0.
     */
    private static final int LAYOUT_CHATACCEPTSUBSCRIPTIONINVITATIONAGREEMENTSLAYOUT = 1;
    /**
     * A duplicate value inside one switch is a compile error. A code duplicated across the two
     * switches in getDataBinder, however, would compile; the first switch would catch it and the
     * second switch would never see it.
     */
    private static final int LAYOUT_CHATACCEPTSUBSCRIPTIONINVITATIONCHANGEPAYMENTMETHODLAYOUT = 2;
    private static final int LAYOUT_CHATACTIONBUTTONLAYOUT = 3;
    private static final int LAYOUT_CHATASKCVVLAYOUT = 4;
    private static final int LAYOUT_CHATASKPHONENUMBERBUTTONLAYOUT = 5;
    private static final int LAYOUT_CHATAUTHLAYOUT = 6;
    private static final int LAYOUT_CHATBINDBANKCARDDESCRIPTIONLAYOUT = 7;
    private static final int LAYOUT_CHATBUTTONLAYOUT = 8;
    private static final int LAYOUT_CHATCERTIFICATEAGREEMENTSLAYOUT = 9;
    private static final int LAYOUT_CHATCERTIFICATECHANGEPAYMENTMETHODLAYOUT = 10;
    private static final int LAYOUT_CHATCERTIFICATEINPUTLAYOUT = 11;
    private static final int LAYOUT_CHATCHANGEDATAINPUTLAYOUT = 12;
    private static final int LAYOUT_CHATCHECKBOXLAYOUT = 13;
    private static final int LAYOUT_CHATCHOOSEPAYMENTMETHODLAYOUT = 14;
    private static final int LAYOUT_CHATCODEINPUTLAYOUT = 15;
    private static final int LAYOUT_CHATCOMPOSEVIEWLAYOUT = 16;
    private static final int LAYOUT_CHATEMPTYBLOCK = 17;
    private static final int LAYOUT_CHATENABLEPINCODEPLANKLAYOUT = 18;
    private static final int LAYOUT_CHATHACKYDIVIDERLAYOUT = 19;
    private static final int LAYOUT_CHATLEFTMESSAGELAYOUT = 20;
    private static final int LAYOUT_CHATLINKBANKCARDAGREEMENTSLAYOUT = 21;
    private static final int LAYOUT_CHATLOGINEMAILLAYOUT = 22;
    private static final int LAYOUT_CHATNAMEINPUTLAYOUT = 23;
    private static final int LAYOUT_CHATPAYMENTAGREEMENTSLAYOUT = 24;
    private static final int LAYOUT_CHATPAYMENTAMOUNTEXCEEDERRORLAYOUT = 25;
    private static final int LAYOUT_CHATPAYMENTPROCESSINGLAYOUT = 26;
    private static final int LAYOUT_CHATREGISTERCALLRESULTLAYOUT = 27;
    private static final int LAYOUT_CHATREGISTEREMAILLAYOUT = 28;
    private static final int LAYOUT_CHATREGISTERRESULTLAYOUT = 29;
    private static final int LAYOUT_CHATRESETPASSWORDLAYOUT = 30;
    private static final int LAYOUT_CHATRESULTLAYOUT = 31;
    private static final int LAYOUT_CHATRIGHTMESSAGELAYOUT = 32;
    private static final int LAYOUT_CHATSCREENLAYOUT = 33;
    private static final int LAYOUT_CHATSECRETACTIVATIONAGREEMENTSLAYOUT = 34;
    private static final int LAYOUT_CHATSELECTAGELAYOUT = 35;
    private static final int LAYOUT_CHATSELECTAVATARLAYOUT = 36;
    private static final int LAYOUT_CHATSIMPLEERRORLAYOUT = 37;
    private static final int LAYOUT_CHATSIMPLEMESSAGELAYOUT = 38;
    private static final int LAYOUT_CHATSIMPLERESULTLAYOUT = 39;
    private static final int LAYOUT_CHATSUBSCRIPTIONOPTIONSLAYOUT = 40;
    private static final int LAYOUT_CHATSWITCHTOSMSLAYOUT = 41;
    /**
     * Codes 42 to 45 belong to the four layouts that also have a layout-w600dp variant. Their
     * cases in getDataBinder test two tags and can return one of two binding classes, while
     * INTERNAL_LAYOUT_ID_LOOKUP still holds a single resource id for each.
     */
    private static final int LAYOUT_CHATCERTIFICATECHOOSEAMOUNTEXCEEDACTIONLAYOUT = 42;
    private static final int LAYOUT_CHATCERTIFICATECHOOSEPAYMENTMETHODLAYOUT = 43;
    private static final int LAYOUT_CHATCHOOSEPAYMENTLAYOUT = 44;
    private static final int LAYOUT_CHATPAYMENTCHOOSEAMOUNTEXCEEDACTIONLAYOUT = 45;

    /**
     * SparseIntArray.get returns 0 for a key it does not hold, so 0 here means the layout id does
     * not belong to this mapper. That is why the local codes start at 1 and not 0. The capacity of
     * 45 equals the number of put calls below, so filling the table never forces it to grow.
     */
    public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(45);

  /**
   * Codes 46 to 54 carry the numbering past 45 and are handled by the first switch in
   * getDataBinder, not the second. Their binding classes are written there by full package path
   * instead of being imported. Each of these layouts has only the default layout tag and no w600dp
   * one.
   */
  private static final int LAYOUT_CHATASKSMSBUTTONLAYOUT = 46;
  private static final int LAYOUT_CHATCERTIFICATEINPUTAGREEMENTSLAYOUT = 47;
  private static final int LAYOUT_CHATCERTIFICATELINKPAYMENTMETHODAGREEMENTSLAYOUT = 48;
  private static final int LAYOUT_CHATCHOOSEPAYMENTCARDITEMLAYOUT = 49;
  private static final int LAYOUT_CHATLINKPAYMENTMETHODAGREEMENTSLAYOUT = 50;
  private static final int LAYOUT_CHATPROMOCODEINPUTLAYOUT = 51;
  private static final int LAYOUT_CHATSELECTGENDERLAYOUT = 52;
  private static final int LAYOUT_CHATSELECTINTERESTSLAYOUT = 53;
  private static final int LAYOUT_CHATSERVICEAGREEMENTSICONEDTEXTSLAYOUT = 54;

    static {
        // Each put ties a layout resource id to its local code, for example chat_auth_layout to 6,
        // which later selects the ChatAuthLayoutBindingImpl case. The field is declared above this
        // block and static initialisers run in textual order, so the array already exists when
        // these puts run. The class is always initialised before an instance method such as
        // getDataBinder can read the table.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.chat_accept_subscription_invitation_agreements_layout, LAYOUT_CHATACCEPTSUBSCRIPTIONINVITATIONAGREEMENTSLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.chat_accept_subscription_invitation_change_payment_method_layout, LAYOUT_CHATACCEPTSUBSCRIPTIONINVITATIONCHANGEPAYMENTMETHODLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.chat_action_button_layout, LAYOUT_CHATACTIONBUTTONLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.chat_ask_cvv_layout, LAYOUT_CHATASKCVVLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.chat_ask_phone_number_button_layout, LAYOUT_CHATASKPHONENUMBERBUTTONLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.chat_auth_layout, LAYOUT_CHATAUTHLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.chat_bind_bank_card_description_layout, LAYOUT_CHATBINDBANKCARDDESCRIPTIONLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.chat_button_layout, LAYOUT_CHATBUTTONLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.chat_certificate_agreements_layout, LAYOUT_CHATCERTIFICATEAGREEMENTSLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.chat_certificate_change_payment_method_layout, LAYOUT_CHATCERTIFICATECHANGEPAYMENTMETHODLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.chat_certificate_input_layout, LAYOUT_CHATCERTIFICATEINPUTLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.chat_change_data_input_layout, LAYOUT_CHATCHANGEDATAINPUTLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.chat_check_box_layout, LAYOUT_CHATCHECKBOXLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.chat_choose_payment_method_layout, LAYOUT_CHATCHOOSEPAYMENTMETHODLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.chat_code_input_layout, LAYOUT_CHATCODEINPUTLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.chat_compose_view_layout, LAYOUT_CHATCOMPOSEVIEWLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.chat_empty_block, LAYOUT_CHATEMPTYBLOCK);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.chat_enable_pincode_plank_layout, LAYOUT_CHATENABLEPINCODEPLANKLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.chat_hacky_divider_layout, LAYOUT_CHATHACKYDIVIDERLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.chat_left_message_layout, LAYOUT_CHATLEFTMESSAGELAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.chat_link_bank_card_agreements_layout, LAYOUT_CHATLINKBANKCARDAGREEMENTSLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.chat_login_email_layout, LAYOUT_CHATLOGINEMAILLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.chat_name_input_layout, LAYOUT_CHATNAMEINPUTLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.chat_payment_agreements_layout, LAYOUT_CHATPAYMENTAGREEMENTSLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.chat_payment_amount_exceed_error_layout, LAYOUT_CHATPAYMENTAMOUNTEXCEEDERRORLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.chat_payment_processing_layout, LAYOUT_CHATPAYMENTPROCESSINGLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.chat_register_call_result_layout, LAYOUT_CHATREGISTERCALLRESULTLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.chat_register_email_layout, LAYOUT_CHATREGISTEREMAILLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.chat_register_result_layout, LAYOUT_CHATREGISTERRESULTLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.chat_reset_password_layout, LAYOUT_CHATRESETPASSWORDLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.chat_result_layout, LAYOUT_CHATRESULTLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.chat_right_message_layout, LAYOUT_CHATRIGHTMESSAGELAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.chat_screen_layout, LAYOUT_CHATSCREENLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.chat_secret_activation_agreements_layout, LAYOUT_CHATSECRETACTIVATIONAGREEMENTSLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.chat_select_age_layout, LAYOUT_CHATSELECTAGELAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.chat_select_avatar_layout, LAYOUT_CHATSELECTAVATARLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.chat_simple_error_layout, LAYOUT_CHATSIMPLEERRORLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.chat_simple_message_layout, LAYOUT_CHATSIMPLEMESSAGELAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.chat_simple_result_layout, LAYOUT_CHATSIMPLERESULTLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.chat_subscription_options_layout, LAYOUT_CHATSUBSCRIPTIONOPTIONSLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.chat_switch_to_sms_layout, LAYOUT_CHATSWITCHTOSMSLAYOUT);
        // These four resource ids get one entry each, although each layout has two variants. The
        // variant is not told apart here; getDataBinder tells it apart later by the tag the view
        // carries.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.chat_certificate_choose_amount_exceed_action_layout, LAYOUT_CHATCERTIFICATECHOOSEAMOUNTEXCEEDACTIONLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.chat_certificate_choose_payment_method_layout, LAYOUT_CHATCERTIFICATECHOOSEPAYMENTMETHODLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.chat_choose_payment_layout, LAYOUT_CHATCHOOSEPAYMENTLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.chat_payment_choose_amount_exceed_action_layout, LAYOUT_CHATPAYMENTCHOOSEAMOUNTEXCEEDACTIONLAYOUT);
    // The last nine puts register codes 46 to 54, giving 54 entries in all. If a layout id is not
    // put here, getDataBinder returns null for it even when a case for its code exists below.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.chat_ask_sms_button_layout, LAYOUT_CHATASKSMSBUTTONLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.chat_certificate_input_agreements_layout, LAYOUT_CHATCERTIFICATEINPUTAGREEMENTSLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.chat_certificate_link_payment_method_agreements_layout, LAYOUT_CHATCERTIFICATELINKPAYMENTMETHODAGREEMENTSLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.chat_choose_payment_card_item_layout, LAYOUT_CHATCHOOSEPAYMENTCARDITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.chat_link_payment_method_agreements_layout, LAYOUT_CHATLINKPAYMENTMETHODAGREEMENTSLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.chat_promocode_input_layout, LAYOUT_CHATPROMOCODEINPUTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.chat_select_gender_layout, LAYOUT_CHATSELECTGENDERLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.chat_select_interests_layout, LAYOUT_CHATSELECTINTERESTSLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.chat_service_agreements_iconed_texts_layout, LAYOUT_CHATSERVICEAGREEMENTSICONEDTEXTSLAYOUT);
    }

    /**
     * Builds the binding for one inflated root view. The resource id is first turned into a local
     * code. A code of 0 means the id is not one of this package's layouts, and the method returns
     * null without touching the view. Otherwise the view must carry a tag, and that tag must be
     * exactly the string recorded for the layout, or for its w600dp variant where one exists. Any
     * other tag throws IllegalArgumentException naming the layout and the tag received.
     */
    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        // Only the positive codes stored above pass this test. An unknown id reads as 0, skips
        // both switches and ends at the final return null.
        if (localizedLayoutId > 0) {
            // The tag is read once and used by both switches below. A null view with a known
            // layout id ends in NullPointerException at this call, because nothing checks for it
            // first.
            final Object tag = view.getTag();
            // A missing tag is reported with a plain RuntimeException before any layout-specific
            // check. An untagged view therefore fails here with the same message whatever its
            // layout.
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
      // This first switch holds only codes 46 to 54 and has no default. For codes 1 to 45 no case
      // matches, so control leaves the switch and continues to the second one. Every case here
      // either returns or throws, so no case falls through into the next.
      switch(localizedLayoutId) {
        case LAYOUT_CHATASKSMSBUTTONLAYOUT: {
          // The string literal is the receiver of equals. A tag that is not a String, or a String
          // that differs in any character, compares false and leads to the throw below instead of
          // to a ClassCastException. Example: the layout id of chat_ask_sms_button_layout gives
          // code 46, and only the tag layout/chat_ask_sms_button_layout_0 returns a binding.
          if ("layout/chat_ask_sms_button_layout_0".equals(tag)) {
            // The component is not inspected here and is passed unchanged to the binding
            // constructor together with the view, so whatever value the caller gives, null
            // included, reaches the binding as it is.
            return new ru.valvonex.screenchat.databinding.ChatAskSmsButtonLayoutBindingImpl(component, view);
          }
          // The message names the layout and appends the received tag by string concatenation,
          // which calls toString on it. The tag cannot be null at this point because of the
          // earlier check.
          throw new IllegalArgumentException("The tag for chat_ask_sms_button_layout is invalid. Received: " + tag);
        }
        case LAYOUT_CHATCERTIFICATEINPUTAGREEMENTSLAYOUT: {
          if ("layout/chat_certificate_input_agreements_layout_0".equals(tag)) {
            return new ru.valvonex.screenchat.databinding.ChatCertificateInputAgreementsLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for chat_certificate_input_agreements_layout is invalid. Received: " + tag);
        }
        case LAYOUT_CHATCERTIFICATELINKPAYMENTMETHODAGREEMENTSLAYOUT: {
          if ("layout/chat_certificate_link_payment_method_agreements_layout_0".equals(tag)) {
            return new ru.valvonex.screenchat.databinding.ChatCertificateLinkPaymentMethodAgreementsLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for chat_certificate_link_payment_method_agreements_layout is invalid. Received: " + tag);
        }
        // Code 49 follows the same single-tag pattern as its neighbours. The tag must be
        // layout/chat_choose_payment_card_item_layout_0, which is a different string from the tags
        // of chat_choose_payment_layout at code 44.
        case LAYOUT_CHATCHOOSEPAYMENTCARDITEMLAYOUT: {
          if ("layout/chat_choose_payment_card_item_layout_0".equals(tag)) {
            return new ru.valvonex.screenchat.databinding.ChatChoosePaymentCardItemLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for chat_choose_payment_card_item_layout is invalid. Received: " + tag);
        }
        case LAYOUT_CHATLINKPAYMENTMETHODAGREEMENTSLAYOUT: {
          if ("layout/chat_link_payment_method_agreements_layout_0".equals(tag)) {
            return new ru.valvonex.screenchat.databinding.ChatLinkPaymentMethodAgreementsLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for chat_link_payment_method_agreements_layout is invalid. Received: " + tag);
        }
        case LAYOUT_CHATPROMOCODEINPUTLAYOUT: {
          if ("layout/chat_promocode_input_layout_0".equals(tag)) {
            return new ru.valvonex.screenchat.databinding.ChatPromocodeInputLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for chat_promocode_input_layout is invalid. Received: " + tag);
        }
        // Traced call: getDataBinder(c, v, R.layout.chat_select_gender_layout) reads 52 from the
        // table and passes the > 0 test. It then finds v's tag, enters this case, and returns a
        // new ChatSelectGenderLayoutBindingImpl only if the tag equals
        // layout/chat_select_gender_layout_0.
        case LAYOUT_CHATSELECTGENDERLAYOUT: {
          if ("layout/chat_select_gender_layout_0".equals(tag)) {
            return new ru.valvonex.screenchat.databinding.ChatSelectGenderLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for chat_select_gender_layout is invalid. Received: " + tag);
        }
        case LAYOUT_CHATSELECTINTERESTSLAYOUT: {
          if ("layout/chat_select_interests_layout_0".equals(tag)) {
            return new ru.valvonex.screenchat.databinding.ChatSelectInterestsLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for chat_select_interests_layout is invalid. Received: " + tag);
        }
        // Each case builds a new binding object on every call, and nothing is cached here. Two
        // calls with the same view and layout id therefore yield two distinct binding objects.
        case LAYOUT_CHATSERVICEAGREEMENTSICONEDTEXTSLAYOUT: {
          if ("layout/chat_service_agreements_iconed_texts_layout_0".equals(tag)) {
            return new ru.valvonex.screenchat.databinding.ChatServiceAgreementsIconedTextsLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for chat_service_agreements_iconed_texts_layout is invalid. Received: " + tag);
        }
      }
            // The second switch handles codes 1 to 45. It is reached only when the first switch
            // matched nothing, because every case there returns or throws. Like the first, it has
            // no default. The table only yields 0 or 1 to 54, and 0 never gets this far, so any
            // code that reaches this switch has a case in it.
            switch (localizedLayoutId) {
                // Each single-variant case below follows one pattern: compare the tag with its one
                // layout/…_0 string and build the imported binding class, or throw an exception
                // naming the layout.
                case LAYOUT_CHATACCEPTSUBSCRIPTIONINVITATIONAGREEMENTSLAYOUT: {
                    if ("layout/chat_accept_subscription_invitation_agreements_layout_0".equals(tag)) {
                        return new ChatAcceptSubscriptionInvitationAgreementsLayoutBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for chat_accept_subscription_invitation_agreements_layout is invalid. Received: " + tag);
                }
                case LAYOUT_CHATACCEPTSUBSCRIPTIONINVITATIONCHANGEPAYMENTMETHODLAYOUT: {
                    if ("layout/chat_accept_subscription_invitation_change_payment_method_layout_0".equals(tag)) {
                        return new ChatAcceptSubscriptionInvitationChangePaymentMethodLayoutBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for chat_accept_subscription_invitation_change_payment_method_layout is invalid. Received: " + tag);
                }
                case LAYOUT_CHATACTIONBUTTONLAYOUT: {
                    if ("layout/chat_action_button_layout_0".equals(tag)) {
                        return new ChatActionButtonLayoutBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for chat_action_button_layout is invalid. Received: " + tag);
                }
                case LAYOUT_CHATASKCVVLAYOUT: {
                    if ("layout/chat_ask_cvv_layout_0".equals(tag)) {
                        return new ChatAskCvvLayoutBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for chat_ask_cvv_layout is invalid. Received: " + tag);
                }
                case LAYOUT_CHATASKPHONENUMBERBUTTONLAYOUT: {
                    if ("layout/chat_ask_phone_number_button_layout_0".equals(tag)) {
                        return new ChatAskPhoneNumberButtonLayoutBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for chat_ask_phone_number_button_layout is invalid. Received: " + tag);
                }
                case LAYOUT_CHATAUTHLAYOUT: {
                    if ("layout/chat_auth_layout_0".equals(tag)) {
                        return new ChatAuthLayoutBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for chat_auth_layout is invalid. Received: " + tag);
                }
                case LAYOUT_CHATBINDBANKCARDDESCRIPTIONLAYOUT: {
                    if ("layout/chat_bind_bank_card_description_layout_0".equals(tag)) {
                        return new ChatBindBankCardDescriptionLayoutBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for chat_bind_bank_card_description_layout is invalid. Received: " + tag);
                }
                case LAYOUT_CHATBUTTONLAYOUT: {
                    if ("layout/chat_button_layout_0".equals(tag)) {
                        return new ChatButtonLayoutBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for chat_button_layout is invalid. Received: " + tag);
                }
                case LAYOUT_CHATCERTIFICATEAGREEMENTSLAYOUT: {
                    if ("layout/chat_certificate_agreements_layout_0".equals(tag)) {
                        return new ChatCertificateAgreementsLayoutBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for chat_certificate_agreements_layout is invalid. Received: " + tag);
                }
                case LAYOUT_CHATCERTIFICATECHANGEPAYMENTMETHODLAYOUT: {
                    if ("layout/chat_certificate_change_payment_method_layout_0".equals(tag)) {
                        return new ChatCertificateChangePaymentMethodLayoutBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for chat_certificate_change_payment_method_layout is invalid. Received: " + tag);
                }
                case LAYOUT_CHATCERTIFICATEINPUTLAYOUT: {
                    if ("layout/chat_certificate_input_layout_0".equals(tag)) {
                        return new ChatCertificateInputLayoutBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for chat_certificate_input_layout is invalid. Received: " + tag);
                }
                case LAYOUT_CHATCHANGEDATAINPUTLAYOUT: {
                    if ("layout/chat_change_data_input_layout_0".equals(tag)) {
                        return new ChatChangeDataInputLayoutBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for chat_change_data_input_layout is invalid. Received: " + tag);
                }
                case LAYOUT_CHATCHECKBOXLAYOUT: {
                    if ("layout/chat_check_box_layout_0".equals(tag)) {
                        return new ChatCheckBoxLayoutBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for chat_check_box_layout is invalid. Received: " + tag);
                }
                // Code 14 is chat_choose_payment_method_layout, a separate layout from
                // chat_choose_payment_layout at code 44 and from
                // chat_certificate_choose_payment_method_layout at code 43. Each has its own tag
                // strings and binding classes, so edits must keep them apart.
                case LAYOUT_CHATCHOOSEPAYMENTMETHODLAYOUT: {
                    if ("layout/chat_choose_payment_method_layout_0".equals(tag)) {
                        return new ChatChoosePaymentMethodLayoutBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for chat_choose_payment_method_layout is invalid. Received: " + tag);
                }
                case LAYOUT_CHATCODEINPUTLAYOUT: {
                    if ("layout/chat_code_input_layout_0".equals(tag)) {
                        return new ChatCodeInputLayoutBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for chat_code_input_layout is invalid. Received: " + tag);
                }
                case LAYOUT_CHATCOMPOSEVIEWLAYOUT: {
                    if ("layout/chat_compose_view_layout_0".equals(tag)) {
                        return new ChatComposeViewLayoutBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for chat_compose_view_layout is invalid. Received: " + tag);
                }
                case LAYOUT_CHATEMPTYBLOCK: {
                    if ("layout/chat_empty_block_0".equals(tag)) {
                        return new ChatEmptyBlockBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for chat_empty_block is invalid. Received: " + tag);
                }
                case LAYOUT_CHATENABLEPINCODEPLANKLAYOUT: {
                    if ("layout/chat_enable_pincode_plank_layout_0".equals(tag)) {
                        return new ChatEnablePincodePlankLayoutBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for chat_enable_pincode_plank_layout is invalid. Received: " + tag);
                }
                case LAYOUT_CHATHACKYDIVIDERLAYOUT: {
                    if ("layout/chat_hacky_divider_layout_0".equals(tag)) {
                        return new ChatHackyDividerLayoutBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for chat_hacky_divider_layout is invalid. Received: " + tag);
                }
                case LAYOUT_CHATLEFTMESSAGELAYOUT: {
                    if ("layout/chat_left_message_layout_0".equals(tag)) {
                        return new ChatLeftMessageLayoutBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for chat_left_message_layout is invalid. Received: " + tag);
                }
                case LAYOUT_CHATLINKBANKCARDAGREEMENTSLAYOUT: {
                    if ("layout/chat_link_bank_card_agreements_layout_0".equals(tag)) {
                        return new ChatLinkBankCardAgreementsLayoutBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for chat_link_bank_card_agreements_layout is invalid. Received: " + tag);
                }
                case LAYOUT_CHATLOGINEMAILLAYOUT: {
                    if ("layout/chat_login_email_layout_0".equals(tag)) {
                        return new ChatLoginEmailLayoutBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for chat_login_email_layout is invalid. Received: " + tag);
                }
                case LAYOUT_CHATNAMEINPUTLAYOUT: {
                    if ("layout/chat_name_input_layout_0".equals(tag)) {
                        return new ChatNameInputLayoutBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for chat_name_input_layout is invalid. Received: " + tag);
                }
                case LAYOUT_CHATPAYMENTAGREEMENTSLAYOUT: {
                    if ("layout/chat_payment_agreements_layout_0".equals(tag)) {
                        return new ChatPaymentAgreementsLayoutBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for chat_payment_agreements_layout is invalid. Received: " + tag);
                }
                case LAYOUT_CHATPAYMENTAMOUNTEXCEEDERRORLAYOUT: {
                    if ("layout/chat_payment_amount_exceed_error_layout_0".equals(tag)) {
                        return new ChatPaymentAmountExceedErrorLayoutBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for chat_payment_amount_exceed_error_layout is invalid. Received: " + tag);
                }
                case LAYOUT_CHATPAYMENTPROCESSINGLAYOUT: {
                    if ("layout/chat_payment_processing_layout_0".equals(tag)) {
                        return new ChatPaymentProcessingLayoutBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for chat_payment_processing_layout is invalid. Received: " + tag);
                }
                case LAYOUT_CHATREGISTERCALLRESULTLAYOUT: {
                    if ("layout/chat_register_call_result_layout_0".equals(tag)) {
                        return new ChatRegisterCallResultLayoutBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for chat_register_call_result_layout is invalid. Received: " + tag);
                }
                case LAYOUT_CHATREGISTEREMAILLAYOUT: {
                    if ("layout/chat_register_email_layout_0".equals(tag)) {
                        return new ChatRegisterEmailLayoutBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for chat_register_email_layout is invalid. Received: " + tag);
                }
                case LAYOUT_CHATREGISTERRESULTLAYOUT: {
                    if ("layout/chat_register_result_layout_0".equals(tag)) {
                        return new ChatRegisterResultLayoutBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for chat_register_result_layout is invalid. Received: " + tag);
                }
                case LAYOUT_CHATRESETPASSWORDLAYOUT: {
                    if ("layout/chat_reset_password_layout_0".equals(tag)) {
                        return new ChatResetPasswordLayoutBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for chat_reset_password_layout is invalid. Received: " + tag);
                }
                case LAYOUT_CHATRESULTLAYOUT: {
                    if ("layout/chat_result_layout_0".equals(tag)) {
                        return new ChatResultLayoutBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for chat_result_layout is invalid. Received: " + tag);
                }
                case LAYOUT_CHATRIGHTMESSAGELAYOUT: {
                    if ("layout/chat_right_message_layout_0".equals(tag)) {
                        return new ChatRightMessageLayoutBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for chat_right_message_layout is invalid. Received: " + tag);
                }
                case LAYOUT_CHATSCREENLAYOUT: {
                    if ("layout/chat_screen_layout_0".equals(tag)) {
                        return new ChatScreenLayoutBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for chat_screen_layout is invalid. Received: " + tag);
                }
                case LAYOUT_CHATSECRETACTIVATIONAGREEMENTSLAYOUT: {
                    if ("layout/chat_secret_activation_agreements_layout_0".equals(tag)) {
                        return new ChatSecretActivationAgreementsLayoutBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for chat_secret_activation_agreements_layout is invalid. Received: " + tag);
                }
                case LAYOUT_CHATSELECTAGELAYOUT: {
                    if ("layout/chat_select_age_layout_0".equals(tag)) {
                        return new ChatSelectAgeLayoutBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for chat_select_age_layout is invalid. Received: " + tag);
                }
                case LAYOUT_CHATSELECTAVATARLAYOUT: {
                    if ("layout/chat_select_avatar_layout_0".equals(tag)) {
                        return new ChatSelectAvatarLayoutBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for chat_select_avatar_layout is invalid. Received: " + tag);
                }
                case LAYOUT_CHATSIMPLEERRORLAYOUT: {
                    if ("layout/chat_simple_error_layout_0".equals(tag)) {
                        return new ChatSimpleErrorLayoutBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for chat_simple_error_layout is invalid. Received: " + tag);
                }
                case LAYOUT_CHATSIMPLEMESSAGELAYOUT: {
                    if ("layout/chat_simple_message_layout_0".equals(tag)) {
                        return new ChatSimpleMessageLayoutBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for chat_simple_message_layout is invalid. Received: " + tag);
                }
                case LAYOUT_CHATSIMPLERESULTLAYOUT: {
                    if ("layout/chat_simple_result_layout_0".equals(tag)) {
                        return new ChatSimpleResultLayoutBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for chat_simple_result_layout is invalid. Received: " + tag);
                }
                case LAYOUT_CHATSUBSCRIPTIONOPTIONSLAYOUT: {
                    if ("layout/chat_subscription_options_layout_0".equals(tag)) {
                        return new ChatSubscriptionOptionsLayoutBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for chat_subscription_options_layout is invalid. Received: " + tag);
                }
                case LAYOUT_CHATSWITCHTOSMSLAYOUT: {
                    if ("layout/chat_switch_to_sms_layout_0".equals(tag)) {
                        return new ChatSwitchToSmsLayoutBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for chat_switch_to_sms_layout is invalid. Received: " + tag);
                }
                // The four cases from here on accept two tags. The plain layout tag is tested
                // first and gives the default binding class; the layout-w600dp tag gives the
                // W600dpImpl class. Both tags come with the same resource id, so the tag alone
                // decides which class is built. Example: a view tagged
                // layout-w600dp/chat_certificate_choose_amount_exceed_action_layout_0 fails the
                // first equals and returns
                // ChatCertificateChooseAmountExceedActionLayoutBindingW600dpImpl.
                case LAYOUT_CHATCERTIFICATECHOOSEAMOUNTEXCEEDACTIONLAYOUT: {
                    if ("layout/chat_certificate_choose_amount_exceed_action_layout_0".equals(tag)) {
                        return new ChatCertificateChooseAmountExceedActionLayoutBindingImpl(component, view);
                    }
                    // The two tags differ in their folder prefix, so at most one of the tests can
                    // succeed. Swapping the order of the two checks would not change any result.
                    if ("layout-w600dp/chat_certificate_choose_amount_exceed_action_layout_0".equals(tag)) {
                        return new ChatCertificateChooseAmountExceedActionLayoutBindingW600dpImpl(component, view);
                    }
                    // This is reached only when the tag matches neither variant, for example when
                    // a view tagged for another layout is passed with this layout's resource id.
                    throw new IllegalArgumentException("The tag for chat_certificate_choose_amount_exceed_action_layout is invalid. Received: " + tag);
                }
                case LAYOUT_CHATCERTIFICATECHOOSEPAYMENTMETHODLAYOUT: {
                    if ("layout/chat_certificate_choose_payment_method_layout_0".equals(tag)) {
                        return new ChatCertificateChoosePaymentMethodLayoutBindingImpl(component, view);
                    }
                    if ("layout-w600dp/chat_certificate_choose_payment_method_layout_0".equals(tag)) {
                        return new ChatCertificateChoosePaymentMethodLayoutBindingW600dpImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for chat_certificate_choose_payment_method_layout is invalid. Received: " + tag);
                }
                // Code 44 uses the same two-variant pattern. The returned class is
                // ChatChoosePaymentLayoutBindingImpl or ChatChoosePaymentLayoutBindingW600dpImpl,
                // depending only on whether the tag starts with layout/ or layout-w600dp/.
                case LAYOUT_CHATCHOOSEPAYMENTLAYOUT: {
                    if ("layout/chat_choose_payment_layout_0".equals(tag)) {
                        return new ChatChoosePaymentLayoutBindingImpl(component, view);
                    }
                    if ("layout-w600dp/chat_choose_payment_layout_0".equals(tag)) {
                        return new ChatChoosePaymentLayoutBindingW600dpImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for chat_choose_payment_layout is invalid. Received: " + tag);
                }
                // Code 45 is the last two-variant case and the last case of the second switch. A
                // new code added above 45 belongs to the first switch, in the block that starts at
                // code 46.
                case LAYOUT_CHATPAYMENTCHOOSEAMOUNTEXCEEDACTIONLAYOUT: {
                    if ("layout/chat_payment_choose_amount_exceed_action_layout_0".equals(tag)) {
                        return new ChatPaymentChooseAmountExceedActionLayoutBindingImpl(component, view);
                    }
                    if ("layout-w600dp/chat_payment_choose_amount_exceed_action_layout_0".equals(tag)) {
                        return new ChatPaymentChooseAmountExceedActionLayoutBindingW600dpImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for chat_payment_choose_amount_exceed_action_layout is invalid. Received: " + tag);
                }
            }
        }
        // This line is reached only when the code is 0, meaning the resource id is not in
        // INTERNAL_LAYOUT_ID_LOOKUP, because every known code returns or throws inside a switch.
        // Here null means the layout is not one of this mapper's.
        return null;
    }

    /**
     * Variant for a binding built from several root views. It applies the same resource id lookup
     * and tag check as the single-view form, reading the tag from views[0] only. No layout has a
     * case here, so every input that is not rejected returns null.
     */
    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
            int layoutId) {
        // An empty array returns null before the table is consulted, which also keeps views[0]
        // from being read out of bounds. A null array throws NullPointerException at views.length.
        if (views.length == 0) {
            return null;
        }
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if (localizedLayoutId > 0) {
            // Only the first view's tag is inspected. The other elements are never read, so the
            // method does not depend on them, even if they are null.
            final Object tag = views[0].getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        // Both branches reach this null unless the tag check above has thrown. This method never
        // creates a binding object.
        return null;
    }

    @Override
    public final int getLayoutId(String tag) {
        // A null tag returns 0 at once, before InnerLayoutIdLookup is touched, so it never
        // triggers that class's initialisation. An unknown tag also yields 0 below, so a caller
        // cannot tell a null tag from an unknown one.
        if (tag == null) {
            return 0;
        }
        // The first call here loads and initialises InnerLayoutIdLookup, and that runs its static
        // block. The 49-entry map is therefore built only when a tag lookup is first needed, not
        // when DataBinderMapperImpl is loaded.
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        // HashMap.get returns null for an absent key. The conditional turns that into 0 and
        // unboxes the Integer only when it is present, so an unknown tag never causes a
        // NullPointerException. Example: both layout-w600dp/chat_choose_payment_layout_0 and
        // layout/chat_choose_payment_layout_0 return R.layout.chat_choose_payment_layout.
        return tmpVal == null ? 0 : tmpVal;
    }

    /**
     * Returns a fresh list on every call, and each element is a newly built mapper of one
     * dependent module. The initial capacity of 6 matches the six add calls. The list is a plain
     * ArrayList, so a caller may change it without affecting what later calls return.
     */
    @Override
    public final List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(6);
        // The library's base adapters mapper is added first and the five module mappers follow.
        // The returned list keeps this order.
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new ru.valvonex.arch.DataBinderMapperImpl());
        result.add(new ru.valvonex.pages.DataBinderMapperImpl());
        result.add(new ru.valvonex.screen.DataBinderMapperImpl());
        result.add(new ru.valvonex.screencertificateactivation.DataBinderMapperImpl());
        result.add(new ru.valvonex.uikit.DataBinderMapperImpl());
        return result;
    }

    /**
     * Turns a numeric binding variable id into its name by reading InnerBrLookup. The first call
     * loads that nested class and fills its table.
     */
    @Override
    public String convertBrIdToString(int localId) {
      // SparseArray.get returns null for an id without an entry, so any id outside 0 to 12 yields
      // null instead of an exception.
      return InnerBrLookup.sKeys.get(localId);
    }

    /**
     * Holder class for the id-to-name table. Because it is a separate nested class, its table is
     * built on the first convertBrIdToString call and not when the outer mapper loads.
     */
    public static class InnerBrLookup {
      /**
       * The capacity of 13 matches the thirteen puts below, which cover the ids 0 through 12 with
       * no gaps.
       */
      static final SparseArray<String> sKeys = new SparseArray<String>(13);

        static {
            // Id 0 is the _all entry. The other names follow in alphabetical order with ids
            // counting up by one, so id 7 is state and id 12 is vm.
            sKeys.put(0, "_all");
            sKeys.put(1, "contentInfoState");
            sKeys.put(2, "episode");
            sKeys.put(3, "item");
            sKeys.put(4, "itemState");
            sKeys.put(5, "progressState");
            sKeys.put(6, "showAgeRating");
            sKeys.put(7, "state");
            sKeys.put(8, "tileState");
            sKeys.put(9, "toolbarViewModel");
            sKeys.put(10, "tvChannelItemState");
            sKeys.put(11, "tvChannelProgramItemState");
            sKeys.put(12, "vm");
        }

        /**
         * The private constructor stops instances from being created; only the static table is
         * ever used.
         */
        private InnerBrLookup() {}
    }

    /**
     * Holder for the tag-to-resource-id map that getLayoutId reads. The block below puts 58
     * entries: one layout/ tag for each of the 54 layouts, plus a layout-w600dp/ tag for each of
     * the four layouts that have that variant.
     */
    public static class InnerLayoutIdLookup {
        /**
         * One tag per layout, two for the four with a w600dp variant: 49 entries. The map is public and mutable, so any code that changes it
         * changes what getLayoutId returns.
         */
        public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(49);

        static {
            // Each key is the exact tag string that getDataBinder compares against, and each value
            // is the resource id, not the local code. These strings must stay identical to the
            // ones in the switch cases so that a tag leads back to the same layout in both
            // methods.
            sKeys.put("layout/chat_accept_subscription_invitation_agreements_layout_0", R.layout.chat_accept_subscription_invitation_agreements_layout);
            sKeys.put("layout/chat_accept_subscription_invitation_change_payment_method_layout_0", R.layout.chat_accept_subscription_invitation_change_payment_method_layout);
            sKeys.put("layout/chat_action_button_layout_0", R.layout.chat_action_button_layout);
            sKeys.put("layout/chat_ask_cvv_layout_0", R.layout.chat_ask_cvv_layout);
            sKeys.put("layout/chat_ask_phone_number_button_layout_0", R.layout.chat_ask_phone_number_button_layout);
            sKeys.put("layout/chat_auth_layout_0", R.layout.chat_auth_layout);
            sKeys.put("layout/chat_bind_bank_card_description_layout_0", R.layout.chat_bind_bank_card_description_layout);
            sKeys.put("layout/chat_button_layout_0", R.layout.chat_button_layout);
            sKeys.put("layout/chat_certificate_agreements_layout_0", R.layout.chat_certificate_agreements_layout);
            sKeys.put("layout/chat_certificate_change_payment_method_layout_0", R.layout.chat_certificate_change_payment_method_layout);
            sKeys.put("layout/chat_certificate_input_layout_0", R.layout.chat_certificate_input_layout);
            sKeys.put("layout/chat_change_data_input_layout_0", R.layout.chat_change_data_input_layout);
            sKeys.put("layout/chat_check_box_layout_0", R.layout.chat_check_box_layout);
            sKeys.put("layout/chat_choose_payment_method_layout_0", R.layout.chat_choose_payment_method_layout);
            sKeys.put("layout/chat_code_input_layout_0", R.layout.chat_code_input_layout);
            sKeys.put("layout/chat_compose_view_layout_0", R.layout.chat_compose_view_layout);
            sKeys.put("layout/chat_empty_block_0", R.layout.chat_empty_block);
            sKeys.put("layout/chat_enable_pincode_plank_layout_0", R.layout.chat_enable_pincode_plank_layout);
            sKeys.put("layout/chat_hacky_divider_layout_0", R.layout.chat_hacky_divider_layout);
            sKeys.put("layout/chat_left_message_layout_0", R.layout.chat_left_message_layout);
            sKeys.put("layout/chat_link_bank_card_agreements_layout_0", R.layout.chat_link_bank_card_agreements_layout);
            sKeys.put("layout/chat_login_email_layout_0", R.layout.chat_login_email_layout);
            sKeys.put("layout/chat_name_input_layout_0", R.layout.chat_name_input_layout);
            sKeys.put("layout/chat_payment_agreements_layout_0", R.layout.chat_payment_agreements_layout);
            sKeys.put("layout/chat_payment_amount_exceed_error_layout_0", R.layout.chat_payment_amount_exceed_error_layout);
            sKeys.put("layout/chat_payment_processing_layout_0", R.layout.chat_payment_processing_layout);
            sKeys.put("layout/chat_register_call_result_layout_0", R.layout.chat_register_call_result_layout);
            sKeys.put("layout/chat_register_email_layout_0", R.layout.chat_register_email_layout);
            sKeys.put("layout/chat_register_result_layout_0", R.layout.chat_register_result_layout);
            sKeys.put("layout/chat_reset_password_layout_0", R.layout.chat_reset_password_layout);
            sKeys.put("layout/chat_result_layout_0", R.layout.chat_result_layout);
            sKeys.put("layout/chat_right_message_layout_0", R.layout.chat_right_message_layout);
            sKeys.put("layout/chat_screen_layout_0", R.layout.chat_screen_layout);
            sKeys.put("layout/chat_secret_activation_agreements_layout_0", R.layout.chat_secret_activation_agreements_layout);
            sKeys.put("layout/chat_select_age_layout_0", R.layout.chat_select_age_layout);
            sKeys.put("layout/chat_select_avatar_layout_0", R.layout.chat_select_avatar_layout);
            sKeys.put("layout/chat_simple_error_layout_0", R.layout.chat_simple_error_layout);
            sKeys.put("layout/chat_simple_message_layout_0", R.layout.chat_simple_message_layout);
            sKeys.put("layout/chat_simple_result_layout_0", R.layout.chat_simple_result_layout);
            sKeys.put("layout/chat_subscription_options_layout_0", R.layout.chat_subscription_options_layout);
            sKeys.put("layout/chat_switch_to_sms_layout_0", R.layout.chat_switch_to_sms_layout);
            sKeys.put("layout/chat_certificate_choose_amount_exceed_action_layout_0", R.layout.chat_certificate_choose_amount_exceed_action_layout);
            // A w600dp tag maps to the same resource id as its plain counterpart, so getLayoutId
            // cannot tell the two variants apart. Only getDataBinder does, by comparing the tag
            // itself.
            sKeys.put("layout-w600dp/chat_certificate_choose_amount_exceed_action_layout_0", R.layout.chat_certificate_choose_amount_exceed_action_layout);
            sKeys.put("layout/chat_certificate_choose_payment_method_layout_0", R.layout.chat_certificate_choose_payment_method_layout);
            sKeys.put("layout-w600dp/chat_certificate_choose_payment_method_layout_0", R.layout.chat_certificate_choose_payment_method_layout);
            sKeys.put("layout/chat_choose_payment_layout_0", R.layout.chat_choose_payment_layout);
            sKeys.put("layout-w600dp/chat_choose_payment_layout_0", R.layout.chat_choose_payment_layout);
            sKeys.put("layout/chat_payment_choose_amount_exceed_action_layout_0", R.layout.chat_payment_choose_amount_exceed_action_layout);
      // These nine tags cover codes 46 to 54. The order of the puts does not matter to a HashMap,
      // so the w600dp entry placed after them resolves the same way as the others.
      sKeys.put("layout/chat_ask_sms_button_layout_0", R.layout.chat_ask_sms_button_layout);
      sKeys.put("layout/chat_certificate_input_agreements_layout_0", R.layout.chat_certificate_input_agreements_layout);
      sKeys.put("layout/chat_certificate_link_payment_method_agreements_layout_0", R.layout.chat_certificate_link_payment_method_agreements_layout);
      sKeys.put("layout/chat_choose_payment_card_item_layout_0", R.layout.chat_choose_payment_card_item_layout);
      sKeys.put("layout/chat_link_payment_method_agreements_layout_0", R.layout.chat_link_payment_method_agreements_layout);
      sKeys.put("layout/chat_promocode_input_layout_0", R.layout.chat_promocode_input_layout);
      sKeys.put("layout/chat_select_gender_layout_0", R.layout.chat_select_gender_layout);
      sKeys.put("layout/chat_select_interests_layout_0", R.layout.chat_select_interests_layout);
      sKeys.put("layout/chat_service_agreements_iconed_texts_layout_0", R.layout.chat_service_agreements_iconed_texts_layout);
            // This entry supplies the second tag for
            // chat_payment_choose_amount_exceed_action_layout. Without it a view of that variant
            // would still bind through getDataBinder, but getLayoutId would return 0 for its tag.
            sKeys.put("layout-w600dp/chat_payment_choose_amount_exceed_action_layout_0", R.layout.chat_payment_choose_amount_exceed_action_layout);
        }

        /**
         * The private constructor keeps the class from being instantiated; it only carries its
         * static map.
         */
        private InnerLayoutIdLookup() {}
    }
}
