/*
 * Lays out a leanback rows screen whose content an injected MyIviPresenter drives through the
 * MainPageView callbacks. addPresenterSelectors registers how row classes and card model classes
 * are drawn. The presenter then calls the add...Row methods, and each one builds a row around an
 * adapter, places it with addRowIfNeeded under a row id and fills it. The menu, promo,
 * watch-later, last-watched, filter and mini-promo rows use the fixed ids 1, 2, 3, 5, 7 and 11.
 * Collection, subscription and stub rows get their id from the caller, and clicks, selections and
 * rocket events go back to the presenter.
 */
package ru.valvonex.client.tv.redesign.ui.fragment.myivi;

import android.content.Context;
import androidx.leanback.widget.ArrayObjectAdapter;
import androidx.leanback.widget.HeaderItem;
import androidx.leanback.widget.ListRowPresenter;
import androidx.leanback.widget.Presenter;
import androidx.leanback.widget.PresenterSelector;
import androidx.fragment.app.Fragment;

import java.util.List;

import javax.inject.Inject;

import ru.valvonex.client.appcore.AppComponentHolder;
import ru.valvonex.client.appivi.R;
import ru.valvonex.client.tv.di.redesign.myivi.DaggerMyIviComponent;
import ru.valvonex.client.tv.domain.exception.ErrorBundle;
import ru.valvonex.client.tv.redesign.presentaion.view.base.RetryInterface;
import ru.valvonex.client.tv.redesign.presentaion.model.common.LoadingModel;
import ru.valvonex.client.tv.redesign.presentaion.model.common.LocalLastWatchedModel;
import ru.valvonex.client.tv.redesign.presentaion.model.common.LocalMiniPromoModel;
import ru.valvonex.client.tv.redesign.presentaion.model.common.LocalPromoModel;
import ru.valvonex.client.tv.redesign.presentaion.model.common.LocalShowAllModel;
import ru.valvonex.client.tv.redesign.presentaion.model.common.LocalSubscriptionMotivationModel;
import ru.valvonex.client.tv.redesign.presentaion.model.common.LocalWatchLaterModel;
import ru.valvonex.client.tv.redesign.presentaion.model.common.menu.LocalMenuModel;
import ru.valvonex.client.tv.redesign.presentaion.model.filter.LocalFilterModel;
import ru.valvonex.client.tv.redesign.presentaion.presenter.myivi.MyIviPresenter;
import ru.valvonex.client.tv.redesign.presentaion.utils.RocketViewEvent;
import ru.valvonex.client.tv.redesign.presentaion.view.MainPageView;
import ru.valvonex.client.tv.redesign.ui.base.rows.BaseRowsFragment;
import ru.valvonex.client.tv.redesign.ui.components.presenter.catalog.FilterViewPresenter;
import ru.valvonex.client.tv.redesign.ui.components.presenter.common.LoadingViewPresenter;
import ru.valvonex.client.tv.redesign.ui.components.presenter.common.ShowAllViewPresenter;
import ru.valvonex.client.tv.redesign.ui.components.presenter.myivi.ContinueWatchViewPresenter;
import ru.valvonex.client.tv.redesign.ui.components.presenter.myivi.MenuViewPresenter;
import ru.valvonex.client.tv.redesign.ui.components.presenter.myivi.MiniPromoViewPresenter;
import ru.valvonex.client.tv.redesign.ui.components.presenter.myivi.PromoViewPresenter;
import ru.valvonex.client.tv.redesign.ui.components.presenter.myivi.WatchLaterViewPresenter;
import ru.valvonex.client.tv.redesign.ui.components.presenter.poster.PosterViewPresenter;
import ru.valvonex.client.tv.redesign.ui.components.presenter.subscription.SubscriptionMotivationViewPresenter;
import ru.valvonex.client.tv.redesign.ui.components.rows.common.AutoScrollListRow;
import ru.valvonex.client.tv.redesign.ui.components.rows.common.AutoScrollListRowPresenter;
import ru.valvonex.client.tv.redesign.ui.components.rows.common.DefaultListRow;
import ru.valvonex.client.tv.redesign.ui.components.rows.common.DefaultListRowPresenter;
import ru.valvonex.models.BlockType;
import ru.valvonex.models.content.CardlistContent;

public class MyIviFragment extends BaseRowsFragment implements MainPageView {
    /**
     * Injected in initializeDaggerComponent and given this view in onAttachView.
     */
    @Inject
    public MyIviPresenter mMyIviPresenter;

    public static Fragment newInstance() {
        return new MyIviFragment();
    }

    @Override
    public void initializeDaggerComponent() {
        DaggerMyIviComponent.builder()
                .mainComponent(AppComponentHolder.InstanceHolder.INSTANCE.mMainComponent)
                .build()
                .inject(this);
    }

    @Override
    public void onAttachView() {
        mMyIviPresenter.mView = this;
    }

    /**
     * Chooses a loading placeholder for a LoadingModel: items of BlockType.PROMO get the promo
     * presenter, and every other block type gets the poster presenter.
     */
    public static final class LoadingPresenterSelector extends PresenterSelector {
        private final LoadingViewPresenter mPromoPresenter;
        private final LoadingViewPresenter mPosterPresenter;

        private LoadingPresenterSelector(Context context) {
            // Both presenters are created once per selector and reused for every placeholder item.
            mPromoPresenter = new LoadingViewPresenter(context, 5, 003.296f, false);
            mPosterPresenter = new LoadingViewPresenter(context, 1, 000.535f, false);
        }

        @Override
        public Presenter getPresenter(Object item) {
            // The cast holds because this selector is registered only for LoadingModel in
            // addPresenterSelectors. An item of any other type would throw ClassCastException.
            final LoadingModel model = (LoadingModel) item;
            if (model.mType == BlockType.PROMO) {
                return mPromoPresenter;
            }
            return mPosterPresenter;
        }

        @Override
        public Presenter[] getPresenters() {
            // Lists both presenters that getPresenter can return.
            return new Presenter[] {
                    mPromoPresenter, mPosterPresenter
            };
        }
    }

    /**
     * Kept as a field so that setHasSubscription can reach the poster presenter after
     * registration. It is null until addPresenterSelectors runs.
     */
    private PosterViewPresenter mPosterViewPresenter;

    @Override
    public void addPresenterSelectors() {
        // Row classes map to row presenters. The auto-scroll row reports section impressions back
        // through sectionImpression.
        addRowPresenterSelector(DefaultListRow.class, new DefaultListRowPresenter());
        addRowPresenterSelector(AutoScrollListRow.class, new AutoScrollListRowPresenter(this::sectionImpression));

        // Card model classes map to card presenters. Every row adapter below except the menu row's
        // is built on mCardPresenterSelector.
        addCardPresenterSelector(LoadingModel.class, new LoadingPresenterSelector(getActivity()));
        addCardPresenterSelector(LocalFilterModel.class, new FilterViewPresenter(getActivity()));
        addCardPresenterSelector(LocalPromoModel.class, new PromoViewPresenter(getActivity()));
        addCardPresenterSelector(LocalMiniPromoModel.class, new MiniPromoViewPresenter(getActivity()));
        addCardPresenterSelector(LocalLastWatchedModel.class, new ContinueWatchViewPresenter(getActivity()));
        addCardPresenterSelector(LocalWatchLaterModel.class, new WatchLaterViewPresenter(getActivity()));
        mPosterViewPresenter = new PosterViewPresenter(getActivity());
        addCardPresenterSelector(CardlistContent.class, mPosterViewPresenter);
        addCardPresenterSelector(LocalShowAllModel.class, new ShowAllViewPresenter(getActivity()));
        addCardPresenterSelector(LocalSubscriptionMotivationModel.class, new SubscriptionMotivationViewPresenter(getActivity()));
    }

    @Override
    public void onViewCreated() {
        // Focus is requested only when the root view exists, and then the presenter is initialized
        // with a null argument.
        if (getView() != null) getView().requestFocus();
        mMyIviPresenter.initialize(null);
    }

    @Override
    public void onStartInner() {
        // The presenter follows the fragment lifecycle: it is started here, disposed on stop and
        // unbound on detach.
        mMyIviPresenter.onStart();
    }

    @Override
    public void onStopInner() {
        mMyIviPresenter.dispose();
    }

    @Override
    public void onDetachView() {
        mMyIviPresenter.unbind();
    }


    @Override
    public void addMenuRow$55d8ae0e(int position, List<LocalMenuModel> menu, boolean screenOrientationChange) {
        // The menu row uses its own MenuViewPresenter, sized by the menu count (five items give a
        // size of 5), instead of the shared card selector. On an orientation change row 1 is
        // replaced rather than added, and then its items are set.
        final PresenterSelector menuSelector = new MenuViewPresenter(getContext(), menu.size());
        final ArrayObjectAdapter menuAdapter = new ArrayObjectAdapter(menuSelector);
        final DefaultListRow menuRow = new DefaultListRow(null, menuAdapter);
        if (screenOrientationChange) {
            replaceRowIfNeeded(1, position, menuRow);
        } else {
            addRowIfNeeded(1, position, menuRow);
        }
        setItems(1, menu);
    }

    @Override
    public void addPromoRow$16014a7a(int position, List<LocalPromoModel> promo) {
        final ArrayObjectAdapter promoRowAdapter = new ArrayObjectAdapter(mCardPresenterSelector);
        final AutoScrollListRow promoListRow = new AutoScrollListRow(promoRowAdapter);
        // Promo items go into an AutoScrollListRow, which the AutoScrollListRowPresenter
        // registered in addPresenterSelectors draws.
        addRowIfNeeded(2, position, promoListRow);
        setItems(2, promo);
    }

    @Override
    public void addFiltersRow$16014a7a(int position, List<LocalFilterModel> filters) {
        final ArrayObjectAdapter collectionsAdapter = new ArrayObjectAdapter(mCardPresenterSelector);
        final HeaderItem titleLeftIcon = new HeaderItem(getString(R.string.row_block_my_filters_title));
        DefaultListRow collectionRow = new DefaultListRow(titleLeftIcon, collectionsAdapter);
        addRowIfNeeded(7, position, collectionRow);

        // The filter row is the only one here that passes true for both addItems flags.
        addItems(getAdapter(7), filters.toArray(), true, true);
    }

    @Override
    public void addMiniPromoRow$3570b32e(int position, LocalMiniPromoModel[] miniPromo) {
        final ArrayObjectAdapter collectionsAdapter = new ArrayObjectAdapter(mCardPresenterSelector);
        final HeaderItem titleLeftIcon = new HeaderItem(getString(R.string.row_block_mini_promo_title));
        DefaultListRow collectionRow = new DefaultListRow(titleLeftIcon, collectionsAdapter);
        addRowIfNeeded(11, position, collectionRow);

        // Mini-promo items arrive as an array and go in directly, with no list conversion.
        addItems(getAdapter(11), miniPromo, false, true);
    }

    @Override
    public void addLastWatchedRow$16014a7a(int position, List<LocalLastWatchedModel> continueWatch) {
        final ArrayObjectAdapter continueWatchRowAdapter = new ArrayObjectAdapter(mCardPresenterSelector);
        final HeaderItem titleLeftIcon = new HeaderItem(getString(R.string.row_block_continue_watch_title));
        DefaultListRow continueWatchListRow = new DefaultListRow(titleLeftIcon, continueWatchRowAdapter);
        addRowIfNeeded(5, position, continueWatchListRow);

        addItems(getAdapter(5), continueWatch.toArray(), false, true);
    }

    @Override
    public void addWatchLaterRow$16014a7a(int position, List<LocalWatchLaterModel> watchLater) {
        final ArrayObjectAdapter watchLaterRowAdapter = new ArrayObjectAdapter(mCardPresenterSelector);
        final HeaderItem titleLeftIcon = new HeaderItem(getString(R.string.row_block_watch_later_title));
        DefaultListRow watchLaterListRow = new DefaultListRow(titleLeftIcon, watchLaterRowAdapter);
        addRowIfNeeded(3, position, watchLaterListRow);

        addItems(getAdapter(3), watchLater.toArray(), false, true);
    }

    @Override
    public void addCollectionRow$5bbcc5b2(int rowId, int position, Object[] collection, String title) {
        final HeaderItem titleLeftIcon = new HeaderItem(title);
        final ArrayObjectAdapter collectionRowAdapter = new ArrayObjectAdapter(mCardPresenterSelector);
        DefaultListRow collectionListRow = new DefaultListRow(titleLeftIcon, collectionRowAdapter);
        addRowIfNeeded(rowId, position, collectionListRow);

        addItems(getAdapter(rowId), collection, false, false);
    }

    @Override
    public void addSubscriptionRow(int rowId, int position, String title, String description) {
        // A headerless row holding one LocalSubscriptionMotivationModel built from the title and
        // description, which the SubscriptionMotivationViewPresenter registered for that class
        // draws.
        final ArrayObjectAdapter subscriptionRowAdapter = new ArrayObjectAdapter(mCardPresenterSelector);
        DefaultListRow subscriptionListRow = new DefaultListRow(null, subscriptionRowAdapter);
        addRowIfNeeded(rowId, position, subscriptionListRow);

        addItems(getAdapter(rowId),
                new LocalSubscriptionMotivationModel[]{new LocalSubscriptionMotivationModel(title, description)},
                false,
                false);
    }

    @Override
    public void addStubRow(int rowId, int position, List<LoadingModel> stub) {
        // menu and promo rows have no header
        final HeaderItem forIdCreation = rowId == 1 || rowId == 2 ? null : new HeaderItem("");
        // Any rowId other than 1 or 2, for example 5, gets a header with an empty title. The stub
        // row is then filled with the LoadingModel placeholders.
        final ArrayObjectAdapter stubAdapter = new ArrayObjectAdapter(mCardPresenterSelector);
        DefaultListRow stubRow = new DefaultListRow(forIdCreation, stubAdapter);
        addRowIfNeeded(rowId, position, stubRow);

        addItems(getAdapter(rowId), stub.toArray(), false, false);
    }

    @Override
    public void selectItemInRow$255f295(int rowId) {

        // Selects the item at index 1 inside the row rather than the first item, with smooth
        // scrolling off.
        setSelectedPosition(rowId, false, new ListRowPresenter.SelectItemViewHolderTask(1));
    }

    @Override
    public void setHasSubscription(boolean hasSubscription) {
        // Needs addPresenterSelectors to have run first, because mPosterViewPresenter is assigned
        // there.
        mPosterViewPresenter.mHasSubscription = hasSubscription;
    }

    @Override
    public void onItemClicked(Object item) {
        mMyIviPresenter.onItemClicked(item);
    }

    @Override
    public void onItemSelected(int rowId, int sectionId, int position) {
        // Only the row id reaches the presenter; sectionId and position are dropped.
        mMyIviPresenter.onItemSelected(rowId);
    }

    @Override
    public void onRocketAction(RocketViewEvent event) {
        mMyIviPresenter.rocketAction(event);
    }

    @Override
    public void showLoading() {
        // do nothing
    }

    @Override
    public void hideLoading() {
        // do nothing
    }

    @Override
    public void showError(ErrorBundle bundle, RetryInterface retryInterface) {
        // do nothing
    }
}
