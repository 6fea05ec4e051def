/*
 * Immutable result of a version info check: the WhoAmI/VersionInfo pair, possibly null, plus the
 * request error container.
 */
package ru.valvonex.appcore.events.version;

import androidx.core.util.Pair;

import ru.valvonex.mapi.RequestRetrier;
import ru.valvonex.models.VersionInfo;
import ru.valvonex.models.WhoAmI;

public class VersionInfoCheckResultData {

    public final Pair<WhoAmI,VersionInfo> mVersion;
    public final RequestRetrier.MapiErrorContainer mErrorContainer;

    public VersionInfoCheckResultData(Pair<WhoAmI,VersionInfo> version, RequestRetrier.MapiErrorContainer errorContainer) {
        mVersion = version;
        mErrorContainer = errorContainer;
    }

    /**
     * A null pair prints as "null"; otherwise only the VersionInfo half is printed, and the error
     * container through its own toString, or "null".
     */
    @Override
    public final String toString() {
        return "VersionInfoCheckResultData{" +
                "mVersion=" + (mVersion == null ? "null" : mVersion.second) +
                ", mErrorContainer=" + mErrorContainer +
                '}';
    }
}
