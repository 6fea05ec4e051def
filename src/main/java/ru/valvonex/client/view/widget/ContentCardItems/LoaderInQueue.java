/*
 * Adds a content item to the current user's queue, or removes it, on a background thread while
 * driving a queue button's loading state. onPreExecute puts the button into loading.
 * doInBackground sends the request and records a tracking event when it succeeds. onPostExecute
 * sets the button's in-queue flag and ends loading.
 */
package ru.valvonex.client.view.widget.ContentCardItems;

import android.os.AsyncTask;
import android.text.TextUtils;

import ru.valvonex.client.model.Requester;
import ru.valvonex.framework.model.UserController;
import ru.valvonex.framework.model.groot.GrootAddContentToQueueData;
import ru.valvonex.framework.model.groot.GrootDelContentFromQueueData;
import ru.valvonex.framework.model.groot.GrootHelper;
import ru.valvonex.framework.model.value.ShortContentInfo;
import ru.valvonex.framework.model.value.User;
import ru.valvonex.framework.utils.L;

public class LoaderInQueue extends AsyncTask<Void, Void, Boolean> {
    /**
     * True for an add request and false for a removal; it also picks which tracking event is sent
     * and which in-queue state the button ends in.
     */
    final boolean add;
    final ShortContentInfo contentInfo;
    final QueueButtonHolder queueButton;
    private final int mTriggerId;

    public LoaderInQueue(boolean add, ShortContentInfo contentInfo, int triggerId, QueueButtonHolder queueButton) {
        this.add = add;
        this.contentInfo = contentInfo;
        this.queueButton = queueButton;
        mTriggerId = triggerId;
    }

    @Override
    protected void onPreExecute() {
        queueButton.setIsLoading(true);
        queueButton.updateButtonState();
    }

    @Override
    protected Boolean doInBackground(Void... params) {
        try {
            final User user = UserController.getInstance().getCurrentUser();
            // With no user or an empty session, no request is made and the task reports failure.
            if ((user == null) || TextUtils.isEmpty(user.session)) {
                return false;
            }

            boolean result;

            if (add) {
                result = Requester.addToQueue(contentInfo, contentInfo.isVideo);

            } else {
                result = Requester.removeFromQueue(contentInfo, contentInfo.isVideo);
            }

            // The tracking event is sent only after the server call succeeds, and it carries the
            // trigger id given to the constructor.
            if (result) {
                GrootHelper.trackGroot(add ?
                        new GrootAddContentToQueueData(contentInfo, mTriggerId) :
                        new GrootDelContentFromQueueData(contentInfo, mTriggerId));
            }
            return result;
        } catch (Exception e) {
            // Any exception during the request is logged and becomes a false result instead of
            // reaching the UI thread.
            L.e(e);
        }

        return false;
    }

    @Override
    protected void onPostExecute(Boolean result) {
        // On failure the button is set to the opposite of the requested state, so a failed add
        // leaves it marked as not in the queue.
        if (result)
            queueButton.setInQueue(add);
        else
            queueButton.setInQueue(!add);

        queueButton.setIsLoading(false);
        queueButton.updateButtonState();
    }
}
