/*
 * Background task that adds a content item to, or removes it from, the user's queue and keeps a
 * queue button in step. onPreExecute marks the button as loading on the UI thread. doInBackground
 * calls LoaderAddToRemoveFromQueue only when a user session exists. onPostExecute then sets the
 * button's queue state from the result and clears the loading flag.
 */
package ru.valvonex.client.model.runnables;

import android.os.AsyncTask;
import android.text.TextUtils;

import ru.valvonex.client.view.widget.ContentCardItems.QueueButtonHolder;
import ru.valvonex.framework.model.UserController;
import ru.valvonex.models.VersionInfo;
import ru.valvonex.models.content.GrootContentContext;
import ru.valvonex.models.content.IContent;

public class TaskAddToRemoveFromQueue extends AsyncTask<Void, Void, Boolean> {
    private final int mAppVersion;
    private final VersionInfo mVersionInfo;
    private final boolean mAdd;
    private final IContent mContent;
    private final QueueButtonHolder mQueueButton;
    private final GrootContentContext mGrootContentContext;

    public TaskAddToRemoveFromQueue(int appVersion, VersionInfo versionInfo, boolean add, IContent content, QueueButtonHolder queueButton, GrootContentContext grootContentContext) {
        mAppVersion = appVersion;
        mVersionInfo = versionInfo;
        mAdd = add;
        mContent = content;
        mQueueButton = queueButton;
        mGrootContentContext = grootContentContext;
    }

    @Override
    protected void onPreExecute() {
        mQueueButton.setIsLoading(true);
    }

    @Override
    protected Boolean doInBackground(Void... params) {
        // A null result means there is no session, so no request is sent and the button's queue
        // state is left as it was.
        return  TextUtils.isEmpty(UserController.getInstance().getCurrentUserSession()) ? null : LoaderAddToRemoveFromQueue.addToRemoveFromQueue(mAppVersion, mVersionInfo, mAdd, mContent, mGrootContentContext);
    }

    @Override
    protected void onPostExecute(Boolean success) {
        // On true the button shows the requested state; on false it shows the opposite, so a
        // failed add shows not-in-queue. Loading is cleared in every case, including null.
        if (success != null) {
            if (success) {
                mQueueButton.setInQueue(mAdd);
            } else {
                mQueueButton.setInQueue(!mAdd);
            }
        }
        mQueueButton.setIsLoading(false);
    }
}
