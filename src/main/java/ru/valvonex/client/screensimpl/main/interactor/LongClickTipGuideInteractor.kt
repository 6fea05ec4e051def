/*
 * Builds a tip-guide view in the content view's context. It fills the view with the long-click
 * title and description from string resources, places the tail at the bottom left and caps the
 * width from a dimension resource. closeLongClickTipGuide uses the onboarding controller's
 * strategy, tip name and preferences interactor to store the LEARNT stage only when LEARN is
 * allowed.
 */
package ru.valvonex.client.screensimpl.main.interactor

import ru.valvonex.client.R

import android.view.View
import javax.inject.Inject
import ru.valvonex.appcore.entity.ResourcesWrapper
import ru.valvonex.client.appcore.tipguide.TipGuideOnBoardingController
import ru.valvonex.client.appcore.tipguide.UiKitTipGuideController
import ru.valvonex.client.appcore.tipguide.interactor.TipGuideRocketInteractor
import ru.valvonex.uikit.generated.UiKitTipGuideType
import ru.valvonex.uikit.tipguide.UiKitTipGuideTailPosition
import ru.valvonex.uikit.tipguide.UiKitTipGuideView

/**
 * Интерейтор тип-гайда для долгого нажатия
 */
class LongClickTipGuideInteractor @Inject constructor(
        resourceWrapper: ResourcesWrapper,
        @JvmField val mContentView: View,
        mTipGuideRocketInteractor: TipGuideRocketInteractor,
        @JvmField val mTipGuideOnBoardingController: TipGuideOnBoardingController,
) {

    /**
     * Built once when the interactor is constructed, so mContentView must already supply a context
     * and resources.
     */
    @JvmField
    val mUiKitTipGuideView: UiKitTipGuideView = UiKitTipGuideView(mContentView.context).apply {
        type = UiKitTipGuideType.TAKIVA
        title = resourceWrapper.getString(R.string.long_click_tip_guide_title)
        extra = resourceWrapper.getString(R.string.long_click_tip_guide_description)
        widthMax = mContentView.resources.getDimension(R.dimen.ui_kit_tip_guide_max_width)
        tailPosition = UiKitTipGuideTailPosition.BOTTOM_LEFT
    }

    /**
     * The long-click screen was opened, so the tip is learnt: the LEARNT stage is stored when the
     * strategy allows it.
     */
    fun closeLongClickTipGuide() {
        with(mTipGuideOnBoardingController) {
            // If the strategy refuses LEARN, nothing is stored and the saved stage stays as it
            // was.
            if (mTipGuideStrategy.isAvailable(UiKitTipGuideController.TipGuideAction.LEARN)) {
                mTipGuidePreferencesInteractor.put(mTipGuideName, UiKitTipGuideController.TipGuideStage.LEARNT)
            }
        }
    }

    interface TipGuideClickListener

}
