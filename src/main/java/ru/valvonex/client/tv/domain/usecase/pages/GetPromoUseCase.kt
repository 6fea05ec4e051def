/*
 * Loads promo items for a block and wraps each one in a LocalPromoModel. Version data is fetched
 * first. The content repository then gets the block's extendsParams, the version's first value and
 * a page size from PerfSettingsController for the block, with 50 and false as the other arguments.
 * A single promo is emitted once, two or more are emitted as the whole list repeated, and a null
 * or empty response gives an empty list.
 */
package ru.valvonex.client.tv.domain.usecase.pages

import io.reactivex.rxjava3.core.Observable
import javax.inject.Inject
import ru.valvonex.appcore.entity.PerfSettingsController
import ru.valvonex.client.arch.model.LocalPromoModel
import ru.valvonex.client.tv.domain.usecase.base.UseCase
import ru.valvonex.modelrepository.VersionInfoProvider
import ru.valvonex.modelrepository.rx.ContentRepository
import ru.valvonex.models.version.VersionData

class GetPromoUseCase @Inject constructor(private val mContentRepository: ContentRepository,
                                                    private val mRunner: VersionInfoProvider.Runner,
                                                    private val mPerfSettingsController: PerfSettingsController) : UseCase<List<LocalPromoModel>, PagesUseCaseParams>() {

    override fun buildUseCaseObservable(useCaseParams: PagesUseCaseParams?): Observable<List<LocalPromoModel>> {
        val params = useCaseParams as PagesUseCaseParams
        return mRunner.fromVersion()
                .flatMap { data: VersionData ->
                    mContentRepository.getPromoItems(params.extendsParams, data.first,
                            mPerfSettingsController.getPageSize(params.block, 50, false))
                            .map { promos ->
                                if (promos != null && promos.isNotEmpty()) {
                                    val result: MutableList<LocalPromoModel> = ArrayList()
                                    // One promo is not repeated, so the result holds exactly one
                                    // item.
                                    if (promos.size == 1) {
                                        result.add(LocalPromoModel(promos[0]))
                                    } else {
                                        // several promos are listed twice in a row
                                        val size = promos.size * 2
                                        // For promos A, B and C the size is 6. Indexes 0 to 2 add
                                        // A, B and C; indexes 3 to 5 subtract 3 and add A, B and C
                                        // again.
                                        for (i in 0 until size) {
                                            if (i < promos.size) {
                                                result.add(LocalPromoModel(promos[i]))
                                            } else {
                                                result.add(LocalPromoModel(promos[i - promos.size]))
                                            }
                                        }
                                    }
                                    result
                                } else {
                                    emptyList()
                                }
                            }
                }
    }
}
