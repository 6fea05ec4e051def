/*
 * Creates an adult or child profile for the current user and may make it the active profile. The
 * creation request runs inside flatMapMerge over the version-info flow, so it is made once for
 * each version emission, and the kids_pin_required parameter from that emission is read. The
 * controller's Rx result goes through throwApiExceptionIfServerError and
 * FlowUtils.filterAndMapNotNull. onEach then decides on activation for each resulting Profile
 * before it is emitted downstream.
 */
package ru.valvonex.client.screensimpl.screencreateprofile.interactor

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapMerge
import kotlinx.coroutines.flow.onEach
import io.reactivex.rxjava3.core.Observable
import kotlinx.coroutines.rx3.asFlow

import ru.valvonex.auth.UserController
import ru.valvonex.client.appcore.interactor.FlowInteractor
import ru.valvonex.client.profilewatching.ProfilesController
import ru.valvonex.mapi.FlowUtils
import ru.valvonex.mapi.throwApiExceptionIfServerError
import ru.valvonex.modelrepository.VersionInfoProvider
import ru.valvonex.mapi.result.RequestResult
import ru.valvonex.models.profile.Profile
import ru.valvonex.models.profile.ProfileType

class CreateProfileInteractor @Inject constructor(
    private val versionProvider: VersionInfoProvider.Runner,
    private val userController: UserController,
    private val profilesController: ProfilesController,
) : FlowInteractor<CreateProfileInteractor.Parameters, Profile> {

    /**
     * name is trimmed before it is sent; isChild selects both the ProfileType and whether a pin
     * may be requested.
     */
    class Parameters(
        val name: String,
        val isChild: Boolean
    )

    override fun doBusinessLogic(parameters: Parameters): Flow<Profile> =
        versionProvider.fromVersionFlow().flatMapMerge { versionData ->
            val versionInfo = versionData.second
            /**
             * Read again for each version emission rather than once per call.
             */
            val currentUser = userController.getCurrentUser()

            // The controller's stream is untyped: it emits the created profile's result.
            @Suppress("UNCHECKED_CAST")
            val createProfile = profilesController.createProfile(
                user = currentUser,
                profileType = if (parameters.isChild) ProfileType.CHILD else ProfileType.ADULT,
                newName = parameters.name.trim(),
                providePin = if (parameters.isChild) versionInfo.parameters.kids_pin_required else false
            ) as Observable<RequestResult<Profile>>

            FlowUtils.filterAndMapNotNull(createProfile.asFlow().throwApiExceptionIfServerError())
                .onEach { profile ->
                    val isPinValidationRequired = versionInfo.parameters.kids_pin_required
                    // With a pin required, an adult profile always becomes active, but a child
                    // profile becomes active only if the user already has a non-empty pin.
                    // Example: pin required, pin null, isChild = true, so the new profile is
                    // emitted but not activated.
                    if (isPinValidationRequired) {
                        // Reads the current user again, so the pin reflects the state after
                        // creation.
                        val currentUserPinNotNullAndNotEmpty = userController.getCurrentUser().pin?.isNotEmpty() ?: false
                        if (currentUserPinNotNullAndNotEmpty || !parameters.isChild)
                            userController.setActiveProfileId(profile.id)
                    } else {
                        userController.setActiveProfileId(profile.id)
                    }
                }
        }
}
