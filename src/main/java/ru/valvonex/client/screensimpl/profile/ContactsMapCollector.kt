/*
 * Maps each upstream user to a ContactsState built from the user controller's current user, not
 * from the emitted user.
 */
package ru.valvonex.client.screensimpl.profile

import kotlinx.coroutines.flow.FlowCollector
import ru.valvonex.models.screen.state.ContactsState
import ru.valvonex.models.user.User
import ru.valvonex.models.user.VerimatrixUser
import ru.valvonex.tools.PhoneFormatter
import ru.valvonex.utils.Assert

class ContactsMapCollector(
    private val collector: FlowCollector<ContactsState>,
    private val presenter: ProfileScreenPresenter,
) : FlowCollector<User> {
    override suspend fun emit(user: User) {
        val currentUser: User? = presenter.userController.getCurrentUser()
        Assert.assertNotNull(currentUser)

        // If the current user is null, the default ContactsState is emitted instead.
        var state: ContactsState = ContactsState()
        if (currentUser != null) {
            // The profile whose id equals master_uid supplies the confirmation flag.
            val currentProfile = currentUser.getProfileById(currentUser.master_uid)
            val phone: String = PhoneFormatter.getFormattedNumber(currentUser.msisdn)
            // The option to change data is shown for every user except a VerimatrixUser.
            val isShowChangeData: Boolean = (currentUser is VerimatrixUser).not()
            state = ContactsState(
                currentUser.email,
                phone,
                currentProfile.isConfirmed,
                isShowChangeData,
            )
        }
        collector.emit(state)
    }
}
