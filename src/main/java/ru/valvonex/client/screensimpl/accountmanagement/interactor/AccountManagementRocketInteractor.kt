/*
 * Reports analytics for the account management screen: its back action and its button and plank
 * clicks. Each click goes to Rocket together with the section and page that hold at the moment of
 * reporting. The section is computed on every call from the profile field and the subscription
 * state. The profile field is never assigned in this class, so it has to be set before reporting
 * if the section should reflect the profile.
 */
package ru.valvonex.client.screensimpl.accountmanagement.interactor

import javax.inject.Inject
import ru.valvonex.appcore.entity.SubscriptionController
import ru.valvonex.auth.UserController
import ru.valvonex.client.R
import ru.valvonex.client.appcore.RocketUiIds
import ru.valvonex.client.arch.interactor.BaseScreenRocketInteractor
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.models.profile.Profile
import ru.valvonex.models.screen.initdata.AccountManagementInitData
import ru.valvonex.rocket.Rocket
import ru.valvonex.rocket.RocketUIElement
import ru.valvonex.rocket.RocketUiFactory
import ru.valvonex.tools.StringResourceWrapper

@BasePresenterScope
class AccountManagementRocketInteractor @Inject constructor(
    @JvmField val strings: StringResourceWrapper,
    @JvmField val rocket: Rocket,
    @JvmField val userController: UserController,
    @JvmField val subscriptionController: SubscriptionController,
) : BaseScreenRocketInteractor<AccountManagementInitData>(rocket) {
    @JvmField
    var profile: Profile? = null

    /**
     * Returns true so the base interactor waits for data before the impression, because the
     * section read at that point depends on the profile.
     */
    override fun shouldWaitForDataBeforeImpression() = true

    public override fun getSection(): RocketUIElement {
        return when {
            // Master and child profiles get the edit-account section, and a child takes
            // "child_account" first. For example, a child profile yields
            // editAccountSection("child_account"), and a master non-child yields "adult_account".
            // A null profile falls to the else branch.
            profile?.isMaster() == true || profile?.isChild() == true -> {
                val isChild = profile?.isChild() == true
                val key = if (isChild) "child_account" else "adult_account"
                RocketUiFactory.editAccountSection(key)
            }

            else -> {
                val hasSubscription = subscriptionController.hasAnyActiveShareableSubscription() ||
                    subscriptionController.hasAnyActiveSubscription()
                // The adult and master flags are checked only while a shareable subscription is
                // active. Without one, the section key here is "acceptor_account".
                val section = when {
                    subscriptionController.hasAnyActiveShareableSubscription() -> {
                        when {
                            profile?.isAdult() == true -> if (profile?.isMaster() == true) "donor_account" else "acceptor_account"
                            else -> "acceptor_account"
                        }
                    }

                    else -> "acceptor_account"
                }
                RocketUiFactory.manageAccountsSection(section)
            }
        }
    }

    /**
     * The page is built from the accounts UI token and a title string resource given by its raw
     * id.
     */
    override fun provideRocketPage() =
        RocketUiFactory.profilePage(
            RocketUiIds.ACCOUNTS_UI_ID.token,
            strings.getString(2131953202)
        )

    /*
     * The clicks below are reported under getSection(), which already depends on the screen's
     * init data (child, adult, donor or acceptor account), and under the page.
     */

    /** Back and close report this screen's section under its page. */
    fun sendBackClick() {
        rocket.back(getSection(), getPage())
    }

    /** The extra (TV service) button. */
    fun sendClickActionDependsOnInitType() =
        click(RocketUiFactory.primaryButton("tv_service", strings.getString(R.string.account_management_screen_tv_service_button_text)))

    /** The main (delete / leave) button. */
    fun sendChangeAccountClickActionDependsOnInitType() =
        click(RocketUiFactory.primaryButton("delete", strings.getString(R.string.account_management_screen_button_delete_title)))

    /**
     * The plank clicks below are reported as other buttons titled with their plank titles. The
     * avatar button is the exception and is sent without a title.
     */
    fun sendEditUsernameClickActionDependsOnInitType() =
        click(RocketUiFactory.otherButton("name", strings.getString(R.string.account_management_screen_plank_title_name)))

    fun sendAddPhoneClickActionDependsOnInitType() =
        click(RocketUiFactory.otherButton("phone", strings.getString(R.string.account_management_screen_plank_title_phone)))

    fun sendAddEmailClickActionDependsOnInitType() =
        click(RocketUiFactory.otherButton("email", strings.getString(R.string.account_management_screen_plank_title_email)))

    fun sendChangeAvatarClickActionDependsOnInitType() =
        click(RocketUiFactory.otherButton("avatar"))

    fun sendAddAgeClickActionDependsOnInitType() =
        click(RocketUiFactory.otherButton("age", strings.getString(R.string.account_management_screen_plank_title_age)))

    /**
     * Each click reads getSection() again when it is sent, so a change to the profile between
     * clicks changes the section those clicks report.
     */
    private fun click(element: RocketUIElement) {
        rocket.click(element, getSection(), getPage())
    }
}
