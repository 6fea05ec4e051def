package ru.valvonex.client.screensimpl.screencontentcardnew.interactor.blocks.banner

import javax.inject.Inject
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.client.screensimpl.screencontentcardnew.interactor.NewContentCardRocketInteractor

/**
 * Has no members beyond the injected rocket interactor; one per presenter scope.
 */
@BasePresenterScope
class BannerRocketInteractor @Inject constructor(
    val contentCardRocketInteractor: NewContentCardRocketInteractor,
) {
}
