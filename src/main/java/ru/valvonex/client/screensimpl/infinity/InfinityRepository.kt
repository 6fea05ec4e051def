/*
 * Holds the requester and version provider for one presenter scope. The infinity and tab request
 * extensions are built on these. The class has no logic of its own.
 */
package ru.valvonex.client.screensimpl.infinity

import javax.inject.Inject

import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.modelrepository.VersionInfoProvider
import ru.valvonex.pivi.PapirusPiviRequester

@BasePresenterScope
class InfinityRepository @Inject constructor(
    val papirusPiviRequester: PapirusPiviRequester,
    val versionProvider: VersionInfoProvider.Runner,
)
