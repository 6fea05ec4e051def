package ru.valvonex.client.appcore.tipguide.interactor

import ru.valvonex.client.appcore.tipguide.TipGuidePreferenceKey
import ru.valvonex.tools.PreferencesManager

/**
 * The key builder passed in decides whether shown flags are per profile or shared.
 */
class TipGuidePreferencesInteractor(@JvmField val mPreferencesManager: PreferencesManager,
                                    @JvmField val mTipGuidePreferenceKey: TipGuidePreferenceKey)
