/*
 * Loads flow items through a repository, may preload each item's video, caches licences, checks
 * favourite state, and publishes the growing item list on a shared flow that replays the latest
 * list. Only one request coroutine runs at a time: a call to loadFlowItems made during a request
 * is stored as pending and started when that request finishes or fails. Viewed and queued item
 * lists travel with every request and are guarded by a lock that markViewed also takes. Errors go
 * to a separate replaying flow, but only when no request is pending and the queue is empty.
 */
package ru.valvonex.client.screensimpl.flow.flow

import java.util.Locale
import java.util.UUID

import javax.inject.Inject

import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flatMapMerge
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

import ru.valvonex.appcore.entity.AliveRunner
import ru.valvonex.appcore.interactor.BaseItemsInteractor
import ru.valvonex.client.appcore.entity.AppBuildConfiguration
import ru.valvonex.client.arch.statefactory.ru.ivi.client.screens.repository.FlowItemsRepository
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.client.player.FlowPreloadController
import ru.valvonex.client.screens.repository.CheckInFavouriteRepository
import ru.valvonex.logging.L
import ru.valvonex.mapi.FlowUtils.doOnError
import ru.valvonex.mapi.FlowUtils.filterAndMapNotNull
import ru.valvonex.mapi.exception.ApiException
import ru.valvonex.mapi.throwApiExceptionIfServerError
import ru.valvonex.models.kotlinmodels.flow.request.FlowQueryItem
import ru.valvonex.models.kotlinmodels.flow.request.FlowQueueItem
import ru.valvonex.models.kotlinmodels.flow.request.FlowViewItem
import ru.valvonex.models.kotlinmodels.flow.response.FlowData
import ru.valvonex.models.kotlinmodels.flow.response.FlowResponseItem
import ru.valvonex.models.kotlinmodels.flow.response.Response
import ru.valvonex.utils.DateUtils
import ru.valvonex.utils.LockWrapper

/**
 * Forwards requests to [FlowItemsRepository], holds data for showed in flow items.
 * Override method {@link #itemUniqKey(Object)} to prevent showing duplicate items in [BaseItemsInteractor.add]
 */

@BasePresenterScope
class FlowInteractor @Inject constructor(
    private val mRepository: FlowItemsRepository,
    runner: AliveRunner,
    internal val mFlowPreloadController: FlowPreloadController,
    private val mCheckInFavouriteRepository: CheckInFavouriteRepository,
    private val mAppBuildConfiguration: AppBuildConfiguration,
) : BaseItemsInteractor<FlowResponseItem>(FlowResponseItem::class.java),
    ru.valvonex.client.appcore.interactor.FlowInteractor<FlowInteractor.Parameters?, Array<FlowResponseItem>?> {

    /**
     * True while a request coroutine runs; checked and set under the instance monitor in
     * loadFlowItems, and cleared there when the previous job has already completed, so a finished
     * job cannot leave it set.
     */
    @Volatile
    private var mIsInProcess = false

    /**
     * Last launched request coroutine; its completion is checked before deciding whether a request
     * is still in progress.
     */
    @Volatile
    private var mJob: Job? = null

    /**
     * Parameters of a call made during a running request; a later call overwrites an earlier one,
     * so only the latest pending call is run.
     */
    private var mPendingRequestParams: Parameters? = null

    /**
     * Passed as the last argument to every preload call; stays -1 until something outside assigns
     * it.
     */
    @JvmField
    @Volatile
    var mBitrateEstimate: Long = -1

    /**
     * Lock shared by the request pipeline and markViewed around the viewed and queued lists.
     */
    private val mLockWrapper = LockWrapper(3000)

    /**
     * Viewed entries sent with the next request and removed once its response is mapped.
     */
    private val mViewedIds = ArrayList<FlowViewItem>()
    /**
     * Items already delivered and not yet viewed, sent with each request and cleared on reload.
     */
    private val mQueuedIds = ArrayList<FlowQueueItem>()

    private val mFlowRequestScope = runner.newAliveIOCoroutineScope()

    internal val mSharedItemsFlow = MutableSharedFlow<Array<FlowResponseItem>?>(
        replay = 1,
    )

    internal val mSharedErrorsFlow = MutableSharedFlow<FlowErrorItem?>(
        replay = 1,
    )

    /**
     * Random upper-case identifier made once per instance and sent with every request.
     */
    private val mUid: String = UUID.randomUUID().toString().uppercase(Locale.getDefault())

    /**
     * Joins content id, compilation id and first localization id with underscores; a missing part
     * prints as null, e.g. content 5, no compilation, video 7 gives "5_null_7".
     */
    override fun itemUniqKey(item: FlowResponseItem): String {
        val flowResponseItem = item
        val info = flowResponseItem.content_info
        val contentId = info?.id
        val compilationId = info?.compilation?.id
        val videoId = flowResponseItem.video?.localizations?.firstOrNull()?.id
        return "" + contentId + "_" + compilationId + "_" + videoId
    }

    /**
     * Starts a load for [params] (none when null) and gives the flow the loaded items arrive on;
     * it replays the latest items to a new collector.
     */
    override fun doBusinessLogic(params: Parameters?): Flow<Array<FlowResponseItem>?> {
        params?.let { loadFlowItems(it) }
        return mSharedItemsFlow
    }

    fun loadFlowItems(parameters: Parameters) {
        synchronized(this) {
            // A completed job means the previous request has ended, so the flag is reset before it
            // is checked.
            if (mJob != null && mJob!!.isCompleted) {
                mIsInProcess = false
            }
            if (mIsInProcess) {
                mPendingRequestParams = parameters
                return
            }

            mIsInProcess = true
        }
        // Launched outside the synchronized block, so the monitor is not held during the request.
        mJob = mFlowRequestScope.launch {
            // A reload resets paging and the queue inside the coroutine, before the request is
            // built.
            if (parameters.shouldReload) {
                mQueuedIds.clear()
                mCurrentPage = 0
                mIsLastPageLoaded = false
                mContents = emptyList()
            }

            mLockWrapper.withLock {
                // Records how many viewed entries go out with this request, so the later map
                // removes only those and keeps entries added by markViewed in the meantime.
                val viewedSetSizeOnRequest = mViewedIds.size
                mRepository.request(
                    FlowItemsRepository.Parameters(
                        parameters.queryItems ?: arrayOf(),
                        mViewedIds.toTypedArray(),
                        mQueuedIds.toTypedArray(),
                        mUid,
                    )
                )
                    .throwApiExceptionIfServerError()
                    .doOnError { mIsInProcess = false }
                    .let(filterAndMapNotNull<Response>())
                    .onEach { response ->
                        response.result?.forEach { flowResponseItem ->
                            val localizationInfo = flowResponseItem.video?.localizations?.getOrNull(0)
                            val qualityInfo = localizationInfo?.qualities?.getOrNull(0)
                            val video = qualityInfo?.files?.getOrNull(0)
                            val uri = video?.licence_server_url

                            // Preload runs only for auto quality; its key is content id then mark
                            // id, the URL is empty when no file exists, and the start position is
                            // 0 for highlight items.
                            if (localizationInfo?.has_auto_quality == true) {
                                mFlowPreloadController.preload(
                                    flowResponseItem.content_info?.id.toString() + flowResponseItem.mark_id.toString(),
                                    video?.url ?: "",
                                    uri.isNullOrEmpty(),
                                    flowResponseItem.flow_data?.takeIf { it.flow_type != FlowData.FlowType.FLOW_HIGHLIGHT }?.start
                                        ?: 0,
                                    mBitrateEstimate,
                                ) {
                                }
                            }
                            // The licence key is mark id then content id, the reverse of the
                            // preload key, and null when either id is missing.
                            if (video != null && !uri.isNullOrEmpty()) {
                                mFlowPreloadController.cacheLicence(
                                    if (flowResponseItem.mark_id != null && flowResponseItem.content_info?.id != null) flowResponseItem.mark_id.toString() + flowResponseItem.content_info?.id.toString() else null,
                                    video.licence_server_url,
                                    video.url,
                                )
                            }
                        }
                    }
                    .flatMapMerge { flowResponseItem ->
                        callbackFlow<Response> {
                            // Each response gets its own inner flow; flatMapMerge may run several
                            // responses' favourite checks at once.
                            flowResponseItem.result?.forEach { item ->
                                val currentTime = System.currentTimeMillis()
                                item.watchIdDateTime = DateUtils.formatDate(
                                    DateUtils.SIMPLE_DATE_FORMAT,
                                    currentTime
                                )

                                // The compilation id wins over the content id, and -1 is used when
                                // both are missing.
                                val id_in_favourite =
                                    item.content_info?.compilation?.id
                                        ?: item.content_info?.id ?: -1
                                val isCompilation = item.content_info?.compilation != null
                                // Blocks until the first result not served from cache; a null
                                // value counts as not in favourites.
                                try {
                                    item.isInFavorites =
                                        mCheckInFavouriteRepository.request(
                                            CheckInFavouriteRepository.Parameters(
                                                id_in_favourite, !isCompilation, true
                                            )
                                        )
                                            .filter { !it.fromCache() }
                                            .blockingFirst()
                                            .get() ?: false
                                } catch (e: Exception) {
                                    // favourite state is left unchanged when the check fails
                                }
                            }

                            // Sending one value and closing lets the inner flow complete, so
                            // flatMapMerge can move on.
                            trySend(flowResponseItem)
                            close()
                        }
                    }
                    .map { flowResponseItem ->
                        mLockWrapper.withLock {
                            // drop the viewed items that were sent with this request
                            var index = 0
                            // Drops the oldest entries up to the count sent: if 3 were sent and 2
                            // were added since, the first 3 go and the 2 newer remain.
                            val iterator = mViewedIds.iterator()
                            while (iterator.hasNext() && index < viewedSetSizeOnRequest) {
                                index++
                                iterator.next()
                                iterator.remove()
                            }
                            flowResponseItem.result?.let { items ->
                                items.forEach { item ->
                                    mQueuedIds.add(
                                        FlowQueueItem().apply {
                                            mark_id = item.mark_id
                                            content_id = item.content_info?.id
                                            compilation_id = item.content_info?.compilation?.id
                                        }
                                    )
                                }
                                // Items are queued before being added, so the next request reports
                                // them as already delivered.
                                add(items)
                            }

                            // Taking the pending call and clearing the flag under the same monitor
                            // as loadFlowItems means a new call either becomes pending here or
                            // starts a fresh request.
                            val params = synchronized(this@FlowInteractor) {
                                val pending = mPendingRequestParams
                                mPendingRequestParams = null
                                mIsInProcess = false
                                pending
                            }

                            params?.let { loadFlowItems(it) }

                            // The accumulated list, not just this page, is what collectors
                            // receive.
                            getAll()
                        }
                    }
            }
                .catch {
                    L.e(it)
                    // A pending call takes priority over reporting the failure.
                    val params = mPendingRequestParams
                    mPendingRequestParams = null
                    if (params == null) {
                        // An error is published only when no queued items remain to show.
                        if (mQueuedIds.isEmpty()) {
                            val errorItem =
                                if (it is ApiException) FlowErrorItem.createFromApiError(it) else FlowErrorItem()
                            mSharedErrorsFlow.tryEmit(errorItem)
                        }
                    } else {
                        loadFlowItems(params)
                    }
                }
                .collect {
                    // The replay buffer of one keeps the latest list for collectors that subscribe
                    // later.
                    mSharedItemsFlow.tryEmit(it)
                }
        }
    }

    /**
     * An index outside mContents is ignored; otherwise the item is recorded as viewed and every
     * queued entry with the same mark id is removed.
     */
    fun markViewed(index: Int, watchSeconds: Int) {
        mLockWrapper.withLock {
            mContents.getOrNull(index)?.let { item ->
                mViewedIds.add(FlowViewItem().apply {
                    mark_id = item.mark_id
                    content_id = item.content_info?.id
                    compilation_id = item.content_info?.compilation?.id
                    watch_time = watchSeconds
                    watchid = item.video?.watchid
                })
                mQueuedIds.removeIf { it.mark_id == item.mark_id }
            }
        }
    }

    /**
     * Used to call request method.
     * queryItems - key values for additional request parameters
     * shouldReload - flag which shows whether should reset current state before loading new data
     */
    data class Parameters(
        val queryItems: Array<FlowQueryItem>? = emptyArray(),
        val shouldReload: Boolean = false,
    ) {
        /**
         * Compares queryItems by content rather than by array reference, and a null array equals
         * only another null.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Parameters) return false
            if (queryItems != null) {
                if (other.queryItems == null) return false
                if (!queryItems.contentEquals(other.queryItems)) return false
            } else if (other.queryItems != null) return false
            if (shouldReload != other.shouldReload) return false
            return true
        }

        override fun hashCode(): Int {
            // Matches equals: a null array hashes to 0, and content hashing keeps equal arrays on
            // equal codes.
            var result = queryItems?.contentHashCode() ?: 0
            result = 31 * result + shouldReload.hashCode()
            return result
        }
    }
}
