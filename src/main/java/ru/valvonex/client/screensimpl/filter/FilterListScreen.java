/*
 * Screen that shows filter options in a RecyclerView, with a toolbar back button, a show-results
 * button and a loader. Toolbar and button clicks become screen events passed to fireEvent. The
 * view reacts to two state types sent by the presenter: FiltersListState refreshes the list, title
 * and button, and FiltersLoadingState toggles the loader.
 */
package ru.valvonex.client.screensimpl.filter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.reactivex.rxjava3.core.Observable;

import ru.valvonex.client.screens.BaseScreen;
import ru.valvonex.client.screens.BaseScreenPresenter;
import ru.valvonex.client.screens.event.ToolBarBackClickEvent;
import ru.valvonex.client.screensimpl.filter.adapter.FilterAdapter;
import ru.valvonex.client.screensimpl.filter.events.ShowResultsClickEvent;
import ru.valvonex.mapi.RxUtils;
import ru.valvonex.models.screen.state.FiltersListState;
import ru.valvonex.models.screen.state.FiltersLoadingState;
import ru.valvonex.models.screen.state.ScreenState;
import ru.valvonex.screenfilters.R;
import ru.valvonex.screenfilters.databinding.FilterListScreenLayoutBinding;
import ru.valvonex.utils.ViewUtils;

public class FilterListScreen extends BaseScreen<FilterListScreenLayoutBinding> {

    /**
     * Created in onViewInflated; setupAdaptersOrUpdate relies on it being set before the first
     * list state arrives.
     */
    private FilterAdapter mFilterAdapter;

    @Override
    public Class<? extends BaseScreenPresenter> providePresenterClass() {
        return FilterListScreenPresenter.class;
    }

    @Override
    public int provideLayoutId() {
        return R.layout.filter_list_screen_layout;
    }

    @Override
    public int blurBackgroundOverlayColorRes() {
        return R.color.ibiza_opacity_70;
    }

    @SuppressWarnings({"unchecked"})
    @Override
    protected void onViewInflated(@NonNull FilterListScreenLayoutBinding layoutBinding, @Nullable final FilterListScreenLayoutBinding savedStateLayoutBinding) {

        mFilterAdapter = new FilterAdapter(getAutoSubscriptionProvider());

        layoutBinding.tbFilter.setOnLeftBtnClickListener(v -> fireEvent(new ToolBarBackClickEvent()));
        layoutBinding.showResultsButton.setOnClickListener(v -> fireEvent(new ShowResultsClickEvent(true)));
    }

    @Override
    protected void onViewDestroy(FilterListScreenLayoutBinding layoutBinding) {

    }

    @SuppressWarnings({"unchecked"})
    @Override
    public Observable[] subscribeToScreenStates(RxUtils.MultiSubject.MultiObservable<ScreenState> stateObservable) {
        // Splits the single state stream by type, so each handler runs only for states of its own
        // class.
        return new Observable[]{
                stateObservable.ofType(FiltersListState.class)
                        .doOnNext(this::setupAdaptersOrUpdate),
                stateObservable.ofType(FiltersLoadingState.class)
                        .doOnNext(this::setLoading)
        };
    }

    private void setLoading(FiltersLoadingState state) {
        ViewUtils.setViewVisible(getLayoutBinding().loader, state.isLoading);
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onStop(boolean isFinishing) {

    }

    private void setupAdaptersOrUpdate(FiltersListState state) {
        mFilterAdapter.setItems(state.filterModel.getFilters(state.tabType));
        // The adapter is attached and the toolbar title set only while the RecyclerView has no
        // adapter yet. Later states just replace the items and leave the title as first set.
        if (getLayoutBinding().rvFilterItems.getAdapter() == null) {
            getLayoutBinding().rvFilterItems.setAdapter(mFilterAdapter);
            getLayoutBinding().tbFilter.setTitle(state.tabType.name);
        }

        // A count of 0 disables the button and shows the empty-result text. Any other value
        // enables it with the show-result text, including the -1 the presenter uses when no count
        // is known.
        boolean hasFoundResult = state.contentCount != 0;
        getLayoutBinding().showResultsButton.setEnabled(hasFoundResult);
        getLayoutBinding().showResultsButton.setTitle(hasFoundResult ? R.string.filter_show_result : R.string.empty_result);
    }
}
