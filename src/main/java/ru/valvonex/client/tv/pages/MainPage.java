/*
 * Shows the main catalog page and adds a "continue watching" row at the top when recent items
 * arrive. Setup creates a fresh PagerContainerContent and sends it out with message 1183. A 1184
 * message carrying that same object then builds or fills the row. onClear drops both the container
 * and the row, so the next setup starts again. Clicks on continue-watch cards open the internal
 * player; every other click goes to CatalogPage.
 */
package ru.valvonex.client.tv.pages;

import android.annotation.TargetApi;
import android.os.Message;
import androidx.leanback.widget.ArrayObjectAdapter;
import androidx.leanback.widget.HeaderItem;
import androidx.leanback.widget.ListRow;

import com.zendevia.asyncmvp.core.Presenter;

import ru.valvonex.client.R;
import ru.valvonex.client.media.VideoPlayerUtils;
import ru.valvonex.client.model.PagerContainerContent;
import ru.valvonex.client.tv.ui.CardItemPresenter;
import ru.valvonex.client.tv.ui.ContinueWatchCardView;
import ru.valvonex.framework.model.value.ShortContentInfo;
import ru.valvonex.framework.utils.ArrayUtils;

@TargetApi(21)
public class MainPage extends CatalogPage {
    /**
     * A single presenter instance is shared by every adapter this page creates for the
     * continue-watch row.
     */
    private final CardItemPresenter mContinueWatchPresenter = new CardItemPresenter(true);
    private PagerContainerContent mContainerContent;
    private ListRow mHistoryRow;

    public MainPage() {
        super(R.string.main_menu_item_main, -1, -1, "MAIN_PAGE");
    }

    @Override
    protected void onSetupAdapter(final ArrayObjectAdapter pageDataAdapter) {
        super.onSetupAdapter(pageDataAdapter);
        // A new container is made on each setup, so a 1184 reply that carries an older container
        // fails the identity check in handleMessage and is ignored.
        mContainerContent = new PagerContainerContent();
        Presenter.getInst().sendModelMessage(1183,
                mContainerContent);
    }

    @Override
    public void onClear() {
        super.onClear();
        mContainerContent = null;
        mHistoryRow = null;
    }

    @Override
    public boolean handleMessage(final Message msg) {
        switch (msg.what) {
            case 1184:
                // The check compares references, not equal content: only the reply for the
                // container sent by this page instance adds the row.
                if (mContainerContent == msg.obj) {
                    addContinueWatchRow();
                }
                break;
        }
        return super.handleMessage(msg);
    }

    private void addContinueWatchRow() {
        // если ничего не пришло, то рельс не будем показывать
        if (!ArrayUtils.isEmpty(mContainerContent.getLastWatched())) {
            // The row is built once and kept in mHistoryRow. Later replies only add items into the
            // adapter of that existing row.
            if (mHistoryRow == null) {
                //создаём рельс если его нет
                String recentWatchTitle = null;
                // getActivity() can be null while the page is detached; the header is then created
                // with a null title.
                if (getActivity() != null) {
                    recentWatchTitle = getActivity().getString(R.string.tv_main_continue_watch_title);
                }
                final HeaderItem headerItem = new HeaderItem(recentWatchTitle);
                mHistoryRow = new ListRow(0, headerItem,
                        new ArrayObjectAdapter(mContinueWatchPresenter));
                // The row goes in at index 0 and is selected, so it opens above the catalog rows.
                addListRow(0, mHistoryRow);
                selectRow(0);
            }

            // The array always has length 3. With 5 watched items, the first 3 are copied. With 2
            // items, slots 0 and 1 are filled and slot 2 stays null.
            final ShortContentInfo[] contentInfos = new ShortContentInfo[3];
            System.arraycopy(
                    mContainerContent.getLastWatched(), 0,
                    contentInfos, 0, Math.min(mContainerContent.getLastWatched().length, 3));
            addItems(
                    (ArrayObjectAdapter) mHistoryRow.getAdapter(),
                    contentInfos,
                    true,
                    false);
        }
    }

    @Override
    public void onItemClick(androidx.leanback.widget.Presenter.ViewHolder itemViewHolder, Object item, long rowId) {
        // Both checks are needed: the card view type marks the continue-watch row, and the item
        // cast to ShortContentInfo builds the player args.
        if (itemViewHolder.view instanceof ContinueWatchCardView && item instanceof ShortContentInfo) {
            VideoPlayerUtils.openInternalPlayer(getActivity(),
                    VideoPlayerUtils.createVideoPlayerArgs((ShortContentInfo)item));
        } else {
            super.onItemClick(itemViewHolder, item, rowId);
        }
    }
}
