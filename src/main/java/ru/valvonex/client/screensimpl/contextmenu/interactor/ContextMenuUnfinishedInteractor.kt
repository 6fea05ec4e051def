/*
 * Removes an entry from watch history: each app version emitted by the version provider triggers
 * one deleteWatchHistory request, and each response is reduced to a Boolean.
 */
package ru.valvonex.client.screensimpl.contextmenu.interactor

import javax.inject.Inject

import kotlinx.coroutines.flow.flatMapMerge
import kotlinx.coroutines.flow.map

import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.modelrepository.VersionInfoProvider
import ru.valvonex.pivi.SheldonPiviRequester

/**
 * Each call builds a new flow with flatMapMerge, so requests for successive versions may overlap,
 * and their results arrive in completion order, not version order.
 */
@BasePresenterScope
class ContextMenuUnfinishedInteractor @Inject constructor(
    private val versionInfoProvider: VersionInfoProvider.Runner,
    private val sheldonPiviRequester: SheldonPiviRequester,
) {
    // Emits false when the request returned no result
    fun deleteFromUnfinished(
        contentId: Int?,
        compilationId: Int?,
        isCompilation: Boolean,
    ) = versionInfoProvider.fromVersionFlow().flatMapMerge { data ->
        sheldonPiviRequester.deleteWatchHistory(
            data.appVersion,
            false,
            contentId,
            compilationId,
            isCompilation,
        )
    }.map { it.get() ?: false }
}
