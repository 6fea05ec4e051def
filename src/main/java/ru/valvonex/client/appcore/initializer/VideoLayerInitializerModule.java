/*
 * Stores the injected preferences manager and version provider on the shared VideoLayer.sInstance
 * as soon as the module is constructed. It also registers a cleanup with the ActivityCleaner that
 * clears both fields again. Each field is cleared only if it still holds the exact object stored
 * here; otherwise Assert.fail reports both objects and the field is left as it is.
 */
package ru.valvonex.client.appcore.initializer;

import javax.inject.Inject;
import javax.inject.Singleton;

import ru.valvonex.appcore.ActivityCleaner;
import ru.valvonex.client.media.VideoLayer;
import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.tools.PreferencesManager;
import ru.valvonex.utils.Assert;

@Singleton
public class VideoLayerInitializerModule {
    @Inject
    public VideoLayerInitializerModule(VersionInfoProvider.Runner versionProvider,
                                       final ActivityCleaner activityCleaner,
                                       PreferencesManager preferencesManager) {
        final VideoLayer videoLayer = VideoLayer.sInstance;
        videoLayer.mPreferencesManager = preferencesManager;
        videoLayer.mVersionProvider = versionProvider;
        activityCleaner.invoke(() -> {
            // Identity comparison, not equals: a manager that some later code put into the field
            // is never nulled by this cleanup.
            if (preferencesManager == videoLayer.mPreferencesManager) {
                videoLayer.mPreferencesManager = null;
            } else {
                Assert.fail("this is a different object!: " + preferencesManager + " " + videoLayer.mPreferencesManager);
            }
            // Checked separately from the preferences field, so a mismatch on one field does not
            // stop the other from being cleared.
            if (versionProvider == videoLayer.mVersionProvider) {
                videoLayer.mVersionProvider = null;
            } else {
                Assert.fail("this is a different object!: " + versionProvider + " " + videoLayer.mVersionProvider);
            }
            return null;
        });
    }
}
