/*
 * Turns each TurkDiziState from the presenter's interactor into a CollectionFiltersInfoState and
 * hands that stream to the presenter as a use case tagged with the CollectionFiltersInfoState
 * class. The header passed to invoke is not read; it only triggers the start once the header is
 * built. filtersInfoState reads catalog info, filter utils and strings from the presenter each
 * time a value arrives.
 */
package ru.valvonex.client.screensimpl.screencollection

import io.reactivex.rxjava3.core.Observable
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.rx3.asFlow
import ru.valvonex.client.utils.ContentUtils
import ru.valvonex.models.content.Filter
import ru.valvonex.models.screen.state.CollectionFiltersInfoState
import ru.valvonex.models.screen.state.CollectionHeaderState
import ru.valvonex.models.screen.state.TurkDiziState

/**
 * После построения заголовка запускает use case CollectionFiltersInfoState на основе TurkDiziState.
 */
internal class CollectionHeaderFiltersLauncher(
    private val presenter: CollectionScreenPresenter,
) : suspend (CollectionHeaderState) -> Unit {

    override suspend fun invoke(colhs: CollectionHeaderState) {
        // The Rx Observable is turned into a Flow, so mapping happens only when the presenter's
        // use case collects it.
        val turkDiziObservable: Observable<TurkDiziState> = presenter.turkDiziStateInteractor.doBusinessLogic(Unit)
        presenter.fireUseCase(
            turkDiziObservable.asFlow().map { filtersInfoState(it) },
            CollectionFiltersInfoState::class.java,
        )
    }

    /**
     * При включённом Turk Dizi блок фильтров скрыт.
     */
    internal fun filtersInfoState(turkDizi: TurkDiziState): CollectionFiltersInfoState {
        // When Turk Dizi is enabled, the result is a fresh state with only isVisible set to false,
        // and catalog info is not read at all.
        if (turkDizi.enabled) {
            val hidden = CollectionFiltersInfoState()
            hidden.isVisible = false
            return hidden
        }
        val catalogInfo = presenter.mCatalogInfo
        val desc = presenter.mFilterUtils.getShortFilterDescription(Filter(catalogInfo))
        val f = CollectionFiltersInfoState()
        f.filterDescription = desc
        val description = ContentUtils.createDescriptionForCatalogInfo(
            presenter.mStrings, catalogInfo,
        )
        f.subtitle = description
        // A null or empty description hides the subtitle, so an empty string is never shown as a
        // blank line.
        f.isSubtitleVisible = description != null && description.isNotEmpty()
        // Индикатор фильтров виден, если задан хотя бы один фильтр.
        val hasLicenseBadge = catalogInfo.allowDownload ||
            catalogInfo.allowLocalization ||
            catalogInfo.allowSubtitles
        // One true condition is enough. For example, if only ivi_rating_10_gte is 7, the bulb
        // shows. Years count when they are non-zero, and the rating counts only when it is above
        // 0.
        val filtersBadge = hasLicenseBadge ||
            catalogInfo.genres?.isNotEmpty() == true ||
            !catalogInfo.paidTypes.isNullOrEmpty() ||
            catalogInfo.countries?.isNotEmpty() == true ||
            catalogInfo.endYear != 0 ||
            catalogInfo.startYear != 0 ||
            catalogInfo.has_5_1 ||
            catalogInfo.uhd_available ||
            catalogInfo.ivi_rating_10_gte > 0
        f.isFiltersBulbVisible = filtersBadge
        return f
    }
}
