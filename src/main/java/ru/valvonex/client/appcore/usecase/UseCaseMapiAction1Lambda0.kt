/*
 * Holds three small behaviours behind one constructor. A Checker decides whether a video is kept,
 * a NavigatorTransaction closes the current screen or player and opens a screen chosen by classId,
 * and a Transform turns an additional filter type into a checkbox filter item. All three read
 * flag, with a different meaning in each, so a caller must set it for the role it uses.
 */
package ru.valvonex.client.appcore.usecase

import ru.valvonex.client.appcore.entity.Navigator
import ru.valvonex.client.appcore.entity.NavigatorTransaction
import ru.valvonex.constants.NavigationContext
import ru.valvonex.factories.LoginInitDataFactory
import ru.valvonex.mappers.AdditionalFilterTypeToResIdMapper
import ru.valvonex.models.content.ReleaseInfo
import ru.valvonex.models.content.Video
import ru.valvonex.models.filter.FilterType
import ru.valvonex.models.screen.initdata.HelpScreenInitData
import ru.valvonex.models.screen.state.CheckableFilterItemState
import ru.valvonex.tools.StringResourceWrapper
import ru.valvonex.utils.Checker
import ru.valvonex.utils.Transform

// Several small functions share this class; classId selects the navigator transaction.
// strings gives the titles of the filter items that transform builds.
class UseCaseMapiAction1Lambda0 @JvmOverloads constructor(
    val flag: Boolean,
    val classId: Int,
    val strings: StringResourceWrapper? = null
) : Transform<Any?, Any?>, NavigatorTransaction, Checker<Any?> {
    /**
     * Keeps every video except one that is fake, not purchased and without present release info,
     * and drops it only when flag is false. Example: flag false, fake true, purchased false and
     * release info null gives false; the same video with flag true, or with purchased true, gives
     * true. The cast throws for an item that is not a Video.
     */
    override fun accept(item: Any?): Boolean {
        val video = item as Video
        if (!flag && video.fake && !video.purchased) {
            val releaseInfo: ReleaseInfo? = video.ivi_release_info
            if (releaseInfo == null || !releaseInfo.isPresent()) {
                return false
            }
        }
        return true
    }

    /**
     * Every branch closes the current screen or player with flag before opening its target, so the
     * target opens on what remains. classId 1, and any value above 10 or below 0, falls to the
     * last branch; for example, classId 1 opens subscriptions management.
     */
    override fun doAll(navigator: Navigator) {
        when (classId) {
            0 -> {
                navigator.closeCurrentOrPlayer(flag)
                navigator.showAboutReferralProgram()
            }
            2 -> {
                navigator.closeCurrentOrPlayer(flag)
                navigator.showLogin(LoginInitDataFactory.create(NavigationContext.LOGIN_FROM_ACTION))
            }
            3 -> {
                navigator.closeCurrentOrPlayer(flag)
                navigator.openNotificationsSettings()
            }
            4 -> {
                navigator.closeCurrentOrPlayer(flag)
                navigator.showHelpScreen(HelpScreenInitData())
            }
            5 -> {
                navigator.closeCurrentOrPlayer(flag)
                navigator.showCatalogScreenNotInTab()
            }
            6 -> {
                navigator.closeCurrentOrPlayer(flag)
                navigator.showReferralProgram()
            }
            7 -> {
                navigator.closeCurrentOrPlayer(flag)
                navigator.showReportProblemScreen()
            }
            8 -> {
                navigator.closeCurrentOrPlayer(flag)
                navigator.showTvChannelsScreen()
            }
            9 -> {
                navigator.closeCurrentOrPlayer(flag)
                navigator.showPages(59)
            }
            10 -> {
                navigator.closeCurrentOrPlayer(flag)
                navigator.showProfileScreen(null)
            }
            else -> {
                navigator.closeCurrentOrPlayer(flag)
                navigator.showSubscriptionsManagement()
            }
        }
    }

    /**
     * Builds a checkbox filter item for an additional filter type. Only FREE_OR_SUBSCRIPTION with
     * flag true takes its additional name as its title; every other case uses its name. A null
     * item fails at the !! in the title step.
     */
    override fun transform(item: Any?): Any? {
        val additional = item as FilterType.Additional?
        val state = CheckableFilterItemState()
        // Fixes the item as a checkbox of the ADDITIONAL filter type; only the title and id depend
        // on the input.
        state.viewType = CheckableFilterItemState.ViewType.CHECKBOX
        state.type = FilterType.ADDITIONAL
        state.title = strings!!.getString(
            if (additional == FilterType.Additional.FREE_OR_SUBSCRIPTION && flag) AdditionalFilterTypeToResIdMapper.mapToAdditionalName(additional!!)
            else AdditionalFilterTypeToResIdMapper.mapToName(additional!!)
        )
        // The id is the enum ordinal, so reordering the FilterType.Additional constants changes
        // the ids of built items.
        state.id = additional?.ordinal ?: 0
        return state
    }
}
