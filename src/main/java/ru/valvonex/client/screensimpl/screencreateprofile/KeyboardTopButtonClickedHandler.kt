package ru.valvonex.client.screensimpl.screencreateprofile

internal fun CreateProfileScreenPresenter.handleKeyboardTopButtonClicked() {
    // The rocket event goes out before either creating or renaming the profile.
    rocketInteractor.sendKeyboardTopButtonClickedRocketEvent(
        isChildProfileCheckBoxChecked = isChildProfileCheckBoxChecked,
        serverProfiles = currentUserProfiles,
    )

    //если профиль уже создан, меняем ему ник, иначе создаём профиль
    if (childSettingsData.isProfileCreated) {
        editProfileNick()
    } else createProfile()
}
