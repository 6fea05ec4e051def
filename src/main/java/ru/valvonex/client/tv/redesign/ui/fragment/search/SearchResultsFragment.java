/*
 * Shows search results for a text or voice query as a leanback rows screen: a title-and-tabs row
 * and one card row, driven by an injected SearchResultsPresenter. newInstance stores the query and
 * the voice flag, and initializeDaggerComponent hands them to SearchResultsModule. Row 1 can hold
 * loading stubs, user-list posters, person cards or a single empty-results card, and a presenter
 * is chosen for each item by its class. The presenter drives the screen through the view
 * callbacks, and each callback rewrites row 0 or row 1.
 */
package ru.valvonex.client.tv.redesign.ui.fragment.search;

import android.os.Bundle;
import androidx.leanback.widget.ArrayObjectAdapter;

import dagger.internal.Preconditions;

import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

import ru.valvonex.client.appcore.AppComponentHolder;
import ru.valvonex.client.appcore.MainComponent;
import ru.valvonex.client.tv.di.search.DaggerSearchResultsComponent;
import ru.valvonex.client.tv.di.search.SearchResultsModule;
import ru.valvonex.client.tv.redesign.presentaion.model.common.LoadingModel;
import ru.valvonex.client.tv.redesign.presentaion.model.common.LocalEmptyResultsModel;
import ru.valvonex.client.tv.redesign.presentaion.presenter.search.SearchResultsPresenter;
import ru.valvonex.client.tv.redesign.presentaion.utils.RocketViewEvent;
import ru.valvonex.client.tv.redesign.presentaion.view.search.SearchResultsView;
import ru.valvonex.client.tv.redesign.ui.base.loading.LoadingPresenterFactory;
import ru.valvonex.client.tv.redesign.ui.components.presenter.catalog.PersonViewPresenter;
import ru.valvonex.client.tv.redesign.ui.components.presenter.common.EmptyResultsViewPresenter;
import ru.valvonex.client.tv.redesign.ui.components.presenter.poster.PosterViewPresenter;
import ru.valvonex.client.tv.redesign.ui.components.rows.common.presenter.DefaultListRowPresenter;
import ru.valvonex.client.tv.redesign.ui.components.rows.common.row.DefaultListRow;
import ru.valvonex.client.tv.redesign.ui.components.rows.tabs.TabRow;
import ru.valvonex.client.tv.redesign.ui.components.rows.tabs.TabRowPresenter;
import ru.valvonex.client.tv.redesign.ui.fragment.base.BaseRowsFragment;
import ru.valvonex.di.RepositoriesModule;
import ru.valvonex.models.content.ISearchResultItem;
import ru.valvonex.models.content.Person;
import ru.valvonex.models.content.UserlistContent;
import ru.valvonex.tools.StringResourceWrapper;

public final class SearchResultsFragment extends BaseRowsFragment implements SearchResultsView {

	private final TabRowPresenter mTabsPresenter = new TabRowPresenter();
	/**
	 * This one row object is mutated by addTitleRow and addTabsRow and then redrawn by id 0.
	 */
	private final TabRow mTabRow = new TabRow();

	@Inject
	public SearchResultsPresenter mPresenter;

	/**
	 * This is assigned only in addPresenterSelectors, which has to run before setHasSubscription
	 * uses it.
	 */
	private PosterViewPresenter mPosterViewPresenter;

	@Inject
	public StringResourceWrapper mStrings;

	/**
	 * Both values travel in the arguments bundle. A fragment created some other way has null
	 * arguments, and initializeDaggerComponent fails.
	 */
	public static SearchResultsFragment newInstance(String query, boolean isVoiceSearch) {
		Bundle args = new Bundle();
		args.putString("key_content_query", query);
		args.putBoolean("key_voice_search", isVoiceSearch);
		SearchResultsFragment fragment = new SearchResultsFragment();
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public void addPresenterSelectors() {
		addRowPresenterSelector(TabRow.class, mTabsPresenter);
		addRowPresenterSelector(DefaultListRow.class, new DefaultListRowPresenter());
		// Each item class that row 1 may hold needs a presenter entry here. A
		// LocalEmptyResultsModel, for instance, only renders because of the last mapping.
		addCardPresenterSelector(LoadingModel.class, LoadingPresenterFactory.create(LoadingPresenterFactory.Type.POSTER, getActivity()));
		// This reads the injected mStrings, so injection has to run before this method.
		mPosterViewPresenter = new PosterViewPresenter(getActivity(), mStrings);
		addCardPresenterSelector(UserlistContent.class, mPosterViewPresenter);
		addCardPresenterSelector(Person.class, new PersonViewPresenter(getContext()));
		addCardPresenterSelector(LocalEmptyResultsModel.class, new EmptyResultsViewPresenter(getContext()));
	}

	@Override
	public void onAttachView() {
		mPresenter.mView = this;
	}

	@Override
	public void initializeDaggerComponent() {
		// The component is built from the main component and a module carrying the query and voice
		// flag, and a default RepositoriesModule fills the unset slot. A missing voice flag reads
		// as false, and a missing query reads as null.
		DaggerSearchResultsComponent.Builder builder = new DaggerSearchResultsComponent.Builder((byte) 0);
		builder.mainComponent = Preconditions.checkNotNull(AppComponentHolder.InstanceHolder.INSTANCE.mMainComponent);
		builder.searchResultsModule = Preconditions.checkNotNull(new SearchResultsModule(getArguments().getString("key_content_query"),
				getArguments().getBoolean("key_voice_search", false)));
		if (builder.searchResultsModule == null) {
			throw new IllegalStateException(SearchResultsModule.class.getCanonicalName() + " must be set");
		}
		if (builder.repositoriesModule == null) {
			builder.repositoriesModule = new RepositoriesModule();
		}
		if (builder.mainComponent == null) {
			throw new IllegalStateException(MainComponent.class.getCanonicalName() + " must be set");
		}
		new DaggerSearchResultsComponent(builder, (byte) 0).inject(this);
	}

	@Override
	public void onViewCreated() {
		// Both rows are added before the tab listener is wired and before initialize, so that
		// presenter callbacks targeting rows 0 and 1 find them.
		addRow(0, 0, mTabRow);
		addRow(1, 1, new DefaultListRow(null, new ArrayObjectAdapter(mCardPresenterSelector)));
		mTabsPresenter.mOnTabSelectedListener = pos -> mPresenter.onTabClick(pos);
		mPresenter.initialize(null);
	}

	@Override
	public void onStartInner() {
		mPresenter.onStart();
	}

	@Override
	public void onStopInner() {
		// This pairs with onStartInner: the presenter is disposed on stop and restarted through
		// onStart.
		mPresenter.dispose();
	}

	@Override
	public void onDetachView() {
		mPresenter.unbind();
	}

	@Override
	public void onItemClicked(Object row) {
		mPresenter.onItemClick(row);
	}

	@Override
	public void onItemSelected(Object item, int rowIndex, int rowId, int itemPos, int itemsCount) {
		// The presenter gets only the focused position and the row length, not the item itself.
		mPresenter.onItemSelected(itemPos, itemsCount);
	}

	@Override
	public void onRocketAction(RocketViewEvent event) {
		mPresenter.onRocketAction(event);
	}

	@Override
	public void addTitleRow(String title, String subtitle) {
		mTabRow.mTitle = title;
		mTabRow.mSubtitle = subtitle;
		// Title and tabs share one row object, so any change to either redraws the whole of row 0.
		notifyRowById(0);
	}

	@Override
	public void addTabsRow(String[] tabs) {
		mTabRow.mTabs = tabs;
		notifyRowById(0);
	}

	@Override
	public void addContentRow(List<ISearchResultItem> items) {
		// Stubs, results and the empty card all share row 1, so each of these calls replaces
		// whatever the row held.
		setItems(1, items);
	}

	@Override
	public void addStubRow(List<LoadingModel> stub) {
		setItems(1, stub);
	}

	@Override
	public void clear() {
		getAdapter(1).clear();
	}

	@Override
	public void showEmptyView() {
		// The results are replaced by exactly one placeholder item, which
		// EmptyResultsViewPresenter renders.
		setItems(1, Collections.singletonList(new LocalEmptyResultsModel()));
	}

	@Override
	public int getPaddingTopRows() {
		return 0;
	}

	@Override
	public void setHasSubscription(boolean hasSubscription) {
		// The flag is written onto the poster presenter that draws the UserlistContent cards.
		mPosterViewPresenter.mHasSubscription = hasSubscription;
	}
}
