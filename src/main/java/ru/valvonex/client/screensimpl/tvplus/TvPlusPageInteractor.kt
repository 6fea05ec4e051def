/*
 * Loads a TV plus tab page in two steps. It first waits for a value from
 * VersionInfoProvider.Runner, then asks BlocksRepository for the page with params.id.
 */
package ru.valvonex.client.screensimpl.tvplus

import io.reactivex.rxjava3.core.Observable
import javax.inject.Inject
import ru.valvonex.client.appcore.interactor.Interactor
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.modelrepository.VersionInfoProvider
import ru.valvonex.modelrepository.rx.BlocksRepository
import ru.valvonex.models.Page

@BasePresenterScope
class TvPlusPageInteractor @Inject constructor(
    private val mBlocksRepository: BlocksRepository,
    private val versionRunner: VersionInfoProvider.Runner
) : Interactor<Page, TvPlusPageInteractor.Params> {

    /**
     * it.first is cast to Number and truncated by toInt(), so a value that is not a Number throws
     * ClassCastException. flatMap starts one repository request for each value the runner emits.
     */
    override fun doBusinessLogic(params: Params): Observable<Page> = versionRunner.fromVersion()
        .flatMap { mBlocksRepository.getTabsPagesRx((it.first as Number).toInt(), params.id) }

    class Params(val id: Int)
}
