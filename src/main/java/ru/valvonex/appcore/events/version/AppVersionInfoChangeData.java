/*
 * Immutable holder of the new and old WhoAmI/VersionInfo pairs carried by
 * AppVersionInfoChangeEvent.
 */
package ru.valvonex.appcore.events.version;

import androidx.core.util.Pair;

import ru.valvonex.models.VersionInfo;
import ru.valvonex.models.WhoAmI;

public class AppVersionInfoChangeData {

    public final Pair<WhoAmI, VersionInfo> NewAppVersionInfo;
    public final Pair<WhoAmI, VersionInfo> OldAppVersionInfo;

    public AppVersionInfoChangeData(Pair<WhoAmI, VersionInfo> newAppVersionInfo, Pair<WhoAmI, VersionInfo> oldAppVersionInfo) {
        this.NewAppVersionInfo = newAppVersionInfo;
        this.OldAppVersionInfo = oldAppVersionInfo;
    }

    /**
     * Both pairs and their VersionInfo halves must be non-null here, since each is dereferenced to
     * print only its paywall field; a null on either side throws NullPointerException.
     */
    @Override
    public final String toString() {
        return "AppVersionInfoChangeData{" +
                "NewAppVersionInfo=" + NewAppVersionInfo.second.paywall +
                ", OldAppVersionInfo=" + OldAppVersionInfo.second.paywall +
                '}';
    }
}
