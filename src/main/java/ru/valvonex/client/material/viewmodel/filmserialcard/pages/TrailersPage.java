/*
 * Shows a content item's trailers in a grid on one card page, and can start a trailer once the
 * full content info arrives. The page registers itself with the presenter in onCreate. onStart
 * builds the grid and a new TrailersAdapter and restores the scroll position from mArguments;
 * onStop writes the position back into that same bundle and detaches the adapter. When
 * onFullContentInfo fires and the page was built with playTrailer set, it asks the view model to
 * play a trailer.
 */
package ru.valvonex.client.material.viewmodel.filmserialcard.pages;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.ViewGroup;

import ru.valvonex.client.R;
import ru.valvonex.client.databinding.MaterialFilmSerialCardTrailersPageLayoutBinding;
import ru.valvonex.client.material.listeners.FullContentInfoListener;
import ru.valvonex.client.material.presenter.filmserialcard.TrailersPresenter;
import ru.valvonex.client.material.presenter.filmserialcard.TrailersPresenterFactory;
import ru.valvonex.client.material.viewmodel.MainActivityViewModel;
import ru.valvonex.client.material.viewmodel.filmserialcard.adapters.TrailersAdapter;
import ru.valvonex.client.view.widget.WrapGridLayoutManager;
import ru.valvonex.models.content.GrootContentContext;
import ru.valvonex.models.content.IContent;
import ru.valvonex.utils.ViewUtils;

public final class TrailersPage extends BaseContentPage<TrailersPresenterFactory, TrailersPresenter, MaterialFilmSerialCardTrailersPageLayoutBinding> implements FullContentInfoListener {

    /**
     * A positive value names the trailer to play; zero or less leaves the choice to the view
     * model's other playTrailer overload.
     */
    private final int mTrailerId;
    /**
     * Not final, because onFullContentInfo clears it after the first play.
     */
    private boolean mPlayTrailer;
    private TrailersAdapter mTrailersAdapter;

    public TrailersPage(final String title, final TrailersPresenterFactory factory,
                        final  IContent content, final GrootContentContext grootContentContext, final boolean playTrailer, final int trailerId) {
        super(title, factory, content, grootContentContext);
        mTrailerId = trailerId;
        mPlayTrailer = playTrailer;
    }

    @Override
    protected TrailersPresenter getPresenter(final TrailersPresenterFactory factory) {
        return factory.getTrailersPresenter(mContent, mGrootContentContext);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.material_film_serial_card_trailers_page_layout;
    }

    @Override
    public void onCreate(final Context context, final MainActivityViewModel viewModel, final ViewGroup container,
                         final String transitionSharedElementName, final Bundle savedInstanceState, final Bundle arguments) {
        super.onCreate(context, viewModel, container, transitionSharedElementName, savedInstanceState, arguments);

        // Registered here rather than in onStart, so it is set once per page creation.
        mPresenter.setFullContentInfoListener(this);
    }

    @Override
    public void onStart(final boolean fromHiddenState) {
        super.onStart(fromHiddenState);

        final Resources resources = mContext.getResources();
        // The column count comes from a resource, so it can differ per device configuration.
        final int spanCount = resources.getInteger(R.integer.trailers_span_count);
        final WrapGridLayoutManager layoutManager = new WrapGridLayoutManager(mContext, spanCount);
        layoutManager.setTag(this.getClass().toString() + " TrailersAdapter");
        mLayoutBinding.trailersRecyclerView.setLayoutManager(layoutManager);

        mTrailersAdapter = new TrailersAdapter(mPresenter);
        mLayoutBinding.trailersRecyclerView.setAdapter(mTrailersAdapter);

        // Reads back the position that onStop stored in the same mArguments bundle.
        ViewUtils.restoreScrollPosition(mLayoutBinding.trailersRecyclerView, mArguments);
    }

    @Override
    public void onStop(final Bundle outState) {
        super.onStop(outState);

        final MaterialFilmSerialCardTrailersPageLayoutBinding binding = mLayoutBinding;

        ViewUtils.saveScrollPosition(binding.trailersRecyclerView, mArguments);

        // The adapter is detached here, and onStart makes a new one.
        ViewUtils.applyAdapter(binding.trailersRecyclerView, null);
    }

    @Override
    public void onFullContentInfo() {
        // Calls that arrive after the page is destroyed are ignored.
        if (!isDestroyed()) {
            //проигрываем треллер только один раз, потому что есть onFullContentInfo может быть вызван несколько раз
            if (mPlayTrailer) {
                mPlayTrailer = false;
                // Example: trailerId 7 plays that trailer, while trailerId 0 uses the overload
                // without an id.
                if (mTrailerId > 0) {
                    mViewModel.playTrailer(mContent, mTrailerId, mPresenter.getGrootContentContext());
                } else {
                    mViewModel.playTrailer(mContent, mPresenter.getGrootContentContext());
                }

            }
        }
    }

    /**
     * Each time the page is selected, the presenter sends its Groot event.
     */
    @Override
    public void onPageSelected() {
        super.onPageSelected();
        mPresenter.sendGrootEvent();
    }
}
