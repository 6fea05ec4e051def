package ru.valvonex.client.appcore.tipguide.interactor

import ru.valvonex.client.appcore.tipguide.TipGuidePreferenceKey
import ru.valvonex.client.appcore.tipguide.UiKitTipGuideController.TipGuideName
import ru.valvonex.client.appcore.tipguide.UiKitTipGuideController.TipGuideStage
import ru.valvonex.tools.PreferencesManager

/**
 * The key builder passed in decides whether shown flags are per profile or shared.
 */
class TipGuidePreferencesInteractor(@JvmField val mPreferencesManager: PreferencesManager,
                                    @JvmField val mTipGuidePreferenceKey: TipGuidePreferenceKey) {

    /** The guide's stage, stored by its name under the guide's key; CREATED until one is stored. */
    fun get(name: TipGuideName): TipGuideStage =
        TipGuideStage.valueOf(mPreferencesManager[mTipGuidePreferenceKey.buildPrefKey(name), TipGuideStage.CREATED.name] ?: TipGuideStage.CREATED.name)

    /** Stores the stage by its name, as the learn step of the onboarding controller does. */
    fun put(name: TipGuideName, stage: TipGuideStage) {
        mPreferencesManager.put(mTipGuidePreferenceKey.buildPrefKey(name), stage.name)
    }
}
