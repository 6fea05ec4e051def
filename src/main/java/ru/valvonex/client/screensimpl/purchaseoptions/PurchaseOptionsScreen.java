/*
 * Shows up to three EST and three TVOD purchase tiles and turns their clicks, and the toolbar back
 * button, into screen events. onViewInflated wires each tile to an event carrying its zero-based
 * index. subscribeToScreenStates binds both state types into the layout binding, and once a
 * PurchaseOptionsState is no longer loading it calls setLayout for each non-empty row. setLayout
 * sizes the tiles from the screen width and the grid column count, and for wide grids it also
 * shifts the scroll view's start margin.
 */
package ru.valvonex.client.screensimpl.purchaseoptions;

import android.content.res.Resources;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

import io.reactivex.rxjava3.core.Observable;

import ru.valvonex.client.screens.BaseScreen;
import ru.valvonex.client.screensimpl.R;
import ru.valvonex.client.screensimpl.purchaseoptions.events.PurchaseOptionEstItemClickEvent;
import ru.valvonex.client.screensimpl.purchaseoptions.events.PurchaseOptionTvodItemClickEvent;
import ru.valvonex.client.screensimpl.purchaseoptions.state.PurchaseOptionsScreenState;
import ru.valvonex.client.screensimpl.purchaseoptions.state.PurchaseOptionsState;
import ru.valvonex.client.arch.event.ToolBarBackClickEvent;
import ru.valvonex.mapi.RxUtils;
import ru.valvonex.screenpurchaseoptions.databinding.PurchaseOptionsScreenLayoutBinding;
import ru.valvonex.uikit.UiKitPlateTile;
import ru.valvonex.utils.Assert;

public class PurchaseOptionsScreen extends BaseScreen<PurchaseOptionsScreenLayoutBinding> {

    @Override
    public final int provideLayoutId() {
        return R.layout.purchase_options_screen_layout;
    }

    @Override
    public final Class providePresenterClass() {
        return PurchaseOptionsScreenPresenter.class;
    }

    @Override
    public final void onViewInflated(PurchaseOptionsScreenLayoutBinding bnd, PurchaseOptionsScreenLayoutBinding bndParent) {
        // The cast changes nothing because the parameter already has this type, and bndParent is
        // not used.
        PurchaseOptionsScreenLayoutBinding binding = (PurchaseOptionsScreenLayoutBinding) bnd;
        binding.toolbar.setOnLeftBtnClickListener(v -> fireEvent(new ToolBarBackClickEvent()));

        // The index in each event is the tile's position within its row, 0 to 2, so the presenter
        // can map a click back to an option.
        binding.estPurchaseOption1.setOnClickListener(v -> fireEvent(new PurchaseOptionEstItemClickEvent(0)));
        binding.estPurchaseOption2.setOnClickListener(v -> fireEvent(new PurchaseOptionEstItemClickEvent(1)));
        binding.estPurchaseOption3.setOnClickListener(v -> fireEvent(new PurchaseOptionEstItemClickEvent(2)));
        binding.tvodPurchaseOption1.setOnClickListener(v -> fireEvent(new PurchaseOptionTvodItemClickEvent(0)));
        binding.tvodPurchaseOption2.setOnClickListener(v -> fireEvent(new PurchaseOptionTvodItemClickEvent(1)));
        binding.tvodPurchaseOption3.setOnClickListener(v -> fireEvent(new PurchaseOptionTvodItemClickEvent(2)));
    }

    /**
     * The view-destroy, start and stop hooks are empty, so the click listeners set at inflation
     * are the screen's only setup.
     */
    @Override
    public final void onViewDestroy(PurchaseOptionsScreenLayoutBinding bnd) {

    }

    @Override
    public final void onStart() {

    }

    @Override
    public final void onStop(boolean isConfigChange) {

    }

    /**
     * Rewrites the widths of one row's tiles for optionsCount 1 to 3; any other count changes
     * nothing. The tiles must sit in a LinearLayout and the scroll view in a CoordinatorLayout, or
     * the casts below throw ClassCastException. Every branch computes a column width from
     * availableWidth minus the gaps between columns, then gives the first tile either one column
     * or two columns plus the gap between them.
     */
    public final void setLayout(
            int optionsCount,
            UiKitPlateTile option1,
            UiKitPlateTile option2,
            UiKitPlateTile option3
    ) {
        final Resources resources = mLayoutBinding.getRoot().getResources();
        // The margin is the gap between columns, and the padding is taken once from each side of
        // the screen.
        final int margin = resources.getDimensionPixelSize(2131166021);
        final int horizontalPadding = resources.getDimensionPixelSize(2131166022);

        final LinearLayout.LayoutParams option1Params = (LinearLayout.LayoutParams) option1.getLayoutParams();
        final LinearLayout.LayoutParams option2Params = (LinearLayout.LayoutParams) option2.getLayoutParams();
        final LinearLayout.LayoutParams option3Params = (LinearLayout.LayoutParams) option3.getLayoutParams();
        final int screenWidth = resources.getDisplayMetrics().widthPixels;
        // The grid column count comes from an integer resource. Only 5, 7, 9, 13 and 17 are
        // handled in each switch.
        final int gridColumns = resources.getInteger(2131427703);
        final int availableWidth = screenWidth - 2 * horizontalPadding;
        final ViewGroup.MarginLayoutParams scrollLayoutParams = (CoordinatorLayout.LayoutParams) mLayoutBinding.scroll.getLayoutParams();
        switch (optionsCount) {
            case 1:
                switch (gridColumns) {
                    case 5: {
                        // With availableWidth 1000 and margin 20, the column width is 490, and the
                        // single tile spans both columns: 2*490+20 = 1000.
                        final int optionWidth = (availableWidth - margin) / 2;
                        option1Params.width = 2 * optionWidth + margin;
                    }
                    break;
                    case 7: {
                        // With availableWidth 1000 and margin 20, the column width is (1000-40)/3
                        // = 320, so the tile is 660 wide and leaves one column empty. Integer
                        // division can leave a few pixels unused.
                        final int optionWidth = (availableWidth - 2 * margin) / 3;
                        option1Params.width = 2 * optionWidth + margin;
                    }
                    break;
                    case 9: {
                        final int optionWidth = (availableWidth - 3 * margin) / 4;
                        option1Params.width = 2 * optionWidth + margin;
                    }
                    break;
                    case 13: {
                        final int optionWidth = (availableWidth - 5 * margin) / 6;
                        option1Params.width = 2 * optionWidth + margin;
                        // On 13 columns the scroll view is pushed in by one column plus a gap.
                        // With 1000 and 20, the column is 150, the tile is 320 and the start
                        // margin is 170.
                        scrollLayoutParams.setMarginStart(optionWidth + margin);
                    }
                    break;
                    case 17: {
                        final int optionWidth = (availableWidth - 7 * margin) / 8;
                        option1Params.width = 2 * optionWidth + margin;
                        // On 17 columns the start margin is two columns plus two gaps. With 1000
                        // and 20, the column is 860/8 = 107, the tile is 234 and the margin is
                        // 254.
                        scrollLayoutParams.setMarginStart(2 * optionWidth + margin * 2);
                    }
                    break;
                }
                // Reassigning the params makes the views lay out again with the new values. Count
                // 1 has no default branch, so an unknown column count only reapplies the unchanged
                // params.
                mLayoutBinding.scroll.setLayoutParams(scrollLayoutParams);
                option1.setLayoutParams(option1Params);
                break;
            case 2:
                switch (gridColumns) {
                    case 5:
                        // Two tiles on 5 columns each take one of two equal columns, which
                        // together fill availableWidth apart from the gap.
                        option2Params.width = option1Params.width = (availableWidth - margin) / 2;
                        break;
                    case 7: {
                        final int optionWidth = (availableWidth - 2 * margin) / 3;
                        // On 7 columns the first tile is two columns wide and the second one
                        // column, so together they use all three columns.
                        option1Params.width = 2 * optionWidth + margin;
                        option2Params.width = optionWidth;
                    }
                    break;
                    case 9: {
                        final int optionWidth = (availableWidth - 3 * margin) / 4;
                        option2Params.width = option1Params.width = 2 * optionWidth + margin;
                    }
                    break;
                    case 13: {
                        final int optionWidth = (availableWidth - 5 * margin) / 6;
                        option2Params.width = option1Params.width = 2 * optionWidth + margin;
                        scrollLayoutParams.setMarginStart(optionWidth + margin);
                    }
                    break;
                    case 17: {
                        final int optionWidth = (availableWidth - 7 * margin) / 8;
                        option2Params.width = option1Params.width = 2 * optionWidth + margin;
                        scrollLayoutParams.setMarginStart(2 * optionWidth + margin * 2);
                    }
                    break;
                    default:
                        // An unknown column count is reported through Assert.fail, and the
                        // unchanged params are still reapplied after the switch.
                        Assert.fail();
                        break;
                }
                mLayoutBinding.scroll.setLayoutParams(scrollLayoutParams);
                option1.setLayoutParams(option1Params);
                option2.setLayoutParams(option2Params);
                break;
            case 3:
                // known column counts only change the tiles' current layout params in place
                switch (gridColumns) {
                    case 5:
                        // Three tiles on 5 columns all get the two-column width, so they do not
                        // fit side by side in availableWidth.
                        option3Params.width = option2Params.width = option1Params.width = (availableWidth - margin) / 2;
                        break;
                    case 7:
                        option3Params.width = option2Params.width = option1Params.width = (availableWidth - 2 * margin) / 3;
                        break;
                    case 9: {
                        final int optionWidth = (availableWidth - 3 * margin) / 4;
                        // From 9 columns up, the first of three tiles is double width and the
                        // other two are single width. On 9 columns that fills all four columns.
                        option1Params.width = 2 * optionWidth + margin;
                        option2Params.width = optionWidth;
                        option3Params.width = optionWidth;
                    }
                    break;
                    case 13: {
                        final int optionWidth = (availableWidth - 5 * margin) / 6;
                        option1Params.width = 2 * optionWidth + margin;
                        scrollLayoutParams.setMarginStart(optionWidth + margin);
                        option2Params.width = optionWidth;
                        option3Params.width = optionWidth;
                    }
                    break;
                    case 17: {
                        final int optionWidth = (availableWidth - 7 * margin) / 8;
                        option1Params.width = 2 * optionWidth + margin;
                        scrollLayoutParams.setMarginStart(2 * optionWidth + margin * 2);
                        option2Params.width = optionWidth;
                        option3Params.width = optionWidth;
                    }
                    break;
                    default:
                        Assert.fail();
                        // This is the only place in the three-tile case that reapplies the params,
                        // after the column count has been reported as unexpected.
                        mLayoutBinding.scroll.setLayoutParams(scrollLayoutParams);
                        option1.setLayoutParams(option1Params);
                        option2.setLayoutParams(option2Params);
                        option3.setLayoutParams(option3Params);
                        break;
                }
                break;
        }
    }

    /**
     * Returns one stream per state type; each stream writes the incoming state into the binding
     * before any later step runs.
     */
    @Override
    public final Observable[] subscribeToScreenStates(RxUtils.MultiSubject.MultiObservableSession<?> mos) {
        return new Observable[]{
                mos.ofType(PurchaseOptionsScreenState.class).doOnNext(state -> mLayoutBinding.setPurchaseOptionsScreenState(state)),
                mos.ofType(PurchaseOptionsState.class).doOnNext(state -> mLayoutBinding.setPurchaseOptionsState(state)).doOnNext(state -> {
                    // Layout is skipped while loading, so the counts are read only from a loaded
                    // state. Each row is resized on every loaded emission, not just the first one.
                    if (!state.isLoading) {
                        int estOptionCount = state.estOptionCount;
                        // A row with zero options keeps its current tile widths. When both rows
                        // have options, the scroll margin is set twice to the same value.
                        if (estOptionCount > 0) {
                            setLayout(estOptionCount, mLayoutBinding.estPurchaseOption1, mLayoutBinding.estPurchaseOption2, mLayoutBinding.estPurchaseOption3);
                        }
                        int tvodOptionCount = state.tvodOptionCount;
                        if (tvodOptionCount > 0) {
                            setLayout(tvodOptionCount, mLayoutBinding.tvodPurchaseOption1, mLayoutBinding.tvodPurchaseOption2, mLayoutBinding.tvodPurchaseOption3);
                        }
                    }
                })
        };
    }
}
