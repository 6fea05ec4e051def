/*
 * Decides whether the wrapped onboarding strategy may show a tip by first checking the stage of
 * the downloads-tab tip guide. The check passes once that guide is learnt or dismissed, or when
 * the long-click test is on and the downloads-tab test is off.
 */
package ru.valvonex.client.appcore.tipguide

import ru.valvonex.client.appcore.tipguide.UiKitTipGuideController.TipGuideAction
import ru.valvonex.client.appcore.tipguide.UiKitTipGuideController.TipGuideName
import ru.valvonex.client.appcore.tipguide.UiKitTipGuideController.TipGuideStage
import ru.valvonex.client.appcore.tipguide.interactor.TipGuidePreferencesInteractor
import ru.valvonex.mapi.AbTestsManager

class LongClickOnBoardingPriorityStrategy(
        private val mOnBoardingStrategy: TipGuideStrategy,
        private val mDownloadsTipGuidePreferencesInteractor: TipGuidePreferencesInteractor,
        private val mAbTestsManager: AbTestsManager
) : TipGuideStrategy {

    override fun isAvailable(tipGuideAction: TipGuideAction): Boolean {
        val downloadsStage = mDownloadsTipGuidePreferencesInteractor.get(TipGuideName.DOWNLOADS_TAB)
        // Passing this check only hands the decision to the wrapped strategy, which can still
        // refuse. Failing it returns false without asking the wrapped strategy.
        if (downloadsStage == TipGuideStage.LEARNT || downloadsStage == TipGuideStage.DISMISSED ||
                (mAbTestsManager.isLongClickAvailable() && !mAbTestsManager.isDownloadsTabAvailable)) {
            return mOnBoardingStrategy.isAvailable(tipGuideAction)
        }
        return false
    }
}
