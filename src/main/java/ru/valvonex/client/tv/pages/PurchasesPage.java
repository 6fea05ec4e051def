/*
 * Shows the user's purchases as a BaseUserListPage. It asks for data with message 1163 and
 * refreshes the list on a 1164 reply for its own container.
 */
package ru.valvonex.client.tv.pages;

import android.os.Message;

import com.zendevia.asyncmvp.core.Presenter;

import ru.valvonex.client.R;

public class PurchasesPage extends BaseUserListPage {

    @Override
    public int getTitleResId() {
        return R.string.tv_my_purchases;
    }

    @Override
    protected void doRequest() {
        // The shared mPageContainer is sent with the request, so the reply can be matched to it by
        // reference.
        Presenter.getInst().sendModelMessage(1163, mPageContainer);
    }

    @Override
    protected int getBannerLayoutId() {
        return R.layout.tv_purchases_banner;
    }

    @Override
    public boolean handleMessage(final Message msg) {
        switch (msg.what) {
            case 1164:
                // A reply for any other container object is ignored, but it still reaches the base
                // handler.
                if (mPageContainer == msg.obj) {
                    updateItems();
                }
                break;
        }
        return super.handleMessage(msg);
    }
}
