/*
 * Loads mini-promo items: for each version value it requests promo items from the content
 * repository, then converts every returned item into LocalMiniPromoModel tagged with the injected
 * block version.
 */
package ru.valvonex.client.tv.domain.usecase.pages

import io.reactivex.rxjava3.core.Observable
import javax.inject.Inject
import ru.valvonex.appcore.entity.PerfSettingsController
import ru.valvonex.client.tv.domain.usecase.base.UseCase
import ru.valvonex.client.tv.presentation.model.common.LocalMiniPromoModel
import ru.valvonex.modelrepository.VersionInfoProvider
import ru.valvonex.modelrepository.rx.ContentRepository

class GetMiniPromoUseCase @Inject constructor(
    private val mContentRepository: ContentRepository,
    private val mRunner: VersionInfoProvider.Runner,
    private val mBlockVersion: Int,
    private val mPerfSettingsController: PerfSettingsController,
) : UseCase<List<LocalMiniPromoModel>, PagesUseCaseParams>() {

    override fun buildUseCaseObservable(params: PagesUseCaseParams?): Observable<List<LocalMiniPromoModel>> {
        // The request carries the page's extended parameters, the first element of the version
        // value and a page size looked up for the block with 50 as fallback. The !! is evaluated
        // inside flatMap, so a null params surfaces as a stream error rather than at build time.
        return mRunner.fromVersion()
            .flatMap { versionData ->
                mContentRepository.getPromoItems(
                    params!!.extendsParams,
                    versionData.first,
                    mPerfSettingsController.getPageSize(params.block, 50, false)
                )
            }
            .map { data -> data.map { LocalMiniPromoModel(it, mBlockVersion) } }
    }

}
