/*
 * Builds the text for the unsubscribe special-offer popup out of landing blocks. It turns the
 * subscription's renewal period into whole 30-day months and uses that count to pick a pair of
 * block keys. The offer block supplies the title, description and INFO-widget key. The result
 * block supplies the result title and description. A missing block or widget leaves its fields at
 * empty text.
 */
package ru.valvonex.client.screensimpl.screensubscriptionmanagement.factory;

import ru.valvonex.models.landing.Landing;
import ru.valvonex.models.landing.LandingBlock;
import ru.valvonex.models.landing.LandingWidget;
import ru.valvonex.models.landing.WidgetType;
import ru.valvonex.models.screen.state.SubscriptionState;
import ru.valvonex.models.screen.state.UnsubscribeSpecialOfferPopupState;
import ru.valvonex.utils.Assert;
import ru.valvonex.utils.StringUtils;

public class SubscriptionManagementSpecialOfferStateFactory {
    public static UnsubscribeSpecialOfferPopupState create(SubscriptionState state, Landing landing) {
        // Integer division by 2,592,000 seconds (30 days). For example, 7,776,000 gives 3,
        // 15,552,000 gives 6, and 31,536,000 (365 days) gives 12 because the remainder is dropped.
        int months = state.subscriptionStatus.renewalPeriodSeconds / (30 * 24 * 60 * 60);
        // Periods shorter than 30 days give 0 here and become 1, which falls to the default keys.
        if (months < 1) months = 1;
        String blockHru;
        String resultBlockHru;
        // Only exactly 3, 6 or 12 months get dedicated blocks. Any other count, such as 1, 2 or
        // 24, uses the generic special_offer pair.
        switch (months) {
            case 3:
                blockHru = "special_offer_3_month";
                resultBlockHru = "special_offer_result_3_month";
                break;
            case 6:
                blockHru = "special_offer_6_month";
                resultBlockHru = "special_offer_result_6_month";
                break;
            case 12:
                blockHru = "special_offer_12_month";
                resultBlockHru = "special_offer_result_12_month";
                break;
            default:
                blockHru = "special_offer";
                resultBlockHru = "special_offer_result";
        }
        final LandingBlock specialOfferBlock = landing.getBlockByHru(blockHru);
        // The null checks that follow still guard the values, so a missing block yields empty
        // title and description.
        Assert.assertNotNull(specialOfferBlock);
        final String title = StringUtils.parseLandingText(specialOfferBlock != null ? specialOfferBlock.title : "");
        final String description = StringUtils.parseLandingText(specialOfferBlock != null ? specialOfferBlock.subtitle : "");
        // The INFO widget's text becomes the popup key; it falls back to empty text when the block
        // or widget is absent.
        final LandingWidget keyWidget = specialOfferBlock != null ? specialOfferBlock.getWidgetByType(WidgetType.INFO) : null;
        Assert.assertNotNull(keyWidget);
        final String key = keyWidget != null ? keyWidget.text : "";

        final LandingBlock specialOfferResultBlock = landing.getBlockByHru(resultBlockHru);
        Assert.assertNotNull(specialOfferResultBlock);
        final String resultTitle = StringUtils.parseLandingText(specialOfferResultBlock != null ? specialOfferResultBlock.title : "");
        final String resultDescription = StringUtils.parseLandingText(specialOfferResultBlock != null ? specialOfferResultBlock.subtitle : "");

        UnsubscribeSpecialOfferPopupState stateResult = new UnsubscribeSpecialOfferPopupState();
        stateResult.title = title;
        stateResult.description = description;
        stateResult.key = key;
        stateResult.resultTitle = resultTitle;
        stateResult.resultDescription = resultDescription;
        return stateResult;
    }
}
