/*
 * Shows one person's page as a list of rows: a title-and-tabs row with id 0 and one card row with
 * id 1. The Dagger component fills mStrings and mPersonPresenter, and onAttachView then binds this
 * fragment as the presenter's view. The presenter is initialized with the origin type id, loads by
 * person id on each start, and is disposed on stop. It pushes results back through the PersonView
 * methods, which either edit the single shared TabRow or replace the items of row 1.
 */
package ru.valvonex.client.tv.redesign.ui.fragment.person;

import android.os.Bundle;
import androidx.leanback.widget.ArrayObjectAdapter;
import androidx.fragment.app.Fragment;

import java.util.Arrays;
import java.util.List;

import ru.valvonex.client.appcore.AppComponentHolder;
import ru.valvonex.client.tv.di.person.DaggerPersonComponent;
import ru.valvonex.client.tv.redesign.presentaion.model.common.LoadingModel;
import ru.valvonex.client.tv.redesign.presentaion.presenter.person.PersonPresenter;
import ru.valvonex.client.tv.redesign.presentaion.utils.RocketViewEvent;
import ru.valvonex.client.tv.redesign.presentaion.view.PersonView;
import ru.valvonex.client.tv.redesign.ui.base.loading.LoadingPresenterFactory;
import ru.valvonex.client.tv.redesign.ui.components.presenter.poster.PosterViewPresenter;
import ru.valvonex.client.tv.redesign.ui.components.rows.common.presenter.DefaultListRowPresenter;
import ru.valvonex.client.tv.redesign.ui.components.rows.common.row.DefaultListRow;
import ru.valvonex.client.tv.redesign.ui.components.rows.tabs.TabRow;
import ru.valvonex.client.tv.redesign.ui.components.rows.tabs.TabRowPresenter;
import ru.valvonex.client.tv.redesign.ui.fragment.base.BaseRowsFragment;
import ru.valvonex.models.content.CardlistContent;
import ru.valvonex.tools.StringResourceWrapper;

public final class PersonFragment extends BaseRowsFragment implements PersonView {
    public StringResourceWrapper mStrings;
    public PersonPresenter mPersonPresenter;
    /**
     * Tab clicks only reach the presenter once onViewCreated sets this presenter's listener.
     */
    private final TabRowPresenter mTabsPresenter = new TabRowPresenter();
    private final TabRow mTabRow = new TabRow();
    /**
     * Stays null until addPresenterSelectors runs, so setHasSubscription must not be called before
     * that.
     */
    private PosterViewPresenter mPosterViewPresenter;

    public static Fragment newInstance(int personId) {
        // Passes -1 as the origin type id, so both overloads always store both bundle keys.
        return newInstance(personId, -1);
    }

    public static Fragment newInstance(int personId, int fromPersonTypeId) {
        final Bundle bundle = new Bundle();
        bundle.putInt("key_person_id", personId);
        bundle.putInt("key_person_from_type_id", fromPersonTypeId);

        final Fragment fragment = new PersonFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public final int getPaddingTopRows() {
        return 0;
    }

    @Override
    public final void initializeDaggerComponent() {
        DaggerPersonComponent.builder()
                .mainComponent(AppComponentHolder.getInstance().getMainComponent())
                .build()
                .inject(this);
    }

    @Override
    public final void addPresenterSelectors() {
        addRowPresenterSelector(TabRow.class, mTabsPresenter);
        addRowPresenterSelector(DefaultListRow.class, new DefaultListRowPresenter());

        addCardPresenterSelector(LoadingModel.class, LoadingPresenterFactory.create(LoadingPresenterFactory.Type.POSTER, getActivity()));
        // Kept in a field, unlike the other card presenters, so setHasSubscription can later
        // change its subscription flag.
        mPosterViewPresenter = new PosterViewPresenter(getActivity(), mStrings);
        addCardPresenterSelector(CardlistContent.class, mPosterViewPresenter);
    }

    @Override
    public final void onAttachView() {
        mPersonPresenter.mView = this;
    }

    @Override
    public final void onViewCreated() {
        addRow(0, 0, mTabRow);
        // The card row starts with an empty adapter that picks each card's presenter through
        // mCardPresenterSelector; stub and content items are later set into it by id 1.
        addRow(1, 1, new DefaultListRow(null, new ArrayObjectAdapter(mCardPresenterSelector)));

        // Initializes with the origin type id stored by newInstance, which is -1 when the
        // one-argument factory was used.
        mPersonPresenter.initialize(getArguments().getInt("key_person_from_type_id"));

        // Clicks on a tab forward only the tab position; the presenter decides what to load for
        // it.
        mTabsPresenter.mOnTabSelectedListener = position -> mPersonPresenter.onTabClick(position);
    }

    @Override
    public final void onStartInner() {
        // Runs on every start, and onStopInner disposes the presenter, so each return to the
        // fragment reloads the person by id.
        mPersonPresenter.loadData(getArguments().getInt("key_person_id"));
    }

    @Override
    public final void onStopInner() {
        mPersonPresenter.dispose();
    }

    @Override
    public final void onDetachView() {
        mPersonPresenter.unbind();
    }

    @Override
    public final void onItemClicked(final Object item) {
        mPersonPresenter.onItemClick(item);
    }

    @Override
    public final void addTitleRow(final String title, final String subtitle) {
        // Title and tabs live on the same TabRow object, so each setter edits it in place and then
        // notifies row 0 so the row is bound again with the new values.
        mTabRow.mTitle = title;
        mTabRow.mSubtitle = subtitle;
        notifyRowById(0);
    }

    @Override
    public final void addTabsRow(final String[] tabNames) {
        mTabRow.mTabs = tabNames;
        notifyRowById(0);
    }

    @Override
    public final void setDefaultSelectedPosition(final int defaultSelectedPosition) {
        // Only stored on the tab presenter; unlike the title and tabs, no row is notified here.
        mTabsPresenter.mDefaultSelectedTabPosition = defaultSelectedPosition;
    }

    @Override
    public final void addStubRow(List<LoadingModel> items) {
        // Fills row 1 with loading placeholders, which addContentRow later replaces through the
        // same setItems call.
        setItems(1, items);
    }

    @Override
    public final void addContentRow(final CardlistContent[] videoList) {
        setItems(1, Arrays.asList(videoList));
        // Called only after the real cards have been set, not for the stub row.
        sectionImpression();
    }

    @Override
    public final void setHasSubscription(final boolean hasSubscription) {
        mPosterViewPresenter.mHasSubscription = hasSubscription;
    }

    @Override
    public final void clear() {
        // Empties only the card row; the title and tabs row keeps its values.
        getAdapter(1).clear();
    }

    @Override
    public final void onRocketAction(final RocketViewEvent rocketViewEvent) {
        mPersonPresenter.rocketAction(rocketViewEvent);
    }
}
