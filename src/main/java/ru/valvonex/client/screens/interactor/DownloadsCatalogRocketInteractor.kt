/*
 * Builds analytics descriptors for the downloads screen and sends impression and click events
 * through rocket. Each event is tagged with page() and section(). section() reads the mutable
 * fields isCompilation, compilationId, seasonId and uiTitle, so the caller must set them before
 * sending events. getItem builds the poster for one file and is shared by the impression and
 * clear-confirm events, so both report items the same way.
 */
package ru.valvonex.client.screens.interactor

import android.util.Pair
import javax.inject.Inject
import ru.valvonex.client.appcore.RocketUiIds
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.models.OfflineFile
import ru.valvonex.rocket.Rocket
import ru.valvonex.rocket.RocketBaseEvent
import ru.valvonex.rocket.RocketUIElement
import ru.valvonex.rocket.RocketUiFactory
import ru.valvonex.tools.StringResourceWrapper

@BasePresenterScope
class DownloadsCatalogRocketInteractor @Inject constructor(
    val rocket: Rocket,
    val strings: StringResourceWrapper,
) {

    /**
     * Switches the section type between "compilation" and "main_list", and switches item titles to
     * episode-based ones.
     */
    var isCompilation = false
    /**
     * Passed unchanged to the section descriptor; -1 stays until a caller assigns a real id.
     */
    var compilationId = -1
    var seasonId = -1
    var uiTitle: String = ""

    /**
     * Positions are absolute across pages: with from = 20, the first file gets index 20 and
     * getItem reports it as position 21.
     */
    fun sectionImpressionItems(from: Int, offlineFiles: ArrayList<OfflineFile>, fromDownloads: Boolean) {
        rocket.sectionImpression(
            section(),
            offlineFiles.mapIndexed { index, offlineFile ->
                getItem(offlineFile, from + index, fromDownloads)
            }.toTypedArray(),
            RocketBaseEvent.Details.EMPTY,
            page()
        )
    }

    fun clickClearList(type: String) {
        rocket.click(
            RocketUiFactory.primaryButton(
                RocketUiIds.CLEAR_LIST_UI_ID.token,
                type
            ),
            page(),
            section()
        )
    }

    /**
     * Each Pair's first value is the file's list index and becomes its reported position after
     * getItem adds one.
     */
    fun clickClearListConfirm(type: String, offlineFilesWithState: ArrayList<Pair<Int, OfflineFile>>, fromDownloads: Boolean) {
        rocket.click(RocketUiFactory.primaryButton(
            RocketUiIds.CLEAR_LIST_CONFIRM_UI_ID.token,
            type
        ), offlineFilesWithState.map { getItem(it.second, it.first, fromDownloads) }.toTypedArray(),
            page(),
            section()
        )
    }

    fun getItem(offlineFile: OfflineFile, index: Int, fromDownloads: Boolean): RocketUIElement {
        // Inside a compilation, titles come from the episode number; elsewhere a video uses its
        // own title and anything else uses its compilation title, or "" if that is null.
        val title = if (isCompilation) {
            strings.getString(2131953056, offlineFile.episode.toString())
        } else {
            (if (offlineFile.isVideo) offlineFile.title else offlineFile.compilationTitle).orEmpty()
        }
        // A compilation poster is used only for compilation files on the downloads list;
        // everything else is reported as single content by id.
        return if (offlineFile.isCompilation && fromDownloads) {
            RocketUiFactory.posterCompilation(
                offlineFile.compilation,
                index + 1,
                title
            )
        } else {
            RocketUiFactory.posterContent(index + 1, offlineFile.id, title)
        }
    }

    fun clickPauseDownload(offlineFile: OfflineFile, status: DownloadProgressInteractor.Status?, fromDownloads: Boolean) {
        // A paused or failed download is reported as "start_download" because the tap resumes it;
        // a null status counts as running and yields "pause_download".
        val type = if (status?.state == DownloadProgressInteractor.State.PAUSED || status?.state == DownloadProgressInteractor.State.FAILED) "start_download"
        else "pause_download"
        val content = if (offlineFile.isCompilation && fromDownloads)
            RocketUiFactory.pauseCompilationDownload(offlineFile.compilation, type)
        else
            RocketUiFactory.pauseContentDownload(offlineFile.id, type)
        rocket.click(content, page(), section())
    }

    fun getItemForSwipeEvent(offlineFile: OfflineFile, fromDownloads: Boolean): RocketUIElement {
        return if (offlineFile.isCompilation && fromDownloads)
            RocketUiFactory.itemCompilationRemoveButton(offlineFile.compilation, strings.getString(2131952959))
        else RocketUiFactory.itemContentRemoveButton(offlineFile.id, strings.getString(2131952959))
    }

    fun page(): RocketUIElement = RocketUiFactory.profilePage(
        "downloads",
        strings.getString(2131952962)
    )

    fun section(): RocketUIElement {
        val type = if (isCompilation) "compilation" else "main_list"
        return RocketUiFactory.downloads(compilationId, seasonId, type, uiTitle)
    }
}
