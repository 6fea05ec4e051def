/*
 * Turns a Branding into a BannerBlockState. It picks the banner file whose content_format matches
 * a size chosen from the window width, then appends the compression suffix to its URL. The block
 * is visible only when such a file is found.
 */
package ru.valvonex.client.screensimpl.contentcard.interactor.banner

import javax.inject.Inject

import ru.valvonex.appcore.entity.ResourcesWrapper
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.client.screensimpl.contentcard.interactor.BaseStateInteractor
import ru.valvonex.client.screensimpl.contentcard.interactor.ContentParamsHolder
import ru.valvonex.client.screensimpl.contentcard.interactor.PapirusBlockType
import ru.valvonex.client.utils.PosterUtils
import ru.valvonex.models.content.Branding
import ru.valvonex.models.screen.state.contentcard.BannerBlockState
import ru.valvonex.utils.ScreenUtils

@BasePresenterScope
class BannerStateInteractor @Inject constructor(contentParamsHolder: ContentParamsHolder,
                                                private val mResources: ResourcesWrapper
) : BaseStateInteractor<BannerBlockState>(PapirusBlockType.Banner, contentParamsHolder) {

    fun createBlockState(branding: Branding): BannerBlockState {
        return createVisibleState {
            // Windows at least 600dp wide request the 1216x230 asset, and narrower ones request
            // the 552x168 asset.
            val size = if (ScreenUtils.isWindowWidth600dp(mResources)) "1216x230" else "552x168"
            // Takes the first file whose format ends with the chosen size. A null files list, no
            // match or a null URL all leave imageUrl null.
            imageUrl = branding.files?.find { it.content_format?.endsWith(size) == true }?.let {
                it.url?.plus(PosterUtils.getImageCompressionLevel(true))
            }
            isLoading = false
            // Visibility depends only on whether a URL was built, so a branding without a matching
            // file hides the banner rather than showing an empty one.
            isVisible = imageUrl != null
        }
    }

}
