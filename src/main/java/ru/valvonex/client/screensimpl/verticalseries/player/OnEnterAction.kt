/*
 * On enter, resumes playback only if no other episode was picked, the language is unchanged, a
 * cached embedded player model exists, and the user hasn't paused.
 */
package ru.valvonex.client.screensimpl.verticalseries.player

class OnEnterAction(private val presenter: VerticalSeriesPlayerScreenPresenter) {
    suspend operator fun invoke(scope: VerticalSeriesPlayerScreenPresenter.PlayerScope) {
        if (!presenter.anotherEpisodePicked && !presenter.isLanguageChanged && presenter.cachedEmbeddedPlayerModel != null && !presenter.isPausedByUser) {
            scope.player.resume()
        }
    }
}
