/*
 * Loads one broadcast by id from the broadcasts repository and, for each emitted item, queues its
 * images in the prefetcher as a side effect. Because this happens in doOnNext, the enqueue calls
 * run before downstream subscribers receive that item. The images are queued in a fixed order:
 * tournament background, teams logo, one thumbnail per additional data entry, then a teams logo
 * picked by content format with extra query parts appended.
 */
package ru.valvonex.client.screensimpl.broadcast.interactor

import io.reactivex.rxjava3.core.Observable
import javax.inject.Inject
import ru.valvonex.appcore.entity.ResourcesWrapper
import ru.valvonex.client.appcore.interactor.Interactor
import ru.valvonex.client.utils.PosterUtils
import ru.valvonex.modelrepository.rx.BroadcastsRepository
import ru.valvonex.models.broadcast.BroadcastInfo
import ru.valvonex.tools.imagefetcher.Prefetcher
import ru.valvonex.utils.ArrayUtils
import ru.valvonex.utils.StringUtils

class BroadcastInfoInteractor @Inject constructor(
    val mRepository: BroadcastsRepository,
    val mPrefetcher: Prefetcher,
    val mStringResourcesWrapper: ResourcesWrapper,
) : Interactor<BroadcastInfo, BroadcastInfoInteractor.Parameters> {

       /**
        * Each repository item is cast to BroadcastInfo, so an item of another type fails the
        * stream with a ClassCastException.
        */
       override fun doBusinessLogic(parameters: Parameters): Observable<BroadcastInfo> {
        return mRepository
            .getBroadcast(parameters.id)
            .map { it as BroadcastInfo }
            .doOnNext { broadcastInfo ->

                //place to prefetch images
                mPrefetcher.enque(PosterUtils.getBroadcastTournamentBackgroundUrl(broadcastInfo))

                val broadcastTeamsLogoUrl = PosterUtils.getBroadcastTeamsLogoUrl(broadcastInfo)
                mPrefetcher.enque(broadcastTeamsLogoUrl)

                // One thumbnail URL is built per additional data entry, in the same order, and a
                // null list becomes an empty array.
                val additionalThumb = broadcastInfo.additional_data?.let { additionalDataArray ->
                    Array(additionalDataArray.size) { index ->
                        PosterUtils.getAdditionalThumbUrl(additionalDataArray[index])
                    }
                } ?: ArrayUtils.EMPTY_STRING_ARRAY
                mPrefetcher.enque(additionalThumb)

                val altImageArg = mStringResourcesWrapper.getString(2131951894)
                // The literal is non-empty, so the isEmpty check always passes; the first image
                // whose content_format equals it is used, and null entries are skipped. The result
                // is null when no image matches or its url is null or empty.
                val format = "BroadcastLogo-1560x876".let {
                    if (!StringUtils.isEmpty(it)) {
                        broadcastInfo.teams_logo_images?.firstOrNull { image -> image?.content_format == it }
                    } else null
                }?.url?.let { url ->
                    if (url.isNotEmpty()) {
                        // The URL is built by plain concatenation: url, then the resource string,
                        // then the compression level, with no separators added.
                        StringBuilder().run {
                            append(url)
                            append(altImageArg)
                            append(PosterUtils.getImageCompressionLevel(true))
                        }.toString()
                    } else null
                }
                mPrefetcher.enque(format)
            }
    }

    /**
     * Carries the broadcast id passed to getBroadcast.
     */
    class Parameters(val id: Int)

}
