/*
 * Adds a content item to the current user's queue, or removes it, on a background thread, and
 * shows the outcome on a query button. AsyncTask runs onPreExecute, doInBackground and
 * onPostExecute in that order. The button goes into a loading state first, the Requester call runs
 * off the UI thread, and the result then sets the button's in-queue flag and clears loading. A
 * successful add can also post the item to the user's Facebook wall.
 */
package ru.valvonex.client.view.widget.ContentCardItems;

import android.content.Context;
import android.os.AsyncTask;
import android.text.TextUtils;

import ru.valvonex.client.model.Requester;
import ru.valvonex.client.model.value.ShortContentInfo;
import ru.valvonex.client.utils.IviFacebookUtils;
import ru.valvonex.framework.model.UserController;
import ru.valvonex.framework.model.value.User;
import ru.valvonex.framework.social.FBPoster;
import ru.valvonex.framework.utils.BaseUtils;
import ru.valvonex.framework.utils.L;

public class LoaderInQuery extends AsyncTask<Void, Void, Boolean> {

    /**
     * True to add the item and false to remove it; on success this is also the in-queue state the
     * button takes.
     */
    final boolean add;
    final ShortContentInfo contentInfo;
    final QueryButtonHolder queryButton;
    final Context context;

    public LoaderInQuery(boolean add, ShortContentInfo contentInfo, QueryButtonHolder queryButton, final Context context) {
        this.add = add;
        this.contentInfo = contentInfo;
        this.queryButton = queryButton;
        this.context = context;
    }

    @Override
    protected void onPreExecute() {
        queryButton.setIsLoading(true);
        queryButton.updateButtonState();
    }


    @Override
    protected Boolean doInBackground(Void... params) {
        try {
            final User user = UserController.getInstance().getCurrentUser();
            // With no current user or an empty session, no request is made and the task reports
            // false.
            if (user != null && !TextUtils.isEmpty(user.session)) {
                if (add) {
                    return Requester.addToQuery(contentInfo, contentInfo.isVideo, user.session);
                } else {
                    return Requester.removeFromQuery(contentInfo, contentInfo.isVideo, user.session);
                }
            }
        } catch (Exception e) {
            L.e(e);
        }
        return Boolean.FALSE;
    }

    @Override
    protected void onPostExecute(Boolean result) {
        if (result) {
            if (add && !BaseUtils.isEro(contentInfo)) {
                postOnFacebookWall();
            }
            queryButton.setInQuery(add);
        } else {
            // On failure the button takes the opposite of the requested state, so a failed add
            // leaves it shown as not in the queue.
            queryButton.setInQuery(!add);
        }
        // Both flags are set before updateButtonState, so the button redraws once with its final
        // state.
        queryButton.setIsLoading(false);
        queryButton.updateButtonState();
    }

    /**
     * Builds link, message and picture from contentInfo and hands them to an FBPoster made with
     * the stored context.
     */
    private void postOnFacebookWall(){
        // Description of movie to post on Facebook wall
        final FBPoster fbPoster = new FBPoster(context);
        final String link = IviFacebookUtils.getLink(contentInfo);
        final String message = IviFacebookUtils.getMessage(contentInfo);
        final String picture = IviFacebookUtils.getPicture(contentInfo);
        fbPoster.postOnFbWall(link, message,picture);
    }
}
