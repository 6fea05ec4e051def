/*
 * A TV filters screen that passes user input to FilterPresenter and draws whatever the presenter
 * pushes back through the FilterView callbacks. Each factory method stores a screen type and the
 * Filter in the arguments. initializeDaggerComponent reads those arguments into a FilterModule and
 * injects the presenter, so the presenter exists only after that call. onCreateView initializes
 * the presenter and wires the buttons and checkboxes. The presenter's view is set on attach and
 * unbound on detach, its work starts on start and is disposed on stop, and back presses go to the
 * presenter.
 */
package ru.valvonex.client.tv.redesign.ui.fragment.filters;

import android.os.Bundle;
import android.os.Parcelable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import ru.valvonex.client.appcore.AppComponentHolder;
import ru.valvonex.client.appivi.R;
import ru.valvonex.client.appivi.databinding.UikitFragmentFiltersBinding;
import ru.valvonex.client.tv.di.filter.DaggerFilterComponent;
import ru.valvonex.client.tv.di.filter.FilterModule;
import ru.valvonex.client.tv.redesign.presentaion.presenter.filter.FilterPresenter;
import ru.valvonex.client.tv.redesign.presentaion.view.FilterView;
import ru.valvonex.client.tv.redesign.ui.fragment.base.BaseTvFragment;
import ru.valvonex.db.PersistCache;
import ru.valvonex.models.content.Filter;
import ru.valvonex.tools.view.interfaces.BackPressHandler;
import ru.valvonex.utils.ViewUtils;

@SuppressWarnings("ConstantConditions")
public final class FiltersFragment extends BaseTvFragment<UikitFragmentFiltersBinding> implements FilterView, BackPressHandler {

    /**
     * Holds the screen-type int read back in initializeDaggerComponent: newInstance stores 1,
     * newInstanceFull stores 2 and newInstanceSort stores 3.
     */
    private static final String KEY_SCREEN_TYPE = "key_screen_type";
    private static final String KEY_FILTER = "key_filter";
    private static final String KEY_FILTERS_LIST = "key_filters_list";

    /**
     * Every other method dereferences this, so it must be injected by initializeDaggerComponent
     * before any of them runs.
     */
    @Inject
    public FilterPresenter mFilterPresenter;


    /**
     * Created in setAdapterData; the updateData overloads dereference it, so they require
     * setAdapterData to have run first.
     */
    private FiltersGridAdapter mAdapter;

    @Override
    public void onCreateView(UikitFragmentFiltersBinding layoutBinding) {
        mFilterPresenter.initialize(null);

        layoutBinding.clearFiltersButton.setOnClickListener(view -> mFilterPresenter.clearFilters());
        layoutBinding.showResultsButton.setOnClickListener(view -> mFilterPresenter.showResults());
        layoutBinding.freeCheckBox.setOnCheckChangeListener((checkedView, isChecked) -> mFilterPresenter.setFreeCheckBoxState(isChecked));
        layoutBinding.languageCheckBox.setOnCheckChangeListener((checkedView, isChecked) -> mFilterPresenter.setAllowLocalizationsCheckBoxState(isChecked));
        layoutBinding.subtitlesCheckBox.setOnCheckChangeListener((checkedView, isChecked) -> mFilterPresenter.setAllowSubtitlesCheckBoxState(isChecked));
    }

    /**
     * Screen type 1 carries no filters list, so initializeDaggerComponent uses the two-argument
     * FilterModule for it.
     */
    public static Fragment newInstance(final Filter filter) {
        final Fragment fragment = new FiltersFragment();
        final Bundle bundle = new Bundle();
        bundle.putInt(FiltersFragment.KEY_SCREEN_TYPE, 1);
        // The Filter goes through PersistCache rather than straight into the bundle, and
        // initializeDaggerComponent reads it back with the same key and class.
        PersistCache.writeToArgs(filter, bundle, Filter.class, KEY_FILTER);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Screen type 3 also carries only the filter.
     */
    public static Fragment newInstanceSort(final Filter filter) {
        final Fragment fragment = new FiltersFragment();
        final Bundle bundle = new Bundle();
        bundle.putInt(FiltersFragment.KEY_SCREEN_TYPE, 3);
        PersistCache.writeToArgs(filter, bundle, Filter.class, KEY_FILTER);
        fragment.setArguments(bundle);
        return fragment;
    }

    public static Fragment newInstanceFull(final Filter filter, final List<FiltersListModel> filtersList) {
        final Fragment fragment = new FiltersFragment();
        final Bundle bundle = new Bundle();
        bundle.putInt(FiltersFragment.KEY_SCREEN_TYPE, 2);
        // The cast needs filtersList to be an ArrayList at runtime; any other List implementation
        // throws ClassCastException here.
        bundle.putParcelableArrayList(FiltersFragment.KEY_FILTERS_LIST, (ArrayList<? extends Parcelable>) filtersList);
        PersistCache.writeToArgs(filter, bundle, Filter.class, KEY_FILTER);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initializeDaggerComponent() {
        final FilterModule filterModule;
        // only the full screen type carries the filters list
        if (getArguments().getInt(KEY_SCREEN_TYPE) == 2) {
            // Arguments are assumed present as the factories set them; a fragment created without
            // a factory fails on getArguments here.
            filterModule = new FilterModule(getArguments().getInt(KEY_SCREEN_TYPE), PersistCache.readFromArgs(getArguments(), KEY_FILTER, Filter.class), getArguments().getParcelableArrayList(KEY_FILTERS_LIST));
        } else {
            filterModule = new FilterModule(getArguments().getInt(KEY_SCREEN_TYPE), PersistCache.readFromArgs(getArguments(), KEY_FILTER, Filter.class));
        }
        // Builds the filter component on top of the app-wide main component and the argument-based
        // module, then fills this fragment's injected fields.
        DaggerFilterComponent.builder()
                .mainComponent(AppComponentHolder.InstanceHolder.INSTANCE.mMainComponent)
                .filterModule(filterModule)
                .build()
                .inject(this);
    }

    @Override
    public void onAttachView() {
        // Gives the presenter a direct reference to this view; onDetachView calls unbind to
        // release it.
        mFilterPresenter.mView = this;
    }

    @Override
    public int getLayoutID() {
        return R.layout.uikit_fragment_filters;
    }

    @Override
    public void onDetachView() {
        mFilterPresenter.unbind();
    }

    @Override
    public void onStartInner() {
        mFilterPresenter.onStart();
    }

    @Override
    public void onStopInner() {
        // Stop disposes the presenter's work, and onStartInner restarts it, so work runs only
        // between start and stop.
        mFilterPresenter.dispose();
    }

    @Override
    public void setAdapterData(final int linesCount, final List<FiltersListModel> adapterFilterList) {
        // Each call builds a new adapter over the given list. The button listener's lambda
        // argument is the clicked item's type field, not its adapter position, because the adapter
        // passes the model's type.
        mAdapter = new FiltersGridAdapter(getActivity(), adapterFilterList);
        mAdapter.mFiltersButtonListener = position -> mFilterPresenter.showFullFiltersFragment(position);
        mAdapter.mFiltersChangeItemListener = (checked, model) -> mFilterPresenter.onChangeItem(checked, model);
        // Stable ids come from getItemId, which uses each model's hashCode.
        mAdapter.setHasStableIds(true);
        // In a horizontal grid with linesCount rows, items fill each column from top to bottom;
        // for example, a count of 3 puts positions 0 to 2 in the first column. The decorator gets
        // the same count so its first-column check matches.
        mLayoutBinding.gridFilters.setLayoutManager(new GridLayoutManager(getActivity(), linesCount, GridLayoutManager.HORIZONTAL, false));
        mLayoutBinding.gridFilters.addItemDecoration(new FiltersGridDecorator(linesCount, getResources().getDimensionPixelSize(R.dimen.element_spacing_48)));
        mLayoutBinding.gridFilters.setAdapter(mAdapter);
        // With no item animator, notifyItemChanged redraws the item in place without a change
        // animation.
        mLayoutBinding.gridFilters.setItemAnimator(null);
        // Focus goes to the grid so remote-control navigation starts inside it.
        mLayoutBinding.gridFilters.requestFocus();
    }

    @Override
    public void updateData() {
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void updateData(final int position) {
        // The position is an adapter position in the list the adapter currently holds.
        mAdapter.notifyItemChanged(position);
    }


    @Override
    public void setFooterText(final String footerText) {
        mLayoutBinding.selectedItemsText.setText(footerText);
    }

    @Override
    public void hideUnusedComponents() {
        // Hides the footer, the clear button and the checkbox row together; the presenter decides
        // when this applies.
        ViewUtils.setViewVisible(mLayoutBinding.selectedItemsText, false);
        ViewUtils.setViewVisible(mLayoutBinding.clearFiltersButton, false);
        ViewUtils.setViewVisible(mLayoutBinding.checkboxContainer, false);
    }

    @Override
    public void setFreeCheckBox(final boolean isChecked) {
        mLayoutBinding.freeCheckBox.setChecked(isChecked);
    }

    @Override
    public void setFreeCheckBoxTitle(final String title) {
        mLayoutBinding.freeCheckBox.setTitle(title);
    }

    @Override
    public void setAllowLocalizationsCheckBox(final boolean isChecked) {
        mLayoutBinding.languageCheckBox.setChecked(isChecked);
    }

    @Override
    public void setAllowSubtitlesCheckBox(final boolean isChecked) {
        mLayoutBinding.subtitlesCheckBox.setChecked(isChecked);
    }

    @Override
    public void updateData(final List<FiltersListModel> adapterFilterList) {
        // Swaps the adapter's list reference and rebinds every item; positions stored in view tags
        // are refreshed on that rebind.
        mAdapter.mFiltersList = adapterFilterList;
        mAdapter.notifyDataSetChanged();
    }


    @Override
    public boolean handleBackPressed() {
        // Returns true so the back press is always consumed here, and presenter.close decides what
        // happens next.
        mFilterPresenter.close();
        return true;
    }
}
