package ru.valvonex.client.screensimpl.screencontentcardnew.interactor.blocks.episodes

import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import ru.valvonex.client.screensimpl.contentcard.event.click.SeasonTabClickEvent
import ru.valvonex.models.screen.state.contentcard.EpisodesBlockItemState
import ru.valvonex.models.screen.state.newcontentcard.episodes.NewEpisodesBlockState

/**
 * Обработчик переключения сезона.
 *
 * Логика:
 * 1. Записываем pending-состояние: currentSeasonLoading=true, currentSeasonIndex=position
 * 2. Загружаем эпизоды выбранного сезона
 * 3. После загрузки коммитим эпизоды в состояние блока
 * 4. updateState отправляет обновлённый BlockUi в стрим блока
 */
internal class SeasonTabClickHandler(
    private val interactor: NewEpisodesBlockInteractor,
) {

    /**
     * Ignores clicks on unknown positions and on the season already selected. currentSeason
     * changes only after episodes load, so a second click on the pending tab starts another load.
     */
    @Suppress("UNCHECKED_CAST")
    suspend operator fun invoke(event: SeasonTabClickEvent) {
        val position = event.position
        val seasons = interactor.seasons.orEmpty()
        val season = seasons.getOrNull(position) ?: return
        /* Если нажимаем на тот же сезон который уже выбран — игнорируем */
        if (interactor.currentSeason?.number == season.number) return

        // Checked before step 1, so no loading state is pushed when there is nothing to load from.
        val contentInfo = interactor.contentInfo ?: return

        /* Шаг 1: pending-состояние через CachedState одним copy(). */
        with(interactor.stateInteractor) {
            // cachedState is replaced before loading, so the commit in step 3 copies from the
            // pending state.
            val stateSnapshot = cachedState.copy<NewEpisodesBlockState> {
                isCurrentSeasonLoading = true
                currentSeasonIndex = position
                isVisible = true
                isLoading = false
            }
            cachedState = stateSnapshot
            interactor.updateState(stateSnapshot)
        }

        /* Шаг 2: загружаем данные. */
        interactor.loadEpisodes(
            season = season,
            seasons = seasons,
            info = contentInfo,
        )
            /* Шаг 3: коммит результата — copy() переносит
             * index/isVisible/isLoading из текущего состояния. */
            .map { model ->
                with(interactor.stateInteractor) {
                    // Copies the cached state as it is when the result arrives, not stateSnapshot,
                    // so changes made while loading are kept; the season's episode items replace
                    // the previous season's.
                    val committedState = cachedState.copy<NewEpisodesBlockState> {
                        this.episodes = createEpisodeItemStates(model, model.episodes) as List<EpisodesBlockItemState>
                        this.currentEpisodeIndex = model.currentEpisodeIndex()
                        this.isCurrentSeasonLoading = false
                    }
                    cachedState = committedState
                    committedState
                }
            }
            /* Запоминаем выбранный сезон и подгружаем картинки */
            .onEach { committedState ->
                interactor.currentSeason = season
                interactor.prefetchImages(committedState)
            }
            .onEach { committedState ->
                interactor.updateState(committedState)
            }
            .let { flow -> interactor.fireUseCase(flow, "seasonTabClick") }
    }
}
