package ru.valvonex.client.screensimpl.screencontentcardnew.interactor.blocks.banner

import javax.inject.Inject
import ru.valvonex.appcore.entity.ResourcesWrapper
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.client.screensimpl.contentcard.interactor.ContentParamsHolder
import ru.valvonex.client.screensimpl.screencontentcardnew.interactor.BaseStateBlockInteractor
import ru.valvonex.client.utils.PosterUtils
import ru.valvonex.models.content.Branding
import ru.valvonex.models.screen.state.newcontentcard.banner.NewBannerBlockState
import ru.valvonex.utils.ScreenUtils

@BasePresenterScope
class BannerStateInteractor @Inject constructor(
    contentParamsHolder: ContentParamsHolder,
    val resources: ResourcesWrapper,
) : BaseStateBlockInteractor<NewBannerBlockState>(contentParamsHolder) {

    /**
     * Returns a new NewBannerBlockState on every call. The declared type is the base state, while
     * the class is bound to NewBannerBlockState.
     */
    override fun stateFactory(): NewBannerBlockState = NewBannerBlockState()

    /**
     * As the old card's banner: windows at least 600dp wide use the 1216x230 image and narrower
     * ones 552x168; the first file of that size wins, and the banner shows only when one is found.
     */
    fun createVisibleState(branding: Branding): NewBannerBlockState =
        createVisibleState {
            val isWide = ScreenUtils.isWindowWidth600dp(resources)
            val size = if (isWide) "1216x230" else "552x168"
            imageUrl = branding.files?.find { it.content_format?.endsWith(size) == true }?.let {
                it.url?.plus(PosterUtils.getImageCompressionLevel(true))
            }
            aspectRatio = if (isWide) 1216f / 230f else 552f / 168f
            isLoading = false
            isVisible = imageUrl != null
        }

    companion object
}
