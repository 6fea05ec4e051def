/*
 * Removes a list of content items through Requester.removeFromQuery for the current session,
 * sending a favourite event with false for each item before its removal. Nothing happens without a
 * session or with an empty list. The view hears only of failure, through message 1115.
 */
package ru.valvonex.client.model.runnables;

import android.text.TextUtils;

import com.zendevia.asyncmvp.core.Presenter;

import java.util.List;

import ru.valvonex.client.model.MovieRecomendationHelper;
import ru.valvonex.client.model.Requester;
import ru.valvonex.client.model.value.ShortContentInfo;
import ru.valvonex.framework.model.UserController;
import ru.valvonex.framework.model.value.User;
import ru.valvonex.framework.utils.L;

public class LoaderRemoveFromQuery implements Runnable {

    private List<ShortContentInfo> removeInfos;

    public LoaderRemoveFromQuery(List<ShortContentInfo> removeInfos) {
        this.removeInfos = removeInfos;
    }

    @Override
    public void run() {
        User user = UserController.getInstance().getCurrentUser();

        if (user != null && !TextUtils.isEmpty(user.session) && removeInfos != null && removeInfos.size() != 0) {
            boolean result = true;
            try {
                for (ShortContentInfo contentInfo : removeInfos) {
                    MovieRecomendationHelper.Factory.create().sendFavoriteEvent(contentInfo.id, null, false);
                    // Every removal is attempted; any failed removal makes the result false.
                    result = Requester.removeFromQuery(contentInfo, contentInfo.isVideo, user.session) && result;
                }
                // Returning here on success still runs finally, which sends nothing because result
                // is true.
                if (result) return;
            } catch (Exception e) {
                // An exception stops the remaining removals and counts as a failure.
                result = false;
                L.e(e);
            } finally {
                //сообщение отправляется только при ошибке
                if (!result) Presenter.getInst().sendViewMessage(1115, result);
            }
        }
    }

}
