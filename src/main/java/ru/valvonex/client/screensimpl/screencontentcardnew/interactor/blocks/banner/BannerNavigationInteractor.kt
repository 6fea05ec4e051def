package ru.valvonex.client.screensimpl.screencontentcardnew.interactor.blocks.banner

import javax.inject.Inject
import ru.valvonex.client.appcore.entity.Navigator
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.models.content.Branding

/**
 * One instance per presenter scope; it opens the banner through the Navigator.
 */
@BasePresenterScope
class BannerNavigationInteractor @Inject constructor(
    val navigator: Navigator,
) {

    /**
     * Opens the branding link with its audit, as the collection screen opens its branding; a
     * branding without a link passes an empty one.
     */
    fun handleNavigation(branding: Branding) {
        navigator.openLinkWithAudit(branding.link ?: "", true)
    }
}
