/*
 * Shows the user's queue as a BaseUserListPage. It loads the list with message 1071 and refreshes
 * on a 1072 reply for its container. A 1500 message keeps the shown list in step when an item's
 * inQueue flag changes.
 */
package ru.valvonex.client.tv.pages;

import android.os.Message;

import com.zendevia.asyncmvp.core.Presenter;

import ru.valvonex.client.R;
import ru.valvonex.framework.model.value.ShortContentInfo;

public class QueuePage extends BaseUserListPage {

    @Override
    public int getTitleResId() {
        return R.string.tv_menu_item_queue;
    }

    @Override
    protected void doRequest() {
        Presenter.getInst().sendModelMessage(1071, 0, 1, mPageContainer);
    }

    @Override
    protected int getBannerLayoutId() {
        return R.layout.tv_queue_banner;
    }

    @Override
    public boolean handleMessage(final Message msg) {
        switch (msg.what) {
            case 1072:
                if (mPageContainer == msg.obj) {
                    updateItems();
                }
                break;
            case 1500: {
                // Message 1500 carries a ShortContentInfo. inQueue true puts it at the front if it
                // is missing, and false removes it. updateItems runs only when the container
                // really changed, so duplicates and removals of absent items cause no redraw.
                final ShortContentInfo contentInfo = (ShortContentInfo)msg.obj;
                if (mPageContainer != null && contentInfo != null) {
                     if (contentInfo.inQueue) {
                         if (!mPageContainer.hasContentInfo(contentInfo)) {
                             mPageContainer.addContentInfo(0, contentInfo);
                             updateItems();
                         }
                     } else {
                         if (mPageContainer.removeContentInfo(contentInfo)) {
                             updateItems();
                         }
                     }
                }
                break;
            }
        }
        // Every message, handled or not, is also passed to the base page handler.
        return super.handleMessage(msg);
    }
}
