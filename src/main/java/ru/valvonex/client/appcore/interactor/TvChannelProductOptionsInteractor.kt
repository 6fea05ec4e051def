package ru.valvonex.client.appcore.interactor

import androidx.core.util.Pair
import io.reactivex.rxjava3.core.Observable
import javax.inject.Inject
import ru.valvonex.modelrepository.VersionInfoProvider
import ru.valvonex.modelrepository.rx.TvChannelsRepository
import ru.valvonex.models.billing.ProductOptions

/**
 * Interactor, returns product options of the given tv channel id
 */
class TvChannelProductOptionsInteractor @Inject constructor(private val mVersionInfoProvider: VersionInfoProvider.Runner,
                                                            private val mTvChannelsRepository: TvChannelsRepository) : Interactor<Int> {

    override fun doBusinessLogic(id: Int): Observable<ProductOptions> {
        // Emits nothing until fromVersion() emits; each emitted version pair triggers one
        // repository request, using only its first element plus the channel id.
        return mVersionInfoProvider.fromVersion().flatMap { versionInfoPair ->
            mTvChannelsRepository.getTvChannelPurchaseOptions(
                    versionInfoPair.first,
                    id)
        }
    }

}
