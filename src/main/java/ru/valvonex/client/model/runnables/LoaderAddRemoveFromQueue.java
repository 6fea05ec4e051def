/*
 * Adds a content item to the user's queue, or removes it, on a background thread and reports the
 * outcome to the view through the Presenter. It first requires a current user with a non-empty
 * session, then calls the matching Requester method. A GROOT tracking event is recorded only on
 * success, and message 1175 carries the direction and result flags. A missing session and any
 * exception both end in message 1176 instead.
 */
package ru.valvonex.client.model.runnables;

import android.text.TextUtils;

import com.zendevia.asyncmvp.core.Presenter;

import ru.valvonex.client.model.Requester;
import ru.valvonex.framework.model.UserController;
import ru.valvonex.framework.model.groot.GrootAddContentToQueueData;
import ru.valvonex.framework.model.groot.GrootDelContentFromQueueData;
import ru.valvonex.framework.model.groot.GrootHelper;
import ru.valvonex.framework.model.value.ShortContentInfo;
import ru.valvonex.framework.model.value.User;
import ru.valvonex.framework.utils.L;

public class LoaderAddRemoveFromQueue implements Runnable{
    /** Поле для отправки в GROOT */
    private final int mTriggerId;
    /**
     * Selects the direction: true adds, false removes. The same flag picks the request, the
     * tracking event type and the first message argument.
     */
    private boolean add;
    private ShortContentInfo contentInfo;

    public LoaderAddRemoveFromQueue(boolean add, final ShortContentInfo contentInfo, int triggerId){
        this.add = add;
        this.contentInfo = contentInfo;
        mTriggerId = triggerId;
    }

    @Override
    public void run(){
        try{
            final User user = UserController.getInstance().getCurrentUser();
            // Without a session no request is made, and the view receives the same message as on
            // an exception.
            if (user == null || TextUtils.isEmpty(user.session)){
                Presenter.getInst().sendViewMessage(1176);
                return;
            }
            final boolean result;
            if(add)
                result = Requester.addToQueue(contentInfo, contentInfo.isVideo);
            else
                result = Requester.removeFromQueue(contentInfo, contentInfo.isVideo);
            // Tracking happens only when the server call returned true, so failed attempts are
            // never reported to GROOT.
            if(result) {
                if(add)
                    GrootHelper.trackGroot(new GrootAddContentToQueueData(contentInfo, mTriggerId));
                else
                    GrootHelper.trackGroot(new GrootDelContentFromQueueData(contentInfo, mTriggerId));
            }
            // The first argument is 1 for add and 0 for remove, the second is 1 on success and 0
            // otherwise. For example, a failed removal sends (1175, 0, 0, item).
            Presenter.getInst().sendViewMessage(1175, add ? 1 : 0, !result ? 0 : 1, contentInfo);
        }
        catch (Exception e){
            L.e(e);
            Presenter.getInst().sendViewMessage(1176);
        }
    }
}
