/*
 * Shows a catalog page as Leanback rows and acts as the view side of CatalogPagePresenter. The
 * page category is read from the fragment arguments into the Dagger module, and the resulting
 * component injects the presenter. The fragment then hands itself to the presenter and registers
 * row and card presenters keyed by model class. The presenter calls back the add...Row methods;
 * each passes a new row to addRowIfNeeded under a row type and place, then fills the adapter
 * fetched for that type. Clicks, selections and rocket events go back to the presenter, and the
 * presenter's start and dispose follow the fragment's start and stop.
 */
package ru.valvonex.client.tv.redesign.ui.fragment.catalog;

import android.os.Bundle;
import androidx.leanback.widget.ArrayObjectAdapter;
import androidx.leanback.widget.HeaderItem;
import androidx.fragment.app.Fragment;

import java.util.List;

import ru.valvonex.client.appcore.AppComponentHolder;
import ru.valvonex.client.appivi.R;
import ru.valvonex.client.tv.di.catalog.CatalogPageModule;
import ru.valvonex.client.tv.di.catalog.DaggerCatalogPageComponent;
import ru.valvonex.client.tv.domain.exception.ErrorBundle;
import ru.valvonex.client.tv.redesign.presentaion.view.base.RetryInterface;
import ru.valvonex.client.tv.redesign.presentaion.model.common.LoadingModel;
import ru.valvonex.client.tv.redesign.presentaion.model.common.LocalGenreModel;
import ru.valvonex.client.tv.redesign.presentaion.model.common.LocalShowAllModel;
import ru.valvonex.client.tv.redesign.presentaion.model.common.LocalSubscriptionMotivationModel;
import ru.valvonex.client.tv.redesign.presentaion.model.filter.LocalFilterModel;
import ru.valvonex.client.tv.redesign.presentaion.presenter.catalog.CatalogPagePresenter;
import ru.valvonex.client.tv.redesign.presentaion.utils.RocketViewEvent;
import ru.valvonex.client.tv.redesign.presentaion.view.CatalogPageView;
import ru.valvonex.client.tv.redesign.ui.base.loading.LoadingPresenterFactory;
import ru.valvonex.client.tv.redesign.ui.base.rows.BaseRowsFragment;
import ru.valvonex.client.tv.redesign.ui.components.presenter.catalog.CollectionViewPresenter;
import ru.valvonex.client.tv.redesign.ui.components.presenter.catalog.FilterViewPresenter;
import ru.valvonex.client.tv.redesign.ui.components.presenter.catalog.GenreViewPresenter;
import ru.valvonex.client.tv.redesign.ui.components.presenter.catalog.PersonViewPresenter;
import ru.valvonex.client.tv.redesign.ui.components.presenter.common.ShowAllViewPresenter;
import ru.valvonex.client.tv.redesign.ui.components.presenter.poster.PosterViewPresenter;
import ru.valvonex.client.tv.redesign.ui.components.presenter.subscription.SubscriptionMotivationViewPresenter;
import ru.valvonex.client.tv.redesign.ui.components.rows.common.DefaultListRow;
import ru.valvonex.client.tv.redesign.ui.components.rows.common.DefaultListRowPresenter;
import ru.valvonex.client.tv.redesign.ui.components.rows.tabs.TabRow;
import ru.valvonex.client.tv.redesign.ui.components.rows.tabs.TabRowPresenter;
import ru.valvonex.di.RepositoriesModule;
import ru.valvonex.models.content.CardlistContent;
import ru.valvonex.models.content.CollectionInfo;
import ru.valvonex.models.content.Person;

public final class CatalogFragment extends BaseRowsFragment implements CatalogPageView {

    /**
     * Filled by Dagger field injection in initializeDaggerComponent, which needs a non-private
     * field. It stays null until that method runs.
     */
    public CatalogPagePresenter mCatalogPresenter;

    /**
     * Kept as a field so that setHasSubscription can update the same instance that renders
     * CardlistContent cards.
     */
    private PosterViewPresenter mPosterViewPresenter;

    public static Fragment newInstance() {
        // Uses category 14 when no category is given.
        return newInstance(14);
    }

    /**
     * The category is stored in the arguments under "key_category", where
     * initializeDaggerComponent reads it. A CatalogFragment made without these arguments makes
     * getArguments() return null, and initializeDaggerComponent then throws.
     */
    public static Fragment newInstance(int category) {
        Bundle args = new Bundle();
        args.putInt("key_category", category);
        CatalogFragment fragment = new CatalogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initializeDaggerComponent() {
        DaggerCatalogPageComponent.builder()
                .mainComponent(AppComponentHolder.InstanceHolder.INSTANCE.mMainComponent)
                .catalogPageModule(new CatalogPageModule(getArguments().getInt("key_category")))
                .repositoriesModule(new RepositoriesModule())
                .build()
                .inject(this);
    }

    @Override
    public void onAttachView() {
        // The presenter's view reference is set directly. Presenter callbacks that reach the view
        // depend on this assignment.
        mCatalogPresenter.mView = this;
    }

    @Override
    public void addPresenterSelectors() {
        addRowPresenterSelector(DefaultListRow.class, new DefaultListRowPresenter());
        // Card presenters are chosen by the class of each item, so every model type that the
        // presenter puts in a row needs a mapping here. Placeholder LoadingModel items are drawn
        // in poster style.
        addCardPresenterSelector(LoadingModel.class, LoadingPresenterFactory.create(LoadingPresenterFactory.Type.POSTER, getActivity()));
        addCardPresenterSelector(LocalGenreModel.class, new GenreViewPresenter(getActivity()));
        addCardPresenterSelector(LocalFilterModel.class, new FilterViewPresenter(getActivity()));
        mPosterViewPresenter = new PosterViewPresenter(getActivity());
        addCardPresenterSelector(CardlistContent.class, mPosterViewPresenter);
        addCardPresenterSelector(LocalShowAllModel.class, new ShowAllViewPresenter(getActivity()));
        addCardPresenterSelector(CollectionInfo.class, new CollectionViewPresenter(getActivity()));
        addCardPresenterSelector(Person.class, new PersonViewPresenter(getActivity()));
        addCardPresenterSelector(LocalSubscriptionMotivationModel.class, new SubscriptionMotivationViewPresenter(getActivity()));
    }

    @Override
    public void onViewCreated() {
        // initialize is called with null as its argument.
        mCatalogPresenter.initialize(null);
    }

    @Override
    public void onStartInner() {
        mCatalogPresenter.onStart();
    }

    @Override
    public void onStopInner() {
        // Presenter work is disposed when the fragment stops and restarted through onStart when it
        // starts again.
        mCatalogPresenter.dispose();
    }

    @Override
    public void onDetachView() {
        // unbind is called when the view detaches, after onAttachView had set the presenter's
        // view.
        mCatalogPresenter.unbind();
    }

    @Override
    public void addTitleAndTabsRow(String title, String[] tabs, int selectedTab) {
        TabRow row = new TabRow();
        row.mTitle = title;
        row.mTabs = tabs;
        // A new TabRowPresenter carrying selectedTab is registered on each call and mapped to
        // TabRow. Tab clicks are forwarded to the presenter by position.
        TabRowPresenter presenter = new TabRowPresenter(selectedTab);
        presenter.mOnTabSelectedListener = position -> mCatalogPresenter.onTabClick(position);
        addRowPresenterSelector(TabRow.class, presenter);
        // Row type 0 is used for the title and tabs row.
        addRowIfNeeded(0, /* Show at top */0, row);
    }

    @Override
    public void addCollectionRow$5bbcc5b2(int rowType, int rowPlace, Object[] content, String title) {
        // addRowIfNeeded and getAdapter are both keyed by rowType, so the content goes into the
        // adapter of the row registered under that type.
        addRowIfNeeded(rowType, rowPlace, new DefaultListRow(new HeaderItem(title), new ArrayObjectAdapter(mCardPresenterSelector)));
        addItems(getAdapter(rowType), content, false, false);
    }

    @Override
    public void addGenresRow$16014a7a(int place, List<LocalGenreModel> localGenresStubs) {
        // The genres row is registered and looked up under row type 12. The filters, collections,
        // persons and subscription rows below use types 9, 13, 14 and 10 in the same way.
        addRowIfNeeded(12, place, new DefaultListRow(new HeaderItem(getString(R.string.row_block_genres_title)), new ArrayObjectAdapter(mCardPresenterSelector)));
        addItems(getAdapter(12), localGenresStubs.toArray(), false, false);
    }

    @Override
    public void addFiltersRow$16014a7a(int place, List<LocalFilterModel> localFilterStubs) {
        addRowIfNeeded(9, place, new DefaultListRow(new HeaderItem(getString(R.string.row_block_filters_title)), new ArrayObjectAdapter(mCardPresenterSelector)));
        // This is the only call in the class that passes true as the last addItems flag.
        addItems(getAdapter(9), localFilterStubs.toArray(), false, true);
    }

    @Override
    public void addCollectionsRow$6f94cc59(int place, CollectionInfo[] collections) {
        addRowIfNeeded(13, place, new DefaultListRow(new HeaderItem(getString(R.string.row_block_collections_title)), new ArrayObjectAdapter(mCardPresenterSelector)));
        addItems(getAdapter(13), collections, false, false);
    }

    @Override
    public void addPersonRow$99b471e(int place, Person[] persons) {
        addRowIfNeeded(14, place, new DefaultListRow(new HeaderItem(getString(R.string.row_block_persons_title)), new ArrayObjectAdapter(mCardPresenterSelector)));
        addItems(getAdapter(14), persons, false, false);
    }

    @Override
    public void addSubscriptionRow$5d29bed7(int place, String underShowInsteadBanner, String mSubscription) {
        // The subscription row has no header item, and its only card is a single motivation model
        // built from the two strings.
        addRowIfNeeded(10, place, new DefaultListRow(null, new ArrayObjectAdapter(mCardPresenterSelector)));
        LocalSubscriptionMotivationModel model = new LocalSubscriptionMotivationModel(underShowInsteadBanner, mSubscription);
        LocalSubscriptionMotivationModel[] models = new LocalSubscriptionMotivationModel[]{model};
        addItems(getAdapter(10), models, false, false);
    }

    @Override
    public void addStubRow(int rowType, int place, List<LoadingModel> localLoadingStubs) {
        // Placeholder rows get an empty header name and share the rowType with the real row that
        // later fills the same adapter.
        addRowIfNeeded(rowType, place, new DefaultListRow(new HeaderItem(""), new ArrayObjectAdapter(mCardPresenterSelector)));
        addItems(getAdapter(rowType), localLoadingStubs.toArray(), false, false);
    }

    @Override
    public void onItemClicked(Object item) {
        mCatalogPresenter.onItemClicked(item);
    }

    @Override
    public void onItemSelected(int row, int column, int prevRow) {
        mCatalogPresenter.onItemSelected(row, column, prevRow);
    }

    @Override
    public void onRocketAction(RocketViewEvent event) {
        mCatalogPresenter.rocketAction(event);
    }

    @Override
    public void setHasSubscription(boolean hasSubscription) {
        // This writes the flag to the poster presenter created in addPresenterSelectors, so that
        // method must already have run.
        mPosterViewPresenter.mHasSubscription = hasSubscription;
    }

    @Override
    public int getPaddingTopRows() {
        // Rows start with no extra top padding.
        return 0;
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showError(ErrorBundle errorBundle, RetryInterface retryInterface) {

    }
}
