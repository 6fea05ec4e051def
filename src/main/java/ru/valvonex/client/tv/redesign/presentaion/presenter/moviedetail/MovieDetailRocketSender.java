package ru.valvonex.client.tv.redesign.presentaion.presenter.moviedetail;

import javax.inject.Inject;

import ru.valvonex.client.tv.redesign.presentaion.model.moviedetail.SeasonInfo;
import ru.valvonex.client.tv.redesign.presentaion.utils.RocketHelper;
import ru.valvonex.models.content.IContent;
import ru.valvonex.rocket.Rocket;
import ru.valvonex.rocket.RocketDetailsCreator;
import ru.valvonex.rocket.RocketBaseEvent;
import ru.valvonex.rocket.RocketUIElement;
import ru.valvonex.rocket.RocketUiFactory;
import ru.valvonex.tools.StringResourceWrapper;

public final class MovieDetailRocketSender {
    final Rocket mRocket;
    final StringResourceWrapper mStrings;

    /**
     * The constructor leaves this null and it is set from outside. It must be set before
     * getDetails or getRocketSeasons is called, because both read it without a null check.
     */
    IContent mIContent;

    @Inject
    public MovieDetailRocketSender(Rocket rocket, StringResourceWrapper stringResourceWrapper) {
        mRocket = rocket;
        mStrings = stringResourceWrapper;
    }

    /**
     * Does nothing while mIContent is null, so an impression made before content arrives is
     * dropped, not sent.
     */
    public final void pageImpression(final boolean fromBundle) {
        if (mIContent != null) {
            mRocket.pageImpression(RocketHelper.getInitiatorForMovieDetail(mIContent)
                    , RocketDetailsCreator.createForMovieDetails(mIContent.getContentPaidTypes(), fromBundle));
        }
    }

    final RocketBaseEvent.Details getDetails() {
        return RocketDetailsCreator.createMonetization(mIContent.getContentPaidTypes());
    }

    final RocketUIElement getRocketSeasons(final SeasonInfo seasonInfo) {
        return RocketUiFactory.seasonCollection(seasonInfo.mId, null, seasonInfo.mSeasonId, mIContent.getId());
    }
}
