/*
 * Catalog page that requests collections for one content category and paid type when its adapter
 * is set up. It adds one header row per collection title as replies arrive by message. Rows are
 * kept in a map by title, so a later reply with the same title adds items to the existing row
 * instead of creating a new one. onClear empties the map together with the rows.
 */
package ru.valvonex.client.tv.pages;

import android.annotation.TargetApi;
import android.os.Build;
import android.os.Message;
import androidx.annotation.StringRes;
import androidx.leanback.widget.ArrayObjectAdapter;
import androidx.leanback.widget.HeaderItem;
import androidx.leanback.widget.ImageCardView;
import androidx.leanback.widget.ListRow;
import android.widget.ImageView;

import com.zendevia.asyncmvp.core.Presenter;

import java.util.HashMap;
import java.util.Map;

import ru.valvonex.client.tv.ui.CardItemPresenter;
import ru.valvonex.client.view.BaseMainActivity;
import ru.valvonex.framework.model.value.CollectionInfo;
import ru.valvonex.framework.model.value.ShortContentInfo;
import ru.valvonex.framework.utils.ArrayUtils;

@TargetApi(Build.VERSION_CODES.LOLLIPOP)
public class CatalogPage extends BasePage {
    /**
     * CATEGORY_ALL, CATEGORY_IVI_PLUS and CATEGORY_BLOCKBUSTER all equal -1, so they cannot be
     * told apart by value.
     */
    public static final int CATEGORY_ALL = -1;
    public static final int CATEGORY_FILM = 14;
    public static final int CATEGORY_SERIAL = 15;
    public static final int CATEGORY_CARTOON = 17;
    public static final int CATEGORY_IVI_PLUS = -1;
    public static final int CATEGORY_BLOCKBUSTER = -1;
    public static final int PAID_TYPE_ALL = -1;
    public static final int PAID_TYPE_SVOD = 0;
    public static final int PAID_TYPE_BLOCKBUSTER = 1;
    private final CardItemPresenter mCardItemPresenter = new CardItemPresenter();
    /**
     * Maps a collection title to the item adapter of its row; it must be cleared whenever the rows
     * are cleared.
     */
    private final Map<String, ArrayObjectAdapter> mCollectionsAdaptersMap = new HashMap<>();
    @StringRes
    private final int mTitleResId;
    private final int mPaidType;
    private final int mContCategory;
    private final String mScenarioCategoryPage;

    public CatalogPage(@StringRes final int titleResId, final int contCategory, final int paidType, String scenarioCategoryPage) {
        this.mTitleResId = titleResId;
        this.mContCategory = contCategory;
        this.mPaidType = paidType;
        this.mScenarioCategoryPage = scenarioCategoryPage;
    }

    @Override
    public int getTitleResId() {
        return mTitleResId;
    }

    @Override
    protected void onSetupAdapter(ArrayObjectAdapter pageDataAdapter) {
        super.onSetupAdapter(pageDataAdapter);
        // Sends the request with this page's category, paid type and scenario; replies arrive as
        // message 1201 in handleMessage.
        Presenter.getInst().sendModelMessage(1200, mContCategory, mPaidType, mScenarioCategoryPage);
    }

    @Override
    public void onClear() {
        super.onClear();
        mCollectionsAdaptersMap.clear();
    }

    @Override
    public void onItemClick(androidx.leanback.widget.Presenter.ViewHolder itemViewHolder, Object item, long rowId) {
        super.onItemClick(itemViewHolder, item, rowId);
        if (item instanceof ShortContentInfo) {
            // Assumes content items are shown in ImageCardView holders.
            final ImageCardView imageCardView = (ImageCardView) itemViewHolder.view;
            final ImageView mainImageView = imageCardView.getMainImageView();
            mainImageView.setTransitionName("SHARED_ELEMENT_NAME" + item);
            ((BaseMainActivity) getActivity()).showFilmSerialPage((ShortContentInfo) item, mainImageView);
        }
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case 1201:
                // Replies for a different category or paid type are ignored, so several catalog
                // pages can share the same messages.
                if (msg.arg1 == mContCategory && msg.arg2 == mPaidType) {
                    addCollectionRow((CollectionInfo) msg.obj);
                }
                break;
        }
        // Every message still reaches the base handler, which rebuilds the adapter for its own
        // codes.
        return super.handleMessage(msg);
    }

    private void addCollectionRow(CollectionInfo collectionInfo) {
        // A collection with no content adds no row, but the loader is still removed below.
        if (!ArrayUtils.isEmpty(collectionInfo.content)) {
            ArrayObjectAdapter adapter = mCollectionsAdaptersMap.get(collectionInfo.title);
            if (adapter == null) {
                adapter = new ArrayObjectAdapter(mCardItemPresenter);
                addListRow(new ListRow(new HeaderItem(collectionInfo.title), adapter));
                mCollectionsAdaptersMap.put(collectionInfo.title, adapter);
            }
            // Neither forces replacement nor trims, so a row only grows or updates by index as
            // replies arrive.
            BasePage.addItems(adapter, collectionInfo.content, false, false);
        }
        // Runs for empty collections too, so one reply of any kind ends the loading state.
        removeLoader();
    }
}
