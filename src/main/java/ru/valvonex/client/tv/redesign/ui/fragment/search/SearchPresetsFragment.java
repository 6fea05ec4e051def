/*
 * Shows a search preset as a leanback rows screen: a title-and-tabs row on top and one card row
 * below, both driven by an injected SearchPresetsPresenter. newInstance stores the preset id, and
 * initializeDaggerComponent reads it back into SearchPresetsModule. Injection has to come first,
 * because addPresenterSelectors uses mStrings. onViewCreated then adds both rows before it starts
 * the presenter. The presenter pushes title, tabs, stubs or cards back through the view callbacks,
 * and each callback writes to row 0 or row 1.
 */
package ru.valvonex.client.tv.redesign.ui.fragment.search;

import android.os.Bundle;
import androidx.leanback.widget.ArrayObjectAdapter;

import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Inject;

import ru.valvonex.client.appcore.AppComponentHolder;
import ru.valvonex.client.appcore.MainComponent;
import ru.valvonex.client.tv.di.search.DaggerSearchPresetsComponent;
import ru.valvonex.client.tv.di.search.SearchPresetsModule;
import ru.valvonex.client.tv.redesign.presentaion.model.common.LoadingModel;
import ru.valvonex.client.tv.redesign.presentaion.presenter.search.SearchPresetsPresenter;
import ru.valvonex.client.tv.redesign.presentaion.utils.RocketViewEvent;
import ru.valvonex.client.tv.redesign.presentaion.view.search.SearchPresetsView;
import ru.valvonex.client.tv.redesign.ui.base.loading.LoadingPresenterFactory;
import ru.valvonex.client.tv.redesign.ui.components.presenter.poster.PosterViewPresenter;
import ru.valvonex.client.tv.redesign.ui.components.rows.common.presenter.DefaultListRowPresenter;
import ru.valvonex.client.tv.redesign.ui.components.rows.common.row.DefaultListRow;
import ru.valvonex.client.tv.redesign.ui.components.rows.tabs.TabRow;
import ru.valvonex.client.tv.redesign.ui.components.rows.tabs.TabRowPresenter;
import ru.valvonex.client.tv.redesign.ui.fragment.base.BaseRowsFragment;
import ru.valvonex.di.RepositoriesModule;
import ru.valvonex.models.content.CardlistContent;
import ru.valvonex.tools.StringResourceWrapper;

public final class SearchPresetsFragment extends BaseRowsFragment implements SearchPresetsView {

	private final TabRowPresenter mTabsPresenter = new TabRowPresenter();
	/**
	 * A single row object is kept for the whole screen. addTitleRow and addTabsRow change it in
	 * place and then ask for a redraw, rather than replacing it.
	 */
	private final TabRow mTabRow = new TabRow();

	/**
	 * This is assigned only in addPresenterSelectors, so setHasSubscription must not run before
	 * that method.
	 */
	private PosterViewPresenter mPosterViewPresenter;

	@Inject
	public SearchPresetsPresenter mPresenter;

	@Inject
	public StringResourceWrapper mStrings;

	/**
	 * The id is kept under "key_preset_id" for initializeDaggerComponent. A fragment created
	 * without this method has null arguments, and injection fails.
	 */
	public static SearchPresetsFragment newInstance(int presetId) {
		Bundle args = new Bundle();
		args.putInt("key_preset_id", presetId);
		SearchPresetsFragment fragment = new SearchPresetsFragment();
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public void addPresenterSelectors() {
		addRowPresenterSelector(TabRow.class, mTabsPresenter);
		addRowPresenterSelector(DefaultListRow.class, new DefaultListRowPresenter());
		// Items in row 1 are matched to presenters by class: LoadingModel stubs get a
		// poster-shaped placeholder, and CardlistContent gets mPosterViewPresenter.
		addCardPresenterSelector(LoadingModel.class, LoadingPresenterFactory.create(LoadingPresenterFactory.Type.POSTER, getActivity()));
		mPosterViewPresenter = new PosterViewPresenter(getActivity(), mStrings);
		addCardPresenterSelector(CardlistContent.class, mPosterViewPresenter);
	}

	@Override
	public void onAttachView() {
		mPresenter.mView = this;
	}

	@Override
	public void initializeDaggerComponent() {
		// The generated component is assembled by hand from the app-wide main component and a
		// module that carries the preset id. If no repositories module was set, a default one is
		// supplied, and then inject() fills the @Inject fields.
		DaggerSearchPresetsComponent.Builder builder = new DaggerSearchPresetsComponent.Builder((byte) 0);
		builder.mainComponent = Preconditions.checkNotNull(AppComponentHolder.InstanceHolder.INSTANCE.mMainComponent);
		builder.searchPresetsModule = Preconditions.checkNotNull(new SearchPresetsModule(getArguments().getInt("key_preset_id")));
		if (builder.searchPresetsModule == null) {
			throw new IllegalStateException(SearchPresetsModule.class.getCanonicalName() + " must be set");
		}
		if (builder.repositoriesModule == null) {
			builder.repositoriesModule = new RepositoriesModule();
		}
		if (builder.mainComponent == null) {
			throw new IllegalStateException(MainComponent.class.getCanonicalName() + " must be set");
		}
		new DaggerSearchPresetsComponent(builder, (byte) 0).inject(this);
	}

	@Override
	public void onViewCreated() {
		// Both rows exist before initialize, so presenter callbacks that address rows 0 and 1 have
		// something to update. Row 1 starts empty, with the card selector built in
		// addPresenterSelectors.
		addRow(0, 0, mTabRow);
		addRow(1, 1, new DefaultListRow(null, new ArrayObjectAdapter(mCardPresenterSelector)));
		mPresenter.initialize(null);
		mTabsPresenter.mOnTabSelectedListener = pos -> mPresenter.onTabClick(pos);
	}

	@Override
	public void onStartInner() {
		mPresenter.onStart();
	}

	@Override
	public void onStopInner() {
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
		// Only the position and the row size reach the presenter; the item and the row identifiers
		// are dropped.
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
		// Title and tabs share one row object, so every update redraws row 0 as a whole.
		notifyRowById(0);
	}

	@Override
	public void addTabsRow(String[] tabs) {
		mTabRow.mTabs = tabs;
		notifyRowById(0);
	}

	@Override
	public void addContentRow(List<CardlistContent> items) {
		// Stubs and content share row 1, so each call replaces what the row showed before; for
		// example, loaded cards replace the loading stubs.
		setItems(1, items);
	}

	@Override
	public void addStubRow(List<LoadingModel> stub) {
		setItems(1, stub);
	}

	@Override
	public void clear() {
		// Only row 1 is emptied; row 0 keeps its title and tabs.
		getAdapter(1).clear();
	}

	@Override
	public int getPaddingTopRows() {
		return 0;
	}

	@Override
	public void setHasSubscription(boolean hasSubscription) {
		mPosterViewPresenter.mHasSubscription = hasSubscription;
	}
}
