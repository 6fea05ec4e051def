/*
 * Turns a download interactor status into the view state of one episode's progress row. create
 * stores the season and episode positions and an id built from them, and copies the progress. It
 * derives the error flag, then maps the interactor state through getDownloadStatusType into the
 * binding utility's status enum. transformDownloadTypeToModel then copies that enum into a
 * DownloadStatusType model with its style, icon and progress or pending flags. EMPTY is a single
 * state left at its default field values.
 */
package ru.valvonex.client.screens.factory

import ru.valvonex.client.screens.interactor.DownloadProgressInteractor
import ru.valvonex.client.utils.databinding.BindingBroadPosterBlockUtils
import ru.valvonex.models.DownloadErrorType
import ru.valvonex.models.screen.DownloadStatusType
import ru.valvonex.models.screen.state.DownloadProgressState

object DownloadProgressStateFactory {
    @JvmStatic
    fun getDownloadStatusType(status: DownloadProgressInteractor.Status): BindingBroadPosterBlockUtils.DownloadStatusType {
        return when (status.state) {
            DownloadProgressInteractor.State.PAUSED -> BindingBroadPosterBlockUtils.DownloadStatusType.PAUSED
            // A status whose state is null gets the same DEFAULT marker as a cancelled download or
            // one in state NONE.
            DownloadProgressInteractor.State.CANCELLED, DownloadProgressInteractor.State.NONE, null -> BindingBroadPosterBlockUtils.DownloadStatusType.DEFAULT
            DownloadProgressInteractor.State.COMPLETED -> BindingBroadPosterBlockUtils.DownloadStatusType.SUCCESS
            DownloadProgressInteractor.State.FAILED -> BindingBroadPosterBlockUtils.DownloadStatusType.ERROR
            DownloadProgressInteractor.State.PENDING -> BindingBroadPosterBlockUtils.DownloadStatusType.PENDING
            // STARTED and PROGRESS share one marker, so the row cannot tell a just-started
            // download from a running one.
            DownloadProgressInteractor.State.PROGRESS, DownloadProgressInteractor.State.STARTED -> BindingBroadPosterBlockUtils.DownloadStatusType.PROGRESS
        }
    }

    @JvmStatic
    fun transformDownloadTypeToModel(downloadStatusType: BindingBroadPosterBlockUtils.DownloadStatusType): DownloadStatusType {
        val type = DownloadStatusType()
        type.style = downloadStatusType.style
        type.icon = downloadStatusType.icon
        // Enum entries are singletons, so comparing by identity equals comparing by value, and at
        // most one of isProgress and isPending is true.
        type.isProgress = downloadStatusType === BindingBroadPosterBlockUtils.DownloadStatusType.PROGRESS
        type.isPending = downloadStatusType === BindingBroadPosterBlockUtils.DownloadStatusType.PENDING
        return type
    }

    @JvmStatic
    fun idForPosition(type1: Int, type2: Int) = "${type1}_$type2"

    /**
     * The progress state of the episode at (seasonPos, episodePos): its id, progress, error flag
     * (an error other than NONE, as the serial rows tell it) and status marker.
     */
    @JvmStatic
    fun create(status: DownloadProgressInteractor.Status, seasonPos: Int, episodePos: Int): DownloadProgressState {
        val state = DownloadProgressState()
        state.tabPos = seasonPos
        state.itemPos = episodePos
        state.uniqId = idForPosition(seasonPos, episodePos)
        state.progress = status.progress
        // A null error also leaves the flag false.
        state.isError = status.error != null && status.error != DownloadErrorType.NONE
        state.statusType = transformDownloadTypeToModel(getDownloadStatusType(status))
        return state
    }

    /**
     * All callers share this one instance, so a change to any of its fields is seen everywhere it
     * is used.
     */
    @JvmField
    val EMPTY = DownloadProgressState()
}
