/*
 * Creates watch-also block states by handing the base class one of two filler functions. The
 * loading filler sets only the tab name. The visible filler also sets visibility and poster
 * states. The base class gets the WatchAlso block type and the content params holder. mStrings is
 * public so the filler classes can read the tab name through the interactor.
 */
package ru.valvonex.client.screensimpl.contentcard.interactor.watchalso

import ru.valvonex.models.content.LightContent
import javax.inject.Inject
import ru.valvonex.appcore.entity.SubscriptionController
import ru.valvonex.client.appcore.entity.AppBuildConfiguration
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.client.screensimpl.contentcard.interactor.BaseStateInteractor
import ru.valvonex.client.screensimpl.contentcard.interactor.ContentParamsHolder
import ru.valvonex.client.screensimpl.contentcard.interactor.PapirusBlockType
import ru.valvonex.models.screen.state.contentcard.WatchAlsoBlockState
import ru.valvonex.tools.StringResourceWrapper

@BasePresenterScope
class WatchAlsoStateInteractor @Inject constructor(
    contentParamsHolder: ContentParamsHolder,
    private val mAppBuildConfiguration: AppBuildConfiguration,
    val mStrings: StringResourceWrapper,
    subscriptionController: SubscriptionController,
): BaseStateInteractor<WatchAlsoBlockState>(PapirusBlockType.WatchAlso, contentParamsHolder, ) {

    /** The loading block only names its tab. */
    fun createLoadingBlockState(): WatchAlsoBlockState =
        createLoadingState(WatchAlsoStateInteractorCreateLoadingBlockStateLambda(this))

    /** The contents to watch also, as posters of a visible block. */
    fun createBlockState(contents: List<LightContent>): WatchAlsoBlockState =
        createVisibleState(WatchAlsoStateInteractorCreateBlockStateLambda(contents, this))
}
