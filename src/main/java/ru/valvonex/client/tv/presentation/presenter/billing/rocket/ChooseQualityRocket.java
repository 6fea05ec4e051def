/*
 * Reports a price-selection section impression for one content item, with one price button per
 * purchase option offered for it. sectionImpression builds the section and page elements from the
 * content, season or not. It then turns every purchase option into a numbered button titled by
 * getQualityTitle and passes them all to mRocket in one call. Instances come only from create,
 * which captures the Rocket, content and string wrapper that each later call uses.
 */
package ru.valvonex.client.tv.presentation.presenter.billing.rocket;

import ru.valvonex.client.tv.redesign.presentaion.presenter.billing.rocket.BillingRocketHelper;
import ru.valvonex.client.R;
import java.util.ArrayList;
import java.util.List;

import ru.valvonex.client.tv.presentation.model.moviedetail.SeasonContent;
import ru.valvonex.models.billing.ProductOptions;
import ru.valvonex.models.billing.Quality;
import ru.valvonex.models.billing.PurchaseOption;
import ru.valvonex.models.content.IContent;
import ru.valvonex.rocket.Rocket;
import ru.valvonex.rocket.RocketBaseEvent;
import ru.valvonex.rocket.RocketUIElement;
import ru.valvonex.rocket.RocketUiFactory;
import ru.valvonex.tools.StringResourceWrapper;
import ru.valvonex.utils.ArrayUtils;

public final class ChooseQualityRocket {
    public final Rocket mRocket;
    public final IContent mIContent;
    public final StringResourceWrapper mStrings;

    private ChooseQualityRocket(Rocket rocket, IContent iContent, StringResourceWrapper strings) {
        this.mRocket = rocket;
        this.mIContent = iContent;
        this.mStrings = strings;
    }

    public static ChooseQualityRocket create(Rocket rocket, IContent iContent, StringResourceWrapper strings) {
        return new ChooseQualityRocket(rocket, iContent, strings);
    }

    /**
     * Buttons are numbered from 1 across all product options in order, not per option: two options
     * holding 2 and 1 purchase options give buttons 1, 2 and 3. An empty options array still
     * reports the section, with no buttons. A null purchase_options array throws when iterated.
     */
    public final void sectionImpression(final ProductOptions[] options) {
        final RocketUIElement element = getPriceSelectionSection(mIContent);
        final List<RocketUIElement> buttons = new ArrayList<>();
        int buttonNumber = 1;
        for (final ProductOptions option : options) {
            final PurchaseOption[] purchaseOptions = option.purchase_options;
            for (final PurchaseOption purchaseOption : purchaseOptions) {
                final String qualityTitle = getQualityTitle(purchaseOption, mIContent, mStrings);
                buttons.add(RocketUiFactory.contentPriceButton(buttonNumber++,
                        BillingRocketHelper.getPriceButtonUiId(purchaseOption), qualityTitle));
            }
        }
        final RocketUIElement[] arrayButtons = ArrayUtils.toArray(buttons);
        final RocketUIElement page = getPriceSelectionPage(mIContent);
        mRocket.sectionImpression(element, arrayButtons, RocketBaseEvent.Details.EMPTY, page);
    }

    /**
     * UHD maps to one title. HD is refined by what the content supports, with full HD checked
     * before 3D, so content offering both gets the full HD title. Any other quality, including
     * null, gets the fallback title.
     */
    public static String getQualityTitle(PurchaseOption purchaseOption,
                                         IContent content, StringResourceWrapper strings) {
        final Quality quality = purchaseOption.quality;
        if (quality == Quality.UHD) {
            return strings.getString(R.string.choose_quality_5);
        }
        if (quality == Quality.HD) {
            if (content.isFullHDAvailable()) return strings.getString(R.string.choose_quality_6);
            if (content.is3DAvailable()) return strings.getString(R.string.choose_quality_7);
            return strings.getString(R.string.choose_quality_8);
        }
        return strings.getString(R.string.choose_quality_9);
    }

    /**
     * SeasonContent instances get the season variant of the section and any other content gets the
     * plain content variant; both carry content.getId().
     */
    private static RocketUIElement getPriceSelectionSection(IContent content) {
        if (content instanceof SeasonContent) {
            return RocketUiFactory.priceSelectionSeason(content.getId());
        } else {
            return RocketUiFactory.priceSelectionContent(content.getId());
        }
    }

    /**
     * Same season/content split as the section, with the page also carrying the content title.
     */
    public static RocketUIElement getPriceSelectionPage(IContent content) {
        String contentTitle;
        if (content instanceof SeasonContent) {
            contentTitle = content.getTitle();
            return RocketUiFactory.priceSelectionPageSeason(content.getId(), contentTitle);
        } else {
            contentTitle = content.getTitle();
            return RocketUiFactory.priceSelectionPageContent(content.getId(), contentTitle);
        }
    }
}
