/*
 * Builds a tip bubble for the downloads tab and hands its showing, hiding and learning to the
 * injected TipGuideOnBoarding. The view is created once in init. show checks the A/B flag, anchor
 * visibility and build setting, places the bubble using the tail style attributes and, only if
 * display succeeds, reports an impression and wires up dismissal. Clicking the bubble records a
 * click, marks the tip learnt and opens downloads.
 */
package ru.valvonex.client.activity

import android.view.View
import ru.valvonex.client.appcore.entity.AppBuildConfiguration
import ru.valvonex.client.appcore.entity.Navigator
import ru.valvonex.client.appcore.tipguide.TipGuideOnBoarding
import ru.valvonex.client.appcore.tipguide.UiKitTipGuideController
import ru.valvonex.client.appcore.tipguide.UiKitTipGuideController.TipGuideName
import ru.valvonex.client.appcore.tipguide.interactor.TipGuideRocketInteractor
import ru.valvonex.ext.ViewExtensions
import ru.valvonex.mapi.AbTestsManager
import ru.valvonex.screenmain.R
import ru.valvonex.uikit.generated.UiKitTipGuideType
import ru.valvonex.uikit.tipguide.UiKitTipGuideTailPosition
import ru.valvonex.uikit.tipguide.UiKitTipGuideView

class DownloadsTabTipGuide(
    private val mContentView: View,
    private val mNavigator: Navigator,
    private val mAbTestsManager: AbTestsManager,
    private val mTipGuideRocketInteractor: TipGuideRocketInteractor,
    private val mAppBuildConfiguration: AppBuildConfiguration,
    private val mTipGuideOnBoarding: TipGuideOnBoarding,
) {

    private val mUiKitTipGuideController: UiKitTipGuideController
    private val mUiKitTipGuideView: UiKitTipGuideView

    init {
        mUiKitTipGuideController = UiKitTipGuideController(mContentView)

        mUiKitTipGuideView = UiKitTipGuideView(mContentView.context)
        mUiKitTipGuideView.type = UiKitTipGuideType.JANDE
        mUiKitTipGuideView.title = mUiKitTipGuideView.resources.getString(R.string.downloads_tab_tip_guide_title)
        mUiKitTipGuideView.tailPosition = UiKitTipGuideTailPosition.BOTTOM_RIGHT
        mUiKitTipGuideView.setOnClickListener {
            mTipGuideRocketInteractor.click(TipGuideName.DOWNLOADS_TAB)
            mTipGuideOnBoarding.learn()
            mNavigator.showDownloads()
        }
    }

    fun show(anchorView: View) {
        if (mAbTestsManager.isDownloadsTabAvailable
            && ViewExtensions.isVisible(anchorView)
            && mAppBuildConfiguration.isDownloadsOnBoardingEnabled
        ) {
            val styleRes = UiKitTipGuideTailPosition.BOTTOM_RIGHT.styleRes
            // Reads the tail offset and width from the bottom-right tail style; a missing
            // attribute falls back to 0, and recycle frees the TypedArray once both values are
            // read.
            val typedArray = mContentView.context.obtainStyledAttributes(styleRes, R.styleable.UiKitTipGuideTailPosition)
            val tailIconOffsetX = typedArray.getDimensionPixelSize(
                R.styleable.UiKitTipGuideTailPosition_uikitTipGuide_tailOffsetX,
                0,
            )
            val tailIconWidth = typedArray.getDimensionPixelSize(
                R.styleable.UiKitTipGuideTailPosition_uikitTipGuide_tailWidth,
                0,
            )
            typedArray.recycle()
            // The first offset starts at minus half the anchor width and adds the tail offset and
            // a third of the tail width, with integer division: width 100, tail offset 16 and tail
            // width 12 give -50 + 16 + 4 = -30.
            if (mTipGuideOnBoarding.show(
                    anchorView,
                    mUiKitTipGuideView,
                    -anchorView.width / 2 + tailIconOffsetX + tailIconWidth / 3,
                    0
                )
            ) {
                mTipGuideRocketInteractor.sectionImpression(TipGuideName.DOWNLOADS_TAB)
                // Any dismissal reported by the onboarding is passed on to its dismiss() call; the
                // listener is set only after a successful show.
                mTipGuideOnBoarding.setOnDismissListener {
                    mTipGuideOnBoarding.dismiss()
                }
            }
        }
    }

    fun learn() {
        mTipGuideOnBoarding.learn()
    }

    fun hide() {
        mTipGuideOnBoarding.hide()
        // Clears the listener set in show, so a dismissal after hiding no longer calls dismiss().
        mTipGuideOnBoarding.setOnDismissListener(null)
    }
}
