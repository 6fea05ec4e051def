/*
 * Declares the injectable LoginRepository implementation, whose only state is a version-info
 * runner.
 */
package ru.valvonex.modelrepository.flow

import javax.inject.Inject

import ru.valvonex.modelrepository.VersionInfoProvider

class LoginRepositoryImpl @Inject constructor(
    @JvmField val mVersionProvider: VersionInfoProvider.Runner
) : LoginRepository
