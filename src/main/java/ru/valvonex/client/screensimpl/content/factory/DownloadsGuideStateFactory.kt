/*
 * Decides whether to show the downloads guide; all five conditions must hold. The guide needs an
 * active subscription, a visible download option, SVOD or AVOD content, no existing downloads and
 * a passing downloads guide group check.
 */
package ru.valvonex.client.screensimpl.content.factory

import ru.valvonex.mapi.AbTestsManager
import ru.valvonex.models.content.IContent
import ru.valvonex.models.screen.state.DownloadsGuideState

object DownloadsGuideStateFactory {
    @JvmStatic
    fun create(
        content: IContent,
        hasActiveSubscription: Boolean,
        downloadVisible: Boolean,
        hasDownloads: Boolean,
        abTestsManager: AbTestsManager,
    ) = DownloadsGuideState().apply {
        needToShow = hasActiveSubscription
                && downloadVisible
                && (content.hasSvod() || content.hasAvod())
                && !hasDownloads
                && abTestsManager.isDownloadsGuideGroup2()
    }
}
