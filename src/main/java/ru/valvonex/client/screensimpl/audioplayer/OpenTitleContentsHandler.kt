/*
 * Opens the audio table of contents. It first reports an all_series click when the interactor has
 * content meta, then builds init data for the contents screen and navigates there.
 */
package ru.valvonex.client.screensimpl.audioplayer

import ru.valvonex.models.RocketParent
import ru.valvonex.models.screen.initdata.AudioTableOfContentsInitData
import ru.valvonex.rocket.RocketUiFactory

internal class OpenTitleContentsHandler(
    private val presenter: AudioPlayerScreenPresenter,
) {
    suspend fun handle(event: OpenTitleContentsEvent) {
        presenter.rocketInteractor.let {
            val meta = it.contentMeta
            if (meta != null) {
                val element = RocketUiFactory.otherButtonWithContentIdAndCompilationId(
                    meta.contentId,
                    meta.compilationId,
                    "all_series",
                )
                it.rocket.click(element, it.defaultDetails(), it.section, it.parent)
            }
        }
        val initData = AudioTableOfContentsInitData().apply {
            // Without meta, the compilation id becomes -1 and the episode id keeps its default.
            this.compilationId = presenter.contentMeta?.compilationId ?: -1
            presenter.contentMeta?.let { meta ->
                this.episodeId = meta.contentId
            }
            // Parent comes before section and any null entry is dropped, so a null parent gives a
            // one-item array holding only the section.
            this.rocketParents = arrayOf(
                presenter.rocketInteractor.parent,
                presenter.rocketInteractor.section,
            ).filterNotNull().map {
                RocketParent(
                    it.uiType,
                    it.uiId,
                    it.uiTitle,
                )
            }.toTypedArray()
        }
        presenter.navigator.showAudioContents(initData)
    }
}
