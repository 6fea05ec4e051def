/*
 * Builds a leanback rows screen of content blocks driven by an injected BlocksPresenter. The
 * fragment injects its dependencies using values from its arguments and registers a row presenter
 * per row class and a card presenter per model class. It then forwards lifecycle and user events
 * to the presenter. The presenter calls back through the BlocksView methods to add tab, menu,
 * auto-scroll, stub and ordinary rows, each keyed by an id and filled from a list. Subclasses only
 * supply the arguments bundle: "page_type", "column_width" and optionally "key_category".
 */
package ru.valvonex.client.tv.redesign.ui.fragment.block;

import androidx.leanback.widget.ArrayObjectAdapter;
import androidx.leanback.widget.HeaderItem;
import androidx.leanback.widget.ListRow;
import androidx.leanback.widget.ListRowPresenter;

import java.util.List;

import javax.inject.Inject;

import ru.valvonex.auth.UserController;
import ru.valvonex.client.appcore.AppComponentHolder;
import ru.valvonex.client.tv.di.block.BlocksModule;
import ru.valvonex.client.tv.di.block.DaggerBlocksComponent;
import ru.valvonex.client.tv.redesign.presentaion.model.base.LocalBaseModel;
import ru.valvonex.client.tv.redesign.presentaion.model.common.LoadingModel;
import ru.valvonex.client.tv.redesign.presentaion.model.common.LocalActionModel;
import ru.valvonex.client.tv.redesign.presentaion.model.common.LocalGenreModel;
import ru.valvonex.client.tv.redesign.presentaion.model.common.LocalLastWatchedModel;
import ru.valvonex.client.tv.redesign.presentaion.model.common.LocalMiniPromoModel;
import ru.valvonex.client.tv.redesign.presentaion.model.common.LocalPromoModel;
import ru.valvonex.client.tv.redesign.presentaion.model.common.LocalShowAllModel;
import ru.valvonex.client.tv.redesign.presentaion.model.common.LocalWatchLaterModel;
import ru.valvonex.client.tv.redesign.presentaion.model.common.menu.LocalMenuModel;
import ru.valvonex.client.tv.redesign.presentaion.model.filter.LocalFilterModel;
import ru.valvonex.client.tv.redesign.presentaion.presenter.block.BlocksPresenter;
import ru.valvonex.client.tv.redesign.presentaion.utils.RocketViewEvent;
import ru.valvonex.client.tv.redesign.presentaion.view.BlocksView;
import ru.valvonex.client.tv.redesign.ui.base.loading.LoadingPresenterSelector;
import ru.valvonex.client.tv.redesign.ui.components.presenter.catalog.CollectionViewPresenter;
import ru.valvonex.client.tv.redesign.ui.components.presenter.catalog.FilterViewPresenter;
import ru.valvonex.client.tv.redesign.ui.components.presenter.catalog.GenreViewPresenter;
import ru.valvonex.client.tv.redesign.ui.components.presenter.catalog.PersonViewPresenter;
import ru.valvonex.client.tv.redesign.ui.components.presenter.common.ShowAllViewPresenter;
import ru.valvonex.client.tv.redesign.ui.components.presenter.myivi.ContinueWatchViewPresenter;
import ru.valvonex.client.tv.redesign.ui.components.presenter.myivi.MenuViewPresenter;
import ru.valvonex.client.tv.redesign.ui.components.presenter.myivi.MiniPromoViewPresenter;
import ru.valvonex.client.tv.redesign.ui.components.presenter.myivi.PromoViewPresenter;
import ru.valvonex.client.tv.redesign.ui.components.presenter.myivi.WatchLaterViewPresenter;
import ru.valvonex.client.tv.redesign.ui.components.presenter.poster.PosterViewPresenter;
import ru.valvonex.client.tv.redesign.ui.components.presenter.subscription.SubscriptionMotivationViewPresenter;
import ru.valvonex.client.tv.redesign.ui.components.rows.common.header.item.IconHeaderItem;
import ru.valvonex.client.tv.redesign.ui.components.rows.common.header.item.StubHeaderItem;
import ru.valvonex.client.tv.redesign.ui.components.rows.common.presenter.AutoScrollListRowPresenter;
import ru.valvonex.client.tv.redesign.ui.components.rows.common.presenter.DefaultListRowPresenter;
import ru.valvonex.client.tv.redesign.ui.components.rows.common.row.AutoScrollListRow;
import ru.valvonex.client.tv.redesign.ui.components.rows.common.row.DefaultListRow;
import ru.valvonex.client.tv.redesign.ui.components.rows.tabs.TabRow;
import ru.valvonex.client.tv.redesign.ui.components.rows.tabs.TabRowPresenter;
import ru.valvonex.client.tv.redesign.ui.fragment.base.BaseRowsFragment;
import ru.valvonex.models.content.CardlistContent;
import ru.valvonex.models.content.CollectionInfo;
import ru.valvonex.models.content.Person;
import ru.valvonex.tools.StringResourceWrapper;

public abstract class BlocksFragment extends BaseRowsFragment implements BlocksView {
    /**
     * Filled by initializeDaggerComponent; it receives this fragment as its view in onAttachView
     * and is released by unbind in onDetachView.
     */
    @Inject public BlocksPresenter mBlocksPresenter;
    @Inject public UserController mUserController;
    @Inject public StringResourceWrapper mStrings;

    /**
     * Unlike the other card presenters, this one is kept in a field because setHasSubscription
     * changes its flag after registration.
     */
    private PosterViewPresenter mPosterViewPresenter;

    @Override
    public final void addPresenterSelectors() {
        addRowPresenterSelector(DefaultListRow.class, new DefaultListRowPresenter());
        // The auto-scroll row presenter gets sectionImpression as a callback, so those rows report
        // impressions through the same method that addRow calls.
        addRowPresenterSelector(AutoScrollListRow.class, new AutoScrollListRowPresenter(this::sectionImpression));

        mPosterViewPresenter = new PosterViewPresenter(getActivity(), mStrings);
        addCardPresenterSelector(CardlistContent.class, mPosterViewPresenter);
        addCardPresenterSelector(LocalShowAllModel.class, new ShowAllViewPresenter(getActivity()));
        addCardPresenterSelector(LocalPromoModel.class, new PromoViewPresenter(getActivity()));
        addCardPresenterSelector(LocalMiniPromoModel.class, new MiniPromoViewPresenter(getActivity()));
        addCardPresenterSelector(LocalLastWatchedModel.class, new ContinueWatchViewPresenter(getActivity(), mStrings));
        addCardPresenterSelector(LocalWatchLaterModel.class, new WatchLaterViewPresenter(getActivity(), mStrings, mUserController));
        addCardPresenterSelector(LocalFilterModel.class, new FilterViewPresenter(getActivity()));
        addCardPresenterSelector(LocalActionModel.class, new SubscriptionMotivationViewPresenter(getActivity()));
        addCardPresenterSelector(LocalGenreModel.class, new GenreViewPresenter(getActivity()));
        addCardPresenterSelector(LocalFilterModel.class, new FilterViewPresenter(getActivity()));
        addCardPresenterSelector(Person.class, new PersonViewPresenter(getActivity()));
        addCardPresenterSelector(CollectionInfo.class, new CollectionViewPresenter(getActivity()));

        addCardPresenterSelector(LoadingModel.class, new LoadingPresenterSelector(getActivity()));
    }

    @Override
    public final void initializeDaggerComponent() {
        // Reads the arguments set by newInstance. "key_category" falls back to -1 when absent, as
        // in the page-type-1 fragment. getArguments must not be null here.
        BlocksModule module = new BlocksModule(getArguments().getInt("page_type"), getArguments().getInt("column_width"),
                getArguments().getInt("key_category", -1));
        // The main component comes from the app-wide holder, so it must already exist; inject
        // fills the three @Inject fields.
        DaggerBlocksComponent.builder()
                .mainComponent(AppComponentHolder.InstanceHolder.INSTANCE.mMainComponent)
                .blocksModule(module)
                .build()
                .inject(this);
    }

    @Override
    public final void onAttachView() {
        // Gives the presenter this fragment as its BlocksView; onDetachView undoes the link
        // through unbind.
        mBlocksPresenter.mView = this;
    }

    @Override
    public final void onViewCreated() {
        // getView can be null at this point, so focus is requested only when a view exists.
        // initialize runs either way, with a null argument.
        if (getView() != null) {
            getView().requestFocus();
        }
        mBlocksPresenter.initialize(null);
    }

    @Override
    public final void onStartInner() {
        mBlocksPresenter.onStart();
    }

    @Override
    public final void onStopInner() {
        // The presenter is disposed on every stop and restarted through onStart on the next start,
        // so its work runs only while the fragment is started.
        mBlocksPresenter.dispose();
    }

    @Override
    public final void onDetachView() {
        mBlocksPresenter.unbind();
    }

    @Override
    public final void onItemClicked(Object object) {
        mBlocksPresenter.onItemClicked(object);
    }

    @Override
    public final void onItemSelected(Object item, int rowId, int rowPosition, int itemPosition, int summaryItemCount) {
        // Only positions are forwarded; the selected item object itself is dropped.
        mBlocksPresenter.onItemSelected(rowId, rowPosition, itemPosition, summaryItemCount);
    }

    @Override
    public final void setHasSubscription(boolean hasSubscription) {
        // Throws NullPointerException if called before addPresenterSelectors has created the
        // poster presenter.
        mPosterViewPresenter.mHasSubscription = hasSubscription;
    }

    @Override
    public final void selectItemInRow() {
        // Selects the row at position 0 and, through SelectItemViewHolderTask, the item at index 1
        // inside it, without smooth scrolling.
        setSelectedPosition(0, false, new ListRowPresenter.SelectItemViewHolderTask(1));
    }

    @Override
    public final void onRocketAction(RocketViewEvent event) {
        mBlocksPresenter.onRocketAction(event);
    }

    @Override
    public final int getPaddingTopRows() {
        // The catalog page (page type 2) has no top padding
        return getArguments().getInt("page_type") == 2 ? 0 : super.getPaddingTopRows();
    }

    @Override
    public final void addTitleAndTabsRow(String title, final String[] tabs, int currentMenuPosition) {
        // The tab row always goes in under id 0 with card count 0. Each call registers a new
        // TabRow presenter that starts at currentMenuPosition and forwards a clicked tab index to
        // onTabClick.
        final TabRow tabRow = new TabRow();
        tabRow.mTitle = title;
        tabRow.mTabs = tabs;

        TabRowPresenter tabRowPresenter = new TabRowPresenter(currentMenuPosition);
        tabRowPresenter.mOnTabSelectedListener = position -> mBlocksPresenter.onTabClick(position);

        addRowPresenterSelector(TabRow.class, tabRowPresenter);

        addRow(0, 0, tabRow);
    }

    @Override
    public final void addMenuRow(List<LocalMenuModel> list, boolean needReplace, boolean isSelected) {
        // The menu row also uses id 0, so needReplace chooses between replacing that row and
        // adding it. The menu presenter is given the entry count, for example 4 for a four-entry
        // list.
        ListRow listRow = new DefaultListRow(null, new ArrayObjectAdapter(new MenuViewPresenter(getContext(), list.size())));
        if (needReplace) {
            replaceRow(0, 0, listRow);
        } else {
            addRow(0, 0, listRow);
        }
        setItems(0, list);
        if (isSelected) {
            selectItemInRow();
        }
    }

    @Override
    public final void addAutoScrollRow(int id, int cardCount, String title, List list) {
        // A null title produces a row without a header.
        HeaderItem header = title == null ? null : new HeaderItem(title);
        ListRow listRow = new AutoScrollListRow(header, new ArrayObjectAdapter(mCardPresenterSelector));

        addRow(id, cardCount, listRow);
        setItems(id, list);
    }

    @Override
    public final void addRow(int id, int cardCount, String title, List itemsList, boolean hasIcon) {
        // With a null title there is no header, and hasIcon is ignored.
        IconHeaderItem header = (title == null) ? null : new IconHeaderItem(title, hasIcon);
        DefaultListRow defaultListRow = new DefaultListRow(header, new ArrayObjectAdapter(mCardPresenterSelector));
        addRow(id, cardCount, defaultListRow);
        setItems(id, itemsList);

        // sectionImpression runs after every row added through this method, including rows added
        // by the untitled overload.
        sectionImpression();
        final int size = itemsList.size();
        // Only rows of two or three items whose last item is a disabled LocalBaseModel are
        // re-notified by id after filling. Three items with the third disabled trigger
        // notifyRowById, while rows of one or four items never do.
        if (size > 1 && size <= 3) {
            final Object lastObject = itemsList.get(itemsList.size() - 1);
            if (lastObject instanceof LocalBaseModel && !((LocalBaseModel) lastObject).mIsEnabled) {
                notifyRowById(id);
            }
        }
    }

    @Override
    public final void addRow(int id, int cardCount, List itemsList) {
        // Delegates with a null title, so the row has neither a header nor an icon.
        addRow(id, cardCount, null, itemsList, false);
    }

    @Override
    public final void addStubRow(int id, int cardCount, boolean needAddHeader, List<LoadingModel> list) {
        // This placeholder row is filled with LoadingModel items, which the
        // LoadingPresenterSelector registered in addPresenterSelectors renders. It gets a
        // StubHeaderItem only when needAddHeader is set.
        StubHeaderItem headerItem = needAddHeader ? new StubHeaderItem() : null;
        DefaultListRow listRow = new DefaultListRow(headerItem, new ArrayObjectAdapter(mCardPresenterSelector));
        addRow(id, cardCount, listRow);
        setItems(id, list);
    }
}
