package ru.valvonex.client.screensimpl.chat

import ru.valvonex.models.VersionInfo

/**
 * Takes the app version and version info on init and passes the version info into a WhoAmI
 * callback run through mWhoAmIProvider.
 */
internal class OnInitedFunction(private val presenter: ChatPresenter):Function2<Int,VersionInfo,Unit>{
    override fun invoke(appVersion: Int, versionInfo: VersionInfo) {
        val whoAmIfunction = OnInitedWhoAmIFunction(presenter,versionInfo)
        presenter.mWhoAmIProvider.withWhoAmI(whoAmIfunction)
    }
}
