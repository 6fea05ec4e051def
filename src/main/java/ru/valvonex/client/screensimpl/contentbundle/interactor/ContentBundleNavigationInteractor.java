/*
 * Routes the content bundle screen's events to navigation, registering all three handlers in the
 * constructor so they exist before any event arrives. Back closes the current fragment. The accent
 * button opens a payment chat, and the default button opens purchase options chosen by content
 * kind.
 */
package ru.valvonex.client.screensimpl.contentbundle.interactor;

import javax.inject.Inject;

import ru.valvonex.client.appcore.entity.Navigator;
import ru.valvonex.client.arch.event.ToolBarBackClickEvent;
import ru.valvonex.client.arch.interactor.BaseNavigationInteractor;
import ru.valvonex.client.screensimpl.contentbundle.event.ContentBundleAccentButtonClickEvent;
import ru.valvonex.client.screensimpl.contentbundle.event.ContentBundleDefaultButtonClickEvent;
import ru.valvonex.models.screen.initdata.ChatInitData;
import ru.valvonex.models.screen.initdata.PurchaseOptionsScreenInitData;
import ru.valvonex.screencontentbundle.R;
import ru.valvonex.tools.StringResourceWrapper;

public final class ContentBundleNavigationInteractor extends BaseNavigationInteractor {
    @Inject
    public ContentBundleNavigationInteractor(final Navigator navigator, final StringResourceWrapper wrapper) {
        super(navigator);
        registerInputHandler(ToolBarBackClickEvent.class, event -> navigator.closeCurrentFragment());
        registerInputHandler(ContentBundleAccentButtonClickEvent.class, new InputHandler<ContentBundleAccentButtonClickEvent>() {
            @Override
            public void handle(final ContentBundleAccentButtonClickEvent event) {
                // The localized chat title becomes the host argument of the payment params, next
                // to the event's content title and purchase option; the chat then opens with the
                // source LANDING_FROM_CC.
                final String host = wrapper.getString(R.string.content_bundle_chat_title);
                final ChatInitData.PaymentParams params = new ChatInitData.PaymentParams(host, event.contentTitle, event.purchaseOption);
                navigator.showPaymentChatScreen(ChatInitData.create(ChatInitData.From.LANDING_FROM_CC, params));
            }
        });
        // The default button opens the purchase options the content card opens for the same
        // content: a film's by its content id, a serial's by the season; other kinds open nothing.
        registerInputHandler(ContentBundleDefaultButtonClickEvent.class, event -> {
            // Example: contentKind 2 with seasonId 55 opens options for item 55 as SEASON and
            // ignores contentId, while contentKind 0 or 3 matches no case and navigates nowhere.
            // Both cases pass the event's action on with the source WHATEVER.
            switch (event.contentKind) {
                case 1:
                    navigator.showPurchaseOptionsScreen(event.contentId, event.contentTitle, PurchaseOptionsScreenInitData.ItemType.CONTENT, ChatInitData.From.WHATEVER, event.action);
                    break;
                case 2:
                    navigator.showPurchaseOptionsScreen(event.seasonId, event.contentTitle, PurchaseOptionsScreenInitData.ItemType.SEASON, ChatInitData.From.WHATEVER, event.action);
                    break;
            }
        });
    }
}
