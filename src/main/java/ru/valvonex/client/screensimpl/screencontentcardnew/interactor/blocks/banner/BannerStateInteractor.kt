package ru.valvonex.client.screensimpl.screencontentcardnew.interactor.blocks.banner

import javax.inject.Inject
import ru.valvonex.appcore.entity.ResourcesWrapper
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.client.screensimpl.contentcard.interactor.ContentParamsHolder
import ru.valvonex.client.screensimpl.screencontentcardnew.interactor.BaseStateBlockInteractor
import ru.valvonex.models.screen.state.newcontentcard.banner.NewBannerBlockState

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

    companion object
}
