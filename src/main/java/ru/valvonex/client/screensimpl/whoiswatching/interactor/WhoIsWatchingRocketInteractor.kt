/*
 * Builds Rocket analytics events for the who-is-watching screen: an impression of the accounts
 * panel, clicks on profile icons, and the page and from-page elements that frame every event. The
 * page identity comes from the init data of the base class (notifyId, isFromMotivation, title,
 * isFromBackground). getAccountId sorts each account into a category string, which becomes the id
 * of its icon. That category depends on userController's current user and on
 * subscriptionController's purchases.
 */
package ru.valvonex.client.screensimpl.whoiswatching.interactor

import javax.inject.Inject
import ru.valvonex.appcore.entity.SubscriptionController
import ru.valvonex.auth.UserController
import ru.valvonex.client.appcore.RocketUiIds
import ru.valvonex.client.arch.interactor.BaseScreenRocketInteractor
import ru.valvonex.client.arch.statefactory.ru.ivi.client.screens.state.UserAccountState
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.constants.AppConfiguration
import ru.valvonex.models.kotlinmodels.godfather.GodFatherUser
import ru.valvonex.models.screen.initdata.WhoIsWatchingInitData
import ru.valvonex.rocket.Rocket
import ru.valvonex.rocket.RocketBaseEvent
import ru.valvonex.rocket.RocketUIElement
import ru.valvonex.rocket.RocketUiFactory
import ru.valvonex.rocket.UIType
import ru.valvonex.tools.StringResourceWrapper

@BasePresenterScope
class WhoIsWatchingRocketInteractor @Inject constructor(
    internal val rocket: Rocket,
    internal val userController: UserController,
    internal val strings: StringResourceWrapper,
    private val subscriptionController: SubscriptionController
) : BaseScreenRocketInteractor<WhoIsWatchingInitData>(rocket) {

    /**
     * Icons are added in this order: the invitation icon (only when state has a mainAction), one
     * icon per account, and finally login_account. They are sent as a single section impression
     * with empty details.
     */
    fun sendAccountsPanel(state: UserAccountState) {
        val pageElement = page()

        val elements = buildList {
            state.mainAction?.let { action ->
                add(RocketUiFactory.profileIcon("invitation", action.caption))
            }

            state.accountList?.forEach { user ->
                val accountId = getAccountId(user)
                // When a user has no profile, uid?.toString() on null yields the text "null",
                // which becomes the icon name.
                add(RocketUiFactory.profileIcon(accountId, user.profile?.uid.toString()))
            }

            add(RocketUiFactory.profileIcon("login_account", strings.getString(2131954965)))
        }.toTypedArray()

        rocket.sectionImpression(pageElement, elements, RocketBaseEvent.Details.EMPTY, fromPage())
    }

    /**
     * The checks apply in this order and the first match wins. If the account shares the current
     * user's master_uid, it becomes donor if is_donor is true; otherwise, if it is the master
     * profile, it becomes acceptor, sub or unsub. Next, any profile with a non-empty kind becomes
     * child. Everything else becomes other_account if it has a session and old_profile if not. For
     * example, a profile under a different master with kind set gives child.
     */
    internal fun getAccountId(user: GodFatherUser) : String {
        val currentUser = userController.currentUser
        val profile = user.profile

        if (profile != null && currentUser != null) {
            if (profile.master_uid == currentUser.master_uid) {
                if (user.is_donor == true) {
                    return "donor"
                }

                if (profile.uid == profile.master_uid) {
                    // Acceptor also requires that hasAnyActiveShareableSubscription is false. A
                    // null or empty purchase list skips this branch and falls to sub or unsub.
                    val purchases = subscriptionController.activePurchases

                    // an active shareable SVOD purchase that belongs to another account
                    if (!purchases.isNullOrEmpty() &&
                        purchases.any { it != null && it.isSvod &&
                            subscriptionController.shareableSubscriptionIds.contains(it.object_id) &&
                            it.user_id != subscriptionController.userController.masterProfileId } &&
                        !subscriptionController.hasAnyActiveShareableSubscription()) {
                        return "acceptor"
                    }

                    return if (subscriptionController.hasAnyActiveSubscription()) "sub" else "unsub"
                }
            }

            // This is reached by non-master profiles of the same master and by every profile under
            // another master, as long as both profile and currentUser are non-null.
            if (!profile.kind.isNullOrEmpty()) {
                return "child"
            }
        }

        return if (user.session != null) "other_account" else "old_profile"
    }

    /**
     * Each profile gets an icon named by its id. With fewer than 5 profiles, the create-profile
     * icon is placed first: 3 profiles give 4 elements, while 5 profiles give just 5 icons and no
     * create icon.
     */
    fun getProfilesItems(): Array<out RocketUIElement> {
        val user = userController.currentUser
        val profilesIcons = user.mProfiles.map {
            RocketUiFactory.profileIcon(it.id.toString())
        }

        if (profilesIcons.size < 5) {
            return arrayOf(RocketUiFactory.profileIcon(RocketUiIds.CREATE_PROFILE_UI_ID.token)).plus(profilesIcons)
        }

        return profilesIcons.toTypedArray()
    }

    override fun provideRocketSection(): RocketUIElement = RocketUiFactory.create(UIType.profiles_panel)

    /**
     * A click on a profile avatar of the panel, named by its profile id as getProfilesItems names
     * the panel's icons.
     */
    fun sendProfileSelectClickCubes(profileId: Long) {
        // A new profiles_panel section element is built for each click.
        rocket.click(RocketUiFactory.profileIcon(profileId.toString()), page(), provideRocketSection())
    }

    /** The add-child avatar stands in the list with profile id -1. */
    fun sendCreateKidProfileClickCubes() = sendProfileSelectClickCubes(-1L)

    fun sendCreateProfileClickCubes() {
        // This uses the same token as the create-profile icon that getProfilesItems prepends, so
        // the click matches that icon.
        rocket.click(RocketUiFactory.profileIcon(RocketUiIds.CREATE_PROFILE_UI_ID.token), page(), provideRocketSection())
    }

    override fun provideRocketSectionNestedParents(): Array<RocketUIElement>? {
        // Screens opened from the background are nested under a wakeup parent; otherwise there is
        // no parent.
        return if (initData.isFromBackground) {
            arrayOf(RocketUiFactory.justType(UIType.wakeup))
        } else {
            null
        }
    }

    /**
     * The impression waits for data only while the shared-subscriptions toggle is on.
     */
    override fun shouldWaitForDataBeforeImpression() = AppConfiguration.FeatureToggles.Toggle.SHARE_SUBS_FEATURE.isOn

    internal fun fromPage(): RocketUIElement {
        val initData = initData
        // A notifyId other than -1 gives main_page as the origin; -1 gives the main_profile
        // profile page.
        val from = if (initData.notifyId != -1) {
            RocketUiFactory.create(UIType.main_page)
        } else {
            RocketUiFactory.profilePage("main_profile")
        }
        return from
    }

    override fun provideRocketPage(): RocketUIElement {
        return page()
    }

    internal fun page(): RocketUIElement {
        val initData = initData
        // The notifyId check comes first, so notifyId -1 produces the generic titled page even
        // when isFromMotivation is true. A null title becomes empty in both of the other branches.
        val page = when {
            initData.notifyId == -1 -> RocketUiFactory.whoIsWatchingPage(strings.getString(2131954971))

            initData.isFromMotivation -> {
                val title = initData.title.orEmpty()
                RocketUiFactory.whoIsWatchingSingleProfilePage(initData.notifyId, title)
            }

            else -> {
                val title = initData.title.orEmpty()
                RocketUiFactory.whoIsWatchingPage(initData.notifyId, title)
            }
        }
        return page
    }
}
