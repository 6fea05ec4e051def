/*
 * Holds a modal screen's title, account array, current uid and main action, built either directly
 * or from a WhoIsWatchingState and UserAccountState, where absent parts fall back to null or -1.
 */
package ru.valvonex.client.screensimpl.whoiswatching

import ru.valvonex.client.arch.statefactory.ru.ivi.client.screens.state.UserAccountState
import ru.valvonex.models.kotlinmodels.godfather.GodFatherUser
import ru.valvonex.models.kotlinmodels.godfather.MainAction
import ru.valvonex.models.screen.state.ModalScreenState
import ru.valvonex.models.screen.state.WhoIsWatchingState

class ModalWhoIsWatchingState(
    override val title: String,
    @JvmField val accounts: Array<GodFatherUser>?,
    @JvmField val currentUid: Long,
    @JvmField val mainAction: MainAction?,
) : ModalScreenState() {

    /**
     * Empty state with -1 as uid, the same fallback used when no UserAccountState is given.
     */
    constructor() : this("", null, -1, null)

    // A non-empty title from the state wins over the given one
    constructor(
        title: String,
        state: WhoIsWatchingState?,
        userAccountState: UserAccountState?,
    ) : this(
        title = state?.title?.takeIf(String::isNotEmpty) ?: title,
        accounts = userAccountState?.accountList,
        currentUid = userAccountState?.currentUid ?: -1,
        mainAction = userAccountState?.mainAction,
    )

    /**
     * A null or zero-length accounts array counts as empty, so the no-arg constructor always
     * yields empty content.
     */
    override fun isContentEmpty(): Boolean = accounts.isNullOrEmpty()
}
