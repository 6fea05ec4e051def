/*
 * Builds the details block of a content card screen and handles its clicks. requestState runs
 * three loads in sequence: the card info, then the filter model for the card's first category,
 * then the user's own rating. It merges them into one block state and returns an invisible state
 * if any step fails. getScreenEvents turns genre and country clicks into catalog navigation and
 * sends a section impression once per visibility. It also opens the rate screen for a result that
 * updates the visible state.
 */
package ru.valvonex.client.screensimpl.contentcard.interactor.compose.details

import io.reactivex.rxjava3.core.Observable
import javax.inject.Inject
import kotlinx.coroutines.flow.onEach
import ru.valvonex.client.appcore.interactor.GetMyRateContentInteractor
import ru.valvonex.client.appcore.repository.FiltersRepository
import ru.valvonex.client.arch.screen.SharedFlowsHolder
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.client.screensimpl.contentcard.event.click.CountriesItemClickEvent
import ru.valvonex.client.screensimpl.contentcard.event.click.GenresItemClickEvent
import ru.valvonex.client.screensimpl.contentcard.event.click.SetRatingButtonClickEvent
import ru.valvonex.client.screensimpl.contentcard.event.visibility.compose.DetailsVisibleEvent
import ru.valvonex.client.screensimpl.contentcard.interactor.BaseBlockInteractor
import ru.valvonex.client.screensimpl.contentcard.interactor.ContentCardInfoInteractor
import ru.valvonex.client.screensimpl.contentcard.interactor.ContentParamsHolder
import ru.valvonex.client.screensimpl.contentcard.interactor.compose.main.MetaAdditionalItemStateInteractor
import ru.valvonex.client.screensimpl.contentcard.interactor.compose.main.MetaRatingItemStateInteractor
import ru.valvonex.client.screensimpl.contentcard.interactor.compose.main.QualitiesItemStateInteractor
import ru.valvonex.client.screensimpl.contentcard.interactor.synopsis.SynopsisStateInteractor
import ru.valvonex.client.screensimpl.contentcard.interactor.techshields.TechShieldsStateInteractor
import ru.valvonex.constants.ScreenResultKeys
import ru.valvonex.models.content.CatalogInfo
import ru.valvonex.models.content.Category
import ru.valvonex.models.details.UserRatingData
import ru.valvonex.models.screen.ContentParams
import ru.valvonex.models.screen.initdata.RecommendationRateScreenInitData
import ru.valvonex.models.screen.state.ScreenState
import ru.valvonex.models.screen.state.contentcard.DetailsBlockState
import ru.valvonex.modelutils.CategoriesGenresHolder
import ru.valvonex.rocket.RocketUiFactory
import ru.valvonex.rocket.UIType
import ru.valvonex.utils.ArrayUtils

@BasePresenterScope
class DetailsBlockInteractor @Inject constructor(
    val mContentCardInfoInteractor: ContentCardInfoInteractor,
    val mDetailsNavigationInteractor: DetailsNavigationInteractor,
    val mFiltersRepository: FiltersRepository,
    val mGetMyRateContentInteractor: GetMyRateContentInteractor,
    val mMetaAdditionalItemStateInteractor: MetaAdditionalItemStateInteractor,
    val mMetaRatingItemStateInteractor: MetaRatingItemStateInteractor,
    val mQualitiesItemStateInteractor: QualitiesItemStateInteractor,
    val mRocket: DetailsRocketInteractor,
    val mStateInteractor: DetailsStateInteractor,
    val mSynopsisStateInteractor: SynopsisStateInteractor,
    val mTechStateInteractor: TechShieldsStateInteractor,
    contentParamsHolder: ContentParamsHolder,
) : BaseBlockInteractor<DetailsBlockState>(contentParamsHolder) {

    /**
     * Each array element filters the collector's events down to one event type and runs its
     * handler in onEach. The handlers share no state except mRocket's visibility flag and the
     * visible state changed through mStateInteractor.
     */
    override fun getScreenEvents(collector: SharedFlowsHolder.Collector) = with(collector) {
        arrayOf(

            ofType<GenresItemClickEvent>().onEach<GenresItemClickEvent> { event ->
                val genreId = event.genreId
                // Looks for the first category that lists a displayable genre with this id
                var category: Category? = null
                // The scan holds the lock on CATEGORIES for its whole length. It walks the entries
                // by position with size() and valueAt(i), and it skips null entries and categories
                // with no genres.
                synchronized(CategoriesGenresHolder.CATEGORIES) {
                    val categories = CategoriesGenresHolder.CATEGORIES
                    search@ for (i in 0 until categories.size()) {
                        val candidate = categories.valueAt(i) as Category?
                        if (candidate != null && !ArrayUtils.isEmpty(candidate.genres)) {
                            for (genre in candidate.genres) {
                                // A genre matches only when all four checks pass: priority is at
                                // least 100, catalogue_count is at least 10, and id equals the
                                // clicked id. For example, a genre with the clicked id, priority
                                // 100 and catalogue_count 9 is skipped, and the scan goes on to
                                // later categories.
                                if (genre != null && genre.priority >= 100 && genre.catalogue_count >= 10
                                    && genre.id == genreId
                                ) {
                                    category = candidate
                                    // The labeled break leaves both loops at once. When several
                                    // categories list the same genre, the one at the lowest
                                    // position wins.
                                    break@search
                                }
                            }
                        }
                    }
                }
                // When no category matched, category stays unset and the request carries only the
                // genre and the sort.
                val catalogInfo = CatalogInfo().apply {
                    category?.also { this.category = it.id }
                    genres = intArrayOf(genreId)
                    sort = "pop"
                }
                mDetailsNavigationInteractor.mNavigator.showGenresScreen(catalogInfo)
            },

            ofType<CountriesItemClickEvent>().onEach<CountriesItemClickEvent> { event ->
                val catalogInfo = CatalogInfo().apply {
                    // The filter is a one-element array holding the clicked country id.
                    countries = intArrayOf(event.countryId)
                    sort = "pop"
                    // The category is set only when the event carries one.
                    event.category?.also { category = it }
                }
                mDetailsNavigationInteractor.mNavigator.showGenresScreen(catalogInfo)
            },

            ofType<DetailsVisibleEvent>().onEach {
                // Only the first DetailsVisibleEvent after a reset sends an impression. Later
                // events see the flag set and do nothing until clearRocket clears it.
                if (!mRocket.mIsBlockVisible) {
                    mRocket.mRocket.sendSectionImpression(RocketUiFactory.create(UIType.description))
                    mRocket.mIsBlockVisible = true
                }
            },

            ofType<SetRatingButtonClickEvent>().onEach<SetRatingButtonClickEvent> { event ->
                mRocket.mRocket.sendClickEvent(RocketUiFactory.contentEvaluateButton(event.title))

                // The safe calls mean that when no controller or presenter is attached, the click
                // only sends the analytics event. The first lambda opens the screen under the
                // RECOMMENDATION_RATE key, and the trailing lambda receives the result.
                mContentCardInteractorsController?.mPresenter?.startForResult(ScreenResultKeys.RECOMMENDATION_RATE,
                    {
                        // The rate screen opens only once the card is loaded; it starts from the
                        // rating the button showed.
                        mContentCardInfoInteractor.data?.toContent()?.let { content ->
                            mDetailsNavigationInteractor.showRecommendationRate(
                                RecommendationRateScreenInitData(content, event.userRating)
                            )
                        }
                    }
                ) { result ->
                    val data = result as UserRatingData
                    // The returned userRating replaces the rating in the state that is currently
                    // visible, and fireState pushes the updated state.
                    fireState(mStateInteractor.updateVisibleState {
                        userRating = data.userRating
                    })
                }
            }
        )
    }

    /**
     * Resetting the flag lets the next DetailsVisibleEvent send a fresh impression.
     */
    override fun clearRocket() {
        mRocket.mIsBlockVisible = false
    }

    override fun createLoadingState(): ScreenState = mStateInteractor.createLoadingBlockState()

    /**
     * Only the card info is cleared here; the filter and rating data are loaded again on each
     * requestState.
     */
    override fun clearData() {
        mContentCardInfoInteractor.clearData()
    }

    /**
     * Each flatMap starts its load only after the previous one emits, so the rating request runs
     * last and uses params.contentId and params.isVideo. The invisible fallback state is created
     * once, when this method builds the chain. On any error in the chain, it is emitted in place
     * of the error.
     */
    override fun requestState(params: ContentParams): Observable<*> {
        return mContentCardInfoInteractor.fireObservable(params, true)
            .flatMap { contentCardModel ->
                val firstCategory = contentCardModel.categories?.firstOrNull() ?: -1
                mFiltersRepository.getFilterModelObservable(firstCategory, false)
                    .flatMap { filters ->
                        mGetMyRateContentInteractor.doBusinessLogic(params.contentId, params.isVideo)
                            .map { data ->
                                mStateInteractor.createBlockState(
                                    mMetaRatingItemStateInteractor.createBlockState(contentCardModel),
                                    mSynopsisStateInteractor.createBlockState(contentCardModel),
                                    mQualitiesItemStateInteractor.createBlockState(contentCardModel),
                                    mMetaAdditionalItemStateInteractor.createBlockState(contentCardModel),
                                    TechShieldsStateInteractor.createLanguagesBlockState(contentCardModel),
                                    contentCardModel,
                                    data.value,
                                    filters
                                )
                            }
                    }
            }
            .onErrorReturnItem(mStateInteractor.createInvisibleState())
    }

}
