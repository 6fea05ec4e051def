package ru.valvonex.client.screensimpl.screencontentcardnew.interactor.blocks.banner

import javax.inject.Inject
import ru.valvonex.client.appcore.entity.Navigator
import ru.valvonex.client.material.di.BasePresenterScope

/**
 * One instance per presenter scope; it carries only the Navigator.
 */
@BasePresenterScope
class BannerNavigationInteractor @Inject constructor(
    val navigator: Navigator,
)
