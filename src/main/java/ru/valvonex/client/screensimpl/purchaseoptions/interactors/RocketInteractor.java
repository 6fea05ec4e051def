/*
 * Builds Rocket UI elements for the purchase options screen and reports price button clicks
 * through the held Rocket. A click builds the button element, a price selection section and the
 * page element, then passes all three to Rocket.click. EST and TVOD buttons share one 1-based
 * numbering in which EST buttons come first and TVOD buttons continue after them. Button ids are
 * "est_" or "tvod_" followed by the lowercased quality.
 */
package ru.valvonex.client.screensimpl.purchaseoptions.interactors;

import java.util.Collection;

import ru.valvonex.client.screensimpl.purchaseoptions.state.PurchaseOptionState;
import ru.valvonex.models.billing.PurchaseOption;
import ru.valvonex.models.screen.PurchaseOptionsScreenInitData;
import ru.valvonex.rocket.Rocket;
import ru.valvonex.rocket.RocketUIElement;
import ru.valvonex.rocket.RocketUiFactory;
import ru.valvonex.rocket.RocketUiFlyweight;
import ru.valvonex.rocket.UIType;

public final class RocketInteractor {
    public final Rocket mRocket;
    /**
     * Must be set before clickContentPriceButton or page is called, because both read its item
     * type, id and title; while it is null those calls throw NullPointerException.
     */
    public PurchaseOptionsScreenInitData mInitData;

    public RocketInteractor(Rocket rocket) {
        mRocket = rocket;
    }

    public void clickContentPriceButton(PurchaseOption purchaseOption, boolean isEST, Collection<PurchaseOptionState> estBtns, Iterable<PurchaseOptionState> tvodBtns) {
        final RocketUIElement contentPriceElement = generatePriceTypeBigElement(isEST, purchaseOption, estBtns, tvodBtns);
        mRocket.click(contentPriceElement,
                priceSelection("content_type_quality", mInitData.itemType, mInitData.itemId), page());
    }

    private RocketUIElement generatePriceTypeBigElement(boolean isEST, PurchaseOption purchaseOption, Collection<PurchaseOptionState> estBtns,
                                                        Iterable<PurchaseOptionState> tvodBtns) {
        final String uiId = generateContentPriceButtonUiId(isEST, purchaseOption.quality.name());
        final String uiTitle = purchaseOption.product_title;
        // The position is looked up by quality name with the same numbering that
        // convertToRocketItems uses, so with the same collections the clicked element keeps the
        // position it was shown at.
        final int uiPosition = getUiPositionForButton(isEST, purchaseOption.quality.name(), estBtns, tvodBtns);

        return RocketUiFactory.contentPriceButton(uiPosition, uiId, uiTitle);
    }

    public final RocketUIElement page() {
        final PurchaseOptionsScreenInitData.ItemType itemType = mInitData.itemType;
        // The content and season flags are computed separately, so an item type that is neither
        // one passes false for both.
        return RocketUiFactory.priceSelectionPage(mInitData.itemId, "content_type_quality",
                itemType == PurchaseOptionsScreenInitData.ItemType.CONTENT, mInitData.itemTitle,
                itemType == PurchaseOptionsScreenInitData.ItemType.SEASON);
    }

    /**
     * The price selection section of the item: like priceSelectionPage, the id goes out as the
     * content id or the season id, as the item is a content or a season.
     */
    private static RocketUIElement priceSelection(String uiId, PurchaseOptionsScreenInitData.ItemType itemType, int id) {
        final RocketUiFlyweight element = RocketUiFactory.create(UIType.price_selection);
        element.mUiId = uiId;
        if (itemType == PurchaseOptionsScreenInitData.ItemType.CONTENT) {
            element.mContentId = id;
        }
        if (itemType == PurchaseOptionsScreenInitData.ItemType.SEASON) {
            element.mSeasonId = id;
        }
        return element;
    }

    public static RocketUIElement[] convertToRocketItems(Collection<PurchaseOptionState> estButtons, Collection<PurchaseOptionState> tvodButtons) {

        // The array is sized for both lists: EST buttons fill the front slots and TVOD buttons
        // fill the slots after them.
        RocketUIElement[] priceOptionsButtons = new RocketUIElement[estButtons.size() + tvodButtons.size()];
        // Positions start at 1 and carry on across both lists: with 2 EST and 3 TVOD buttons, EST
        // buttons get 1 and 2 and TVOD buttons get 3 to 5.
        int uiPositionId = 0;
        int i = 0;

        for (PurchaseOptionState estButton : estButtons) {
            String uiId = generateContentPriceButtonUiId(true, estButton.quality);
            String uiTitle = generateContentPriceButtonUiTitle(estButton);

            RocketUIElement button = RocketUiFactory.contentPriceButton(++uiPositionId, uiId, uiTitle);
            priceOptionsButtons[i++] = button;
        }

        // Only the slot counter resets, and TVOD slots are offset by the EST count; uiPositionId
        // keeps counting from where the EST loop stopped.
        i = 0;
        for (PurchaseOptionState tvodButton : tvodButtons) {
            String uiId = generateContentPriceButtonUiId(false, tvodButton.quality);
            String uiTitle = generateContentPriceButtonUiTitle(tvodButton);
            RocketUIElement button = RocketUiFactory.contentPriceButton(++uiPositionId, uiId, uiTitle);
            priceOptionsButtons[estButtons.size() + i++] = button;
        }

        return priceOptionsButtons;
    }

    private static int getUiPositionForButton(boolean isEST, String quality, Collection<PurchaseOptionState> estButtons, Iterable<PurchaseOptionState> tvodButtons) {
        // Counts each button up to and including the first one with a matching quality, which
        // gives a 1-based position.
        int index = 0;
        final int estButtonsSize = estButtons.size();
        if (isEST) {
            for (PurchaseOptionState button : estButtons) {
                index++;
                // If no quality matches, the loop runs to the end and returns the last position in
                // that group.
                if (quality.equals(button.quality)) {
                    break;
                }
            }
        } else {
            // TVOD positions start after all EST buttons; for example, 2 EST buttons and a match
            // on the second TVOD button give 2 + 2 = 4.
            index = estButtonsSize;
            for (PurchaseOptionState button : tvodButtons) {
                index++;
                if (quality.equals(button.quality)) {
                    break;
                }
            }
        }
        return index;
    }

    private static String generateContentPriceButtonUiId(boolean isEST, String quality) {
        // For example, an EST button with quality HD gets the id est_hd.
        return (isEST ? "est_" : "tvod_") + quality.toLowerCase();
    }

    private static String generateContentPriceButtonUiTitle(PurchaseOptionState item) {
        // The title is the quality and the price joined by one space, for example "HD 299".
        return item.quality + " " + item.price;
    }
}
