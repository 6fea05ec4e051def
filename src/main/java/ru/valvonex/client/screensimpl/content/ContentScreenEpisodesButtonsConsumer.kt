/*
 * Keeps the presenter's episode-button state in step with season data, with classId selecting one
 * of four branches per instance. Loaded season data and tab switches both take the season at the
 * selected tab index. From that season's first episode and its first subscription-only purchase
 * option they build an EpisodesButtonsState. That state is published with fireState and cached
 * both in the presenter and in mContentBlocksUiPositions. Tab switches also send section
 * impressions for whichever season buttons the event reports as visible. The remaining branches
 * report the upcoming-series notify click, and handle branding clicks with an audit, an analytics
 * call and navigation.
 */
package ru.valvonex.client.screensimpl.content

import io.reactivex.rxjava3.functions.Consumer

import java.util.Objects

import ru.valvonex.client.screens.factory.LoadingStateFactory
import ru.valvonex.client.screensimpl.content.event.BrandingClickEvent
import ru.valvonex.client.screensimpl.content.event.EpisodesTabChangedEvent
import ru.valvonex.client.screensimpl.content.event.UpcomingSeriesClickEvent
import ru.valvonex.client.screensimpl.content.interactor.ContentCardInteractor
import ru.valvonex.client.screensimpl.content.state.EpisodesButtonsState
import ru.valvonex.modelrepository.AuditHelper
import ru.valvonex.models.billing.`ProductOptions$$ExternalSyntheticLambda4`
import ru.valvonex.models.billing.PurchaseOption
import ru.valvonex.models.screen.initdata.ContentScreenInitData
import ru.valvonex.utils.ArrayUtils

/**
 * classId picks the handler; any id other than 0, 1 or 2 takes the branding-click branch.
 */
class ContentScreenEpisodesButtonsConsumer(
    @JvmField val screenPresenter: ContentScreenPresenter, @JvmField val classId: Int
) : Consumer<Any> {
    override fun accept(obj: Any) {
        when (classId)
        {
            0 -> {
                val presenter = screenPresenter
                // The data is cached on the presenter first, so the season lookup below reads from
                // it.
                presenter.mInfoWithSeasonsData = obj as ContentCardInteractor.InfoWithSeasonsData
                // The season is taken at the stored tab index; when the lookup gives null, no
                // button state is built.
                val season = ArrayUtils.get(
                    presenter.mInfoWithSeasonsData.seasons,
                    presenter.mCurrentSeasonTab
                )
                // A season with no episodes gets no button state, but the loading indicator below
                // is still switched off.
                if (season != null && !ArrayUtils.isEmpty(season.episodes)) {
                    val isButtonDisabled: Boolean = presenter.isButtonDisabledForDrm(season)
                    val video = ArrayUtils.first(season.episodes)
                    // A null first episode or absent product options leaves the purchase option
                    // argument null.
                    val productOptions = video?.productOptions
                    val state: EpisodesButtonsState = EpisodesButtonsState(
                        video,
                        season,
                        presenter.mResourcesWrapper,
                        isButtonDisabled,
                        presenter.mAppBuildConfiguration.isRemoveWatchWithAd,
                        if (productOptions != null) ArrayUtils.first(productOptions.onlySubscriptionPurchaseOptions) else null
                    )
                    // Here the state is fired before it is cached, whereas the tab-switch branch
                    // caches first and fires after.
                    presenter.fireState(state)
                    presenter.mEpisodesButtonsState = state
                    presenter.mContentBlocksUiPositions.setEpisodesButtonsState(state)
                }
                // Runs whether or not a season was found, so every emission on this path ends the
                // loading state.
                presenter.fireState(LoadingStateFactory.create(false))
            }
            1 -> {
                val presenter = screenPresenter
                val event = obj as EpisodesTabChangedEvent
                Objects.requireNonNull(presenter)
                // The tab index is stored before the season lookup, so it changes even when the
                // new tab's season has no episodes.
                presenter.mCurrentSeasonTab = event.position
                val season = ArrayUtils.get(presenter.getSeasons(), event.position)
                if (season != null && !ArrayUtils.isEmpty(season.episodes)) {
                    val video = season.episodes[0]
                    val productOptions = video?.productOptions
                    // Unlike the load branch, the subscription-only option is chosen by passing a
                    // predicate to ArrayUtils.first instead of taking the first element as is.
                    val state: EpisodesButtonsState = EpisodesButtonsState(
                        video,
                        season,
                        presenter.mResourcesWrapper,
                        presenter.isButtonDisabledForDrm(season),
                        presenter.mAppBuildConfiguration.isRemoveWatchWithAd,
                        if (productOptions != null) ArrayUtils.first(
                            productOptions.onlySubscriptionPurchaseOptions,
                            `ProductOptions$$ExternalSyntheticLambda4`.`INSTANCE$ru$ivi$client$screensimpl$content$ContentScreenPresenter$$InternalSyntheticLambda$1$8972209bd8a7e5b7e00338787f3fbb02e9c9e4280e59e89cb9929cbadef96c40$0`
                        ) as PurchaseOption? else null
                    )
                    presenter.mEpisodesButtonsState = state
                    presenter.mContentBlocksUiPositions.setEpisodesButtonsState(state)
                    presenter.fireState(state)
                    // Impressions follow what the event reports as on screen: the whole buttons
                    // section first, then button 1 and button 2 separately with their current
                    // titles.
                    if (event.isSeasonButtonsVisible) {
                        presenter.sendButtonsSectionImpression()
                    }
                    // Each button is only reported when its title in the new state is non-null, so
                    // a button without a title sends nothing.
                    if (event.isFirstSeasonButtonVisible) {
                        val firstButtonText = state.episodesFirstButtonTitle
                        if (firstButtonText != null) {
                            presenter.sendButtonsSectionImpression(
                                state.seasonButtons,
                                1,
                                firstButtonText
                            )
                        }
                    }
                    if (event.isSecondSeasonButtonVisible) {
                        val seasonButtonText = state.episodesSecondButtonTitle
                        if (seasonButtonText != null) {
                            presenter.sendButtonsSectionImpression(
                                state.seasonButtons,
                                2,
                                seasonButtonText
                            )
                        }
                    }
                }
            }
            2 -> {
                val presenter = screenPresenter
                val uiTitle = obj as UpcomingSeriesClickEvent
                // Reports the subscription flag from the screen's init data, which must be a
                // ContentScreenInitData or the cast throws; the event is only cast and never read.
                presenter.mAdditionalButtonsRocketInteractor.clickNotifyButton(
                    presenter.content,
                    (presenter.mInitData as ContentScreenInitData).isSubscribedOnNewSeries,
                    presenter.mContentBlocksUiPositions.buildUiPositionForAdditionalButtons()
                )
            }
            else -> {
                val presenter = screenPresenter
                val interaction = obj as BrandingClickEvent
                // The order is audit, then the analytics banner click, then navigation.
                // presenter.content must be non-null by the branding read, since !! throws
                // otherwise.
                AuditHelper.sendBrandingClickAudit(presenter.content)
                presenter.mContentRocketInteractor.bannerClick(presenter.content)
                val branding = presenter.content!!.branding
                presenter.mNavigationInteractor.doBusinessLogic(branding)
            }
        }
    }
}
