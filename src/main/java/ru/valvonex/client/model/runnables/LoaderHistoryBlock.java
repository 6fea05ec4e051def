/*
 * Fills a PagerContainerContent with the user's last watched items and the start of their queue,
 * then posts the container to the view as message 1184. Both lists are requested only when the
 * current user has a non-empty session; otherwise it logs and sends nothing. Queue items are
 * combined with locally stored watch history before being set.
 */
package ru.valvonex.client.model.runnables;

import android.text.TextUtils;

import com.zendevia.asyncmvp.core.Presenter;

import java.util.Arrays;

import ru.valvonex.client.model.Database;
import ru.valvonex.client.model.PagerContainerContent;
import ru.valvonex.client.model.Requester;
import ru.valvonex.framework.model.UserController;
import ru.valvonex.framework.model.WatchHistoryUtils;
import ru.valvonex.framework.model.value.ShortContentInfo;
import ru.valvonex.framework.model.value.User;
import ru.valvonex.framework.model.value.WatchHistory;
import ru.valvonex.framework.utils.ArrayUtils;
import ru.valvonex.framework.utils.L;

public class LoaderHistoryBlock implements Runnable{
    private final PagerContainerContent mContainerContent;

    public LoaderHistoryBlock(final PagerContainerContent containerContent){
        mContainerContent = containerContent;
    }

    @Override
    public void run(){
        String session = getSession();
        // No message is sent on this branch, so the view keeps whatever it already shows.
        if (TextUtils.isEmpty(session))
            L.d("session == null");
        else{
            // Runs before the queue request. A failure here sets last watched to null but does not
            // stop the queue load or the message.
            mContainerContent.setLastWatched(getLastWatched());

            mContainerContent.setQueue(getQueue());
            Presenter.getInst().sendViewMessage(1184, mContainerContent);
        }
    }

    private String getSession(){
        final User user = UserController.getInstance().getCurrentUser();
        return user == null ? null : user.session;
    }

    private ShortContentInfo[] getLastWatched(){
        ShortContentInfo[] lastWatched;
        try{
            lastWatched = Requester.getLastWatchedItems();
            // A null or empty server result becomes an empty array, so null from this method means
            // only that the request threw.
            if (ArrayUtils.isEmpty(lastWatched)){
                lastWatched = new ShortContentInfo[0];
            }
        }
        catch (Exception e){
            L.e(e);
            return null;
        }
        return lastWatched;
    }

    private ShortContentInfo[] getQueue(){
        ShortContentInfo[] queue;
        try{
            // Requests queue positions 0 to 10; whether the end is inclusive depends on Requester.
            queue = Requester.getQueue(0, 10);
            if (ArrayUtils.isEmpty(queue))
                queue = new ShortContentInfo[0];
            else{
                WatchHistory[] h = Database.getInstance().getWatchHistories();
                // The histories are sorted into WatchHistory's natural order before addWatchTime
                // receives them.
                Arrays.sort(h);
                WatchHistoryUtils.addWatchTime(queue, h);
            }
        }
        catch (Exception e){
            L.e(e);
            // Unlike getLastWatched, a failure here yields an empty array rather than null.
            queue = new ShortContentInfo[0];
        }
        return queue;
    }
}
