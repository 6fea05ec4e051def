/*
 * Handles the go-to-settings-result event in two ways: one handler reports a create-profile button
 * click, and GoToSettingsResultHandler copies the age and avatar chosen on screen into the stored
 * profile data. It then fires an Observable chosen by whether the profile is a child's. For a
 * child, age restrictions for the birth year are fetched first and passed on to
 * AgeRestrictionSaveFunction; otherwise the provider's settings-result observable is used. The
 * continue button shows a loading state while it runs.
 */
package ru.valvonex.client.screensimpl.chat.screeneventsproviders

import ru.valvonex.client.screensimpl.chat.events.ChatEvents
import io.reactivex.rxjava3.core.Observable
import ru.valvonex.client.screensimpl.chat.ChatContextData
import ru.valvonex.client.screensimpl.chat.ChatPresenter
import ru.valvonex.client.screensimpl.chat.extensions.getUid
import ru.valvonex.client.screensimpl.chat.extensions.setItemLoadingState
import ru.valvonex.client.screensimpl.chat.interactor.profiles.ChatAgeRestrictionsInteractor
import ru.valvonex.client.screensimpl.chat.repository.itemsprovider.ChatCreateProfileAdvancedItemProvider.Create
import ru.valvonex.client.screensimpl.chat.state.ChatSelectAgeState
import ru.valvonex.client.screensimpl.chat.state.ChatSelectAvatarState

    /**
     * Only reports the click; the profile data is handled by GoToSettingsResultHandler.
     */
    internal fun ChatCreateProfileAdvancedScreenEventsProvider.GoToSettingsResultRocketHandler(): suspend (ChatEvents.GoToSettingsResult) -> Unit = { _: ChatEvents.GoToSettingsResult ->
        mRocketProfilesInteractor.createProfileButtonClick()
    }

class GoToSettingsResultHandler(
    private val chatContextData: ChatContextData,
    private val chatPresenter: ChatPresenter,
    private val provider: ChatCreateProfileAdvancedScreenEventsProvider
) {

    suspend operator fun invoke(event: ChatEvents.GoToSettingsResult) {
        val storedProfileData = chatContextData.storedProfileData
        // Without stored data or screen state the event is dropped silently, so nothing is fired
        // and no loading state appears.
        if (storedProfileData == null) return
        val presenter = chatPresenter
        val chatScreenState = presenter.mChatScreenState ?: return
        val uid: String = getUid(Create.SELECT_AGE)
        val currentChatSelectAgeState = chatScreenState.items.firstOrNull { it.provideUniqueTag() == uid }
        if (currentChatSelectAgeState != null) {
            val chatSelectAgeState = currentChatSelectAgeState as ChatSelectAgeState
            // A changed birth year clears the interests picked before. The comparison must run
            // before year is overwritten below, or it would always match.
            if (storedProfileData.year != chatSelectAgeState.year) {
                storedProfileData.selectedInterests.clear()
            }

            // The stored month is the screen month plus one, so a screen value of 0 is stored as
            // 1.
            storedProfileData.month = chatSelectAgeState.month + 1
            storedProfileData.year = chatSelectAgeState.year
        }
        val avatarUid = getUid(Create.SELECT_AVATAR)
        val currentChatSelectAvatarState = chatScreenState.items.firstOrNull { it.provideUniqueTag() == avatarUid }
        if (currentChatSelectAvatarState != null) {
            // Cast without a check, so an item of another type under the avatar tag throws
            // ClassCastException.
            val chatSelectAvatarState = currentChatSelectAvatarState as ChatSelectAvatarState
            storedProfileData.avatar = chatSelectAvatarState.selectedAvatarState?.avatar
            storedProfileData.avatarName = chatSelectAvatarState.selectedAvatarState?.currentProfileName ?: ""
            storedProfileData.selectedAvatarIndex = chatSelectAvatarState.selectedAvatarIndex
        }
        val interactor: Observable<*>
        val user = provider.mUserController.getCurrentUser()
        var parameters: ChatAgeRestrictionsInteractor.Parameters
        // isChild picks the branch: a child profile goes through the age restriction check, and
        // any other profile skips it.
        if (storedProfileData.isChild) {
            parameters = ChatAgeRestrictionsInteractor.Parameters(storedProfileData.year)
            // The flatMap makes saving through AgeRestrictionSaveFunction wait for the
            // restrictions result for the stored year.
            interactor = provider.mChatAgeRestrictionsInteractor
                .doBusinessLogic(parameters)
                .flatMap(AgeRestrictionSaveFunction(storedProfileData, user, chatContextData, provider, storedProfileData, chatPresenter))
        } else {
            interactor = ChatCreateProfileAdvancedScreenEventsProvider.createSettingsResultObservable(presenter, storedProfileData, provider)
        }
        // The loading state marks the item found by the CONTINUE_BUTTON uid while the chosen
        // observable runs.
        presenter.fire(
            interactor,
            ChatEvents.GoToSettingsResult::class.java,
            chatScreenState.setItemLoadingState(presenter.findItemIndexByUid(getUid(Create.CONTINUE_BUTTON)))
        )
    }
}
