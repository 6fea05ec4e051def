/*
 * Fetches the seasons array for the content held by a FullContentInfo and stores it on both the
 * info and its content info. No view message is sent, and a failed request is only logged.
 */
package ru.valvonex.client.model.runnables;

import ru.valvonex.client.model.Requester;
import ru.valvonex.framework.model.value.FullContentInfo;
import ru.valvonex.framework.utils.L;

public class LoaderSeasons implements Runnable {
    private final int mAppVersion;
    private final FullContentInfo mFullContentInfo;

    public LoaderSeasons(int appVersion, FullContentInfo fullContentInfo) {
        mAppVersion = appVersion;
        mFullContentInfo = fullContentInfo;
    }

    @Override
    public void run() {
        int[] seasons = null;
        if (mFullContentInfo.contentInfo != null) {
            try {
                seasons = Requester.getSeasons(mAppVersion, mFullContentInfo.contentInfo.id);
            } catch (Exception e) {
                L.e(e);
            }
        }
        // The info always gets a non-null array, because a missing content info, a failed request
        // or a null reply each give an empty one. The content info gets the raw result, which can
        // be null.
        mFullContentInfo.seasons = seasons != null ? seasons : new int[0];
        if (mFullContentInfo.contentInfo != null) {
            mFullContentInfo.contentInfo.seasons = seasons;
        }
    }
}
