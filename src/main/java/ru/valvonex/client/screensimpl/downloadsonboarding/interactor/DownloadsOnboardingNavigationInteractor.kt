/*
 * Each tag class below is only a key: the init block pairs it with one navigator call, and that
 * pairing alone decides where the screen goes.
 */
package ru.valvonex.client.screensimpl.downloadsonboarding.interactor

import javax.inject.Inject

import ru.valvonex.client.appcore.entity.Navigator
import ru.valvonex.client.arch.interactor.BaseNavigationInteractor
import ru.valvonex.framework.utils.ContentUtils
import ru.valvonex.tools.StringResourceWrapper

/**
 * Navigation of the downloads onboarding: close it, open the downloads, or open the catalogue of
 * content available for download.
 */
class DownloadsOnboardingNavigationInteractor @Inject constructor(
    navigator: Navigator,
    private val mStrings: StringResourceWrapper,
) : BaseNavigationInteractor(navigator) {

    /**
     * Carries no data and has no members; only its class object is used, as the key given to
     * registerInputHandler.
     */
    class CloseDownloadsTag
    class ShowDownloadsTag
    class OpenAvailableForDownloadTag

    init {
        registerInputHandler(CloseDownloadsTag::class.java) { close() }
        registerInputHandler(ShowDownloadsTag::class.java) { navigator.showDownloads() }
        registerInputHandler(OpenAvailableForDownloadTag::class.java) {
            // The genres screen is opened with a catalogue query built by ContentUtils rather than
            // with a plain screen call.
            navigator.showGenresScreen(ContentUtils.createCatalogForDownloadSearch())
        }
    }
}
