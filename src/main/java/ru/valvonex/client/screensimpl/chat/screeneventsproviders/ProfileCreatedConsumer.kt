package ru.valvonex.client.screensimpl.chat.screeneventsproviders

import io.reactivex.rxjava3.functions.Consumer

import ru.valvonex.client.screensimpl.chat.ChatProfileData
import ru.valvonex.models.profile.Profile

internal class ProfileCreatedConsumer(
    private val chatProfileData: ChatProfileData
) : Consumer<Profile> {
    /**
     * Once set, a later continue press edits the nick instead of creating another profile.
     */
    override fun accept(t: Profile) {
        chatProfileData.isProfileCreated = true
    }
}
