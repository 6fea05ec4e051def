/*
 * Drives the all-episodes popup of a content card. It loads a season's episodes and handles the
 * back button, season tabs, the two paid-season buttons, episode clicks and download clicks, and
 * it reports impressions and clicks to mRocket. mCurrentSeasonPosition is the state that all of
 * these share: onInited seeds it from the init data, loadEpisodes replaces it, and every handler
 * reads it to fetch the current season. Most events get two chained doOnNext steps: the first
 * reads data through mNavigationInteractor and navigates, and the second rebuilds the same context
 * through mRocketInteractor and reports a click. When the button type calls for a buttons row,
 * that row sits before the episodes in the list, so handlers subtract one from UI positions before
 * indexing episodes.
 */
package ru.valvonex.client.screensimpl.contentcard.popups.allEpisodes

import androidx.compose.runtime.internal.StabilityInferred

import io.reactivex.rxjava3.core.Observable

import javax.inject.Inject

import kotlin.math.max

import ru.valvonex.appcore.entity.ScreenResultProvider
import ru.valvonex.client.arch.event.ToolBarBackClickEvent
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.client.screens.BaseScreenDependencies
import ru.valvonex.client.screens.BaseScreenPresenter
import ru.valvonex.client.screensimpl.contentcard.event.click.DownloadEpisodeClickEvent
import ru.valvonex.client.screensimpl.contentcard.event.click.EpisodeClickEvent
import ru.valvonex.client.screensimpl.contentcard.event.click.SeasonFirstPaidButtonClickEvent
import ru.valvonex.client.screensimpl.contentcard.event.click.SeasonSecondPaidButtonClickEvent
import ru.valvonex.client.screensimpl.contentcard.event.click.SeasonTabClickEvent
import ru.valvonex.client.screensimpl.contentcard.event.visibility.EpisodeItemsVisibleEvent
import ru.valvonex.client.screensimpl.contentcard.factory.SeasonButtonItemStateFactory
import ru.valvonex.client.screensimpl.contentcard.interactor.BaseListRocketInteractor
import ru.valvonex.client.screensimpl.contentcard.interactor.ContentCardRocketInteractor
import ru.valvonex.client.screensimpl.contentcard.interactor.buttons.ButtonsType
import ru.valvonex.client.screensimpl.contentcard.interactor.buttons.ButtonsTypeDataInteractor
import ru.valvonex.client.screensimpl.contentcard.popups.allEpisodes.interactor.AllEpisodeItemsInteractor
import ru.valvonex.client.screensimpl.contentcard.popups.allEpisodes.interactor.AllEpisodesNavigationInteractor
import ru.valvonex.client.screensimpl.contentcard.popups.allEpisodes.interactor.AllEpisodesRocketInteractor
import ru.valvonex.hasSvod
import ru.valvonex.mapi.RxUtils
import ru.valvonex.models.screen.initdata.ContentCardAllEpisodesPopupInitData
import ru.valvonex.rocket.Rocket
import ru.valvonex.rocket.RocketUIElement
import ru.valvonex.rocket.RocketUiFactory
import ru.valvonex.rocket.UIType
import ru.valvonex.utils.ArrayUtils
import ru.valvonex.utils.Assert

/**
 * Popup presenter whose handlers split their work between two interactors: mNavigationInteractor
 * for asserts and navigation, and mRocketInteractor for building sections and reporting to
 * mRocket. mAllEpisodeItemsInteractor loads the episode items and owns the data that onLeave
 * clears.
 */
@BasePresenterScope
@StabilityInferred(parameters = 0)
class ContentCardAllEpisodesPopupPresenter @Inject constructor(
    rocket: Rocket,
    screenResultProvider: ScreenResultProvider,
    baseScreenDependencies: BaseScreenDependencies,
    val mAllEpisodeItemsInteractor: AllEpisodeItemsInteractor,
    val mNavigationInteractor: AllEpisodesNavigationInteractor,
    val mRocketInteractor: AllEpisodesRocketInteractor,
) : BaseScreenPresenter<ContentCardAllEpisodesPopupInitData>(rocket, screenResultProvider, baseScreenDependencies) {

    /**
     * Index of the season currently shown. It stays -1 until onInited copies the season position
     * from the init data. Each season tab click replaces it, and every event handler passes it to
     * getData, so a handler that fires while it is still -1 depends on how getData treats that
     * index.
     */
    var mCurrentSeasonPosition = -1

    /**
     * Returns true, so the base presenter treats this screen as one that waits for data before its
     * impression.
     */
    override fun isWaitForDataBeforeImpression(): Boolean {
        return true
    }

    /**
     * Stores the tab position before starting the load, so handlers that fire while the load is in
     * progress already look up the new season. The use case gets the content params from the init
     * data plus the tab index and is run through fireUseCase, tagged with the interactor class.
     */
    fun loadEpisodes(tabPosition: Int) {
        mCurrentSeasonPosition = tabPosition
        fireUseCase(
            mAllEpisodeItemsInteractor.doBusinessLogic(
                AllEpisodeItemsInteractor.Params(
                    mInitData.contentParams,
                    tabPosition
                )
            ), AllEpisodeItemsInteractor::class
        )
    }

    /**
     * Reloads the episodes of whichever season is current on every enter. This also refills the
     * data that onLeave cleared.
     */
    override fun onEnter() {
        loadEpisodes(mCurrentSeasonPosition)
    }

    /**
     * Seeds the current season from the init data. Until this runs the position is still -1, and
     * loadEpisodes would pass -1 to the interactor.
     */
    override fun onInited() {
        mCurrentSeasonPosition = mInitData.seasonPosition
    }

    /**
     * Drops the product options and watch time held by the item interactor's helpers, so a later
     * enter does not see stale values before loadEpisodes runs again.
     */
    override fun onLeave() {
        mAllEpisodeItemsInteractor.mEpisodeProductOptionsInteractor.clearData()
        mAllEpisodeItemsInteractor.mEpisodeWatchTimeDataInteractor.clearData()
    }

    /**
     * Builds the page element from the content card info. The assert expects that data to be
     * loaded; if the data is null anyway, the method returns RocketUIElement.EMPTY instead of
     * failing.
     */
    override fun provideRocketPage(): RocketUIElement {
        val contentCardInfoInteractor = mRocketInteractor.mContentCardInfoInteractor
        Assert.assertTrue(contentCardInfoInteractor.hasData())
        return contentCardInfoInteractor.data
            ?.let { ContentCardRocketInteractor.buildPage(it) } ?: RocketUIElement.EMPTY
    }

    /**
     * The section element is always of type all_series, the same type the handlers below build for
     * each report.
     */
    override fun provideRocketSection(): RocketUIElement {
        return RocketUiFactory.justType(UIType.all_series)
    }

    /**
     * Returns one observable per event type. Within each chain, the doOnNext steps run in order
     * for every event, so navigation happens before the matching click report. An early
     * return@doOnNext leaves only its own step, and the next step still runs.
     */
    override fun subscribeToScreenEvents(session: RxUtils.MultiSubject.MultiObservableSession<*>): Array<Observable<*>> {
        return arrayOf(
            session
                .ofType(ToolBarBackClickEvent::class.java)
                .doOnNext {
                    // The toolbar back arrow closes the popup fragment itself through the
                    // navigator.
                    mNavigationInteractor.navigator.closeCurrentFragment()
                },

            session
                .ofType(SeasonTabClickEvent::class.java)
                .doOnNext {
                    // Switching tabs reloads the episodes and updates mCurrentSeasonPosition
                    // inside loadEpisodes.
                    loadEpisodes(it.position)
                },

            session
                .ofType(SeasonFirstPaidButtonClickEvent::class.java)
                .doOnNext {
                    // Captures the season index once, so the season lookup uses the value current
                    // when the click arrives.
                    val seasonPosition = mCurrentSeasonPosition
                    val seasonDataInteractor = mNavigationInteractor.seasonDataInteractor
                    Assert.assertTrue(seasonDataInteractor.hasData())
                    val episodeProductOptionsInteractor = mNavigationInteractor.episodeProductOptionsInteractor
                    Assert.assertTrue(episodeProductOptionsInteractor.hasData())
                    val episodesDataInteractor = mNavigationInteractor.episodesDataInteractor
                    Assert.assertTrue(episodesDataInteractor.hasData())
                    val homerContentCardButtonsInteractor = mNavigationInteractor.homerContentCardButtonsInteractor
                    Assert.assertTrue(homerContentCardButtonsInteractor.hasData())
                    // Each of the data reads below bails out of this step if its value is null.
                    // Only the first episode of the list is passed on to navigate.
                    val season = seasonDataInteractor.getData(seasonPosition) ?: return@doOnNext
                    val productOptions = episodeProductOptionsInteractor.data ?: return@doOnNext
                    val episodes = episodesDataInteractor.data ?: return@doOnNext
                    val episode = episodes.firstOrNull() ?: return@doOnNext
                    val buttons = homerContentCardButtonsInteractor.data ?: return@doOnNext
                    // The first paid button always uses the first-button action from the buttons
                    // data.
                    val action = buttons.getSeasonsFirstButtonAction()
                    // Asserts that the product options hold no purchases when a paid button is
                    // pressed.
                    Assert.assertFalse(ArrayUtils.notEmpty(productOptions.purchases))
                    mNavigationInteractor.navigate(action, season, episode, productOptions)
                }
                .doOnNext {
                    // Second step for the first paid button: it reports the click. It reads the
                    // season and content through mRocketInteractor's own interactors, not the
                    // navigation ones.
                    val seasonPosition = mCurrentSeasonPosition
                    val season = mRocketInteractor.mSeasonDataInteractor.getData(seasonPosition) ?: return@doOnNext
                    val content = mRocketInteractor.mContentCardInfoInteractor.data ?: return@doOnNext
                    val section = RocketUiFactory.justType(UIType.all_series)
                    val parentSection = mRocketInteractor.createParentSection(content, season)
                    // The button element depends on the season's paid types. A season with SVOD is
                    // reported with the subscription button, and any other season with the EST
                    // purchase button, labelled from a string resource.
                    val button = if (season.content_paid_types.hasSvod()) {
                        mRocketInteractor.createSubscriptionButton()
                    } else {
                        RocketUiFactory.purchaseEstButton(mRocketInteractor.mStrings.getString(2131952511))
                    }
                    // Details get null as the second argument, as in every other report in this
                    // presenter.
                    val details = ContentCardRocketInteractor.buildDetails(content, null)
                    mRocketInteractor.mRocket.click(
                        button, details,
                        ContentCardRocketInteractor.buildPage(content), parentSection, section
                    )
                },

            session
                .ofType(SeasonSecondPaidButtonClickEvent::class.java)
                .doOnNext {
                    // Same flow as the first paid button; only the action comes from the second
                    // button.
                    val seasonPosition = mCurrentSeasonPosition
                    val seasonDataInteractor = mNavigationInteractor.seasonDataInteractor
                    Assert.assertTrue(seasonDataInteractor.hasData())
                    val episodeProductOptionsInteractor = mNavigationInteractor.episodeProductOptionsInteractor
                    Assert.assertTrue(episodeProductOptionsInteractor.hasData())
                    val homerContentCardButtonsInteractor = mNavigationInteractor.homerContentCardButtonsInteractor
                    Assert.assertTrue(homerContentCardButtonsInteractor.hasData())
                    val episodesDataInteractor = mNavigationInteractor.episodesDataInteractor
                    Assert.assertTrue(episodesDataInteractor.hasData())
                    val season = seasonDataInteractor.getData(seasonPosition) ?: return@doOnNext
                    val productOptions = episodeProductOptionsInteractor.data ?: return@doOnNext
                    val episodes = episodesDataInteractor.data ?: return@doOnNext
                    val episode = episodes.firstOrNull() ?: return@doOnNext
                    val buttons = homerContentCardButtonsInteractor.data ?: return@doOnNext
                    // getSeasonsSecondButton may return null, in which case a null action goes to
                    // navigate.
                    val action = buttons.getSeasonsSecondButton()?.action
                    Assert.assertFalse(ArrayUtils.notEmpty(productOptions.purchases))
                    mNavigationInteractor.navigate(action, season, episode, productOptions)
                }
                .doOnNext {
                    // Click report for the second paid button. Unlike the first button, it always
                    // uses the EST purchase button, whatever the season's paid types are.
                    val seasonPosition = mCurrentSeasonPosition
                    val season = mRocketInteractor.mSeasonDataInteractor.getData(seasonPosition) ?: return@doOnNext
                    val content = mRocketInteractor.mContentCardInfoInteractor.data ?: return@doOnNext
                    val section = RocketUiFactory.justType(UIType.all_series)
                    val parentSection = mRocketInteractor.createParentSection(content, season)
                    // No SVOD check here, so even an SVOD season is reported with the EST button
                    // for this click.
                    val button = RocketUiFactory.purchaseEstButton(mRocketInteractor.mStrings.getString(2131952511))
                    val details = ContentCardRocketInteractor.buildDetails(content, null)
                    mRocketInteractor.mRocket.click(
                        button, details,
                        ContentCardRocketInteractor.buildPage(content), parentSection, section
                    )
                },

            session
                .ofType(EpisodeItemsVisibleEvent::class.java)
                .doOnNext {
                    // range holds the visible list positions, which include the buttons row when
                    // one is shown.
                    val range = it.range
                    val seasonPosition = mCurrentSeasonPosition
                    val seasonDataInteractor = mRocketInteractor.mSeasonDataInteractor
                    val season = seasonDataInteractor.getData(seasonPosition) ?: return@doOnNext
                    val contentCardInfoInteractor = mRocketInteractor.mContentCardInfoInteractor
                    val content = contentCardInfoInteractor.data ?: return@doOnNext
                    val productOptions = mRocketInteractor.mEpisodeProductOptionsInteractor.data ?: return@doOnNext
                    val dataInteractor = mRocketInteractor.mDataInteractor
                    val episodes = dataInteractor.data ?: return@doOnNext
                    val section = RocketUiFactory.justType(UIType.all_series)
                    val parentSection = mRocketInteractor.createParentSection(content, season)
                    // The button type is computed from the content, the first episode and the
                    // product options. isHasButtonsWithType tells whether the list starts with a
                    // buttons row.
                    val type = ButtonsTypeDataInteractor.createForCompilation(content, episodes.first(), productOptions)
                    val hasButtonsWithType = SeasonButtonItemStateFactory.isHasButtonsWithType(type)
                    // The buttons row takes the first list position, so shift to episode indices
                    val episodesRange = if (hasButtonsWithType) {
                        // With a buttons row, list positions shift down by one. Example: a visible
                        // range of 0..4 becomes episodes 0..3, and 3..7 becomes 2..6. max keeps
                        // the start at 0 when the row itself is visible. If only the row is
                        // visible (0..0), the result is 0..-1, which is empty, so no episodes are
                        // reported.
                        IntRange(max(0, range.first - 1), range.last - 1)
                    } else {
                        range
                    }
                    // Re-reads the episode list and slices it by the shifted range. Each element's
                    // reported position is its episode index plus one, so the 2..6 range above is
                    // reported as positions 3..7.
                    val elements = dataInteractor.data
                        ?.slice(episodesRange)
                        ?.mapIndexed { i, episode ->
                            val uiPosition = BaseListRocketInteractor.UiPosition(episodesRange.first + i)
                            RocketUiFactory.posterSeason(
                                content.id,
                                season.season_id ?: 0,
                                episode.id,
                                uiPosition.position + 1,
                                episode.title
                            )
                        }
                        ?.toTypedArray() ?: return@doOnNext
                    val details = ContentCardRocketInteractor.buildDetails(content, null)
                    val rocket = mRocketInteractor.mRocket
                    // A single impression covers all visible episode posters of this section.
                    rocket.sectionImpression(
                        section, elements, details,
                        ContentCardRocketInteractor.buildPage(content), parentSection
                    )
                    // The buttons row gets its own impressions only while it is on screen, which
                    // means the visible range starts at position 0.
                    if (hasButtonsWithType && range.first == 0) {
                        val strings = mRocketInteractor.mStrings
                        // Re-reads the season and content, and skips only this button impression
                        // when either is null. The type-specific impression below can still run.
                        val buttonSeason = seasonDataInteractor.getData(seasonPosition)
                        if (buttonSeason != null) {
                            val buttonContent = contentCardInfoInteractor.data
                            if (buttonContent != null) {
                                val buttonSection = RocketUiFactory.justType(UIType.all_series)
                                val buttonParentSection = mRocketInteractor.createParentSection(buttonContent, buttonSeason)
                                // The button impression passes an empty element array, and its
                                // section comes last in the argument order, unlike the episode
                                // impression above.
                                rocket.sectionImpression(
                                    if (buttonSeason.content_paid_types.hasSvod()) {
                                        mRocketInteractor.createSubscriptionButton()
                                    } else {
                                        RocketUiFactory.purchaseEstButton(strings.getString(2131952511))
                                    },
                                    RocketUIElement.EMPTY_ARRAY,
                                    ContentCardRocketInteractor.buildDetails(buttonContent, null),
                                    ContentCardRocketInteractor.buildPage(buttonContent), buttonParentSection,
                                    buttonSection
                                )
                            }
                        }
                        // Only BUY_SVOD_TVOD_EST adds a second impression, for the EST purchase
                        // button. Every other type adds nothing beyond the button impression
                        // above.
                        when (type) {
                            ButtonsType.BUY_SVOD_TVOD_EST -> {
                                // If either value is null, the return ends the whole step, but
                                // nothing else in it remains to run.
                                val estSeason = seasonDataInteractor.getData(seasonPosition) ?: return@doOnNext
                                val estContent = contentCardInfoInteractor.data ?: return@doOnNext
                                val estSection = RocketUiFactory.justType(UIType.all_series)
                                val estParentSection = mRocketInteractor.createParentSection(estContent, estSeason)
                                rocket.sectionImpression(
                                    RocketUiFactory.purchaseEstButton(strings.getString(2131952511)),
                                    RocketUIElement.EMPTY_ARRAY,
                                    ContentCardRocketInteractor.buildDetails(estContent, null),
                                    ContentCardRocketInteractor.buildPage(estContent), estParentSection,
                                    estSection
                                )
                            }
                            else -> {}
                        }
                    }
                },

            session
                .ofType(EpisodeClickEvent::class.java)
                .doOnNext {
                    // First step for an episode click: it resolves the episode and hands it to
                    // onEpisodeClick.
                    val seasonPosition = mCurrentSeasonPosition
                    // position is mutable because it starts as a list position and turns into an
                    // episode index below.
                    var position = it.position
                    val episodesDataInteractor = mNavigationInteractor.episodesDataInteractor
                    Assert.assertTrue(episodesDataInteractor.hasData())
                    val contentCardInfoInteractor = mNavigationInteractor.contentCardInfoInteractor
                    Assert.assertTrue(contentCardInfoInteractor.hasData())
                    val episodeProductOptionsInteractor = mNavigationInteractor.episodeProductOptionsInteractor
                    Assert.assertTrue(episodeProductOptionsInteractor.hasData())
                    val seasonDataInteractor = mNavigationInteractor.seasonDataInteractor
                    Assert.assertTrue(seasonDataInteractor.hasData())
                    val homerContentCardButtonsInteractor = mNavigationInteractor.homerContentCardButtonsInteractor
                    Assert.assertTrue(homerContentCardButtonsInteractor.hasData())
                    val season = seasonDataInteractor.getData(seasonPosition) ?: return@doOnNext
                    val content = contentCardInfoInteractor.data ?: return@doOnNext
                    val productOptions = episodeProductOptionsInteractor.data ?: return@doOnNext
                    val episodes = episodesDataInteractor.data ?: return@doOnNext
                    val buttons = homerContentCardButtonsInteractor.data ?: return@doOnNext
                    // Recomputes the button type on every click, so the offset follows the current
                    // content and product options.
                    val type = ButtonsTypeDataInteractor.createForCompilation(content, episodes.first(), productOptions)
                    // The buttons row takes the first list position
                    if (SeasonButtonItemStateFactory.isHasButtonsWithType(type)) {
                        // Example: with a buttons row, a click at list position 5 opens episode
                        // index 4.
                        position--
                    }
                    // Asserts that the shifted index exists. A click on the row itself would give
                    // index -1.
                    Assert.assertTrue(episodesDataInteractor.hasData(position))
                    val episode = episodesDataInteractor.getData(position) ?: return@doOnNext
                    // Watch time is looked up by the episode id from the watch-time interactor.
                    val watchTime = mNavigationInteractor.watchTimeDataInteractor.findById(episode.id)
                    // The first-button action goes along with the episode. A missing content title
                    // is passed as an empty string.
                    mNavigationInteractor.onEpisodeClick(
                        content.id, episode, season, productOptions, watchTime,
                        buttons.getSeasonsFirstButtonAction(), content.title ?: ""
                    )
                }
                .doOnNext {
                    // Second step: it reports the episode click with the same position shift,
                    // using mRocketInteractor's data.
                    val seasonPosition = mCurrentSeasonPosition
                    var position = it.position
                    val season = mRocketInteractor.mSeasonDataInteractor.getData(seasonPosition) ?: return@doOnNext
                    val content = mRocketInteractor.mContentCardInfoInteractor.data ?: return@doOnNext
                    val productOptions = mRocketInteractor.mEpisodeProductOptionsInteractor.data ?: return@doOnNext
                    val dataInteractor = mRocketInteractor.mDataInteractor
                    val episodes = dataInteractor.data ?: return@doOnNext
                    val parentSection = mRocketInteractor.createParentSection(content, season)
                    val section = RocketUiFactory.justType(UIType.all_series)
                    val type = ButtonsTypeDataInteractor.createForCompilation(content, episodes.first(), productOptions)
                    if (SeasonButtonItemStateFactory.isHasButtonsWithType(type)) {
                        position--
                    }
                    // Returns without reporting if no episode exists at the shifted index.
                    val episode = dataInteractor.getData(position) ?: return@doOnNext
                    // The reported position is one-based. Example: list position 5 with a buttons
                    // row gives index 4, which is reported as 5.
                    val uiPosition = BaseListRocketInteractor.UiPosition(position)
                    val poster = RocketUiFactory.posterSeason(
                        content.id,
                        season.season_id ?: 0,
                        episode.id,
                        uiPosition.position + 1,
                        episode.title
                    )
                    val details = ContentCardRocketInteractor.buildDetails(content, null)
                    mRocketInteractor.mRocket.click(
                        poster, details,
                        ContentCardRocketInteractor.buildPage(content), parentSection, section
                    )
                },

            session
                .ofType(DownloadEpisodeClickEvent::class.java)
                .doOnNext {
                    // Download handling has no reporting step; it only resolves the episode and
                    // calls onDownloadEpisodeClick.
                    val seasonPosition = mCurrentSeasonPosition
                    var position = it.position
                    val contentCardInfoInteractor = mNavigationInteractor.contentCardInfoInteractor
                    Assert.assertTrue(contentCardInfoInteractor.hasData())
                    val seasonDataInteractor = mNavigationInteractor.seasonDataInteractor
                    // Unlike the other handlers, this one asserts data for the specific season
                    // index rather than only that any season data exists.
                    Assert.assertTrue(seasonDataInteractor.hasData(seasonPosition))
                    val episodesDataInteractor = mNavigationInteractor.episodesDataInteractor
                    Assert.assertTrue(episodesDataInteractor.hasData())
                    val episodeProductOptionsInteractor = mNavigationInteractor.episodeProductOptionsInteractor
                    Assert.assertTrue(episodeProductOptionsInteractor.hasData())
                    val season = seasonDataInteractor.getData(seasonPosition) ?: return@doOnNext
                    val content = contentCardInfoInteractor.data ?: return@doOnNext
                    val productOptions = episodeProductOptionsInteractor.data ?: return@doOnNext
                    val episodes = episodesDataInteractor.data ?: return@doOnNext
                    val type = ButtonsTypeDataInteractor.createForCompilation(content, episodes.first(), productOptions)
                    // The buttons row takes the first list position
                    if (SeasonButtonItemStateFactory.isHasButtonsWithType(type)) {
                        // Applies the same buttons-row offset as episode clicks before indexing
                        // the episode list.
                        position--
                    }
                    Assert.assertTrue(episodesDataInteractor.hasData(position))
                    val episode = episodesDataInteractor.getData(position) ?: return@doOnNext
                    // The content, episode, season and product options are passed on. Watch time
                    // and button actions are not used for downloads.
                    mNavigationInteractor.onDownloadEpisodeClick(content, episode, season, productOptions)
                }
        )
    }
}
