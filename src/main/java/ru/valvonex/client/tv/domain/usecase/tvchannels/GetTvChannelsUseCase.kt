/*
 * Loads channels one page at a time and attaches each channel's current program cast. A channel
 * response updates the paging state, and then a second repository call fetches casts for the
 * coming hour. The result goes through addItems. isLoading stays true from subscribe until
 * completion, error or disposal.
 */
package ru.valvonex.client.tv.domain.usecase.tvchannels

import io.reactivex.rxjava3.core.Observable

import javax.inject.Inject

import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.joda.time.format.ISODateTimeFormat

import ru.valvonex.appcore.entity.PerfSettingsController
import ru.valvonex.appcore.entity.TimeProvider
import ru.valvonex.client.tv.domain.usecase.base.PagingUseCase
import ru.valvonex.client.tv.domain.usecase.pages.PagesUseCaseParams
import ru.valvonex.mapi.ListParamsUtils
import ru.valvonex.modelrepository.rx.TvChannelsRepository
import ru.valvonex.models.tv.TvChannel

class GetTvChannelsUseCase @Inject constructor(
    private val mTvChannelsRepository: TvChannelsRepository,
    private val mTimeProvider: TimeProvider,
    private val mPerfSettingsController: PerfSettingsController
) : PagingUseCase<List<TvChannel>, PagesUseCaseParams, TvChannel>() {

    @Suppress("UNCHECKED_CAST")
    override fun buildUseCaseObservable(params: PagesUseCaseParams?): Observable<List<TvChannel>> {
        params!!
        // When canLoad refuses, the returned Observable never emits or terminates, so isLoading is
        // not touched.
        if (!canLoad(params))
            return Observable.never()

        val pageSize = mPerfSettingsController.getPageSize(
            params.block,
            30,
            false)
        // With loadMore the next page is requested; otherwise the last page is requested again.
        // For pageSize 30 and page 2, the inclusive range is 60 to 89.
        val page = (if (params.loadMore) lastLoadedPage + 1 else lastLoadedPage)
        val from = page * pageSize
        val to = from + pageSize - 1
        val extendsParams = params.extendsParams
        // The query map starts with uhd=true, and copied extendsParams entries can override it.
        // tags is removed because it is passed as a separate list argument.
        val photoFullSizeParams = HashMap<String, String>()
        photoFullSizeParams["uhd"] = true.toString()
        extendsParams?.let {
            photoFullSizeParams.putAll(extendsParams as Map<String, String>)
        }
        photoFullSizeParams.remove("tags")

        return (mTvChannelsRepository
            .getTvChannels(photoFullSizeParams, ListParamsUtils.getList(extendsParams?.get("tags")), from, to) as Observable<Array<TvChannel>>)
            .doOnNext {
                // A full page means more may follow; lastLoadedPage advances only once a response
                // arrives.
                canLoadElse = it.count() == pageSize
                lastLoadedPage = page
            }
            .flatMap {
                // The window starts at server time in UTC truncated to the minute and lasts one
                // hour, so 12:34:56.789 becomes 12:34:00Z to 13:34:00Z.
                val dtNow = DateTime(mTimeProvider.serverTime)
                    .withZone(DateTimeZone.UTC)
                    .withSecondOfMinute(0)
                    .withMillisOfSecond(0)
                val from = dtNow.toString(ISODateTimeFormat.dateTimeNoMillis())
                val to = dtNow.plusHours(1).toString(ISODateTimeFormat.dateTimeNoMillis())
                // Null ids are skipped; if none are left, an empty array is emitted in place of
                // the channels.
                val channelIds = it.map { it.id }.filterNotNull().ifEmpty { null }?.toTypedArray()
                (if (channelIds == null)
                    Observable.just(arrayOf<TvChannel>())
                else {
                    mTvChannelsRepository
                        .getTvChannelCasts(channelIds.toIntArray(), from, to, -1, -1)
                        .map { casts ->
                            it.forEach { tv -> tv.currentCast = casts.firstOrNull { tv.id == it.tvchannel_id } }
                            it
                        }
                    })
            }
            .map<List<TvChannel>> { addItems(it.asList()) }
            .doOnLifecycle({ isLoading = true }, {})
            .doOnTerminate { isLoading = false }
            .doOnLifecycle({}, { isLoading = false })
    }
}
