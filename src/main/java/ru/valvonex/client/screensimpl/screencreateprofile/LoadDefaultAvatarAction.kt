/*
 * Stores the loaded default avatar in the presenter's childSettingsData, replacing any avatar held
 * there before.
 */
package ru.valvonex.client.screensimpl.screencreateprofile

import ru.valvonex.models.auth.ProfileAvatar

internal class LoadDefaultAvatarAction(
    private val presenter: CreateProfileScreenPresenter,
) : suspend (ProfileAvatar) -> Unit {
    override suspend fun invoke(avatar: ProfileAvatar) {
        presenter.childSettingsData.profileAvatar = avatar
    }
}
