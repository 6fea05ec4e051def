/*
 * Builds a suspend action with a PlayerScope receiver that runs after the language screen returns
 * a result. Position, index, contents and initData are all read when the action is invoked, not
 * when it is built.
 */
package ru.valvonex.client.screensimpl.verticalseries.player

import ru.valvonex.client.screensimpl.verticalseries.player.VerticalSeriesPlayerScreenPresenter.PlayerScope
import ru.valvonex.client.screensimpl.verticalseries.player.settings.VerticalSeriesPlayerLanguageScreenPresenter
import ru.valvonex.models.kotlinmodels.verticalseries.VerticalSeriesResponseItem
import ru.valvonex.models.screen.initdata.VerticalSeriesPlayerInitData

/**
 * Выбор языка: сохранить [PlayerScope.currentPositionSec] и заново загрузить текущий эпизод
 * ([VerticalSeriesPlayerLanguageScreenPresenter.VerticalSeriesLanguageSelectResult.isAfterLanding] передаётся
 * в [fireItemsInteractor]). Если у текущего элемента нет id, берётся эпизод из данных инициализации.
 */
internal fun VerticalSeriesPlayerScreenPresenter.readScreenResultsLanguageSelectBlock(
    selectedLanguageResult: VerticalSeriesPlayerLanguageScreenPresenter.VerticalSeriesLanguageSelectResult
): suspend PlayerScope.() -> Unit = block@{
    // This is copied before the reload request, so the second reached before switching languages
    // stays in savedLastPositionSec.
    savedLastPositionSec = currentPositionSec
    // getOrNull returns null for an out-of-range index, for example 5 on a three-item list, and
    // the nullable cast passes that null through.
    val item = dataInteractor.contents.getOrNull(currentIndex) as VerticalSeriesResponseItem?
    var id = item?.content_info?.id
    if (item == null || item.content_info == null || id == null) {
        // This fallback covers a missing item, content_info or id. The cast throws
        // ClassCastException if initData is of another type.
        id = (initData as VerticalSeriesPlayerInitData).episodeId
    }
    fireItemsInteractor(
        filmIdToLoad = id,
        isAfterLandingAutoPlay = selectedLanguageResult.isAfterLanding
    )
}
