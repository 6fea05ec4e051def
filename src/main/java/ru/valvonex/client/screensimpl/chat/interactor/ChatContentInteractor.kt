/*
 * Loads the item that a purchase option points at (a content item, compilation, season, collection
 * or broadcast) and wraps it in a ChatContentModel for the chat screen. doBusinessLogic branches
 * on the option's object_type and uses its object_id as the lookup key in ChatContentRepository.
 * Each branch queues image URLs on the Prefetcher and stores the model it emits in mContentModel.
 * Content and compilations go through getVideoOrCompilation, which pairs the lookup with a
 * ContentWatchTimeInteractor request so the loaded content carries its watch time. When the record
 * is missing, a branch emits a model with containsResult = false rather than an error, and an
 * unhandled type completes without emitting.
 */
package ru.valvonex.client.screensimpl.chat.interactor

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.BiFunction

import javax.inject.Inject

import ru.valvonex.client.appcore.interactor.Interactor
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.client.screens.interactor.ContentWatchTimeInteractor
import ru.valvonex.client.screensimpl.chat.repository.ChatContentRepository
import ru.valvonex.client.utils.PosterUtils
import ru.valvonex.mapi.result.RequestResult
import ru.valvonex.models.billing.ObjectType
import ru.valvonex.models.billing.PurchaseOption
import ru.valvonex.models.broadcast.BroadcastInfo
import ru.valvonex.models.content.CollectionInfo
import ru.valvonex.models.content.IContent
import ru.valvonex.models.content.PurchasedSeason
import ru.valvonex.tools.imagefetcher.Prefetcher

@BasePresenterScope
class ChatContentInteractor @Inject constructor(
        private val mChatContentRepository: ChatContentRepository,
        private val mPrefetcher: Prefetcher,
        private val mContentWatchTimeInteractor: ContentWatchTimeInteractor,
) : Interactor<ChatContentInteractor.ChatContentModel, ChatContentInteractor.Parameters> {

    class Parameters(val purchaseOption: PurchaseOption)

    /**
     * content holds the loaded IContent or null, and isSuccessful is true exactly when content is
     * non-null, as getVideoOrCompilation builds it.
     */
    class ContentResult(val content: Any?, val isSuccessful: Boolean)

    /**
     * containsResult keeps its default of true on every model built from loaded data; only the
     * not-found paths set it to false.
     */
    class ChatContentModel(val content: IContent? = null,
                           val season: PurchasedSeason? = null,
                           val collectionInfo: CollectionInfo? = null,
                           val broadcastInfo: BroadcastInfo? = null,
                           val containsResult: Boolean = true)

    /**
     * Holds the last model built by any branch and is overwritten on each call; the SEASON branch
     * relies on it to carry a season-only model into its second request.
     */
    private var mContentModel: ChatContentModel? = null

    override fun doBusinessLogic(parameters: Parameters): Observable<ChatContentModel> {
        return when (parameters.purchaseOption.object_type) {
            ObjectType.CONTENT -> {
                // Passing true asks both the repository and the watch-time interactor for a video;
                // the COMPILATION branch below passes false.
                getVideoOrCompilation(parameters, true)
                        .map { result ->
                            val isSuccessful = result.isSuccessful

                            (if (isSuccessful) ChatContentModel(result.content as IContent).also {
                                // The poster is queued only when the content loaded, since the
                                // failure path has no content to build a URL from.
                                mPrefetcher.enque(PosterUtils.getContentPosterUrl(it.content))
                            } else null).let {
                                (it ?: ChatContentModel(containsResult = false)).also { model -> mContentModel = model }
                            }
                        } as Observable<ChatContentModel>
            }
            ObjectType.COMPILATION -> {
                getVideoOrCompilation(parameters, false)
                        .map { result ->
                            val isSuccessful = result.isSuccessful

                            (if (isSuccessful) ChatContentModel(result.content as IContent).also {
                                mPrefetcher.enque(PosterUtils.getContentPosterUrl(it.content))
                            } else null).let {
                                (it ?: ChatContentModel(containsResult = false)).also { model -> mContentModel = model }
                            }
                        } as Observable<ChatContentModel>
            }
            ObjectType.SEASON -> {
                // Two chained requests: first the season, then the first video of that season,
                // which flatMap runs only after the season arrives.
                mChatContentRepository.getSeasonInfoNotFiltered(parameters.purchaseOption.object_id)
                        .flatMap { it.get()?.let { season ->
                            mContentModel = ChatContentModel(season = season)

                            // The season number together with the compilation id identifies which
                            // videos belong to this season.
                            val seasonNumber = season.season
                            val id = season.compilation.id
                            mChatContentRepository.getFirstVideoForSeasonNotFiltered(id, seasonNumber)
                                    .map {
                                        // Only the first video is used; a null result or an empty
                                        // list leaves the season-only model stored above, which is
                                        // then emitted.
                                        val firstVideo = it.get()?.firstOrNull()
                                        firstVideo?.also {
                                            mContentModel = ChatContentModel(it, season).also {
                                                // it.season was just set from the non-null season,
                                                // so the season's poster is always queued here.
                                                it.season?.let { mPrefetcher.enque(PosterUtils.getContentPosterUrl(it)) }
                                            }
                                        }
                                        mContentModel ?: ChatContentModel(containsResult = false)
                                    }
                        } ?: run {
                            // A missing season still yields one emission, wrapped in
                            // Observable.just, so flatMap produces a value instead of nothing.
                            Observable.just(ChatContentModel(containsResult = false).also {
                                mContentModel = it
                            })
                        }
                        }
            }
            ObjectType.COLLECTION -> {
                mChatContentRepository.getCollectionInfoNotFiltered(parameters.purchaseOption.object_id)
                        .map { collectionInfo ->
                            val collection = collectionInfo.get()

                            collection?.also {
                                // Poster size and compression suffix appended to the poster url
                                val compressionRules = "/210x323/" + PosterUtils.getImageCompressionLevel(true)
                                val posterUrl = it.poster?.url?.let {
                                    it + compressionRules
                                }
                                // posterUrl is null when the collection has no poster or no poster
                                // URL, and is passed to the prefetcher as it is.
                                mPrefetcher.enque(posterUrl)

                                mContentModel = ChatContentModel(collectionInfo = it)
                            }

                            // A missing collection emits an empty-result model.
                            if (collection == null) mContentModel = ChatContentModel(containsResult = false)

                            // Both paths above assign mContentModel, so the fallback here is only
                            // a guard for the nullable field.
                            mContentModel ?: ChatContentModel(containsResult = false)
                        }
            }
            ObjectType.BROADCAST -> {
                mChatContentRepository.getBroadcastInfoNotFiltered(parameters.purchaseOption.object_id)
                        .map { broadcast ->
                            val broadcastValue = broadcast.get();

                            (if (broadcastValue != null) {
                                // Both the teams logo and the tournament background are queued
                                // before the model is built, so they can load while the chat
                                // renders.
                                val teamsLogoUrl = PosterUtils.getBroadcastTeamsLogoUrl(broadcastValue)
                                mPrefetcher.enque(teamsLogoUrl)

                                mPrefetcher.enque(PosterUtils.getBroadcastTournamentBackgroundUrl(broadcastValue))

                                ChatContentModel(broadcastInfo = broadcastValue)
                            } else null).let {
                                (it ?: ChatContentModel(containsResult = false)).also { model -> mContentModel = model }
                            }
                        }
            }

            else -> Observable.empty()
        }
    }

    private fun getVideoOrCompilation(parameters: Parameters, isVideo: Boolean): Observable<ContentResult> {
        val contentOrCompilationInfoNotFiltered = mChatContentRepository.getContentOrCompilationInfoNotFiltered(parameters.purchaseOption.object_id, isVideo)
        // The watch-time request uses the same object id and the same video-or-compilation flag as
        // the content lookup.
        val changed = mContentWatchTimeInteractor.doBusinessLogic(ContentWatchTimeInteractor.Parameters(parameters.purchaseOption.object_id, isVideo, false, true))

        // Emits only when both sources have emitted, pairing their items in order.
        // As the purchased-content zip does, a successful watch-time lookup sets the loaded
        // content's watch time; a result without content is not successful.
        return Observable.zip(contentOrCompilationInfoNotFiltered, changed,
                BiFunction<Any, ContentWatchTimeInteractor.WatchTimeResult, ContentResult> { contentResult, watchTimeResult ->
                    val content = (contentResult as RequestResult<*>).get() as IContent?
                    if (watchTimeResult.mIsSuccessful) {
                        // The watch time is copied only when the lookup succeeded; otherwise the
                        // content keeps the value it came with.
                        content?.watchTime = watchTimeResult.mContentWatchTimeModel.watchTime
                    }
                    // Success depends only on the content being present, so a failed watch-time
                    // lookup does not fail the result.
                    ContentResult(content, content != null)
                })
    }
}
