/*
 * Builds Rocket UI elements for the screen where the user picks a quality and price for content or
 * a season. Content of type SeasonContent gets the season variants of the page and section
 * elements, and other content gets the content variants. The price button list turns each purchase
 * option into a content_price_button flyweight, taking its id from BillingRocketHelper and its
 * title from getQualityTitle. The static builders take everything as parameters and do not read
 * the instance fields.
 */
package ru.valvonex.client.tv.redesign.presentaion.presenter.billing.rocket;

import java.util.ArrayList;
import java.util.Collection;

import ru.valvonex.client.appivi.R;
import ru.valvonex.client.tv.redesign.presentaion.model.moviedetail.SeasonContent;
import ru.valvonex.models.billing.ProductOptions;
import ru.valvonex.models.billing.Quality;
import ru.valvonex.models.billing.PurchaseOption;
import ru.valvonex.models.content.IContent;
import ru.valvonex.rocket.Rocket;
import ru.valvonex.rocket.RocketUIElement;
import ru.valvonex.rocket.RocketUiFactory;
import ru.valvonex.rocket.RocketUiFlyweight;
import ru.valvonex.rocket.UIType;
import ru.valvonex.tools.StringResourceWrapper;
import ru.valvonex.utils.ArrayUtils;

public final class ChooseQualityRocket {
    public final Rocket mRocket;
    public final IContent mIContent;
    public final StringResourceWrapper mStrings;

    public ChooseQualityRocket(Rocket rocket, IContent iContent, StringResourceWrapper stringWrapper) {
        mRocket = rocket;
        mIContent = iContent;
        mStrings = stringWrapper;
    }
    /**
     * Both variants use the "content_type_quality" id together with the content's title and id. A
     * null content is not a SeasonContent, so it reaches the title call and throws there.
     */
    public static RocketUIElement getPriceSelectionPage(IContent content) {
        if (content instanceof SeasonContent)
            return RocketUiFactory.priceSelectionPageSeason("content_type_quality",
                                                            content.getTitle(),
                                                            content.getId());
        return
                RocketUiFactory.priceSelectionPageContent("content_type_quality",
                                                          content.getTitle(),
                                                          content.getId());

    }

    /**
     * Only the season variant takes the "content_type_quality" id; the content variant receives
     * just the content id.
     */
    public static RocketUIElement getPriceSection(IContent content) {
        if (content instanceof SeasonContent)
            return RocketUiFactory.priceSelectionSeason("content_type_quality",content.getId());
        else
            return RocketUiFactory.priceSelectionContent(content.getId());

    }

    public static RocketUIElement[] getPriceSelectionItems(ProductOptions productOptions,
                                                           IContent content,
                                                           StringResourceWrapper stringWrapper) {

        final Collection<RocketUIElement> priceButtons = new ArrayList<>();
        // Positions are 1-based and follow the order of purchase_options, so the third option gets
        // position 3.
        int position = 1;
        for (PurchaseOption purchaseOption : productOptions.purchase_options) {
            RocketUiFlyweight priceButton = RocketUiFlyweight.of(UIType.content_price_button.name());
            // An option with no matching id still gets a button, with a null mUiId, rather than
            // being skipped.
            priceButton.mUiId = BillingRocketHelper.getPriceButtonUiId(purchaseOption);
            priceButton.mUiTitle = getQualityTitle(purchaseOption,content,stringWrapper);
            priceButton.uiPosition(position);
            priceButtons.add(priceButton);

            position++;

        }

        return ArrayUtils.toArray(priceButtons);
    }

    /**
     * HD options are labelled Full HD if the content has Full HD, otherwise 3D if it has 3D,
     * otherwise plain HD. Every quality other than HD gets the SD label.
     */
    public static String getQualityTitle(PurchaseOption purchaseOption,IContent iContent,StringResourceWrapper stringWrapper){
        if (purchaseOption.quality == Quality.HD) {
            if (iContent.isFullHDAvailable())
                return stringWrapper.getString(R.string.choose_quality_full_hd);
            else
            if (iContent.is3DAvailable())
                return stringWrapper.getString(R.string.choose_quality_3d);
            else
                return stringWrapper.getString(R.string.choose_quality_hd);

        } else {
            return stringWrapper.getString(R.string.choose_quality_sd);
        }
    }
}
