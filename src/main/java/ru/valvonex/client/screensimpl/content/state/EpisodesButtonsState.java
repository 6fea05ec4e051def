/*
 * Derives the titles and subtitles of two season buttons from a SeasonButtons decision built from
 * the season and the DRM and 3D flags. The constructor fixes the button modes first, then asks
 * buildButtonTitle and buildButtonSubTitle for each button's texts. A BUY_SEASON button gets a
 * formatted minimum price, and a WATCH_WITH_SUBSCRIPTION button gets the watch label plus an
 * optional subscription subtitle. Any other mode leaves both texts null.
 */
package ru.valvonex.client.screensimpl.content.state;

import ru.valvonex.appcore.entity.ResourcesWrapper;
import ru.valvonex.appivicore.R;
import ru.valvonex.client.screensimpl.content.SeasonButtons;
import ru.valvonex.client.screensimpl.content.factory.ButtonsStateFactory;
import ru.valvonex.models.billing.PurchaseOption;
import ru.valvonex.models.content.Season;
import ru.valvonex.models.content.Video;
import ru.valvonex.models.screen.ContentButtonState;
import ru.valvonex.models.screen.state.ScreenState;
import ru.valvonex.processor.Value;
import ru.valvonex.utils.StringUtils;

public class EpisodesButtonsState extends ScreenState {
    @Value public String firstMinPrice;
    @Value public String secondMinPrice;
    @Value public String episodesFirstButtonTitle;
    @Value public String episodesSecondButtonTitle;
    @Value public String episodesFirstButtonSubTitle;
    @Value public String episodesSecondButtonSubTitle;
    @Value public SeasonButtons seasonButtons;
    /**
     * Set to true by the full constructor when isDRM is passed as true.
     */
    @Value public boolean isNotAvailableForDrm = false;

    /**
     * seasonButtons stays null here, so it must be assigned before the button getters or
     * isFirstButtonEnabled are called.
     */
    public EpisodesButtonsState() {
    }

    public ContentButtonState getFirstButtonState() {
        return seasonButtons.firstButton();
    }

    public ContentButtonState getSecondButtonState() {
        return seasonButtons.secondButton();
    }

    public boolean isFirstButtonEnabled(){
        // Requires both a built title and a mode other than NONE; any mode other than BUY_SEASON
        // or WATCH_WITH_SUBSCRIPTION always leaves the title null.
        return (episodesFirstButtonTitle != null) && (seasonButtons.firstButton() != ContentButtonState.NONE);
    }

    public EpisodesButtonsState(Video video, Season season,
                                ResourcesWrapper resourcesWrapper,
                                boolean isDRM,
                                boolean is3D,
                                PurchaseOption buyOption) {
        seasonButtons = new SeasonButtons(season, isDRM, is3D);
        if(isDRM){
            this.episodesSecondButtonTitle = null;
            this.isNotAvailableForDrm = true;
        }
        episodesFirstButtonTitle  = buildButtonTitle(video, seasonButtons.firstButton(), resourcesWrapper);
        episodesSecondButtonTitle = buildButtonTitle(video, seasonButtons.secondButton(), resourcesWrapper);
        episodesFirstButtonSubTitle = buildButtonSubTitle(resourcesWrapper, seasonButtons.firstButton(), buyOption);
        episodesSecondButtonSubTitle = buildButtonSubTitle(resourcesWrapper, seasonButtons.secondButton(), buyOption);
    }

    public final String buildButtonTitle(Video video, ContentButtonState buttonState, ResourcesWrapper resourcesWrapper) {
        String title = null;
        switch (buttonState) {
            case BUY_SEASON:
                // -1 means the video has no season number
                final boolean isSeasonPurchase = video.season != -1 && !video.isVirtualSeason;
                // Season wording is chosen only for a real, non-virtual season, so season 2 that
                // is not virtual gives true and season -1 gives false.
                title = ButtonsStateFactory.formatContentPrice(video.getProductOptions().findMinimumUserPrice(), video.isPreorderable(), resourcesWrapper, isSeasonPurchase);
                break;
            case WATCH_WITH_SUBSCRIPTION:
                title = resourcesWrapper.getString(R.string.watch);
                break;
            default:
                break;
        }
        return title;
    }

    public final String buildButtonSubTitle(ResourcesWrapper resourcesWrapper, ContentButtonState buttonState, PurchaseOption buyOption) {
        String subTitle = null;
        if (buttonState == ContentButtonState.WATCH_WITH_SUBSCRIPTION) {
            // buyOption is read only for WATCH_WITH_SUBSCRIPTION, so it must be non-null in that
            // case; an empty object title leaves the subtitle null.
            subTitle = !StringUtils.isEmpty(buyOption.object_title)
                    ? resourcesWrapper.getString(R.string.сс_with_subscription, buyOption.object_title)
                    : null;
        }
        return subTitle;
    }
}
