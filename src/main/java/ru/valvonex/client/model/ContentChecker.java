/*
 * Resolves a numeric id or a text hru into content info on a background thread and reports it to a
 * listener on the main thread. doInBackground calls loadContent. In onPostExecute, a null result
 * becomes onContentCheckFailed and a non-null one becomes onContentChecked, passed along with the
 * caller's Bundle. The listener is held weakly, so if it has been collected the result is dropped
 * silently.
 */
package ru.valvonex.client.model;

import android.os.AsyncTask;
import android.os.Bundle;

import java.io.IOException;
import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

import ru.valvonex.db.PersistCache;
import ru.valvonex.logging.L;
import ru.valvonex.mapi.Requester;
import ru.valvonex.models.content.CardlistContent;
import ru.valvonex.models.content.IContent;

/**
 * Этот класс проверяет, существует ли видео или сборник с данным id или hru,
 * и сообщает результат слушателю.
 */
public final class ContentChecker extends AsyncTask<Object, Object, CardlistContent> {

    private final int mAppVersion;
    private final String mIdOrHru;
    private final IContent mContent;
    private final Reference<OnContentCheckedListener> mListenerRef;
    private final Bundle mArguments;

    /**
     * @param content    - по нему определяется, видео это или сборник
     */
    public ContentChecker(final int appVersion, final String idOrHru, final IContent content,
                          final OnContentCheckedListener listener, final Bundle arguments) {
        mAppVersion = appVersion;
        mIdOrHru = idOrHru;
        mContent = content;
        mListenerRef = new WeakReference<>(listener);
        mArguments = arguments;
    }

    @Override
    protected final CardlistContent doInBackground(final Object... params) {
        return loadContent();
    }

    @Override
    protected final void onPostExecute(final CardlistContent content) {
        final OnContentCheckedListener listener = mListenerRef.get();
        if (listener != null) {
            if (content != null) {
                listener.onContentChecked(content, mArguments);
            } else {
                listener.onContentCheckFailed();
            }
        }
    }

    private CardlistContent loadContent() {
        // -1 marks an unresolved id. If it is still -1 after parsing and lookup, no content
        // request is made and the result is null.
        int contentId = -1;
        try {
            // Пробуем считать, что нам передали id
            contentId = Integer.parseInt(mIdOrHru);
        } catch (Exception e) {
            // A non-numeric string for a video fails at once, since only compilations are looked
            // up by hru. For example, "42" gives id 42, while "some-hru" asks the server for a
            // compilation id.
            if (mContent.isVideo()) {
                return null;
            } else {
                try {
                    contentId = Requester.getCompilationIdByHru(mAppVersion, mIdOrHru);
                } catch (Exception e1) {
                    L.e(e1);
                }
            }
        }
        CardlistContent content = null;
        try {
            if (contentId != -1) {
                content = Requester.getContentInfo(mAppVersion, contentId, mContent.isVideo(), PersistCache.getInstance(), CardlistContent.class);
            }
        } catch (IOException cause) {
            // Network failures are only logged and yield null, which onPostExecute turns into
            // onContentCheckFailed.
            L.e(cause);
        }
        return content;
    }

    public interface OnContentCheckedListener {
        void onContentChecked(CardlistContent result, Bundle arguments);

        void onContentCheckFailed();
    }
}
