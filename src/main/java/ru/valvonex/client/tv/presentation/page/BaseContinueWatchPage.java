/*
 * Adds a history row at the top of a catalog page. Each start binds a continue-watch presenter and
 * requests recently watched videos. Its getLastWatchedDone callback then creates, refills or
 * removes the row, which sits at position 0 because it is inserted at the start. Clicks on a
 * continue-play card holding a Video go to the player through this presenter; other clicks go to
 * the catalog handling.
 */
package ru.valvonex.client.tv.presentation.page;

import android.app.Fragment;
import androidx.leanback.widget.ArrayObjectAdapter;
import androidx.leanback.widget.HeaderItem;
import androidx.leanback.widget.ListRow;
import androidx.leanback.widget.Presenter;
import androidx.leanback.widget.VerticalGridView;

import javax.inject.Inject;

import ru.valvonex.client.R;
import ru.valvonex.client.appcore.AppComponentHolder;
import ru.valvonex.client.tv.di.page.catalog.CatalogModule;
import ru.valvonex.client.tv.di.page.catalog.DaggerCatalogComponent;
import ru.valvonex.client.tv.presentation.presenter.page.continuewatch.ContinueWatchPresenter;
import ru.valvonex.client.tv.presentation.presenter.page.continuewatch.ContinueWatchView;
import ru.valvonex.client.tv.presentation.ui.fragment.base.MasterDetailsFragment;
import ru.valvonex.client.tv.presentation.ui.presenter.card.CardItemPresenter;
import ru.valvonex.client.tv.presentation.ui.presenter.card.ContinuePlayCardView;
import ru.valvonex.models.content.PagerContainerContent;
import ru.valvonex.models.content.Video;
import ru.valvonex.utils.ArrayUtils;

/**
 * Страница каталога со строкой истории просмотров.
 */
public abstract class BaseContinueWatchPage extends CatalogPage implements ContinueWatchView{

    /**
     * Null means the next non-empty result must create the history row and insert it.
     */
    private ListRow mHistoryRow;
    private PagerContainerContent mContainerContent;
    @Inject
    public ContinueWatchPresenter mContinueWatchPresenter;

    public BaseContinueWatchPage(String scenario, int itemCount, String sortType) {
        super(R.string.autologin_mainpage, R.drawable.top_nav_icon_main, scenario, -1, -1, itemCount, sortType);

        // The component is built with the same arguments the super call passes, and injecting this
        // subtype fills mContinueWatchPresenter.
        DaggerCatalogComponent.builder()
                .mainComponent(AppComponentHolder.InstanceHolder.INSTANCE.mMainComponent)
                .catalogModule(new CatalogModule(scenario, -1, -1, itemCount, sortType))
                .build()
                .inject(this);
    }

    @Override
    public final <F extends Fragment> void onStart(F fragment, boolean clearContent) {
        super.onStart(fragment, clearContent);
        if (clearContent) {
            // The catalog onStart has just emptied the page adapter. A kept reference would make
            // the next result refill a row that is no longer shown and never insert a new one.
            mHistoryRow = null;
        }

        // The presenter is bound before the request so that the result can reach this page.
        mContinueWatchPresenter.bind(this);
        mContinueWatchPresenter.getLastWatched();
    }

    @Override
    public final void onStop() {
        super.onStop();
        mContinueWatchPresenter.dispose();
        mContinueWatchPresenter.unbind();
    }

    @Override
    public final void getLastWatchedDone(Video[] videos) {
        mContainerContent = new PagerContainerContent();
        mContainerContent.mLastWatched = videos;

        if (!ArrayUtils.isEmpty(mContainerContent.mLastWatched)) {
            if (mHistoryRow == null) {
                String title = null;
                // Without an attached activity the header title stays null.
                if ((getActivity()) != null) {
                    title = getActivity().getString(R.string.history_title);
                }

                mHistoryRow = new ListRow(new HeaderItem(title), new ArrayObjectAdapter(new CardItemPresenter(true)));
                addListRowToStart(mHistoryRow);

                // The fragment given to onStart must be a MasterDetailsFragment for this cast to
                // work.
                MasterDetailsFragment fragment = (MasterDetailsFragment) mFragment;
                if (fragment != null) {
                    final VerticalGridView verticalGridView =
                            MasterDetailsFragment.getVerticalGridView(fragment.getRowsFragment());
                    if (verticalGridView != null) {
                        // Выделяем строку истории после того, как список успеет обновиться
                        verticalGridView.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                verticalGridView.setSelectedPosition(0);
                            }
                        }, 100L);
                    }
                }
            }

            // At most 20 videos are shown. With 5 watched, slots 5 to 19 stay null and addItems
            // skips them; with 30, only the first 20 are copied.
            Video[] historyVideos = new Video[20];
            System.arraycopy(mContainerContent.mLastWatched,
                    0,
                    historyVideos,
                    0,
                    Math.min(mContainerContent.mLastWatched.length, 20));

            ((ArrayObjectAdapter) mHistoryRow.getAdapter()).clear();
            // The adapter was just cleared, so every non-null video is appended in order and no
            // collection tile is added.
            addItems((ArrayObjectAdapter) mHistoryRow.getAdapter(), historyVideos, true, false, null);
        } else if (mHistoryRow != null) {
            // An empty or null result removes the row at position 0, but only if a history row was
            // added.
            removeRows(0, 1);
            mHistoryRow = null;
        }
    }

    @Override
    public final void onItemClick(Presenter.ViewHolder itemViewHolder, Object item, long rowId) {
        if (itemViewHolder instanceof CardItemPresenter.CardHolder
                && (((CardItemPresenter.CardHolder)itemViewHolder).ItemCard instanceof ContinuePlayCardView)
                && item instanceof Video) {

            // Only a continue-play card holding a Video opens the player directly.
            mContinueWatchPresenter.openPlayer(item);
        } else {
            super.onItemClick(itemViewHolder, item, rowId);
        }
    }
}
