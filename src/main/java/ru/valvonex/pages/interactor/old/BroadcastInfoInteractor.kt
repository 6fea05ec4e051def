/*
 * Loads one broadcast by id. For each emitted broadcast it queues the tournament background, team
 * logos, additional thumbs and broadcast logo on the prefetcher, then passes the broadcast on
 * unchanged.
 */
package ru.valvonex.pages.interactor.old

import io.reactivex.rxjava3.core.Observable
import javax.inject.Inject
import ru.valvonex.appcore.entity.ResourcesWrapper
import ru.valvonex.client.appcore.interactor.Interactor
import ru.valvonex.client.utils.PosterUtils
import ru.valvonex.modelrepository.rx.BroadcastsRepository
import ru.valvonex.models.broadcast.BroadcastInfo
import ru.valvonex.tools.StringResourceWrapper
import ru.valvonex.tools.imagefetcher.Prefetcher

class BroadcastInfoInteractor @Inject constructor(private val mRepository: BroadcastsRepository,
                                                  private val mPrefetcher: Prefetcher,
                                                  private val mStringResourcesWrapper: ResourcesWrapper) : Interactor<BroadcastInfo?, BroadcastInfoInteractor.Parameters> {
    override fun doBusinessLogic(parameters: Parameters): Observable<BroadcastInfo?> {
        return mRepository.getBroadcast(parameters.id).map { it as BroadcastInfo }.doOnNext { broadcastInfo ->
            mPrefetcher.enque(PosterUtils.getBroadcastTournamentBackgroundUrl(broadcastInfo, "/960x540/"))
            mPrefetcher.enque(PosterUtils.getBroadcastTeamsLogoUrl(broadcastInfo, "/856x250/"))
            mPrefetcher.enque(PosterUtils.getAdditionalThumbUrls(broadcastInfo.additional_data))
            // The injected ResourcesWrapper must also be a StringResourceWrapper, since this cast
            // throws otherwise.
            mPrefetcher.enque(PosterUtils.getBroadcastLogoUrl(broadcastInfo, "1560x876", mStringResourcesWrapper as StringResourceWrapper))
        }
    }

    /**
     * Carries the broadcast id passed to the repository.
     */
    class Parameters(val id: Int)
}
