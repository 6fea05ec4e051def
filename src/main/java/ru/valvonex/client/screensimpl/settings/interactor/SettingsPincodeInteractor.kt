/*
 * Enables pin protection for the current user's profiles by sending pins to a remote requester and
 * persisting the outcome locally. enableMasterPin reads version data, builds a profile-id to
 * pin-required map, submits it with the master profile's pin, and on success updates the segment
 * and saved user; the Rx chain is exposed as a Kotlin Flow.
 */
package ru.valvonex.client.screensimpl.settings.interactor

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.rx3.asFlow

import ru.valvonex.appcore.entity.UserSegmentController
import ru.valvonex.auth.UserController
import ru.valvonex.mapi.result.SuccessResult
import ru.valvonex.modelrepository.VersionInfoProvider
import ru.valvonex.pivi.PincodePiviRequester

internal class SettingsPincodeInteractor @Inject constructor(
    private val mUserController: UserController,
    private val mVersionInfoProvider: VersionInfoProvider.Runner,
    private val mPincodePiviRequester: PincodePiviRequester,
    private val userSegmentController: UserSegmentController,
) {

    fun enableMasterPin(): Flow<*> =
            mVersionInfoProvider.fromVersion().flatMap { versionData ->
                val currentUser = mUserController.currentUserNow
                // A missing master profile or absent pin falls back to an empty string.
                val masterPin = currentUser.getProfileById(mUserController.masterProfileId)?.pin ?: ""
                val pinsPerProfile = currentUser.mProfiles.map {
                    // Because && binds tighter than ||, a child profile with kids_pin_required
                    // true needs a pin even when pin_required is false, and a master profile
                    // always does.
                    val pinRequired = it.pin_required || versionData.versionInfo.parameters.kids_pin_required && it.isChild || it.isMaster
                    it.id to pinRequired
                }.toMap()
                // Local changes happen only after a SuccessResult; any other result leaves the
                // user untouched.
                mPincodePiviRequester.setPin(versionData.appVersion, masterPin, pinsPerProfile)
                    .doOnNext { result ->
                        if (result is SuccessResult<*>) {
                            userSegmentController.segment?.pin_setup_needed = false
                            currentUser.setPincodeRequiredForProfiles(pinsPerProfile)
                            mUserController.saveUserIfNeed(currentUser)
                        }
                    }
            }.asFlow()

}
