/*
 * Abstract BaseUseCase subclass with no logic of its own; it only nests ShowDialogsData, an
 * immutable bundle of app version, VersionInfo and start count.
 */
package ru.valvonex.client.appcore.usecase;

import ru.valvonex.appcore.usecase.BaseUseCase;
import ru.valvonex.models.VersionInfo;

public abstract class BaseUseCaseShowDialogsOnAppStart extends BaseUseCase {
    public static class ShowDialogsData {
        public final int mAppVersion;
        public final VersionInfo mVersionInfo;
        public final long mStartCount;

        public ShowDialogsData(int appVersion, VersionInfo versionInfo, long startCount) {
            mAppVersion = appVersion;
            mVersionInfo = versionInfo;
            mStartCount = startCount;
        }
    }
}
