/*
 * Resolves an id or hru string to a content id on the AsyncTask background thread, loads that
 * content's card info through PersistCache, and hands a non-null result to the listener in
 * onPostExecute. A failure at any step yields null, so the listener is not called.
 */
package ru.valvonex.modelrepository;

import android.os.AsyncTask;

import java.io.IOException;

import ru.valvonex.db.PersistCache;
import ru.valvonex.logging.L;
import ru.valvonex.mapi.Requester;
import ru.valvonex.models.content.CardlistContent;
import ru.valvonex.models.content.IContent;

public final class ContentChecker extends AsyncTask<Void, Void, CardlistContent> {
    private final int mAppVersion;
    private final String mIdOrHru;
    private final OnContentCheckedListener mListener;
    /**
     * Must be non-null, because its isVideo decides both the hru fallback and the kind of content
     * requested.
     */
    private final IContent mContent;

    public ContentChecker(int appVersion, String idOrHru, IContent content, OnContentCheckedListener listener) {
        mAppVersion = appVersion;
        mIdOrHru = idOrHru;
        mContent = content;
        mListener = listener;
    }

    @Override
    protected final CardlistContent doInBackground(Void... params) {
        int idContent = -1;
        try {
            idContent = Integer.parseInt(mIdOrHru);
        } catch (Exception e) {
            L.e(e);
            // Not a numeric id: compilations can be resolved by their hru
            if (!mContent.isVideo()) {
                try {
                    idContent = Requester.getCompilationIdByHru(mAppVersion, mIdOrHru);
                } catch (Exception ex) {
                    L.e(ex);
                    return null;
                }
            } else {
                // A non-numeric value for video content cannot be resolved and ends the task with
                // null.
                return null;
            }
        }

        // -1 is the sentinel for no id, so a literal "-1" input or a lookup that returns -1 skips
        // the content request.
        if (idContent != -1) {
            try {
                return Requester.getContentInfo(mAppVersion, idContent, mContent.isVideo(), PersistCache.getInstance(), CardlistContent.class);
            } catch (IOException e) {
                L.e(e);
            }
        }
        return null;
    }


    @Override
    protected final void onPostExecute(CardlistContent content) {
        if (mListener != null && content != null) {
            mListener.onContentChecked(content);
        }
    }

    public interface OnContentCheckedListener {
        void onContentChecked(CardlistContent content);
    }

}
