/*
 * Holds the version runner and the V2 requester that HomerCompilationButtonsFunction reads; it has
 * no methods of its own.
 */
package ru.valvonex.client.screensimpl.contentcard.repository

import javax.inject.Inject
import ru.valvonex.modelrepository.VersionInfoProvider
import ru.valvonex.pivi.HomerPiviRequesterV2

class HomerContentCardButtonsV2Repository @Inject constructor(
    val versionInfoRunner: VersionInfoProvider.Runner,
    val homerPiviRequesterV2: HomerPiviRequesterV2,
)
