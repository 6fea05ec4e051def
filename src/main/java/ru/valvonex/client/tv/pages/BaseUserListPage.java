/*
 * Page that shows a requested list of content as card rows. onStart and three message codes create
 * a fresh PagerContainer and call the subclass's doRequest. updateItems splits the container's
 * items into rows of seven cards, or shows one banner row when there are none. Clicking a card
 * gives its image a transition name and asks the activity to open that item's page.
 */
package ru.valvonex.client.tv.pages;

import android.annotation.TargetApi;
import android.app.Fragment;
import android.os.Build;
import android.os.Message;
import androidx.leanback.widget.ArrayObjectAdapter;
import androidx.leanback.widget.ImageCardView;
import androidx.leanback.widget.ListRow;
import androidx.leanback.widget.Presenter;
import android.widget.ImageView;

import java.util.Arrays;

import ru.valvonex.client.model.PagerContainer;
import ru.valvonex.client.tv.ui.BannerObjectAdapter;
import ru.valvonex.client.tv.ui.CardItemPresenter;
import ru.valvonex.client.view.BaseMainActivity;
import ru.valvonex.framework.model.value.ShortContentInfo;
import ru.valvonex.framework.utils.ArrayUtils;

public abstract class BaseUserListPage extends BasePage {
    /**
     * Cards per row, used both to count rows and to slice items into them.
     */
    private static final int ROW_ITEMS_COUNT = 7;
    private final CardItemPresenter mCardItemPresenter = new CardItemPresenter();
    /**
     * Replaced on each refresh and set to null by onClear; updateItems treats null as empty.
     */
    protected PagerContainer mPageContainer;

    @Override
    public void onStart(Fragment fragment) {
        super.onStart(fragment);
        refreshItems();
    }

    @Override
    public void onClear() {
        super.onClear();
        mPageContainer = null;
    }

    protected void refreshItems() {
        mPageContainer = new PagerContainer();
        doRequest();
    }

    protected void updateItems() {
        final ShortContentInfo[] contentInfos = mPageContainer != null ? mPageContainer.getContentInfosAsArray() : null;
        if (ArrayUtils.isEmpty(contentInfos)) {
            final ArrayObjectAdapter bannerAdapter = new BannerObjectAdapter(getBannerLayoutId());
            bannerAdapter.add(true);
            // The banner is inserted at position 0, and removeRowsAfter(1) then drops every row
            // after it, including old card rows.
            addListRow(0, new ListRow(bannerAdapter));
            removeRowsAfter(1);
        } else {
            // Example: 15 items give ceil(15/7) = 3 rows holding 7, 7 and 1 cards.
            final int rowsCount = (int) Math.ceil(contentInfos.length / (double) ROW_ITEMS_COUNT);
            for (int i = 0; i < rowsCount; i++) {
                ListRow listRow = getListRow(i);
                if (listRow == null) {
                    listRow = new ListRow(new ArrayObjectAdapter(mCardItemPresenter));
                    addListRow(listRow);
                } else {
                    // A banner can only sit at position 0, so it is swapped for a card row there.
                    if (listRow.getAdapter() instanceof BannerObjectAdapter) {
                        listRow = new ListRow(new ArrayObjectAdapter(mCardItemPresenter));
                        replaceListRow(0, listRow);
                    }
                }
                // Passes the slice from i*7 up to the smaller of (i+1)*7 and the item count;
                // trimToSize removes cards left over from a longer earlier slice.
                addItems((ArrayObjectAdapter) listRow.getAdapter(),
                        Arrays.copyOfRange(contentInfos, i * ROW_ITEMS_COUNT, Math.min((i + 1) * ROW_ITEMS_COUNT, contentInfos.length)),
                        false, true);
            }
            // Drops rows left over from a longer earlier list or the banner case.
            removeRowsAfter(rowsCount);
        }
    }

    protected abstract void doRequest();

    protected abstract int getBannerLayoutId();

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    @Override
    public void onItemClick(Presenter.ViewHolder itemViewHolder, Object item, long rowId) {
        super.onItemClick(itemViewHolder, item, rowId);
        if (!(item instanceof ShortContentInfo) || !(itemViewHolder.view instanceof ImageCardView)) {
            return;
        }
        final ImageCardView imageCardView = (ImageCardView) itemViewHolder.view;
        final ImageView mainImageView = imageCardView.getMainImageView();
        // The transition name is built from the item's string form and set on the same image that
        // is passed as the shared element.
        mainImageView.setTransitionName("SHARED_ELEMENT_NAME" + item);
        ((BaseMainActivity) getActivity()).showFilmSerialPage((ShortContentInfo) item, mainImageView);
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case 1010:
            case 6206:
            case 6210:
                // After refreshing, super.handleMessage also runs setupAdapter for these same
                // codes.
                refreshItems();
                break;
        }
        return super.handleMessage(msg);
    }
}
