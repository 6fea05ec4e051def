/*
 * Vertical grid screen listing one movie collection, paged through MovieCollectionPresenter.
 * create packs the CollectionInfo into the arguments; onCreate reads it back and configures the
 * grid; onViewCreated builds the progress bar, adapter and listeners, then initializes the
 * presenter with the collection. The presenter feeds pages back through addData and the loading
 * and error callbacks, and selecting an item near the end asks it for the next page.
 */
package ru.valvonex.client.tv.presentation.ui.fragment;

import android.app.Fragment;
import android.os.Build;
import android.os.Bundle;
import androidx.leanback.widget.VerticalGridPresenter;
import androidx.leanback.widget.VerticalGridView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import javax.inject.Inject;

import ru.valvonex.client.appcore.AppComponentHolder;
import ru.valvonex.client.appcore.MainComponent;
import ru.valvonex.client.tv.di.global.component.DaggerPresenterComponentNew;
import ru.valvonex.client.tv.di.global.component.DaggerViewComponent;
import ru.valvonex.client.tv.di.global.component.PresenterComponentNew;
import ru.valvonex.client.tv.domain.exception.ErrorBundle;
import ru.valvonex.client.tv.presentation.adapter.CollectionAdapter;
import ru.valvonex.client.tv.presentation.presenter.collection.MovieCollectionPresenter;
import ru.valvonex.client.tv.presentation.ui.fragment.base.BaseVerticalGridFragment;
import ru.valvonex.client.tv.presentation.ui.presenter.card.CardItemPresenter;
import ru.valvonex.client.tv.presentation.ui.view.moviecollection.MovieCollectionView;
import ru.valvonex.client.tv.utils.ViewUITemplates;
import ru.valvonex.client.utils.ViewUtils;
import ru.valvonex.mapping.Serializer;
import ru.valvonex.models.content.CardlistContent;
import ru.valvonex.models.content.CollectionInfo;
import ru.valvonex.models.content.IContent;

public final class MovieCollectionFragment extends BaseVerticalGridFragment implements MovieCollectionView {
    @Inject
    public MovieCollectionPresenter mMovieCollectionPresenter;
    CollectionAdapter mCollectionAdapter;
    private View mProgressBar;
    private CollectionInfo mCollectionInfo;
    int mRowsCount;

    /**
     * Stores the collection as serialized bytes under collection_info, the same key onCreate reads
     * back.
     */
    public static Fragment create(CollectionInfo collection) {
        Fragment fragment = new MovieCollectionFragment();
        Bundle args = new Bundle();
        args.putByteArray("collection_info", Serializer.toBytes(CollectionInfo.class, collection));
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The computed count is used as the grid's number of columns and as the row width in the
        // paging check.
        this.mRowsCount = ViewUtils.calculateRowsCount(getActivity(), true);
        mCollectionInfo = Serializer.read(getArguments().getByteArray("collection_info"), CollectionInfo.class);
        // Before Lollipop, child layout animation, shadows and kept child foreground are all
        // turned off on the grid.
        boolean isOldApi = Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP;

        VerticalGridPresenter gridPresenter = new VerticalGridPresenter() {
            @Override
            protected void initializeGridViewHolder(ViewHolder vh) {
                super.initializeGridViewHolder(vh);
                VerticalGridView gridView = vh.getGridView();
                if (isOldApi) {
                    gridView.setAnimateChildLayout(false);
                }
            }
        };
        if (isOldApi) {
            gridPresenter.setShadowEnabled(false);
            gridPresenter.setKeepChildForeground(false);
        }
        gridPresenter.setNumberOfColumns(mRowsCount);
        // Installs the fragment's selection listener and, when one exists already, the click
        // listener (usually still null here; onViewCreated sets it again once it exists, so
        // either order ends with it attached).
        setGridPresenter(gridPresenter);
    }

    @Override
    public final void initializeDaggerComponent() {
        // The presenter component is built on the app-wide MainComponent, and the view component
        // built from it injects mMovieCollectionPresenter into this fragment.
        MainComponent mainComponent = AppComponentHolder.InstanceHolder.INSTANCE.mMainComponent;
        PresenterComponentNew presenterComponent = DaggerPresenterComponentNew.builder()
                .mainComponent(mainComponent)
                .build();
        DaggerViewComponent.builder().presenterComponentNew(presenterComponent).build().inject(this);
    }

    @Override
    public final void onAttachView() {
        // Attaching binds this fragment as the presenter's view; onDetachView unbinds it and
        // onStopInner disposes the presenter's work.
        mMovieCollectionPresenter.bind(this);
    }

    @Override
    public final void onDetachView() {
        mMovieCollectionPresenter.unbind();
    }

    @Override
    public final void onStopInner() {
        mMovieCollectionPresenter.dispose();
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The progress bar starts hidden and is added to the root view, which must be a
        // FrameLayout for the cast to succeed.
        mProgressBar = ViewUITemplates.getProgressBar(getActivity());
        mProgressBar.setVisibility(View.GONE);
        if (getView() != null) {
            ((FrameLayout) getView()).addView(mProgressBar);
        }
        mCollectionAdapter = new CollectionAdapter(new CardItemPresenter());

        // Clicks assume every item is IContent and pass the card's view along to the detail
        // screen.
        setOnItemViewClickedListener((itemViewHolder, item, rowViewHolder, row) -> mMovieCollectionPresenter.showMovieDetail((IContent) item, itemViewHolder.view));
        setOnItemViewSelectedListener((itemViewHolder, item, rowViewHolder, row) -> {
            if (item instanceof IContent) {
                List<CardlistContent> allItems = mCollectionAdapter.getAllItems();
                // The threshold is size minus (size % columns + columns). Example with 6 columns:
                // 20 items gives 20 - (2 + 6) = 12, so indexes 12 to 19 trigger loading; 18 items
                // also gives 12, covering only the last row. Each such selection calls
                // loadNextPage again.
                boolean isEnd = mCollectionAdapter.indexOf(item) >= (allItems.size() - (allItems.size() % mRowsCount + mRowsCount));
                if (isEnd) {
                    mMovieCollectionPresenter.loadNextPage();
                }
            }
        });
        // The grid binds this adapter.
        setAdapter(mCollectionAdapter);

        // Runs last because presenter callbacks such as addData use the adapter and progress bar
        // created above.
        mMovieCollectionPresenter.initialize(mCollectionInfo);
    }

    @Override
    public final void addData(List<CardlistContent> content) {
        List<CardlistContent> allItems = mCollectionAdapter.getAllItems();
        // only items not yet shown are appended
        Collection<CardlistContent> newItems = new ArrayList<>();
        for (int i = 0; i < content.size(); i++) {
            CardlistContent item = content.get(i);
            // Null items are skipped, and items already in the adapter, compared by equals, are
            // not added again.
            if (item != null && !allItems.contains(item)) {
                newItems.add(item);
            }
        }
        // New items go to the end in one addAll; nothing happens when every item was a duplicate
        // or content was empty.
        if (newItems.size() > 0) {
            mCollectionAdapter.addAll(mCollectionAdapter.size(), newItems);
        }
    }

    @Override
    public final void showLoading() {
        // Fully qualified because the imported ViewUtils is a different class.
        ru.valvonex.utils.ViewUtils.setViewVisible(mProgressBar, true, View.GONE);
    }

    @Override
    public final void hideLoading() {
        ru.valvonex.utils.ViewUtils.setViewVisible(mProgressBar, false, View.GONE);
    }

    @Override
    public final void setCollectionTitle(CharSequence collectionTitle) {
        setTitle(collectionTitle);
    }

    @Override
    public final void showError(ErrorBundle errorBundle) {
        // Errors show as a long Toast with the bundle's message.
        Toast.makeText(getActivity(), errorBundle.getErrorMessage(), Toast.LENGTH_LONG).show();
    }
}
