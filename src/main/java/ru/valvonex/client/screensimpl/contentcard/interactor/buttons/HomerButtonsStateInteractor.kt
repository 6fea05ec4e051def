/*
 * Builds the content card's buttons block state from a GetButtonsV1Response. Each of the two main
 * buttons goes through HomerButtonItemStateFactory with a tablet or mobile block type chosen from
 * the window width. The first button's caption may become the block description, and the first
 * response block may supply an informer. All fields are written on the state object that
 * createVisibleState provides and createButtonsBlockState returns.
 */
package ru.valvonex.client.screensimpl.contentcard.interactor.buttons

import android.content.Context
import javax.inject.Inject
import ru.valvonex.client.appcore.entity.AppBuildConfiguration
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.client.screensimpl.contentcard.factory.ButtonBlockType
import ru.valvonex.client.screensimpl.contentcard.factory.HomerButtonItemStateFactory
import ru.valvonex.client.screensimpl.contentcard.interactor.BaseStateInteractor
import ru.valvonex.client.screensimpl.contentcard.interactor.ContentParamsHolder
import ru.valvonex.client.screensimpl.contentcard.interactor.PapirusBlockType
import ru.valvonex.models.kotlinmodels.homer.GetButtonsV1Response
import ru.valvonex.models.screen.state.contentcard.ButtonsBlockState
import ru.valvonex.models.screen.state.contentcard.InformerItemState
import ru.valvonex.utils.ResourceUtils
import ru.valvonex.utils.ScreenUtils

@BasePresenterScope
class HomerButtonsStateInteractor @Inject constructor(
    contentParamsHolder: ContentParamsHolder,
    private val mContext: Context,
    private val mAppBuildConfiguration: AppBuildConfiguration,
) : BaseStateInteractor<ButtonsBlockState>(
    PapirusBlockType.Buttons,
    contentParamsHolder,
) {
    fun createButtonsBlockState(
        response: GetButtonsV1Response
    ): ButtonsBlockState = createVisibleState {
        val state = this

        val mainFirstButton = response.getMainFirstButton()
        val mainSecondButton = response.getMainSecondButton()
        
        // The width is read from the current configuration on every call, so a width change
        // between calls can switch the block type.
        val isWideButtons = ScreenUtils.isWindowWidth600dp(mContext.resources.configuration)
        val buttonBlockType =
            if (isWideButtons) ButtonBlockType.TabletBlockType
            else ButtonBlockType.MobileBlockType

        state.firstButton = HomerButtonItemStateFactory.createButtonState(
            mainFirstButton,
            buttonBlockType,
        )

        state.secondButton = HomerButtonItemStateFactory.createButtonState(
            mainSecondButton,
            buttonBlockType,
        )

        val captions = mainFirstButton?.captions
        val condition = captions?.condition
        // The description is the first button's caption target only when captions exist, the
        // condition is non-empty and the factory says the condition must be transferred for this
        // block type. Otherwise it is null.
        state.description = mainFirstButton
            ?.takeIf { captions != null }
            ?.takeIf { !condition.isNullOrEmpty() }
            ?.takeIf { HomerButtonItemStateFactory.needTransferCondition(it, buttonBlockType) }
            ?.captions
            ?.target

        // Null blocks, an empty list or a first block without an informer all return early. This
        // leaves informer unset, while the buttons and description are already filled.
        val firstInformer = response.blocks
            ?.getOrNull(0)
            ?.informer
            ?: return@createVisibleState

        state.informer = InformerItemState().apply {
            text = firstInformer.text
            isVisible = true
            // The informer color is a resource name resolved through ResourceUtils against this
            // context.
            color = ResourceUtils.getColorByName(mContext, firstInformer.color)
        }
    }
}
