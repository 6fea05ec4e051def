package ru.valvonex.client.screensimpl.favourite

import ru.valvonex.client.R

import javax.inject.Inject
import ru.valvonex.client.arch.interactor.BaseScreenRocketInteractor
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.client.screens.interactor.DownloadProgressInteractor
import ru.valvonex.models.screen.initdata.FavouriteInitData
import ru.valvonex.models.OfflineFile
import ru.valvonex.models.content.IContent
import ru.valvonex.models.content.LightUnfinishedContent
import ru.valvonex.rocket.Rocket
import ru.valvonex.rocket.RocketUIElement
import ru.valvonex.rocket.RocketUiFactory
import ru.valvonex.tools.StringResourceWrapper

/**
 * Under BasePresenterScope, one instance is shared by everything injected within the same scope.
 */
@BasePresenterScope
class FavouriteRocketInteractor @Inject constructor(
    @JvmField val rocket: Rocket,
    @JvmField val strings: StringResourceWrapper
) : BaseScreenRocketInteractor<FavouriteInitData>(rocket) {

    override fun provideRocketPage(): RocketUIElement {
        return RocketUiFactory.favouritePage()
    }

    /**
     * Reads the section name from the string resource on every call; pageNumber reaches
     * RocketUiFactory.downloads unchanged.
     */
    fun getDownloadsSectionInitiator(pageNumber: Int) : RocketUIElement {
        return RocketUiFactory.downloads(pageNumber, strings.getString(R.string.load_rocket_section_name))
    }

    /** A downloaded file's poster clicked in the downloads block. */
    fun clickDownload(offlineFile: OfflineFile, position: Int, blockPosition: Int) {
        rocket.click(
            if (offlineFile.compilation == -1) {
                RocketUiFactory.posterContent(position, offlineFile.id, offlineFile.title)
            } else {
                RocketUiFactory.posterCompilation(offlineFile.compilation, offlineFile.id, position, offlineFile.title)
            },
            RocketUiFactory.favouritePage(),
            getDownloadsSectionInitiator(blockPosition)
        )
    }

    /**
     * The pause/resume control of a file clicked in the downloads block: a paused or failed file is
     * reported as "start_download", any other state (or none known) as "pause_download".
     */
    fun pauseDownload(offlineFile: OfflineFile, blockPos: Int, status: DownloadProgressInteractor.Status?) {
        val type = if (status?.state == DownloadProgressInteractor.State.PAUSED || status?.state == DownloadProgressInteractor.State.FAILED) "start_download"
        else "pause_download"
        rocket.click(
            if (offlineFile.isCompilation) {
                RocketUiFactory.pauseCompilationDownload(offlineFile.compilation, type)
            } else {
                RocketUiFactory.pauseContentDownload(offlineFile.id, type)
            },
            RocketUiFactory.favouritePage(),
            getDownloadsSectionInitiator(blockPos)
        )
    }

    /** A content's poster clicked in the watch-later block. */
    fun clickWatchLater(content: IContent, position: Int, blockPosition: Int) =
        clickContent(content, position, RocketUiFactory.favourites(blockPosition, strings.getString(R.string.rocket_block_motivation_favorites_name)))

    /** A content's poster clicked in the purchases block. */
    fun clickPurchase(content: IContent, position: Int, blockPosition: Int) =
        clickContent(content, position, RocketUiFactory.purchases(blockPosition, strings.getString(R.string.rocket_block_mymovies_name)))

    /** A content's poster clicked in the history block. */
    fun clickHistory(content: IContent, position: Int, blockPosition: Int) =
        clickContent(content, position, RocketUiFactory.history(blockPosition, strings.getString(R.string.rocket_block_history_name)))

    /** An unfinished content clicked in the continue-watching block (an episode of a compilation or a film). */
    fun clickUnfinished(content: LightUnfinishedContent, isVideoFromMovie: Boolean, position: Int, blockPosition: Int) {
        rocket.click(
            if (isVideoFromMovie || content.compilation == null) {
                RocketUiFactory.posterContent(position, content.id, content.title)
            } else {
                RocketUiFactory.posterCompilation(content.compilation!!.id, content.id, position, content.title)
            },
            RocketUiFactory.favouritePage(),
            unfinishedBlock(blockPosition)
        )
    }

    /** An unfinished content removed from the continue-watching block. */
    fun clickUnfinishedDelete(content: LightUnfinishedContent, blockPosition: Int) {
        rocket.click(
            RocketUiFactory.otherButton(content.id, "delete", strings.getString(R.string.delete), "content"),
            RocketUiFactory.favouritePage(),
            unfinishedBlock(blockPosition)
        )
    }

    private fun unfinishedBlock(blockPosition: Int): RocketUIElement =
        RocketUiFactory.unfinished(blockPosition, strings.getString(R.string.favourite_unfinished_title))

    private fun clickContent(content: IContent, position: Int, block: RocketUIElement) {
        // Films are sent as content posters; anything else as the compilation it stands for.
        rocket.click(
            if (content.kind == 1) {
                RocketUiFactory.posterContent(position, content.id, content.title)
            } else {
                RocketUiFactory.posterCompilation(content.id, position, content.title)
            },
            RocketUiFactory.favouritePage(),
            block
        )
    }
}
