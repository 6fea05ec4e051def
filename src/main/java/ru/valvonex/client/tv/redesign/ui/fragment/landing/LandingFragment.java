/*
 * Shows the landing screen as stacked rows, each holding a single LocalLandingModel card, and acts
 * as the view for an injected LandingPresenter. newInstance stores the AuthContext in the
 * arguments under "key_auth_context". initializeDaggerComponent reads it back under that same key
 * and hands it to LandingModule, so the two keys must stay equal. addPresenterSelectors builds the
 * card selector, whose click callbacks forward to the presenter. The presenter receives this view
 * on attach, is initialized once the view is created, is started and disposed with start and stop,
 * and is unbound on detach.
 */
package ru.valvonex.client.tv.redesign.ui.fragment.landing;

import android.os.Bundle;
import androidx.leanback.widget.ArrayObjectAdapter;
import androidx.leanback.widget.ListRow;
import androidx.fragment.app.Fragment;

import java.util.Collections;

import ru.valvonex.auth.UserController;
import ru.valvonex.client.appcore.AppComponentHolder;
import ru.valvonex.client.tv.di.redesign.landing.DaggerLandingComponent;
import ru.valvonex.client.tv.di.redesign.landing.LandingModule;
import ru.valvonex.client.tv.redesign.presentaion.model.landing.LocalLandingModel;
import ru.valvonex.client.tv.redesign.presentaion.presenter.landing.LandingPresenter;
import ru.valvonex.client.tv.redesign.presentaion.view.landing.LandingView;
import ru.valvonex.client.tv.redesign.ui.components.presenter.landing.LandingPresenterSelector;
import ru.valvonex.client.tv.redesign.ui.components.rows.common.presenter.NoPaddingListRowPresenter;
import ru.valvonex.client.tv.redesign.ui.components.rows.common.row.NoPaddingListRow;
import ru.valvonex.client.tv.redesign.ui.fragment.base.BaseRowsFragment;
import ru.valvonex.db.PersistCache;
import ru.valvonex.models.screen.AuthContext;
import ru.valvonex.tools.view.interfaces.BackPressHandler;

public final class LandingFragment extends BaseRowsFragment implements LandingView, BackPressHandler {


    /**
     * Injected by DaggerLandingComponent in initializeDaggerComponent.
     */
    public LandingPresenter mLandingPresenter;

    /**
     * Kept so setUserController can reach its first card presenter; it is null until
     * addPresenterSelectors runs.
     */
    private LandingPresenterSelector mLandingPresenterSelector;

    public static Fragment newInstance(final AuthContext authContext) {
        final Bundle args = new Bundle();
        // The key must match the one read in initializeDaggerComponent.
        PersistCache.writeToArgs(authContext, args, AuthContext.class, "key_auth_context");
        final Fragment landingFragment = new LandingFragment();
        landingFragment.setArguments(args);
        return landingFragment;
    }

    @Override
    public void addPresenterSelectors() {
        // The action-button callback passes the clicked control on; the other two callbacks ignore
        // their view and only notify the presenter.
        mLandingPresenterSelector = new LandingPresenterSelector(getActivity(),
            control -> mLandingPresenter.onActionButtonClick(control),
            view -> mLandingPresenter.onHasSubscriptionClick(),
            view -> mLandingPresenter.onActivateCertificateClick());
        // LocalLandingModel cards are drawn by the landing selector, and NoPaddingListRow rows by
        // NoPaddingListRowPresenter.
        addCardPresenterSelector(LocalLandingModel.class, mLandingPresenterSelector);
        addRowPresenterSelector(NoPaddingListRow.class, new NoPaddingListRowPresenter());
    }

    @Override
    public void initializeDaggerComponent() {
        final AuthContext authContext = PersistCache.readFromArgs(getArguments(), "key_auth_context", AuthContext.class);
        DaggerLandingComponent.builder()
                .mainComponent(AppComponentHolder.InstanceHolder.INSTANCE.mMainComponent)
                .landingModule(new LandingModule(authContext))
                .build()
                .inject(this);
    }

    @Override
    public void onAttachView() {
        mLandingPresenter.mView = this;
    }

    @Override
    public void onViewCreated() {
        // initialize runs here with a null argument, after onAttachView has already set the
        // presenter's view.
        mLandingPresenter.initialize(null);
    }

    @Override
    public void onStartInner() {
        mLandingPresenter.onStart();
    }

    @Override
    public void onStopInner() {
        mLandingPresenter.dispose();
    }

    @Override
    public void onDetachView() {
        mLandingPresenter.unbind();
    }

    @Override
    public int getPaddingTopRows() {
        // Zero top padding and, below, zero spacing let consecutive landing rows sit flush.
        return 0;
    }

    @Override
    public int getVerticalSpacing() {
        return 0;
    }

    @Override
    public void addLandingRow(int rowId, LocalLandingModel landingModel) {
        // Each row gets its own ArrayObjectAdapter over the shared card selector.
        final ListRow row = new NoPaddingListRow(new ArrayObjectAdapter(mCardPresenterSelector));
        // rowId is passed as both of addRow's first two arguments, and setItems then fills that
        // row with exactly one model.
        super.addRow(rowId, rowId, row);
        setItems(rowId, Collections.singletonList(landingModel));
    }

    @Override
    public void setUserController(UserController userController) {
        // Only the first card presenter needs the user controller
        if (mLandingPresenterSelector.mFirstPresenter != null) {
            // When mFirstPresenter is still null, the controller is not kept anywhere for later.
            mLandingPresenterSelector.mFirstPresenter.mUserController = userController;
        }
    }

    @Override
    public boolean handleBackPressed() {
        mLandingPresenter.onBackPressed();
        // Returns false in every case, after the presenter has been notified.
        return false;
    }

    @Override
    public void onItemSelected(Object item, int rowId, int rowPosition, int itemPosition, int rowItemsSize) {
        // Only the item and its rowPosition are forwarded; rowId, itemPosition and rowItemsSize
        // are dropped.
        mLandingPresenter.onItemSelected(item, rowPosition);
    }
}
