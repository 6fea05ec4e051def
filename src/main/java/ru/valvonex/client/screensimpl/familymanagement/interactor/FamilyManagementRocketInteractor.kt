/*
 * Sends Rocket analytics for the family management screen: a section impression that lists profile
 * icons, and a click event for a tapped profile. Two pieces of mutable state drive it. isChild
 * picks between the child and adult section and decides which profiles are listed. userAccountInfo
 * is cached by sendSection and feeds the labels that getAccountId assigns. Both are read at call
 * time, so they should be set before sendSection or profileClick runs.
 */
package ru.valvonex.client.screensimpl.familymanagement.interactor

import ru.valvonex.client.R

import javax.inject.Inject
import ru.valvonex.appcore.entity.SubscriptionController
import ru.valvonex.auth.UserController
import ru.valvonex.client.appcore.RocketUiIds
import ru.valvonex.client.arch.interactor.BaseScreenRocketInteractor
import ru.valvonex.client.arch.statefactory.ru.ivi.client.screens.state.UserAccountInfoState
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.client.screens.state.ProfileState
import ru.valvonex.models.profile.Profile
import ru.valvonex.models.screen.initdata.FamilyManagementInitData
import ru.valvonex.rocket.Rocket
import ru.valvonex.rocket.RocketBaseEvent
import ru.valvonex.rocket.RocketUIElement
import ru.valvonex.rocket.RocketUiFactory
import ru.valvonex.tools.StringResourceWrapper

@BasePresenterScope
class FamilyManagementRocketInteractor @Inject constructor (
    val strings: StringResourceWrapper,
    val rocket: Rocket,
    val userController : UserController,
    val subscriptionController: SubscriptionController
) : BaseScreenRocketInteractor<FamilyManagementInitData>(
    rocket
) {
    /**
     * Defaults to false, which selects the adult section and the adult profiles.
     */
    var isChild = false
    /**
     * Stays null until sendSection receives non-null info. While it is null, master profiles skip
     * the donor branches and go on to the subscription checks.
     */
    var userAccountInfo : UserAccountInfoState? = null

    override fun provideRocketPage(): RocketUIElement {
        return RocketUiFactory.profilePage(
            RocketUiIds.ACCOUNTS_UI_ID.token,
            strings.getString(R.string.accounts_title)
        )
    }

    /**
     * The section name is read from isChild on every call, so impressions and clicks use whatever
     * mode is set at that moment.
     */
    public override fun getSection(): RocketUIElement {
        return RocketUiFactory.manageAccountsSection(
            if (isChild) MANAGE_CHILD_ACCOUNT_SECTION else MANAGE_ADULT_ACCOUNT_SECTION
        )
    }

    fun getAccountId(profile: Profile?): String {
        val accountId: String

        when {
            // The branches are checked in order and the first match wins. Example: a master
            // profile whose account can be a donor and has one acceptor gets donor. The same
            // profile with no acceptors, or with a null list, gets sub. A master profile without
            // donor rights but with an active, non-shareable subscription gets acceptor.
            profile?.isMaster == true && userAccountInfo?.canBeDonor == true && userAccountInfo?.acceptors?.isNotEmpty() == true -> {
                accountId = "donor"
            }
            profile?.isMaster == true && userAccountInfo?.canBeDonor == true -> {
                accountId = "sub"
            }
            profile?.isMaster == true && subscriptionController.hasAnyActiveSubscription() && !subscriptionController.hasAnyActiveShareableSubscription() -> {
                accountId = "acceptor"
            }
            profile?.isMaster == true -> {
                accountId = "unsub"
            }
            profile?.isAdult == true -> {
                accountId = "old_profile"
            }
            else -> {
                accountId = "child"
            }
        }

        return accountId
    }

    override fun shouldWaitForDataBeforeImpression(): Boolean {
        return true
    }

    fun sendSection(userAccountInfo: UserAccountInfoState?) {
        val impressionElements = mutableListOf<RocketUIElement>()

        // Without new account info the previously stored one is reused
        if (userAccountInfo != null) {
            this.userAccountInfo = userAccountInfo
        }

        // Child mode lists only the current user's child profiles. Each one is labelled through
        // getAccountId and uses its id as the element id.
        if (isChild) {
            impressionElements.addAll(
                userController.currentUser.mProfiles
                    .filter { it.isChild }
                    .map { kidProfile ->
                        RocketUiFactory.profileIcon(
                            getAccountId(kidProfile),
                            kidProfile.id.toString())
                    }
            )
        } else {
            impressionElements.addAll(
                userController.currentUser.mProfiles
                    .filter { it.isAdult }
                    .map { kidProfile ->
                        RocketUiFactory.profileIcon(
                            getAccountId(kidProfile),
                            kidProfile.id.toString())
                    }
            )

            // Acceptors get a fixed acceptor label and their uid. A null info or a null list adds
            // nothing.
            impressionElements.addAll(
                this.userAccountInfo?.acceptors?.map { profile ->
                    RocketUiFactory.profileIcon("acceptor", profile.uid.toString())
                } ?: emptyList()
            )

            impressionElements.addAll(
                this.userAccountInfo?.activeInvitations?.map {
                    // Adds one icon per active invitation, with no id attached.
                    RocketUiFactory.profileIcon("unaccepted_invitation")
                } ?: emptyList()
            )
        }

        // Elements are sent in the order they were built: adult profiles, then acceptors, then
        // invitations. In child mode only child profiles are sent.
        rocket.sectionImpression(getSection(), impressionElements.toTypedArray(), RocketBaseEvent.Details.EMPTY, getPage())
    }

    fun profileClick(state: ProfileState) {
        // The profile is looked up by id in the current user. If the lookup yields null,
        // getAccountId labels the click child.
        rocket.click(
            RocketUiFactory.profileIcon(getAccountId(userController.currentUser.getProfileById(state.profileId)), state.profileId.toString()),
            getPage(),
            getSection()
        )
    }

    private companion object {
        private const val MANAGE_CHILD_ACCOUNT_SECTION = "child_accounts"
        private const val MANAGE_ADULT_ACCOUNT_SECTION = "adult_accounts"
    }
}
