/*
 * Dagger module with a helper that builds tip-guide preference interactors over the app's
 * PreferencesManager.
 */
package ru.valvonex.client.screens.di;

import ru.valvonex.client.appcore.tipguide.TipGuideSinglePreferenceKey;
import ru.valvonex.client.appcore.tipguide.interactor.TipGuidePreferencesInteractor;
import ru.valvonex.tools.PreferencesManager;

@dagger.Module
public class DownloadsOnBoardingModule {

    /**
     * Each call returns a new interactor with its own new TipGuideSinglePreferenceKey.
     */
    static TipGuidePreferencesInteractor prefInteractor(PreferencesManager preferencesManager) {
        return new TipGuidePreferencesInteractor(preferencesManager, new TipGuideSinglePreferenceKey());
    }
}
