/*
 * Shows the directors and actors of a content item in two grids on one card page, with a progress
 * view until the people are loaded and a stub when there are none. onStart builds fresh
 * DirectorsAdapter and ActorsAdapter objects, registers them and the page as the presenter's
 * creators-loaded listeners, and attaches them to their RecyclerViews. onPersonsLoaded then
 * redraws the visibility. onStop saves both scroll positions and detaches the adapters, and
 * onDestroy unregisters the listeners. The presenter is shared state, read by the page and both
 * adapters.
 */
package ru.valvonex.client.material.viewmodel.filmserialcard.pages;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import ru.valvonex.client.R;
import ru.valvonex.client.databinding.MaterialFilmSerialCardCreatorsPageLayoutBinding;
import ru.valvonex.client.material.MaterialMainActivity;
import ru.valvonex.client.material.listeners.PersonsLoadedListener;
import ru.valvonex.client.material.presenter.filmserialcard.CreatorsPresenter;
import ru.valvonex.client.material.presenter.filmserialcard.CreatorsPresenterFactory;
import ru.valvonex.client.material.viewmodel.filmserialcard.adapters.ActorsAdapter;
import ru.valvonex.client.material.viewmodel.filmserialcard.adapters.CreatorsAdapter;
import ru.valvonex.client.material.viewmodel.filmserialcard.adapters.DirectorsAdapter;
import ru.valvonex.client.view.widget.WrapGridLayoutManager;
import ru.valvonex.models.content.GrootContentContext;
import ru.valvonex.models.content.IContent;
import ru.valvonex.utils.ViewUtils;

public final class CreatorsPage extends BaseContentPage<CreatorsPresenterFactory, CreatorsPresenter, MaterialFilmSerialCardCreatorsPageLayoutBinding> implements PersonsLoadedListener {

    /**
     * Both adapters are created anew on each onStart and cleared in onDestroy. They are typed as
     * CreatorsAdapter so they can serve alike as presenter listeners and as RecyclerView adapters.
     */
    private CreatorsAdapter mDirectorsAdapter;
    private CreatorsAdapter mActorsAdapter;

    public CreatorsPage(final String title, final CreatorsPresenterFactory factory,  final IContent content, final GrootContentContext grootContentContext) {
        super(title, factory, content, grootContentContext);
    }

    @Override
    protected CreatorsPresenter getPresenter(final CreatorsPresenterFactory factory) {
        return factory.getCreatorsPresenter(mContent, mGrootContentContext);
    }
    @Override
    protected int getLayoutId() {
        return R.layout.material_film_serial_card_creators_page_layout;
    }

    @Override
    public void onStart(final boolean fromHiddenState) {
        super.onStart(fromHiddenState);

        // Drops the listeners left by an earlier onStart, so a restart does not keep the previous
        // adapters registered beside the new ones.
        mPresenter.clearCreatorsLoadedListeners();

        mDirectorsAdapter = new DirectorsAdapter(mPresenter);
        mActorsAdapter = new ActorsAdapter(mPresenter);

        mPresenter.addCreatorsLoadedListener(this);
        mPresenter.addCreatorsLoadedListener(mDirectorsAdapter);
        mPresenter.addCreatorsLoadedListener(mActorsAdapter);
        // If the presenter already has the people, the content shows at once; otherwise the
        // progress view stays until onPersonsLoaded.
        applyCreators(mPresenter.isCreatorsLoaded());

        final Resources resources = mContext.getResources();
        final int spanCount = resources.getInteger(R.integer.creators_span_count);

        // Both lists restore their scroll positions from the page arguments.
        final Bundle arguments = mArguments;
        setupRecyclerView(mContext, spanCount, mLayoutBinding.directorsRecyclerView, mDirectorsAdapter, arguments);
        setupRecyclerView(mContext, spanCount, mLayoutBinding.actorsRecyclerView, mActorsAdapter, arguments);
    }

    @Override
    public void onStop(final Bundle outState) {
        super.onStop(outState);

        final MaterialFilmSerialCardCreatorsPageLayoutBinding binding = mLayoutBinding;

        // Positions go into outState before the adapters are removed.
        ViewUtils.saveScrollPosition(binding.directorsRecyclerView, outState);
        ViewUtils.saveScrollPosition(binding.actorsRecyclerView, outState);

        ViewUtils.applyAdapter(binding.directorsRecyclerView, null);
        ViewUtils.applyAdapter(binding.actorsRecyclerView, null);
    }

    @Override
    public void onDestroy() {
        // Unregisters in the reverse of the order used in onStart, before super.onDestroy, and
        // then drops the adapter references.
        mPresenter.removeCreatorsLoadedListener(mActorsAdapter);
        mPresenter.removeCreatorsLoadedListener(mDirectorsAdapter);
        mPresenter.removeCreatorsLoadedListener(this);

        mDirectorsAdapter = null;
        mActorsAdapter = null;

        super.onDestroy();
    }

    @Override
    public void onPersonsLoaded() {
        applyCreators(true);
    }

    private static void setupRecyclerView(final Context context, final int spanCount, final RecyclerView recyclerView,
                                          final RecyclerView.Adapter adapter, final Bundle savedInstanceState) {
        final WrapGridLayoutManager layoutManager = new WrapGridLayoutManager(context, spanCount);
        layoutManager.setAutoMeasureEnabled(true);
        layoutManager.setTag(adapter.getClass().toString() + " creatorsPage " + adapter.getClass().toString());
        recyclerView.setLayoutManager(layoutManager);
        RecyclerView.RecycledViewPool viewPool = null;
        if (context instanceof MaterialMainActivity) {
            viewPool = ((MaterialMainActivity)context).getSharedRecycledViewPool(adapter.getClass());
        }
        // The shared pool is used only when the activity returns one; otherwise the list keeps its
        // default pool.
        if (viewPool != null) {
            recyclerView.setRecycledViewPool(viewPool);
        }
        recyclerView.setAdapter(adapter);
        // Keeps each grid out of nested scrolling, since both lists sit on one page.
        recyclerView.setNestedScrollingEnabled(false);
        // Restored last, once the layout manager and adapter are attached.
        ViewUtils.restoreScrollPosition(recyclerView, savedInstanceState);
    }

    private void applyCreators(boolean loaded) {
        // Example: 3 directors and 0 actors shows the creators layout and the directors title, and
        // hides the stub, the divider and the actors title; 0 and 0 shows only the stub. A null
        // presenter counts as having no people.
        if (loaded) {
            ViewUtils.setViewVisible(mLayoutBinding.creatorsProgress, false, View.GONE);
            final boolean hasDirectors = mPresenter != null && mPresenter.getDirectorsCount() > 0;
            final boolean hasActors = mPresenter != null && mPresenter.getActorsCount() > 0;
            ViewUtils.setViewVisible(mLayoutBinding.creatorsLayout, hasDirectors || hasActors, View.GONE);
            ViewUtils.setViewVisible(mLayoutBinding.creatorsStub, !hasDirectors && !hasActors, View.GONE);
            ViewUtils.setViewVisible(mLayoutBinding.directorsTitle, hasDirectors, View.GONE);
            ViewUtils.setViewVisible(mLayoutBinding.divider, hasDirectors && hasActors, View.GONE);
            ViewUtils.setViewVisible(mLayoutBinding.actorsTitle, hasActors, View.GONE);
        } else {
            // Not loaded: only the progress view shows, and the titles and divider are left as
            // they were.
            ViewUtils.setViewVisible(mLayoutBinding.creatorsProgress, true, View.GONE);
            ViewUtils.setViewVisible(mLayoutBinding.creatorsLayout, false, View.GONE);
            ViewUtils.setViewVisible(mLayoutBinding.creatorsStub, false, View.GONE);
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
