package ru.valvonex.client.screensimpl.chat.screeneventsproviders

import ru.valvonex.client.screensimpl.chat.events.ChatEvents

    /**
     * The result payload is ignored. Every GoToSettingsResult is reported as a create-profile
     * click.
     */
    internal fun ChatCreateProfileAdvancedScreenEventsProvider.GoToSettingsResultRocketHandler(): suspend (ChatEvents.GoToSettingsResult) -> Unit = { _: ChatEvents.GoToSettingsResult ->
        mRocketProfilesInteractor.createProfileButtonClick()
    }
