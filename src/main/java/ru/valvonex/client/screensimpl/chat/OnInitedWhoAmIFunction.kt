/*
 * Once WhoAmI is known, turns on the chat's phone mask only when the version parameters allow it
 * and the country code equals "RU" exactly.
 */
package ru.valvonex.client.screensimpl.chat

import ru.valvonex.models.VersionInfo
import ru.valvonex.models.WhoAmI

internal class OnInitedWhoAmIFunction(private val presenter: ChatPresenter,private val versionInfo:VersionInfo): (WhoAmI) -> Unit {
        override fun invoke(whoAmI: WhoAmI) {
            presenter.mChatContextData!!.usePhoneMask =
                versionInfo.parameters.use_phone_mask && whoAmI.country_code == "RU"
        }
}
