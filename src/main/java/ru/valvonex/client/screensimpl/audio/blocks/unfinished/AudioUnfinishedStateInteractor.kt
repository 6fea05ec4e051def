package ru.valvonex.client.screensimpl.audio.blocks.unfinished

import javax.inject.Inject
import ru.valvonex.client.screensimpl.audio.blocks.BaseStateInteractor
import ru.valvonex.client.utils.getAudioPosterUrl
import ru.valvonex.models.kotlinmodels.sheldon.unfinished.response.UnfinishedContent
import ru.valvonex.models.papirus.basicpage.BasicPageBlockType
import ru.valvonex.models.screen.state.audio.AudioUnfinishedBlockItemState
import ru.valvonex.models.screen.state.audio.AudioUnfinishedBlockState
import ru.valvonex.models.screen.state.audio.BaseAudioBlockState
import ru.valvonex.tools.StringResourceWrapper

/**
 * Binds the AUDIO_UNFINISHED block type to its state; each stateFactory call returns a fresh
 * AudioUnfinishedBlockState.
 */
class AudioUnfinishedStateInteractor @Inject constructor(
    val strings: StringResourceWrapper
) : BaseStateInteractor<AudioUnfinishedBlockState>(BasicPageBlockType.AUDIO_UNFINISHED) {
    override fun stateFactory() = AudioUnfinishedBlockState()

    /**
     * One item for each unfinished content, in order: the compilation (or film) title, the episode
     * title under it for episodes, the first poster and the watched percent. The key joins the id
     * and the episode, so each episode is its own item.
     */
    fun createItems(contents: Array<UnfinishedContent>): Array<AudioUnfinishedBlockItemState> =
        contents.map { content ->
            AudioUnfinishedBlockItemState(
                title = content.compilationOrMovieTitle.orEmpty(),
                imageUrl = getAudioPosterUrl(content.video?.posters?.firstOrNull()?.url, null),
                subtitle = if (content.isVideoFromCompilation) content.title.orEmpty() else "",
                progress = content.watchPercent,
                recomposeKey = "${content.id}_${content.episode}",
            )
        }.toTypedArray()
}
