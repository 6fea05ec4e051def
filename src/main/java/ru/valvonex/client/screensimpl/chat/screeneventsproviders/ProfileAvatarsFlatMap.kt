/*
 * Serves as the flatMap step that follows profile creation or renaming. It ignores the upstream
 * value and instead loads the avatar set for a child or adult profile.
 */
package ru.valvonex.client.screensimpl.chat.screeneventsproviders

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function

import ru.valvonex.client.screensimpl.chat.ChatProfileData
import ru.valvonex.client.screensimpl.chat.interactor.profiles.ChatAvatarsInteractor

internal class ProfileAvatarsFlatMap(
    private val provider: ChatCreateProfileAdvancedScreenEventsProvider,
    private val chatProfileData: ChatProfileData,
    private val input: String
) : Function<Any?, Observable<out Any>> {
    /**
     * The isChild and selectedAvatarIndex values are read when apply runs, not at construction.
     * Both are passed with the typed name to LoadAvatarsMapper.
     */
    override fun apply(t: Any?): Observable<out Any> {
        return with(receiver = chatProfileData) {
            val isChild = isChild
            val selectedAvatarIndex = selectedAvatarIndex
            provider.mChatAvatarsInteractor.doBusinessLogic(
                ChatAvatarsInteractor.Parameters(isChild = isChild)
            ).flatMap(LoadAvatarsMapper<Any, Any>(provider, input, selectedAvatarIndex))
        }
    }
}
