/*
 * Routes screen inputs to Navigator calls for the account management flow. The init block
 * registers one handler per input class; some classes are the screen's click events, some are the
 * marker classes declared here, and one is the screen's init data. Each handler receives the
 * instance that was passed in and reads only that instance's fields. Several inputs share a
 * destination: close, cancel, back and GoToProfileScreen all call navigateBack.
 */
package ru.valvonex.client.screensimpl.accountmanagement.interactor

import javax.inject.Inject
import ru.valvonex.client.appcore.entity.Navigator
import ru.valvonex.client.arch.event.BackEvent
import ru.valvonex.client.arch.event.CloseButtonClickEvent
import ru.valvonex.client.arch.interactor.BaseNavigationInteractor
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.client.screensimpl.accountmanagement.event.AccountManagementScreenEvents
import ru.valvonex.models.screen.initdata.AccountManagementInitData

@BasePresenterScope
class AccountManagementNavigationInteractor @Inject constructor(navigator: Navigator) : BaseNavigationInteractor(navigator) {

    /**
     * These marker classes are inputs for the handlers below, and only ChildPopup and DeleteChild
     * carry data.
     */
    class CloseWithPrevious
    data class DeleteChild(@JvmField val profileId: Long?)
    class GoToProfileScreen
    class GoToMainScreen
    class ChildPopup(@JvmField val profileId: Long)

    init {
        registerInputHandler(GoToProfileScreen::class.java) { navigator.navigateBack() }
        registerInputHandler(GoToMainScreen::class.java) { navigator.showMainScreen() }
        /**
         * A profileId above zero opens that child's profile in the external club. Zero or a
         * negative id opens the add-child flow instead, so ChildPopup(0) leads to
         * showAddChild(true).
         */
        registerInputHandler(ChildPopup::class.java) { if (it.profileId > 0) navigator.showProfileChildInExtClub(it.profileId) else navigator.showAddChild(true) }
        /**
         * The plank handlers below call the Navigator only when the event carries a profile, so an
         * event with a null profile does nothing.
         */
        registerInputHandler(AccountManagementScreenEvents.AgePlankClickEvent::class.java) { event -> event.profile?.let { navigator.showAgeLimits(it) } }
        /**
         * Navigation needs both a parents list and a profile, and if either is null no avatar
         * screen is shown.
         */
        registerInputHandler(AccountManagementScreenEvents.AvatarClickEvent::class.java) { event -> event.parents?.let { event.profile?.let { it1 -> navigator.showAvatar(it1, it) } }}
        registerInputHandler(AccountManagementScreenEvents.EmailPlankClickEvent::class.java) { e -> e.profile?.let { navigator.showEmail(it) } }
        registerInputHandler(AccountManagementScreenEvents.PhonePlankClickEvent::class.java) { e -> e.profile?.let { navigator.showPhone(it) } }
        registerInputHandler(AccountManagementScreenEvents.NamePlankClickEvent::class.java) { e -> e.profile?.let { navigator.showName(it) } }
        /**
         * Init data without a profileUid triggers no navigation.
         */
        registerInputHandler(AccountManagementInitData::class.java) { data -> data.profileUid?.let { navigator.showAccountManagementScreen(data) } }
        /**
         * CloseWithPrevious and MainButtonClickEvent both close the current fragment together with
         * the previous one.
         */
        registerInputHandler(CloseWithPrevious::class.java) { navigator.closeCurrentFragmentWithPrevious() }
        registerInputHandler(CloseButtonClickEvent::class.java) { navigator.navigateBack() }
        registerInputHandler(AccountManagementScreenEvents.CancelButtonClickEvent::class.java) { navigator.navigateBack() }
        /**
         * The id is passed through unchanged, and a null id still opens the delete-child screen
         * with null.
         */
        registerInputHandler(DeleteChild::class.java) { if (it.profileId != null) navigator.showDeleteChild(it.profileId) else navigator.showDeleteChild(null) }
        registerInputHandler(AccountManagementScreenEvents.MainButtonClickEvent::class.java) { navigator.closeCurrentFragmentWithPrevious() }
        registerInputHandler(BackEvent::class.java) { navigator.navigateBack() }
    }
}
