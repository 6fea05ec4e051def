/*
 * Sends Rocket analytics section impressions and clicks for the profile screens, building UI
 * elements through RocketUiFactory and page elements through getPage from a ProfileTileType.
 * Content items are given 1-based positions by getItem. Several boolean flags hold state across
 * calls so that a section's impression fires once, and can fire again only after that section has
 * been reported as hidden. Title strings are resolved once, when the instance is created.
 */
package ru.valvonex.client.arch.statefactory.ru.ivi.client.screens.interactor

import javax.inject.Inject
import kotlin.math.min
import ru.valvonex.client.R
import ru.valvonex.client.appcore.RocketUiIds
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.models.ProfileTileType
import ru.valvonex.models.billing.ObjectType
import ru.valvonex.models.content.IContent
import ru.valvonex.models.content.LightContent
import ru.valvonex.models.content.UserlistContent
import ru.valvonex.models.profile.Profile
import ru.valvonex.rocket.Rocket
import ru.valvonex.rocket.RocketBaseEvent
import ru.valvonex.rocket.RocketUIElement
import ru.valvonex.rocket.RocketUiFactory
import ru.valvonex.rocket.UIType
import ru.valvonex.tools.StringResourceWrapper

@BasePresenterScope
class ProfileRocketInteractor @Inject constructor(
    val rocket: Rocket,
    val strings: StringResourceWrapper,
) {
    /**
     * These labels are read from string resources once, at construction, not on each event.
     */
    val loginButtonText = strings.getString(R.string.profile_rocket_login_button_text)
    val editProfileTitle = strings.getString(R.string.profile_rocket_edit_profile_title)
    val subscriptionOnboardingTitle = strings.getString(2131954217)
    val referralProgramTitle = strings.getString(2131954222)
    val certificateTitle = strings.getString(2131954196)
    val notificationsTitle = strings.getString(R.string.profile_rocket_notifications_title)
    val signoutTitle = strings.getString(2131954211)

    var sendNotificationsAlert: Boolean = true
    @Volatile
    var sendRegistrationSectionImpression: Boolean = true
    /**
     * Gates the subscription infoblock impression in the same once-per-showing way; it is re-armed
     * when isShadowInheritor turns false.
     */
    var sendSubscriptionInfoblockSectionImpression: Boolean = true
    /**
     * Cleared after the first profiles impression, and nothing in this class sets it back, so
     * later impressions need show = true.
     */
    var sendProfilesSectionImpression: Boolean = true


    /**
     * Each content is tagged with index + offset, and getItem then adds 1, so with offset 10 the
     * first item is reported at position 11.
     */
    fun sectionImpressionItems(list: List<IContent>, offset: Int, event: RocketUIElement, pageUiElement: RocketUIElement) {
        rocket.sectionImpression(event,
                list.mapIndexed { index, content -> getItem(content, index + offset) }.toTypedArray(),
                RocketBaseEvent.Details.EMPTY,
                pageUiElement)
    }

    /**
     * The reported position is pos + 1, so pos 0 is sent as 1; the page comes from the tab type.
     */
    fun sendItemClick(content: LightContent, pos: Int, tabType: ProfileTileType) {
        rocket.click(
            // kind 2 marks a compilation
            if (content.kind == 2)
                RocketUiFactory.posterCompilation(content.id, pos + 1, content.title)
            else
                RocketUiFactory.posterContent(pos + 1, content.id, content.title),
            getPage(tabType))

    }

    /**
     * When the onboarding is visible and the flag is set, the impression is sent and the flag
     * cleared. When it is hidden, the flag is re-armed, so the next visible call sends again.
     */
    fun sendSectionImpressionRegistration(isSubscriptionsOnboardingVisible: Boolean, page: RocketUIElement) {
        if (isSubscriptionsOnboardingVisible) {
            if (sendRegistrationSectionImpression) {
                sendRegistrationSectionImpression = false
                rocket.sectionImpression(
                    RocketUiFactory.registrationButton(loginButtonText),
                    RocketUIElement.EMPTY_ARRAY,
                    RocketBaseEvent.Details.EMPTY,
                    page)
            }
        } else {
            if (!sendRegistrationSectionImpression) {
                sendRegistrationSectionImpression = true
            }
        }
    }

    /**
     * Sends profiles + 1 icons (the extra one is the create icon), capped at 5. With 2 profiles it
     * sends 3 icons: profile 0, profile 1, then create at index 2. With 6 profiles only 5 icons go
     * out, all of them existing profiles, because the index never reaches 6. With null profiles a
     * single create icon is sent.
     */
    fun sendProfilesBlockSectionImpression(profiles: Array<Profile>?, show: Boolean) {
        if (sendProfilesSectionImpression || show) {
            rocket.sectionImpression(
                RocketUiFactory.justType(UIType.profiles_panel),
                Array(min(5, if (profiles != null) profiles.size + 1 else 1)) { index ->
                    (
                        if (index == (profiles?.size ?: 0))
                            RocketUiFactory.profileIcon(RocketUiIds.CREATE_PROFILE_UI_ID.token)
                        else
                            RocketUiFactory.profileIcon(profiles!![index].id.toString())
                        )
                },
                RocketBaseEvent.Details.EMPTY,
                getPage(ProfileTileType.MAIN))
            sendProfilesSectionImpression = false
        }
    }

    /**
     * The position is sent 1-based, the kid or regular create id is picked by isKid, and the
     * profiles panel element goes along with the page.
     */
    fun clickCreateProfile(position: Int, isKid: Boolean) {
        rocket.click(
            RocketUiFactory.profileIcon((position + 1), (if (isKid) RocketUiIds.CREATE_KID_PROFILE_UI_ID else RocketUiIds.CREATE_PROFILE_UI_ID).token),
            getPage(ProfileTileType.MAIN),
            RocketUiFactory.justType(UIType.profiles_panel))
    }

    fun clickClearList(token: String, page: RocketUIElement, pageUiElement: RocketUIElement) {
        rocket.click(
            RocketUiFactory.primaryButton(RocketUiIds.CLEAR_LIST_UI_ID.token, token),
            page, pageUiElement)
    }

    /**
     * Each pair holds a content and its index; the Number is converted to Int, and getItem makes
     * it 1-based.
     */
    fun clickClearListConfirm(itemList: ArrayList<Pair<IContent, Number>>, page: RocketUIElement, pageUiElement: RocketUIElement,
                              token: String) {
        rocket.click(
            RocketUiFactory.primaryButton(RocketUiIds.CLEAR_LIST_CONFIRM_UI_ID.token, token),
            Array(itemList.size) { i ->
                getItem(itemList[i].first, itemList[i].second.toInt())
            },
            page,
            pageUiElement
        )
    }

    /**
     * The removal button id is chosen by isCompilation, and the item at index is attached with a
     * 1-based position.
     */
    fun clickItemRemoveButton(content: UserlistContent, index: Int, token: String,
                              page: RocketUIElement, pageUiElement: RocketUIElement) {
        rocket.click(
            if (content.isCompilation)
                RocketUiFactory.itemCompilationRemoveButton(content.id, token)
            else
                RocketUiFactory.itemContentRemoveButton(content.id, token),
            page, pageUiElement, getItem(content, index)
        )
    }

    fun sectionImpressionItemRemoveButton(content: UserlistContent, index: Int, token: String,
                                          page: RocketUIElement, pageUiElement: RocketUIElement) {
        rocket.sectionImpression(
            if (content.isCompilation)
                RocketUiFactory.itemCompilationRemoveButton(content.id, token)
            else
                RocketUiFactory.itemContentRemoveButton(content.id, token),
            RocketUIElement.EMPTY_ARRAY,
            RocketBaseEvent.Details.EMPTY,
            page, pageUiElement, getItem(content, index))
    }

    /**
     * Sends once while isShadowInheritor is true. When it becomes false with the flag cleared, the
     * flag is re-armed. The element gets position -1.
     */
    fun sectionImpressionSubscriptionInfoblock(bundleName: String, isShadowInheritor: Boolean) {
        if (sendSubscriptionInfoblockSectionImpression && isShadowInheritor) {
            sendSubscriptionInfoblockSectionImpression = false
            rocket.sectionImpression(
                RocketUiFactory.subscriptionInfoblock(-1, RocketUiIds.SUBSCRIPTION_INFOBLOCK_UI_ID.token, bundleName, ObjectType.SUBSCRIPTION.token),
                RocketUIElement.EMPTY_ARRAY,
                RocketBaseEvent.Details.EMPTY,
                getPage(ProfileTileType.MAIN)
            )
        } else if (!sendSubscriptionInfoblockSectionImpression && !isShadowInheritor) {
            sendSubscriptionInfoblockSectionImpression = true
        }
    }

    companion object {
        /**
         * Types that getTileUiId does not map give the profile page a null id.
         */
        fun getPage(tab: ProfileTileType) =
            RocketUiFactory.profilePage(getTileUiId(tab))

        /**
         * Index 0 becomes position 1; compilations and plain content use different factory
         * methods, and their argument order differs.
         */
        private fun getItem(itemContent: IContent, index: Int) =
            if (itemContent.isCompilation)
                RocketUiFactory.posterCompilation(itemContent.id, index + 1, itemContent.title)
            else
                RocketUiFactory.posterContent(index + 1, itemContent.id, itemContent.title)

        /**
         * WATCH_LATER maps to the favourites id; any type not listed here maps to null.
         */
        fun getTileUiId(profileTileType: ProfileTileType): String? {
            return when (profileTileType) {
                ProfileTileType.MAIN -> RocketUiIds.PROFILE_PAGE_UI_ID.token
                ProfileTileType.MY_ACCOUNTS -> RocketUiIds.ACCOUNTS_UI_ID.token
                ProfileTileType.HISTORY -> RocketUiIds.HISTORY_UI_ID.token
                ProfileTileType.WATCH_LATER -> RocketUiIds.FAVOURITES_UI_ID.token
                ProfileTileType.SETTINGS -> RocketUiIds.SETTINGS_UI_ID.token
                ProfileTileType.HELP -> RocketUiIds.HELP_UI_ID.token
                ProfileTileType.ABOUT -> RocketUiIds.ABOUT_UI_ID.token
                ProfileTileType.PURCHASES -> RocketUiIds.PURCHASES_UI_ID.token
                ProfileTileType.RECEIPTS -> RocketUiIds.RECEIPTS_UI_ID.token
                ProfileTileType.FUND -> RocketUiIds.FUND_UI_ID.token
                ProfileTileType.LOGIN_BY_CODE -> RocketUiIds.LOGIN_CODE_UI_ID.token
                ProfileTileType.USER_DEVICES -> RocketUiIds.USER_DEVICES_UI_ID.token
                ProfileTileType.PAYMENT_METHODS -> RocketUiIds.PAYMENT_METHODS_UI_ID.token
                else -> null
            }
        }
    }
}
