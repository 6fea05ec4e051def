/*
 * Shows the user's watch-later list as a leanback grid under a title header, driven by a
 * WatchLaterPresenter that calls back through the WatchLaterView methods. onAttach injects
 * dependencies and binds the presenter. onViewCreated initializes it and wires the register button
 * and a shared item listener, and onStartInner asks for configuration. onConfigurationReady then
 * either loads from scratch behind placeholder cards or requests an update. Loaded or updated
 * lists replace the adapter contents by diffing, and the adapter field is shared with
 * WatchLaterItemListener for paging.
 */
package ru.valvonex.client.tv.ui.fragment.profile.userlists;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.leanback.widget.ArrayObjectAdapter;

import java.util.ArrayList;

import javax.inject.Inject;

import ru.valvonex.auth.UserController;
import ru.valvonex.client.appcore.AppComponentHolder;
import ru.valvonex.client.appivi.R;
import ru.valvonex.client.appivi.databinding.UikitWatchLaterTitleBinding;
import ru.valvonex.client.arch.model.LoadingModel;
import ru.valvonex.client.arch.rocket.GridRocketEvent;
import ru.valvonex.client.arch.uicomponent.selector.LoadingPresenterSelector;
import ru.valvonex.client.arch.utils.RowUtils;
import ru.valvonex.client.tv.di.watch_later.DaggerWatchLaterComponent;
import ru.valvonex.client.tv.presentation.model.common.LocalWatchLaterModel;
import ru.valvonex.client.tv.presentation.presenter.profile.userlists.WatchLaterPresenter;
import ru.valvonex.client.tv.presentation.view.profile.userlists.WatchLaterView;
import ru.valvonex.client.tv.ui.base.ClassPresenterSelector;
import ru.valvonex.client.tv.ui.components.presenter.userlists.WatchLaterCardPresenter;
import ru.valvonex.client.tv.ui.fragment.base.BaseTitleGridFragment;
import ru.valvonex.tools.StringResourceWrapper;
import ru.valvonex.utils.ViewUtils;

public class WatchLaterGridFragment extends BaseTitleGridFragment implements WatchLaterView {

    @Inject public WatchLaterPresenter mPresenter;
    @Inject public UserController mUserController;
    @Inject public StringResourceWrapper mStrings;
    @Inject public LoadingPresenterSelector mLoadingPresenterSelector;

    @Inject public WatchLaterCardPresenter mPosterPresenter;

    public ArrayObjectAdapter mAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_grid_my;
    }

    @Override
    public ArrayObjectAdapter createAdapter() {

        final ClassPresenterSelector cardPresenters = new ClassPresenterSelector();
        cardPresenters.addClassPresenter(LocalWatchLaterModel.class, mPosterPresenter);
        cardPresenters.addClassPresenterSelector(LoadingModel.class, mLoadingPresenterSelector);


        mAdapter = new ArrayObjectAdapter(cardPresenters);
        return mAdapter;
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // Injection has to come before bind, which uses the injected mPresenter.
        DaggerWatchLaterComponent.builder()
                .mainComponent(AppComponentHolder.getInstance().mMainComponent)
                .build()
                .inject(this);
        mPresenter.bind(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        mPresenter.initialize();

        ((WatchLaterTitleView) mTitleView).setRegisterClickListener(v -> router.openRegistration("user_list_item", null));

        // One object serves as both the selection and the click listener, and it reads mPresenter
        // and mAdapter from this fragment.
        WatchLaterItemListener mSelectListener = new WatchLaterItemListener(this);
        mOnItemViewSelectedListener = mSelectListener;
        mOnItemViewClickedListener = mSelectListener;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Marks the presenter as unbound once the fragment detaches; the next onAttach binds it
        // again.
        mPresenter.mIsBinded = false;
    }

    @Override
    public void onStartInner() {
        mPresenter.checkConfiguration();
    }

    @Override
    public void onStopInner() {
        super.onStopInner();
        // Presenter work is disposed on every stop while onStartInner requests configuration
        // again, so each start begins a fresh configuration pass.
        mPresenter.dispose();
    }

    @Override
    public void onConfigurationReady(final MotivationType motivationType, final boolean isUserAuthorized) {
        final WatchLaterTitleView titleView = (WatchLaterTitleView) mTitleView;
        titleView.setMotivationType(motivationType);
        final UikitWatchLaterTitleBinding titleBinding = titleView.mBinding;
        // The motivation block shows for any type other than NONE, and the check reads back the
        // value just set on the binding.
        titleBinding.setShowMotivation(titleBinding.mMotivationType != MotivationType.NONE);
        // For an authorized user the list is cleared, so the size check below always takes the
        // full-load path. With no motivation shown, focus goes to the root view after the next
        // layout pass.
        if (isUserAuthorized) {
            mAdapter.clear();
            if (motivationType == MotivationType.NONE) {
                 getView().post(() -> getView().requestFocus());
            }
        }

        // An empty adapter, on first run or after clearing, gets 20 placeholders and a fresh load.
        // A filled adapter only asks for an update, so the current items stay visible.
        if (mAdapter.size() == 0) {
            showLoading();
            mPresenter.loadWatchLaterData(false);
        } else {
            mPresenter.updateWatchLaterData();
        }

    }

    @Override
    public void onWatchLaterDataLoaded(final ArrayList<LocalWatchLaterModel> data) {
        // Diffing replaces the placeholder cards and old entries with the new list in one step.
        mAdapter.setItems(data, RowUtils.DIFF_CALLBACK);
        showEmptyView(data.isEmpty());
    }

    @Override
    public void onWatchLaterDataUpdated(final ArrayList<LocalWatchLaterModel> data) {
        mAdapter.setItems(data, RowUtils.DIFF_CALLBACK);
        showEmptyView(data.isEmpty());
    }

    @Override
    public void onRocketAction(final GridRocketEvent event) {
        mPresenter.onRocketAction(event);
    }

    /**
     * With needShow true the adapter is emptied, dropping any placeholders, and focus moves to the
     * title view after layout rather than staying on a removed card.
     */
    public void showEmptyView(final boolean needShow) {
        ViewUtils.setViewVisible(getView().findViewById(R.id.empty_view), needShow);
        if (needShow) {
            mAdapter.clear();
            getView().post(() -> ((WatchLaterTitleView) mTitleView).requestFocus());
        }
    }

    @Override
    public void showLoading() {
        // Appends 20 placeholder cards after any existing items. onConfigurationReady calls this
        // only when the adapter is empty, so on that path the grid shows exactly 20.
        for (int i = 0; i < 20; i++) {
            mAdapter.add(new LoadingModel(0, "user_list_item"));
        }
    }

}
