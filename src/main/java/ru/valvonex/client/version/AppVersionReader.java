/*
 * Returns the developer app version when the holder has one (non-null), otherwise the actual app
 * version.
 */
package ru.valvonex.client.version;

import ru.valvonex.tools.IAppVersionHolder;
import ru.valvonex.tools.IAppVersionReader;

public final class AppVersionReader implements IAppVersionReader {

    @Override
    public final int readAppVersion(final IAppVersionHolder appBuildConfig) {
        return appBuildConfig.getDeveloperAppVersion() != null ?
                appBuildConfig.getDeveloperAppVersion() :
                appBuildConfig.getActualAppVersion();
    }
}
