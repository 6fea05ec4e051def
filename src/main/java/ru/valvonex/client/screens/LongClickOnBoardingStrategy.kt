/*
 * Decides whether the long-click tip may take a given action, based on the stage saved for it in
 * preferences. With nothing saved, the stage is CREATED. The stored text is parsed with valueOf,
 * so a name that is not a stage throws IllegalArgumentException.
 */
package ru.valvonex.client.screens

import ru.valvonex.client.appcore.tipguide.TipGuideStrategy
import ru.valvonex.client.appcore.tipguide.UiKitTipGuideController.TipGuideAction
import ru.valvonex.client.appcore.tipguide.UiKitTipGuideController.TipGuideName
import ru.valvonex.client.appcore.tipguide.UiKitTipGuideController.TipGuideStage
import ru.valvonex.client.appcore.tipguide.interactor.TipGuidePreferencesInteractor

class LongClickOnBoardingStrategy(val mTipGuidePreferencesInteractor: TipGuidePreferencesInteractor) :
    TipGuideStrategy {
    override fun isAvailable(action: TipGuideAction): Boolean {
        val prefKey =
            mTipGuidePreferencesInteractor.mTipGuidePreferenceKey.buildPrefKey(TipGuideName.LONG_CLICK)
        val tipGuideStage = TipGuideStage.valueOf(
            mTipGuidePreferencesInteractor.mPreferencesManager.get(prefKey, "CREATED") ?: "CREATED"
        )
        // The when covers every stage. A new stage must be added here or this will not compile.
        return when (tipGuideStage) {
            TipGuideStage.CREATED -> {
                action == TipGuideAction.SHOW || action == TipGuideAction.LEARN
            }

            // Once shown, the tip may be shown again, learnt, hidden or dismissed.
            TipGuideStage.SHOWN -> {
                action == TipGuideAction.SHOW || action == TipGuideAction.LEARN
                        || action == TipGuideAction.HIDE || action == TipGuideAction.DISMISS
            }

            // A hidden tip may only be shown again.
            TipGuideStage.HIDDEN -> {
                action == TipGuideAction.SHOW
            }

            // Learnt and dismissed are final: every action is refused.
            TipGuideStage.LEARNT, TipGuideStage.DISMISSED -> {
                false
            }
        }
    }
}
