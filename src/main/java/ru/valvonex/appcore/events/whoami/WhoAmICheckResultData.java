/*
 * Immutable outcome of a WhoAmI check: the WhoAmI value and the request error container.
 */
package ru.valvonex.appcore.events.whoami;

import ru.valvonex.mapi.RequestRetrier;
import ru.valvonex.models.WhoAmI;

public class WhoAmICheckResultData {

    public final WhoAmI mWhoAmI;
    public final RequestRetrier.MapiErrorContainer mErrorContainer;

    public WhoAmICheckResultData(WhoAmI whoAmI, RequestRetrier.MapiErrorContainer errorContainer) {
        mWhoAmI = whoAmI;
        mErrorContainer = errorContainer;
    }

    /** The fetched WhoAmI, or null when the check failed (as WhoAmICheck.whoAmIOrNull reads it). */
    public final WhoAmI getWhoAmIOrNull() {
        return mWhoAmI;
    }

    /**
     * Prints only the WhoAmI; the error container is left out, so this text shows no error detail.
     */
    @Override
    public final String toString() {
        return "WhoAmICheckResultData{" +
                "mWhoAmI=" + mWhoAmI +
                '}';
    }
}
