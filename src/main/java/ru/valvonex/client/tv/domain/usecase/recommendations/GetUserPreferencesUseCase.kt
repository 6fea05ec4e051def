/*
 * Loads the user's preferences together with pages of a content collection, PAGE_LIMIT items per
 * page. The last loaded page, whether more pages remain and whether a load is running are kept on
 * the instance and shared across calls, so one instance follows one paging sequence. Preferences
 * are fetched only for page 0, and later pages carry collection items only. Each result lists
 * preference items first, tagged PREFERENCES, then collection items, tagged SURRUGATE.
 */
package ru.valvonex.client.tv.domain.usecase.recommendations

import io.reactivex.rxjava3.core.Observable
import javax.inject.Inject
import ru.valvonex.client.tv.domain.usecase.base.UseCase
import ru.valvonex.client.tv.presentation.model.common.LocalRecommendationModel
import ru.valvonex.modelrepository.VersionInfoProvider
import ru.valvonex.modelrepository.rx.ContentRepository
import ru.valvonex.models.content.CardlistContent

/**
 * Прогрузка данных о пользовательских предпочтениях
 *
 * @param mContentRepository Получение коллекции
 */
class GetUserPreferencesUseCase @Inject constructor(
        private val mContentRepository: ContentRepository,
        private val mRunner: VersionInfoProvider.Runner,
) : UseCase<List<LocalRecommendationModel>, GetUserPreferencesUseCase.Params>() {
    /**
     * Updated only when the zipped sources emit, so a failed load leaves the previous page in
     * place.
     */
    private var mLastLoadedPage = 0
    private var mCanLoadElse = true
    private var mIsLoading = false

    override fun buildUseCaseObservable(params: Params?): Observable<List<LocalRecommendationModel>> {
        // A load-more after the last page, or any request while a load is running, returns
        // Observable.never(), which emits nothing and never completes.
        if ((params!!.loadMore && !mCanLoadElse) || mIsLoading) return Observable.never()
        // Without loadMore the last loaded page is reloaded. For example, after page 2 a plain
        // call requests page 2 again and a loadMore call requests page 3.
        val page = if (params.loadMore) mLastLoadedPage + 1 else mLastLoadedPage

        return mRunner.fromVersion().flatMap { (first) ->
            Observable.zip(
                if (page == 0) {
                    mContentRepository.getUserPreferences(first, params.preferenceType)
                } else {
                    Observable.just(emptyArray<CardlistContent>())
                },
                if (params.onlyPreferences) {
                    Observable.just(emptyArray<CardlistContent>())
                } else {
                    mContentRepository.loadCollectionPage(
                        params.collectionId,
                        params.extendParams,
                        page,
                        PAGE_LIMIT,
                        first,
                        params.useCache,
                        null
                    )
                }
            ) { recommendations, data ->
                mLastLoadedPage = page
                // When onlyPreferences is set, no collection page was fetched, so the flag stays
                // as it was. Otherwise 20 items keep paging open and 19 close it.
                if (!params.onlyPreferences) mCanLoadElse = data.size >= PAGE_LIMIT
                (recommendations.map { LocalRecommendationModel(it, recommendationType = LocalRecommendationModel.RecommendationType.PREFERENCES) } +
                        data.map { LocalRecommendationModel(it, recommendationType = LocalRecommendationModel.RecommendationType.SURRUGATE) })
            }.doOnLifecycle({ mIsLoading = true }) {
            }.doOnTerminate {
                // Clears the flag when the stream completes or fails.
                mIsLoading = false
            }.doOnLifecycle({}) {
                // Also clears the flag on disposal, so a cancelled load does not leave mIsLoading
                // set and block every later call.
                mIsLoading = false
            }
        }
    }

    /**
     * The constructor is private, so Params can only be made through Builder.
     */
    class Params private constructor(
            val collectionId: Int,
            val extendParams: Map<String, String>,
            val loadMore: Boolean,
            val useCache: Boolean,
            val preferenceType: String,
            val onlyPreferences: Boolean,
    ) {

        class Builder {
            private var mCollectionId: Int = 0
            /**
             * Stays null until extendParams is called; build turns null into an empty map.
             */
            private var mParams: Map<String, String>? = null
            private var mUseCache: Boolean = false
            private var mLoadMore: Boolean = false
            private var mPreferenceType: String = ""
            private var mOnlyPreferences: Boolean = false

            fun collectionId(collectionId: Int): Builder {
                mCollectionId = collectionId
                return this
            }

            fun onlyPreferences(onlyPreferences: Boolean): Builder {
                mOnlyPreferences = onlyPreferences
                return this
            }

            fun preferenceType(preferenceType: PreferenceType): Builder {
                // Stores the value string of the chosen PreferenceType, which is what
                // getUserPreferences later receives.
                mPreferenceType = preferenceType.value
                return this
            }

            fun extendParams(params: Map<String, String>): Builder {
                mParams = params
                return this
            }

            fun useCache(useCache: Boolean): Builder {
                mUseCache = useCache
                return this
            }

            fun loadMore(loadMore: Boolean): Builder {
                mLoadMore = loadMore
                return this
            }

            /**
             * Fields left unset give collection 0, no extend params, no cache, no load-more and
             * collection pages included.
             */
            fun build(): Params =
                Params(mCollectionId, mParams.orEmpty(), mLoadMore, mUseCache, mPreferenceType, mOnlyPreferences)

        }

        companion object {
            fun builder(): Builder = Builder()
        }
    }

    companion object {
        /**
         * Used both as the page size requested and as the threshold for deciding whether more
         * pages remain.
         */
        private const val PAGE_LIMIT = 20
    }
}
