package ru.valvonex.client.screensimpl.contentcard.interactor.episodes

import ru.valvonex.appcore.entity.ResourcesWrapper
import ru.valvonex.client.appcore.entity.AppBuildConfiguration
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.client.screensimpl.contentcard.factory.HomerButtonItemStateFactory
import ru.valvonex.client.screensimpl.contentcard.factory.SeasonItemsStateFactory
import ru.valvonex.client.screensimpl.contentcard.interactor.ContentCardInfoInteractor
import ru.valvonex.client.screensimpl.contentcard.interactor.ContentCardRocketInteractor
import ru.valvonex.client.screensimpl.contentcard.interactor.ContentParamsHolder
import ru.valvonex.client.screensimpl.contentcard.interactor.HomerContentCardButtonsInteractor
import ru.valvonex.client.screensimpl.contentcard.interactor.SubscribeDataInteractor
import ru.valvonex.models.content.ContentCardModel
import ru.valvonex.models.content.ContentCardSeason
import ru.valvonex.models.kotlinmodels.homer.HomerButton
import ru.valvonex.models.screen.ContentParams
import ru.valvonex.rocket.RocketUIElement
import ru.valvonex.rocket.RocketUiFactory
import ru.valvonex.utils.ScreenUtils
import javax.inject.Inject

@BasePresenterScope
class EpisodesRocketInteractor @Inject constructor(
    val mHomerContentCardButtonsInteractor: HomerContentCardButtonsInteractor,
    val mContentParamsHolder: ContentParamsHolder,
    val mDataInteractor: EpisodesDataInteractor,
    val mContentCardRocketInteractor: ContentCardRocketInteractor,
    val mSubscribeDataInteractor: SubscribeDataInteractor,
    val mResources: ResourcesWrapper,
    val mContentCardInfoInteractor: ContentCardInfoInteractor,
    val mAppBuildConfiguration: AppBuildConfiguration
) {

    /**
     * params must be non-null despite its type, because !! throws otherwise. A missing season_id
     * is sent as 0.
     */
    fun createSection(params: ContentParams?, movie: ContentCardModel, season: ContentCardSeason): RocketUIElement {
        return RocketUiFactory.seasonCollection(
            season.number,
            SeasonItemsStateFactory.createSeasonTitle(movie, season, mResources),
            season.season_id ?: 0,
            params!!.contentId
        )
    }

    /**
     * Returns EMPTY for a null button or one without groot_params. The label joins title and
     * subtitle with a space when subtitle is non-empty, e.g. "Watch" and "Free" give "Watch Free".
     */
    fun createInitiatorForHomerButton(button: HomerButton?): RocketUIElement? {
        if (button == null) {
            return RocketUIElement.EMPTY
        }
        // Window width decides whether the button state is built for the wide layout.
        val isWide = ScreenUtils.isWindowWidth600dp(mResources)
        val buttonState = HomerButtonItemStateFactory.createButtonState(button, false, isWide)
        button.groot_params?.let {
            return RocketUiFactory.create(
                it.ui_type,
                it.ui_id,
                if (!buttonState?.subtitle.isNullOrEmpty())
                    buttonState?.title + " " + buttonState?.subtitle
                else
                    buttonState?.title
            )
        }
        return RocketUIElement.EMPTY
    }

}
