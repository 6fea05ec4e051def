package ru.valvonex.client.screensimpl.verticalseries.player

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import ru.valvonex.models.VersionInfo
import ru.valvonex.models.kotlinmodels.verticalseries.VerticalSeriesResponseItem
import ru.valvonex.models.screen.state.verticalseries.VerticalSeriesPlayerScreenState

/**
 * Промежуточный Flow, который получает результат от dataInteractor (fireItemsInteractor),
 * выполняет логику обновления состояния презентера (определение newIndex, установка контекста и т.п.)
 * и преобразует исходный поток Array<VerticalSeriesResponseItem> в поток VerticalSeriesPlayerScreenState.
 */
internal class FireItemsInteractorFlow(
    private val flow: Flow<Array<VerticalSeriesResponseItem>>,
    private val presenter: VerticalSeriesPlayerScreenPresenter,
    private val goToEpisodeId: Int?,
    private val versionInfo: VersionInfo?,
    private val onCurrentIndexSet: ((Int) -> Unit)?,
) : Flow<VerticalSeriesPlayerScreenState> {

    /**
     * A new collector wraps each downstream collector, so the presenter updates run for every
     * upstream array before its mapped state is passed on.
     */
    override suspend fun collect(collector: FlowCollector<VerticalSeriesPlayerScreenState>) {
        flow.collect(
            FireItemsInteractorCollector(
                collector = collector,
                presenter = presenter,
                goToEpisodeId = goToEpisodeId,
                versionInfo = versionInfo,
                onCurrentIndexSet = onCurrentIndexSet
            )
        )
    }
}
