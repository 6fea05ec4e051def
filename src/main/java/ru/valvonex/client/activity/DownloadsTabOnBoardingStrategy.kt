/*
 * Decides whether a tip guide action is allowed for the downloads tab tip, based on the stage
 * stored for it in preferences. A created or hidden tip may only be shown, a shown tip may be
 * learnt, hidden or dismissed, and a learnt or dismissed tip accepts no action.
 */
package ru.valvonex.client.activity

import ru.valvonex.client.appcore.tipguide.TipGuideStrategy
import ru.valvonex.client.appcore.tipguide.UiKitTipGuideController.TipGuideAction
import ru.valvonex.client.appcore.tipguide.UiKitTipGuideController.TipGuideName
import ru.valvonex.client.appcore.tipguide.UiKitTipGuideController.TipGuideStage
import ru.valvonex.client.appcore.tipguide.interactor.TipGuidePreferencesInteractor

class DownloadsTabOnBoardingStrategy(private val mTipGuidePreferencesInteractor: TipGuidePreferencesInteractor) :
    TipGuideStrategy {

    override fun isAvailable(tipGuideAction: TipGuideAction): Boolean {
        // The when has no else branch, so it must cover every stage value, and adding a stage will
        // not compile until it gets a branch here.
        return when (mTipGuidePreferencesInteractor.get(TipGuideName.DOWNLOADS_TAB)) {
            TipGuideStage.CREATED ->
                tipGuideAction == TipGuideAction.SHOW
            TipGuideStage.SHOWN ->
                tipGuideAction == TipGuideAction.LEARN
                        || tipGuideAction == TipGuideAction.HIDE
                        || tipGuideAction == TipGuideAction.DISMISS
            TipGuideStage.HIDDEN ->
                tipGuideAction == TipGuideAction.SHOW
            TipGuideStage.LEARNT,
            TipGuideStage.DISMISSED ->
                false
        }
    }
}
