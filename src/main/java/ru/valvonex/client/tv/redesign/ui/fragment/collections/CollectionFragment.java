/*
 * Shows one collection's items as a paged grid with a title header. The collection is passed in
 * through the fragment arguments and handed to the Dagger CollectionModule, so the injected
 * presenter is built for that collection. Once the view exists, the presenter is initialised and
 * loads the first page. Further pages are requested through loadMore. The presenter pushes loading
 * stubs and content cards back through addStubItems and addContent, and the presenter selector
 * draws each kind. applyTitle also adjusts how far the first grid row is shifted, based on how
 * many lines the title takes up after layout.
 */
package ru.valvonex.client.tv.redesign.ui.fragment.collections;

import androidx.databinding.DataBindingUtil;
import android.os.Bundle;
import androidx.leanback.widget.ClassPresenterSelector;
import androidx.fragment.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

import javax.inject.Inject;

import ru.valvonex.client.appcore.AppComponentHolder;
import ru.valvonex.client.appivi.R;
import ru.valvonex.client.appivi.databinding.UikitGridHeaderViewBinding;
import ru.valvonex.client.tv.di.collection.CollectionModule;
import ru.valvonex.client.tv.di.collection.DaggerCollectionComponent;
import ru.valvonex.client.tv.domain.exception.ErrorBundle;
import ru.valvonex.client.tv.redesign.presentaion.model.common.LoadingModel;
import ru.valvonex.client.tv.redesign.presentaion.presenter.collection.CollectionPresenter;
import ru.valvonex.client.tv.redesign.presentaion.view.CollectionView;
import ru.valvonex.client.tv.redesign.presentaion.view.base.RetryInterface;
import ru.valvonex.client.tv.redesign.ui.base.loading.LoadingPresenterSelector;
import ru.valvonex.client.tv.redesign.ui.components.grid.DefaultGridPresenter;
import ru.valvonex.client.tv.redesign.ui.components.presenter.poster.PosterViewPresenter;
import ru.valvonex.client.tv.redesign.ui.fragment.base.BaseGridFragment;
import ru.valvonex.db.PersistCache;
import ru.valvonex.models.content.CardlistContent;
import ru.valvonex.models.content.CollectionInfo;
import ru.valvonex.tools.StringResourceWrapper;

public final class CollectionFragment extends BaseGridFragment implements CollectionView {

    @Inject
    public CollectionPresenter mCollectionPresenter;

    /**
     * Set in onInflateTitleView and cleared in onDestroyView; applyTitle and applySubtitle use it,
     * so they must run between those two calls.
     */
    UikitGridHeaderViewBinding mHeaderBinding;

    public static Fragment newInstance(CollectionInfo collection) {
        final Fragment fragment = new CollectionFragment();
        final Bundle args = new Bundle();
        // The key "key_collection" must match the one read in initializeDaggerComponent.
        PersistCache.writeToArgs(collection, args, CollectionInfo.class, "key_collection");
        fragment.setArguments(args);
        return fragment;
    }

    @Inject
    public StringResourceWrapper mStrings;

    private PosterViewPresenter mPosterViewPresenter;

    @Override
    public void initializeDaggerComponent() {
        // The collection is read from the arguments at injection time and passed to
        // CollectionModule, so the presenter is tied to the collection given to newInstance.
        DaggerCollectionComponent.builder()
                .mainComponent(AppComponentHolder.InstanceHolder.INSTANCE.mMainComponent)
                .collectionModule(new CollectionModule(PersistCache.readFromArgs(getArguments(), "key_collection", CollectionInfo.class)))
                .build().inject(this);
    }

    @Override
    public void onAttachView() {
        mCollectionPresenter.mView = this;
    }

    @Override
    public void onViewCreated() {
        // The presenter is initialised with null before loadFirst starts the first page load.
        mCollectionPresenter.initialize(null);
        mCollectionPresenter.loadFirst();
    }

    @Override
    public void onStartInner() {
        mCollectionPresenter.onStart();
    }

    @Override
    public void onStopInner() {
        mCollectionPresenter.dispose();
    }

    @Override
    public void onDetachView() {
        mCollectionPresenter.unbind();
    }

    @Override
    public void loadMore() {
        mCollectionPresenter.loadMore();
    }

    /**
     * Content cards and loading stubs both go through addItems; the presenter selector tells them
     * apart by class.
     */
    @Override
    public void addContent(List<CardlistContent> collectionList) {
        addItems(collectionList);
    }

    @Override
    public void addStubItems(List<LoadingModel> loadingModels) {
        addItems(loadingModels);
    }

    @Override
    public void setHasSubscription(boolean hasSubscription) {
        // Relies on providePresenterSelector having already created mPosterViewPresenter; a call
        // before that throws a NullPointerException.
        mPosterViewPresenter.mHasSubscription = hasSubscription;
    }

    @Override
    public void onRocketAction(int rowDiff, List<Object> visibleItems, int absolutePosition, Object item, boolean isFinger) {
        // Forwarded to the presenter without change.
        mCollectionPresenter.rocketAction(rowDiff, visibleItems, absolutePosition, item, isFinger);
    }

    @Override
    public void applyTitle(String title) {
        mHeaderBinding.browseTitleGroup.setTitle(title);
        // Once the title is laid out, shift the first grid row according to its line count
        mHeaderBinding.browseTitleGroup.getTitle().post(() -> {
            // Nothing is done if the fragment is detached before this posted task runs.
            if (getContext() == null) {
                return;
            }
            // A title that wraps to two or more lines uses vertical_grid_offset_two_lines_title,
            // and a one-line title uses element_spacing_8. The value is stored negated, and the
            // grid presenter is cast to DefaultGridPresenter to receive it.
            final int topOffset = mHeaderBinding.browseTitleGroup.getTitle().getLineCount() >= 2
                    ? requireContext().getResources().getDimensionPixelSize(R.dimen.vertical_grid_offset_two_lines_title)
                    : requireContext().getResources().getDimensionPixelSize(R.dimen.element_spacing_8);
            ((DefaultGridPresenter) getGridPresenter()).mOffsetItemForFirstRow = -topOffset;
            // Called only after the offset field is set, so the refresh picks up the new value.
            updateAdapter();
        });
    }

    @Override
    public void applySubtitle(String subtitle) {
        mHeaderBinding.browseTitleGroup.setSubtitle(subtitle);
    }

    @Override
    public void onItemClick(Object item) {
        mCollectionPresenter.onClick(item);
    }

    @Override
    public ClassPresenterSelector providePresenterSelector() {
        final ClassPresenterSelector classPresenterSelector = new ClassPresenterSelector();
        // LoadingModel items are drawn through a nested presenter selector and CardlistContent
        // through the poster presenter. No other class is registered here.
        classPresenterSelector.addClassPresenterSelector(LoadingModel.class, new LoadingPresenterSelector(getContext()));
        // Each call creates a new poster presenter and replaces the field, so setHasSubscription
        // always updates the most recently created one.
        mPosterViewPresenter = new PosterViewPresenter(getActivity(), mStrings);
        classPresenterSelector.addClassPresenter(CardlistContent.class, mPosterViewPresenter);
        return classPresenterSelector;
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void showError(ErrorBundle errorMessage, RetryInterface retryInterface) {
    }

    @Override
    public View onInflateTitleView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        // The header is inflated with no parent and not attached. Its browseTitleGroup, rather
        // than the binding root, is returned as the title view.
        mHeaderBinding = (UikitGridHeaderViewBinding) DataBindingUtil.inflate(LayoutInflater.from(getActivity()), R.layout.uikit_grid_header_view, null, false);
        return mHeaderBinding.browseTitleGroup;
    }

    @Override
    public void onDestroyView() {
        // The binding is dropped before the base class tears down the view.
        mHeaderBinding = null;
        super.onDestroyView();
    }
}
