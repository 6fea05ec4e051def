/*
 * Holds a version info runner that the presenter scope injects.
 */
package ru.valvonex.client.screens.interactor

import javax.inject.Inject

import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.modelrepository.VersionInfoProvider

@BasePresenterScope
class DeleteAccountInteractor @Inject constructor(
  val appVersionProvider: VersionInfoProvider.Runner
)
