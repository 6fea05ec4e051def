/*
 * Bundles 29 event callbacks that prune the bubble list of a chat state machine. classId picks one
 * branch, obj is cast to a ChatStateMachineRepository.Event, and that branch either clears
 * targetList or hands it, with a set of item-provider keys, to ExtensionsKt.removeBubbles. The
 * constructor stores targetList by reference without copying it, so every branch edits the
 * caller's list in place. obj2 is never read and every branch returns Unit.INSTANCE, so callers
 * see an effect only through that shared list. Many branches check the event first and skip all
 * removals for one or two named events.
 */
package ru.valvonex.client.screensimpl.chat.repository.scenarios;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import ru.valvonex.client.screensimpl.chat.extensions.ExtensionsKt;
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository;
import ru.valvonex.client.screensimpl.chat.repository.itemsprovider.ChatChangePaymentMethodItemProvider;
import ru.valvonex.client.screensimpl.chat.repository.itemsprovider.ChatLinkPaymentMethodItemProvider;
import ru.valvonex.client.screensimpl.chat.repository.itemsprovider.ChatMobileToTvAuthItemProvider;
import ru.valvonex.client.screensimpl.chat.repository.itemsprovider.ChatPaymentContentItemProvider;
import ru.valvonex.client.screensimpl.chat.repository.itemsprovider.ChatPaymentItemProvider;
import ru.valvonex.client.screensimpl.chat.repository.itemsprovider.ChatPaymentSubscriptionItemProvider;
import ru.valvonex.client.screensimpl.chat.repository.itemsprovider.error.ChatBillingErrorItemProvider;

/**
 * Implements the raw Function2, so invoke takes two Objects, and a Kotlin caller can pass an
 * instance wherever a two-argument function returning Unit is expected.
 */
public final class ChatScenarioBubbleRemovals implements Function2 {
    // Selects which of the scenario bubble-removal handlers this instance runs
    public final int classId;
    /**
     * The branches mutate this list rather than building a new one; if it is null, case 0 throws
     * NullPointerException on clear().
     */
    public final ArrayList targetList;

    /**
     * classId is not range-checked here, so any value outside 0 to 28, negative ones included,
     * reaches the default branch when invoke runs.
     */
    public ChatScenarioBubbleRemovals(ArrayList targetList, int classId) {
        this.classId = classId;
        this.targetList = targetList;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // classId is final, so a given instance runs the same branch on every call; only the event
        // can change what that branch removes.
        switch (this.classId) {
            case 0:
                ChatStateMachineRepository.Event event = (ChatStateMachineRepository.Event) obj;
                // Case 0 ignores the event and drops every bubble with clear(), the only branch
                // that does not go through removeBubbles.
                this.targetList.clear();
                return Unit.INSTANCE;
            case 1:
                ChatStateMachineRepository.Event event2 = (ChatStateMachineRepository.Event) obj;
                // Case 1 runs for any event; the BillingError key and the Payment keys are passed
                // in separate calls, one call per provider enum, as in most branches below.
                ExtensionsKt.removeBubbles(this.targetList, ChatBillingErrorItemProvider.BillingError.FORCE_RENEW_ERROR_MESSAGE);
                ExtensionsKt.removeBubbles(this.targetList, ChatPaymentItemProvider.Payment.PAYMENT_PROCESSING_MESSAGE, ChatPaymentItemProvider.Payment.CHANGE_PAYMENT_BUTTON);
                return Unit.INSTANCE;
            case 2:
                ChatStateMachineRepository.Event event3 = (ChatStateMachineRepository.Event) obj;
                // Case 2 is unconditional; case 16 makes a similar Payment call but only for
                // events other than SHOW_METHOD_EXISTING_SBP, and also removes
                // CHOOSE_METHOD_MESSAGE_COLLAPSED.
                ExtensionsKt.removeBubbles(this.targetList, ChatPaymentItemProvider.Payment.EXISTING_SBP, ChatPaymentItemProvider.Payment.BUY_FROM_SBP_BUTTON, ChatPaymentItemProvider.Payment.PAYMENT_AGREEMENTS_MESSAGE);
                return Unit.INSTANCE;
            case 3:
                ChatStateMachineRepository.Event event4 = (ChatStateMachineRepository.Event) obj;
                // Case 3 is the card version of case 2 and always runs; case 19 removes the same
                // three keys only when the event is not SHOW_METHOD_EXISTING_BANK_CARD.
                ExtensionsKt.removeBubbles(this.targetList, ChatPaymentItemProvider.Payment.EXISTING_CARD, ChatPaymentItemProvider.Payment.BUY_FROM_CARD_BUTTON, ChatPaymentItemProvider.Payment.PAYMENT_AGREEMENTS_MESSAGE);
                return Unit.INSTANCE;
            case 4:
                ChatStateMachineRepository.Event event5 = (ChatStateMachineRepository.Event) obj;
                // Case 4 removes only the loader key, whatever the event.
                ExtensionsKt.removeBubbles(this.targetList, ChatPaymentItemProvider.Payment.PAYMENT_LOADER_MESSAGE);
                return Unit.INSTANCE;
            case 5:
                ChatStateMachineRepository.Event event6 = (ChatStateMachineRepository.Event) obj;
                // Case 5: PAYMENT_PROCESS_UPDATE leaves the list untouched; any other event, and
                // also null because null != constant is true, runs all three calls.
                if (event6 != ChatStateMachineRepository.Event.PAYMENT_PROCESS_UPDATE) {
                    ExtensionsKt.removeBubbles(this.targetList, ChatBillingErrorItemProvider.BillingError.FORCE_RENEW_ERROR_MESSAGE);
                    ExtensionsKt.removeBubbles(this.targetList, ChatPaymentItemProvider.Payment.BANK_CARD_WEB_VIEW, ChatPaymentItemProvider.Payment.CHANGE_PAYMENT_BUTTON, ChatPaymentItemProvider.Payment.PAYMENT_AGREEMENTS_MESSAGE);
                    // This BANK_CARD_INPUT_MESSAGE belongs to ChangePaymentMethod, a different
                    // constant from the Payment key of the same name removed in cases 11, 12, 17
                    // and 23.
                    ExtensionsKt.removeBubbles(this.targetList, ChatChangePaymentMethodItemProvider.ChangePaymentMethod.BANK_CARD_INPUT_MESSAGE);
                }
                return Unit.INSTANCE;
            case 6:
                ChatStateMachineRepository.Event event7 = (ChatStateMachineRepository.Event) obj;
                // Case 6 always runs, removing the force-renew error and then the methods-choice
                // and agreements keys.
                ExtensionsKt.removeBubbles(this.targetList, ChatBillingErrorItemProvider.BillingError.FORCE_RENEW_ERROR_MESSAGE);
                ExtensionsKt.removeBubbles(this.targetList, ChatPaymentItemProvider.Payment.PAYMENT_ERROR_METHODS_CHOICE, ChatPaymentItemProvider.Payment.PAYMENT_AGREEMENTS_MESSAGE);
                return Unit.INSTANCE;
            case 7:
                ChatStateMachineRepository.Event event8 = (ChatStateMachineRepository.Event) obj;
                // Case 7 makes exactly the same call as case 22, with no event check.
                ExtensionsKt.removeBubbles(this.targetList, ChatPaymentItemProvider.Payment.BUY_FROM_CARD_CVV_SENDED_MESSAGE, ChatPaymentItemProvider.Payment.BANK_CARD_WEB_VIEW);
                return Unit.INSTANCE;
            case 8:
                ChatStateMachineRepository.Event event9 = (ChatStateMachineRepository.Event) obj;
                // Case 8 pairs EXISTING_CARD with BUY_FROM_SBERPAY_BUTTON, the same pairing used
                // by the guarded cases 18 and 28.
                ExtensionsKt.removeBubbles(this.targetList, ChatPaymentItemProvider.Payment.EXISTING_CARD, ChatPaymentItemProvider.Payment.BUY_FROM_SBERPAY_BUTTON, ChatPaymentItemProvider.Payment.PAYMENT_AGREEMENTS_MESSAGE);
                return Unit.INSTANCE;
            case 9:
                ChatStateMachineRepository.Event event10 = (ChatStateMachineRepository.Event) obj;
                // Case 9 always runs three calls, one key each, from the LinkPaymentMethod,
                // Payment and BillingError providers.
                ExtensionsKt.removeBubbles(this.targetList, ChatLinkPaymentMethodItemProvider.LinkPaymentMethod.AGREEMENTS_MESSAGE);
                ExtensionsKt.removeBubbles(this.targetList, ChatPaymentItemProvider.Payment.PAYMENT_ERROR_METHODS_CHOICE);
                ExtensionsKt.removeBubbles(this.targetList, ChatBillingErrorItemProvider.BillingError.LINK_ERROR_MESSAGE);
                return Unit.INSTANCE;
            case 10:
                ChatStateMachineRepository.Event event11 = (ChatStateMachineRepository.Event) obj;
                // Case 10 makes the same calls as case 13; it differs from case 1 only in its
                // first call, which takes the collapsed bind-method key instead of the force-renew
                // error.
                ExtensionsKt.removeBubbles(this.targetList, ChatLinkPaymentMethodItemProvider.LinkPaymentMethod.BIND_METHOD_MESSAGE_COLLAPSED);
                ExtensionsKt.removeBubbles(this.targetList, ChatPaymentItemProvider.Payment.PAYMENT_PROCESSING_MESSAGE, ChatPaymentItemProvider.Payment.CHANGE_PAYMENT_BUTTON);
                return Unit.INSTANCE;
            case 11:
                ChatStateMachineRepository.Event event12 = (ChatStateMachineRepository.Event) obj;
                // Case 11: PAYMENT_PROCESS_UPDATE skips both calls; any other event, null
                // included, removes the bind-method keys, both expanded and collapsed, and the
                // card input keys.
                if (event12 != ChatStateMachineRepository.Event.PAYMENT_PROCESS_UPDATE) {
                    ExtensionsKt.removeBubbles(this.targetList, ChatLinkPaymentMethodItemProvider.LinkPaymentMethod.BIND_METHOD_MESSAGE, ChatLinkPaymentMethodItemProvider.LinkPaymentMethod.BIND_METHOD_MESSAGE_COLLAPSED, ChatLinkPaymentMethodItemProvider.LinkPaymentMethod.AGREEMENTS_MESSAGE);
                    ExtensionsKt.removeBubbles(this.targetList, ChatPaymentItemProvider.Payment.BANK_CARD_INPUT_MESSAGE, ChatPaymentItemProvider.Payment.BANK_CARD_WEB_VIEW, ChatPaymentItemProvider.Payment.CHANGE_PAYMENT_BUTTON);
                }
                return Unit.INSTANCE;
            case 12:
                ChatStateMachineRepository.Event event13 = (ChatStateMachineRepository.Event) obj;
                // Case 12 runs for any event and removes only the collapsed bind-method key,
                // leaving BIND_METHOD_MESSAGE, which case 11 removes, in place.
                ExtensionsKt.removeBubbles(this.targetList, ChatLinkPaymentMethodItemProvider.LinkPaymentMethod.BIND_METHOD_MESSAGE_COLLAPSED, ChatLinkPaymentMethodItemProvider.LinkPaymentMethod.AGREEMENTS_MESSAGE);
                ExtensionsKt.removeBubbles(this.targetList, ChatBillingErrorItemProvider.BillingError.LINK_ERROR_MESSAGE);
                ExtensionsKt.removeBubbles(this.targetList, ChatPaymentItemProvider.Payment.BANK_CARD_INPUT_MESSAGE, ChatPaymentItemProvider.Payment.BANK_CARD_WEB_VIEW);
                return Unit.INSTANCE;
            case 13:
                ChatStateMachineRepository.Event event14 = (ChatStateMachineRepository.Event) obj;
                // Case 13 runs unconditionally; see case 10 for the matching calls.
                ExtensionsKt.removeBubbles(this.targetList, ChatLinkPaymentMethodItemProvider.LinkPaymentMethod.BIND_METHOD_MESSAGE_COLLAPSED);
                ExtensionsKt.removeBubbles(this.targetList, ChatPaymentItemProvider.Payment.PAYMENT_PROCESSING_MESSAGE, ChatPaymentItemProvider.Payment.CHANGE_PAYMENT_BUTTON);
                return Unit.INSTANCE;
            case 14:
                ChatStateMachineRepository.Event event15 = (ChatStateMachineRepository.Event) obj;
                // Case 14 inverts the usual check: only TV_CONNECTED_AND_FINISHED removes the help
                // button and found-TV plank, and every other event, null included, leaves the list
                // as it was.
                if (event15 == ChatStateMachineRepository.Event.TV_CONNECTED_AND_FINISHED) {
                    ExtensionsKt.removeBubbles(this.targetList, ChatMobileToTvAuthItemProvider.Default.SEARCH_DEVICES_HELP_BUTTON, ChatMobileToTvAuthItemProvider.Default.TV_FOUND_PLANK);
                }
                return Unit.INSTANCE;
            case 15:
                ChatStateMachineRepository.Event event16 = (ChatStateMachineRepository.Event) obj;
                // Case 15 has three outcomes. TV_CODE_EXPIRED or TV_CODE_RELOAD removes the 14
                // keys below. TV_CODE_INVALID removes nothing. Any other event, e.g.
                // TV_CONNECTED_AND_FINISHED or null, removes 15 keys.
                if (event16 == ChatStateMachineRepository.Event.TV_CODE_EXPIRED || event16 == ChatStateMachineRepository.Event.TV_CODE_RELOAD) {
                    ExtensionsKt.removeBubbles(this.targetList, ChatMobileToTvAuthItemProvider.Default.CODE_INPUT, ChatMobileToTvAuthItemProvider.Default.SWITCH_TV, ChatMobileToTvAuthItemProvider.Default.TV_CODE_ENTERED_MESSAGE_ERROR_EXPIRED, ChatMobileToTvAuthItemProvider.Default.CODE_SCREEN_LEFT, ChatMobileToTvAuthItemProvider.Default.ENTER_CODE_AGAIN, ChatMobileToTvAuthItemProvider.Default.SEARCH_DEVICES_HELP_BUTTON, ChatMobileToTvAuthItemProvider.Default.SEARCH_DEVICES_RETRY_OTHER, ChatMobileToTvAuthItemProvider.Default.SEARCH_DEVICES_RETRY_ACCENT, ChatMobileToTvAuthItemProvider.Default.RELOAD_CODE, ChatMobileToTvAuthItemProvider.Default.SEARCH_DEVICES_ANOTHER_METHOD, ChatMobileToTvAuthItemProvider.Default.SEARCH_DEVICES_ANOTHER_METHOD_NOT_RED, ChatMobileToTvAuthItemProvider.Default.SEARCH_DEVICES_ANOTHER_METHOD_FROM_ERROR, ChatMobileToTvAuthItemProvider.Default.TV_CODE_ENTERED_MESSAGE, ChatMobileToTvAuthItemProvider.Default.SEARCH_DEVICES_HELP_CODE_ENTER_BUTTON);
                } else if (event16 != ChatStateMachineRepository.Event.TV_CODE_INVALID) {
                    // This list is the 14-key list above plus TV_CONNECTED_AND_IVI_OPENED, so on
                    // code expiry or reload that bubble stays while all the others go.
                    ExtensionsKt.removeBubbles(this.targetList, ChatMobileToTvAuthItemProvider.Default.CODE_INPUT, ChatMobileToTvAuthItemProvider.Default.SWITCH_TV, ChatMobileToTvAuthItemProvider.Default.TV_CODE_ENTERED_MESSAGE_ERROR_EXPIRED, ChatMobileToTvAuthItemProvider.Default.CODE_SCREEN_LEFT, ChatMobileToTvAuthItemProvider.Default.ENTER_CODE_AGAIN, ChatMobileToTvAuthItemProvider.Default.SEARCH_DEVICES_HELP_BUTTON, ChatMobileToTvAuthItemProvider.Default.SEARCH_DEVICES_RETRY_OTHER, ChatMobileToTvAuthItemProvider.Default.SEARCH_DEVICES_RETRY_ACCENT, ChatMobileToTvAuthItemProvider.Default.RELOAD_CODE, ChatMobileToTvAuthItemProvider.Default.SEARCH_DEVICES_ANOTHER_METHOD, ChatMobileToTvAuthItemProvider.Default.SEARCH_DEVICES_ANOTHER_METHOD_NOT_RED, ChatMobileToTvAuthItemProvider.Default.SEARCH_DEVICES_ANOTHER_METHOD_FROM_ERROR, ChatMobileToTvAuthItemProvider.Default.TV_CODE_ENTERED_MESSAGE, ChatMobileToTvAuthItemProvider.Default.TV_CONNECTED_AND_IVI_OPENED, ChatMobileToTvAuthItemProvider.Default.SEARCH_DEVICES_HELP_CODE_ENTER_BUTTON);
                }
                return Unit.INSTANCE;
            case 16:
                ChatStateMachineRepository.Event event17 = (ChatStateMachineRepository.Event) obj;
                // Case 16: SHOW_METHOD_EXISTING_SBP keeps the list; any other event removes the
                // content choose-method message, then the SBP keys, agreements and collapsed
                // choose-method message.
                if (event17 != ChatStateMachineRepository.Event.SHOW_METHOD_EXISTING_SBP) {
                    ExtensionsKt.removeBubbles(this.targetList, ChatPaymentContentItemProvider.PaymentContent.CHOOSE_METHOD_MESSAGE);
                    ExtensionsKt.removeBubbles(this.targetList, ChatPaymentItemProvider.Payment.EXISTING_SBP, ChatPaymentItemProvider.Payment.BUY_FROM_SBP_BUTTON, ChatPaymentItemProvider.Payment.PAYMENT_AGREEMENTS_MESSAGE, ChatPaymentItemProvider.Payment.CHOOSE_METHOD_MESSAGE_COLLAPSED);
                }
                return Unit.INSTANCE;
            case 17:
                ChatStateMachineRepository.Event event18 = (ChatStateMachineRepository.Event) obj;
                // Case 17 exempts two events: SHOW_METHOD_NEW_BANK_CARD and PAYMENT_PROCESS_UPDATE
                // both leave the list unchanged, and only other events remove the card input and
                // change-payment keys.
                if (event18 != ChatStateMachineRepository.Event.SHOW_METHOD_NEW_BANK_CARD && event18 != ChatStateMachineRepository.Event.PAYMENT_PROCESS_UPDATE) {
                    ExtensionsKt.removeBubbles(this.targetList, ChatPaymentContentItemProvider.PaymentContent.CHOOSE_METHOD_MESSAGE);
                    ExtensionsKt.removeBubbles(this.targetList, ChatPaymentItemProvider.Payment.CHOOSE_METHOD_MESSAGE_COLLAPSED, ChatPaymentItemProvider.Payment.BANK_CARD_INPUT_MESSAGE, ChatPaymentItemProvider.Payment.BANK_CARD_WEB_VIEW, ChatPaymentItemProvider.Payment.CHANGE_PAYMENT_BUTTON, ChatPaymentItemProvider.Payment.PAYMENT_AGREEMENTS_MESSAGE);
                }
                return Unit.INSTANCE;
            case 18:
                ChatStateMachineRepository.Event event19 = (ChatStateMachineRepository.Event) obj;
                // Case 18: SHOW_METHOD_EXISTING_SBERPAY is the only event that keeps the
                // existing-card and Sberpay button keys on screen.
                if (event19 != ChatStateMachineRepository.Event.SHOW_METHOD_EXISTING_SBERPAY) {
                    ExtensionsKt.removeBubbles(this.targetList, ChatPaymentContentItemProvider.PaymentContent.CHOOSE_METHOD_MESSAGE);
                    ExtensionsKt.removeBubbles(this.targetList, ChatPaymentItemProvider.Payment.EXISTING_CARD, ChatPaymentItemProvider.Payment.BUY_FROM_SBERPAY_BUTTON, ChatPaymentItemProvider.Payment.PAYMENT_AGREEMENTS_MESSAGE, ChatPaymentItemProvider.Payment.CHOOSE_METHOD_MESSAGE_COLLAPSED);
                }
                return Unit.INSTANCE;
            case 19:
                ChatStateMachineRepository.Event event20 = (ChatStateMachineRepository.Event) obj;
                // Case 19: SHOW_METHOD_EXISTING_BANK_CARD keeps the list; for other events the
                // collapsed choose-method key is passed first here, unlike case 16, with the same
                // remove-all effect for one call.
                if (event20 != ChatStateMachineRepository.Event.SHOW_METHOD_EXISTING_BANK_CARD) {
                    ExtensionsKt.removeBubbles(this.targetList, ChatPaymentContentItemProvider.PaymentContent.CHOOSE_METHOD_MESSAGE);
                    ExtensionsKt.removeBubbles(this.targetList, ChatPaymentItemProvider.Payment.CHOOSE_METHOD_MESSAGE_COLLAPSED, ChatPaymentItemProvider.Payment.EXISTING_CARD, ChatPaymentItemProvider.Payment.BUY_FROM_CARD_BUTTON, ChatPaymentItemProvider.Payment.PAYMENT_AGREEMENTS_MESSAGE);
                }
                return Unit.INSTANCE;
            case 20:
                ChatStateMachineRepository.Event event21 = (ChatStateMachineRepository.Event) obj;
                // Case 20 always removes both the choose-method and buy-from-account content keys,
                // then the matching Payment keys including BUY_FROM_ACCOUNT_BUTTON.
                ExtensionsKt.removeBubbles(this.targetList, ChatPaymentContentItemProvider.PaymentContent.CHOOSE_METHOD_MESSAGE, ChatPaymentContentItemProvider.PaymentContent.BUY_FROM_ACCOUNT_MESSAGE);
                ExtensionsKt.removeBubbles(this.targetList, ChatPaymentItemProvider.Payment.CHOOSE_METHOD_MESSAGE_COLLAPSED, ChatPaymentItemProvider.Payment.BUY_FROM_ACCOUNT_BUTTON, ChatPaymentItemProvider.Payment.CHANGE_PAYMENT_BUTTON, ChatPaymentItemProvider.Payment.PAYMENT_AGREEMENTS_MESSAGE);
                return Unit.INSTANCE;
            case 21:
                ChatStateMachineRepository.Event event22 = (ChatStateMachineRepository.Event) obj;
                // Case 21: GOOGLE_PLAY_DIALOG_DISMISS leaves the list untouched; any other event
                // removes the Google Play content keys and the shared choose-method,
                // change-payment and agreements keys.
                if (event22 != ChatStateMachineRepository.Event.GOOGLE_PLAY_DIALOG_DISMISS) {
                    ExtensionsKt.removeBubbles(this.targetList, ChatPaymentContentItemProvider.PaymentContent.CHOOSE_METHOD_MESSAGE, ChatPaymentContentItemProvider.PaymentContent.BUY_FROM_GOOGLE_PLAY_MESSAGE, ChatPaymentContentItemProvider.PaymentContent.BUY_FROM_GOOGLE_PLAY_BUTTON);
                    ExtensionsKt.removeBubbles(this.targetList, ChatPaymentItemProvider.Payment.CHOOSE_METHOD_MESSAGE_COLLAPSED, ChatPaymentItemProvider.Payment.CHANGE_PAYMENT_BUTTON, ChatPaymentItemProvider.Payment.PAYMENT_AGREEMENTS_MESSAGE);
                }
                return Unit.INSTANCE;
            case 22:
                ChatStateMachineRepository.Event event23 = (ChatStateMachineRepository.Event) obj;
                // Case 22 makes the same single call as case 7, regardless of the event.
                ExtensionsKt.removeBubbles(this.targetList, ChatPaymentItemProvider.Payment.BUY_FROM_CARD_CVV_SENDED_MESSAGE, ChatPaymentItemProvider.Payment.BANK_CARD_WEB_VIEW);
                return Unit.INSTANCE;
            case 23:
                ChatStateMachineRepository.Event event24 = (ChatStateMachineRepository.Event) obj;
                // Case 23: PAYMENT_PROCESS_UPDATE skips all three calls; otherwise six Payment
                // keys, including PAYMENT_HACKY_EMPTY_MESSAGE, then the content error and content
                // choose-method keys are removed in that order.
                if (event24 != ChatStateMachineRepository.Event.PAYMENT_PROCESS_UPDATE) {
                    ExtensionsKt.removeBubbles(this.targetList, ChatPaymentItemProvider.Payment.PAYMENT_HACKY_EMPTY_MESSAGE, ChatPaymentItemProvider.Payment.CHOOSE_METHOD_MESSAGE_COLLAPSED, ChatPaymentItemProvider.Payment.BANK_CARD_INPUT_MESSAGE, ChatPaymentItemProvider.Payment.BANK_CARD_WEB_VIEW, ChatPaymentItemProvider.Payment.CHANGE_PAYMENT_BUTTON, ChatPaymentItemProvider.Payment.PAYMENT_AGREEMENTS_MESSAGE);
                    ExtensionsKt.removeBubbles(this.targetList, ChatBillingErrorItemProvider.BillingError.PAYMENT_CONTENT_ERROR_MESSAGE);
                    ExtensionsKt.removeBubbles(this.targetList, ChatPaymentContentItemProvider.PaymentContent.CHOOSE_METHOD_MESSAGE);
                }
                return Unit.INSTANCE;
            case 24:
                ChatStateMachineRepository.Event event25 = (ChatStateMachineRepository.Event) obj;
                // Case 24: SHOW_METHOD_NEW_SBERPAY keeps the list; other events remove the content
                // choose-method message and the processing and change-payment keys. Case 25
                // repeats this exactly.
                if (event25 != ChatStateMachineRepository.Event.SHOW_METHOD_NEW_SBERPAY) {
                    ExtensionsKt.removeBubbles(this.targetList, ChatPaymentContentItemProvider.PaymentContent.CHOOSE_METHOD_MESSAGE);
                    ExtensionsKt.removeBubbles(this.targetList, ChatPaymentItemProvider.Payment.CHOOSE_METHOD_MESSAGE_COLLAPSED, ChatPaymentItemProvider.Payment.PAYMENT_PROCESSING_MESSAGE, ChatPaymentItemProvider.Payment.CHANGE_PAYMENT_BUTTON);
                }
                return Unit.INSTANCE;
            case 25:
                ChatStateMachineRepository.Event event26 = (ChatStateMachineRepository.Event) obj;
                // Same check and calls as case 24.
                if (event26 != ChatStateMachineRepository.Event.SHOW_METHOD_NEW_SBERPAY) {
                    ExtensionsKt.removeBubbles(this.targetList, ChatPaymentContentItemProvider.PaymentContent.CHOOSE_METHOD_MESSAGE);
                    ExtensionsKt.removeBubbles(this.targetList, ChatPaymentItemProvider.Payment.CHOOSE_METHOD_MESSAGE_COLLAPSED, ChatPaymentItemProvider.Payment.PAYMENT_PROCESSING_MESSAGE, ChatPaymentItemProvider.Payment.CHANGE_PAYMENT_BUTTON);
                }
                return Unit.INSTANCE;
            case 26:
                ChatStateMachineRepository.Event event27 = (ChatStateMachineRepository.Event) obj;
                // Case 26: PAYMENT_PROCESSING keeps the list; any other event removes the
                // collapsed choose-method key and the loader key in two single-key calls.
                if (event27 != ChatStateMachineRepository.Event.PAYMENT_PROCESSING) {
                    ExtensionsKt.removeBubbles(this.targetList, ChatPaymentItemProvider.Payment.CHOOSE_METHOD_MESSAGE_COLLAPSED);
                    ExtensionsKt.removeBubbles(this.targetList, ChatPaymentItemProvider.Payment.PAYMENT_LOADER_MESSAGE);
                }
                return Unit.INSTANCE;
            case 27:
                ChatStateMachineRepository.Event event28 = (ChatStateMachineRepository.Event) obj;
                // Case 27 is the subscription counterpart of case 20: subscription-provider keys
                // replace the content keys, and the Payment call is identical to case 20's.
                ExtensionsKt.removeBubbles(this.targetList, ChatPaymentSubscriptionItemProvider.PaymentSubscription.COCK_PICTURE_PLATE, ChatPaymentSubscriptionItemProvider.PaymentSubscription.CHOOSE_METHOD_MESSAGE, ChatPaymentSubscriptionItemProvider.PaymentSubscription.BUY_FROM_ACCOUNT_MESSAGE);
                ExtensionsKt.removeBubbles(this.targetList, ChatPaymentItemProvider.Payment.CHOOSE_METHOD_MESSAGE_COLLAPSED, ChatPaymentItemProvider.Payment.BUY_FROM_ACCOUNT_BUTTON, ChatPaymentItemProvider.Payment.CHANGE_PAYMENT_BUTTON, ChatPaymentItemProvider.Payment.PAYMENT_AGREEMENTS_MESSAGE);
                return Unit.INSTANCE;
            case 28:
                ChatStateMachineRepository.Event event29 = (ChatStateMachineRepository.Event) obj;
                // Case 28 mirrors case 18 with subscription keys, adding
                // SUBSCRIPTION_CHANGE_WARNING; it too is skipped only for
                // SHOW_METHOD_EXISTING_SBERPAY.
                if (event29 != ChatStateMachineRepository.Event.SHOW_METHOD_EXISTING_SBERPAY) {
                    ExtensionsKt.removeBubbles(this.targetList, ChatPaymentSubscriptionItemProvider.PaymentSubscription.COCK_PICTURE_PLATE, ChatPaymentSubscriptionItemProvider.PaymentSubscription.CHOOSE_METHOD_MESSAGE, ChatPaymentSubscriptionItemProvider.PaymentSubscription.SUBSCRIPTION_CHANGE_WARNING);
                    ExtensionsKt.removeBubbles(this.targetList, ChatPaymentItemProvider.Payment.EXISTING_CARD, ChatPaymentItemProvider.Payment.BUY_FROM_SBERPAY_BUTTON, ChatPaymentItemProvider.Payment.PAYMENT_AGREEMENTS_MESSAGE, ChatPaymentItemProvider.Payment.CHOOSE_METHOD_MESSAGE_COLLAPSED);
                }
                return Unit.INSTANCE;
            default:
                // Handles classId 29 and any out-of-range value; it mirrors cases 24 and 25 with
                // subscription keys, skipping removal only for SHOW_METHOD_NEW_SBERPAY.
                ChatStateMachineRepository.Event event30 = (ChatStateMachineRepository.Event) obj;
                if (event30 != ChatStateMachineRepository.Event.SHOW_METHOD_NEW_SBERPAY) {
                    ExtensionsKt.removeBubbles(this.targetList, ChatPaymentSubscriptionItemProvider.PaymentSubscription.COCK_PICTURE_PLATE, ChatPaymentSubscriptionItemProvider.PaymentSubscription.SUBSCRIPTION_CHANGE_WARNING, ChatPaymentSubscriptionItemProvider.PaymentSubscription.CHOOSE_METHOD_MESSAGE);
                    ExtensionsKt.removeBubbles(this.targetList, ChatPaymentItemProvider.Payment.CHOOSE_METHOD_MESSAGE_COLLAPSED, ChatPaymentItemProvider.Payment.PAYMENT_PROCESSING_MESSAGE, ChatPaymentItemProvider.Payment.CHANGE_PAYMENT_BUTTON);
                }
                return Unit.INSTANCE;
        }
    }
}
