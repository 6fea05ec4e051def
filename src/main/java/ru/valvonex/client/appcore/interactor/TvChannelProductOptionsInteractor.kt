package ru.valvonex.client.appcore.interactor

import io.reactivex.rxjava3.core.Observable
import javax.inject.Inject
import ru.valvonex.modelrepository.VersionInfoProvider
import ru.valvonex.modelrepository.rx.TvChannelsRepository
import ru.valvonex.models.billing.ProductOptions

/**
 * Interactor, returns product options of the given tv channel id
 */
@Suppress("UNCHECKED_CAST")
class TvChannelProductOptionsInteractor @Inject constructor(private val mVersionInfoProvider: VersionInfoProvider.Runner,
                                                            private val mTvChannelsRepository: TvChannelsRepository) : Interactor<ProductOptions, Int> {

    override fun doBusinessLogic(id: Int): Observable<ProductOptions> {
        // The repository waits for the version info itself and requests the channel's options
        // with it; its untyped stream gives the channel's product options.
        return mTvChannelsRepository.getTvChannelPurchaseOptions(id) as Observable<ProductOptions>
    }

}
