package ru.valvonex.client.screensimpl.accountmanagement.interactor

import javax.inject.Inject
import ru.valvonex.appcore.entity.SubscriptionController
import ru.valvonex.auth.UserController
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
    /**
     * Stays null until set. While null, getSection falls to the manage-accounts branch and reports
     * acceptor_account.
     */
    @JvmField
    var profile: Profile? = null

    /**
     * The section depends on profile, so the impression should not go out before data arrives.
     */
    override fun shouldWaitForDataBeforeImpression() = true

    public override fun getSection(): RocketUIElement {
        return when {
            // Master or child profiles get an edit section: child_account for a child,
            // adult_account otherwise.
            profile?.isMaster() == true || profile?.isChild() == true -> {
                val isChild = profile?.isChild() == true
                val key = if (isChild) "child_account" else "adult_account"
                RocketUiFactory.editAccountSection(key)
            }

            else -> {
                val hasSubscription = subscriptionController.hasAnyActiveShareableSubscription() ||
                    subscriptionController.hasAnyActiveSubscription()
                // Without an active shareable subscription the section is always acceptor_account.
                // A null or non-adult profile also gets acceptor_account.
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
     * The second argument is a string resource resolved through strings when the page is built.
     */
    override fun provideRocketPage() =
        RocketUiFactory.profilePage(
            RocketUiIds.ACCOUNTS_UI_ID.token,
            strings.getString(2131953202)
        )
}
