/*
 * Resolves a content id from a string on a background thread. Back on the main thread, it then
 * either opens that content's page or falls back to the main page. The string is tried first as a
 * number and otherwise looked up by name. Each candidate is checked through Requester.isValidId,
 * and a valid id is written into the given ShortContentInfo.
 */
package ru.valvonex.client.model;

import android.os.AsyncTask;

import java.lang.ref.WeakReference;

import ru.valvonex.client.view.BaseMainActivity;
import ru.valvonex.framework.model.value.ShortContentInfo;
import ru.valvonex.framework.utils.L;

public class ContentIdChecker extends AsyncTask<Void, Void, Integer> {

    /**
     * Held weakly so a pending task does not keep a closed activity in memory.
     */
    final WeakReference<BaseMainActivity> mActivityRef;
    public static int RESULT_INVALID_ID = -1;
    final String mStringId;
    final boolean mIsVideo;
    final ShortContentInfo mContentInfo;

    public ContentIdChecker(final BaseMainActivity activity, final String stringId, final ShortContentInfo contentInfo) {
        mActivityRef = new WeakReference<BaseMainActivity>(activity);
        mStringId = stringId;
        mContentInfo = contentInfo;
        mIsVideo = contentInfo.isVideo;
    }

    /**
     * -1 is rejected without a check, and any exception from the check counts as invalid.
     */
    private boolean isValidId(final int id) {
        try {
            return (id != RESULT_INVALID_ID) && Requester.isValidId(id, mIsVideo);
        } catch (Exception e) {
            return false;
        }
    }

    @Override
    protected Integer doInBackground(final Void... params) {
        // Строка — либо числовой id, либо имя, по которому id запрашивается у сервера.
        int id = RESULT_INVALID_ID;

        try {
            // A numeric string that fails the check is not retried as a name; only a parse failure
            // leads to the name lookup. For example, "123" is checked as id 123, while "abc" goes
            // to getContentIdByName.
            id = Integer.parseInt(mStringId);
            if (!isValidId(id)) {
                id = RESULT_INVALID_ID;
            }
        } catch (Exception e1) {
            try {
                id = Requester.getContentIdByName(mStringId);
                if (!isValidId(id)) {
                    id = RESULT_INVALID_ID;
                }
            } catch (Exception e2) {
                // A failed name lookup is logged and leaves the id at -1.
                L.e(e2);
            }
        }
        return id;
    }

    @Override
    protected void onPostExecute(final Integer id) {
        final BaseMainActivity activity = mActivityRef.get();
        // Does nothing if the activity has been collected or is finishing.
        if (activity != null && !activity.isFinishing()) {
            // Any valid id opens the content page; a null or -1 result shows the main page
            // instead.
            if (id != null && id != RESULT_INVALID_ID) {
                mContentInfo.id = id;
                mContentInfo.needReload = true;
                activity.showFilmSerialPage(mContentInfo, null);
            } else {
                activity.showMainPage(true);
            }
        }
    }

}
