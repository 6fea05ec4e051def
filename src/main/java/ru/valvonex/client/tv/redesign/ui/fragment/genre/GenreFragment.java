/*
 * Shows one genre's content as a leanback grid under a custom header, passing loading, paging,
 * item clicks and sort or filter taps to an injected GenrePresenter and rendering what that
 * presenter sends back through the GenreView callbacks. newInstance packs a Filter and a save flag
 * into the arguments, and initializeDaggerComponent reads them to build the GenreModule before
 * injection fills the fields. The presenter gets this fragment as its view on attach, loads its
 * first page once the view exists, disposes its work on stop and unbinds on detach. The header
 * binding exists only from onInflateTitleView until onDestroyView.
 */
package ru.valvonex.client.tv.redesign.ui.fragment.genre;

import android.content.Context;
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
import ru.valvonex.client.appivi.databinding.UikitGenreHeaderViewBinding;
import ru.valvonex.client.tv.di.genre.DaggerGenreComponent;
import ru.valvonex.client.tv.di.genre.GenreModule;
import ru.valvonex.client.tv.domain.exception.ErrorBundle;
import ru.valvonex.client.tv.redesign.presentaion.model.common.LoadingModel;
import ru.valvonex.client.tv.redesign.presentaion.presenter.genre.GenrePresenter;
import ru.valvonex.client.tv.redesign.presentaion.view.GenreView;
import ru.valvonex.client.tv.redesign.presentaion.view.base.RetryInterface;
import ru.valvonex.client.tv.redesign.ui.base.loading.LoadingPresenterSelector;
import ru.valvonex.client.tv.redesign.ui.components.grid.DefaultGridPresenter;
import ru.valvonex.client.tv.redesign.ui.components.presenter.poster.PosterViewPresenter;
import ru.valvonex.client.tv.redesign.ui.fragment.base.BaseGridFragment;
import ru.valvonex.db.PersistCache;
import ru.valvonex.models.content.CardlistContent;
import ru.valvonex.models.content.Filter;
import ru.valvonex.tools.StringResourceWrapper;

public final class GenreFragment extends BaseGridFragment implements GenreView {

    /**
     * Both keys are written in newInstance and read back in initializeDaggerComponent, so they
     * must stay in step.
     */
    private static final String KEY_GENRE = "key_genre";
    private static final String KEY_SAVE = "key_save";

    /**
     * The Filter goes through PersistCache rather than straight into the bundle and is read back
     * with the same key and class. isNeedToSaveFilter is passed on to the GenreModule.
     */
    public static Fragment newInstance(final Filter filter,
            final boolean isNeedToSaveFilter) {
        final Fragment fragment = new GenreFragment();
        final Bundle args = new Bundle();
        PersistCache.writeToArgs(filter, args, Filter.class, KEY_GENRE);
        args.putBoolean(KEY_SAVE, isNeedToSaveFilter);
        fragment.setArguments(args);
        return fragment;
    }

    @Inject
    public StringResourceWrapper mStrings;
    @Inject
    public GenrePresenter mGenrePresenter;

    /**
     * Created in providePresenterSelector, and setHasSubscription writes to it, so that selector
     * must be built first.
     */
    private PosterViewPresenter mPosterViewPresenter;

    /**
     * Set in onInflateTitleView and cleared in onDestroyView; the indicator setters check it for
     * null before use.
     */
    UikitGenreHeaderViewBinding mHeaderBinding;

    @Override
    public ClassPresenterSelector providePresenterSelector() {
        // Loading placeholders and content cards share one adapter, so each item class gets its
        // own presenter: LoadingModel items use a nested selector and CardlistContent items use
        // the poster presenter.
        final ClassPresenterSelector presenterSelector = new ClassPresenterSelector();
        presenterSelector.addClassPresenterSelector(LoadingModel.class, new LoadingPresenterSelector(getContext()));
        mPosterViewPresenter = new PosterViewPresenter(getActivity(), mStrings);
        presenterSelector.addClassPresenter(CardlistContent.class, mPosterViewPresenter);
        return presenterSelector;
    }

    @Override
    public void initializeDaggerComponent() {
        // Falls back to false when the argument is absent, for example when the fragment was not
        // created through newInstance.
        final boolean isNeedToSaveFilter = getArguments().getBoolean(KEY_SAVE, false);
        DaggerGenreComponent.builder()
                .mainComponent(AppComponentHolder.InstanceHolder.INSTANCE.mMainComponent)
                .genreModule(new GenreModule(PersistCache.readFromArgs(getArguments(), KEY_GENRE, Filter.class), isNeedToSaveFilter))
                .build()
                .inject(this);
    }

    @Override
    public void onAttachView() {
        mGenrePresenter.mView = this;
    }

    @Override
    public void onViewCreated() {
        mGenrePresenter.initialize(null);
        mGenrePresenter.loadFirst();
    }

    @Override
    public void onStartInner() {
        mGenrePresenter.onStart();
    }

    @Override
    public void onStopInner() {
        // Stopping disposes the presenter's running work, and onStartInner hands control back
        // through onStart.
        mGenrePresenter.dispose();
    }

    @Override
    public void onDetachView() {
        mGenrePresenter.unbind();
    }

    @Override
    public void loadMore() {
        mGenrePresenter.loadMore();
    }

    @Override
    public void onItemClick(final Object itemData) {
        mGenrePresenter.onItemClick(itemData);
    }

    @Override
    public void onRocketAction(int firstVisible, List<Object> listViewVisible, int uiPosition, Object clickedItem, boolean isButtonClicked) {
        mGenrePresenter.rocketAction$65f05ae5(firstVisible, listViewVisible, uiPosition, clickedItem, isButtonClicked);
    }

    /**
     * Left empty because loading shows in the grid as LoadingModel stub items added through
     * addStubItems.
     */
    @Override
    public void showLoading() {
        //do nothing
    }

    @Override
    public void hideLoading() {
        //do nothing
    }

    @Override
    public void showError(final ErrorBundle errorBundle,
            final RetryInterface retryInterface) {
        //do nothing
    }

    @Override
    public void applyTitle(String title) {
        mHeaderBinding.browseTitleGroup.setTitle(title);
        // Once the title is laid out, pull the first grid row up and refresh the adapter
        mHeaderBinding.browseTitleGroup.getTitle().post(() -> {
            // The context is null if the fragment is detached before this posted task runs.
            final Context context = GenreFragment.this.getContext();
            if (context == null) {
                return;
            }
            // The first row is shifted up by this dimension. For example, if it resolves to 16 px,
            // mOffsetItemForFirstRow becomes -16, and updateAdapter then rebinds the rows with the
            // new offset.
            final int offset = context.getResources().getDimensionPixelSize(R.dimen.element_spacing_8);
            ((DefaultGridPresenter) getGridPresenter()).mOffsetItemForFirstRow = -offset;
            GenreFragment.this.updateAdapter();
        });
    }

    @Override
    public void applySubtitle(String year) {
        mHeaderBinding.browseTitleGroup.setSubtitle(year);
    }

    @Override
    public void applySortButtonTitle(final String title) {
        mHeaderBinding.browseTitleGroup.setSortButtonText(title);
    }

    @Override
    public void addStubItems(final List<LoadingModel> elements) {
        // Both add paths hide the empty view first, so a grid that showed it before displays rows
        // again.
        showEmptyView(false);
        addItems(elements);
    }

    @Override
    public void addContent(final List<CardlistContent> cardListContent) {
        showEmptyView(false);
        addItems(cardListContent);
    }

    @Override
    public void showEmptyView() {
        showEmptyView(true);
        // Posted so focus moves after the empty view is shown. GenreHeaderView sends that request
        // to its filter button when the button is visible.
        getView().post(() -> mHeaderBinding.browseTitleGroup.requestFocus());
    }

    @Override
    public void setSortButtonIndicatorVisible(boolean isFiltered) {
        if (mHeaderBinding != null && mHeaderBinding.browseTitleGroup != null) {
            mHeaderBinding.browseTitleGroup.setSortButtonIndicatorVisible(isFiltered);
        }
    }

    @Override
    public void setFilterButtonIndicatorVisible(boolean isFiltered) {
        if (mHeaderBinding != null && mHeaderBinding.browseTitleGroup != null) {
            mHeaderBinding.browseTitleGroup.setFilterButtonIndicatorVisible(isFiltered);
        }
    }

    @Override
    public void setHasSubscription(final boolean hasSubscription) {
        // Needs providePresenterSelector to have run, because the poster presenter is created
        // there.
        mPosterViewPresenter.mHasSubscription = hasSubscription;
    }

    @Override
    public boolean isNeedToAlignLeftGrid() {
        return true;
    }

    @Override
    public View onInflateTitleView(final LayoutInflater inflater, final ViewGroup parent, final Bundle savedInstanceState) {
        // Inflated without a parent, and the returned title group becomes the title view. Setting
        // each click listener also makes that header button visible.
        mHeaderBinding = DataBindingUtil.inflate(LayoutInflater.from(getActivity()), R.layout.uikit_genre_header_view, null, false);
        mHeaderBinding.browseTitleGroup.setSortButtonClickListener(v -> mGenrePresenter.sortButtonClicked());
        mHeaderBinding.browseTitleGroup.setFiltersButtonClickListener(v -> mGenrePresenter.filterButtonClicked());
        return mHeaderBinding.browseTitleGroup;
    }

    @Override
    public void onDestroyView() {
        // Cleared before the base teardown so the fragment keeps no header views after they are
        // gone.
        mHeaderBinding = null;
        super.onDestroyView();
    }
}
