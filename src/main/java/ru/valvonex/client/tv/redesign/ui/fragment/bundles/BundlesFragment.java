/*
 * Shows one bundle as a list of rows: a header row at position 0 and a card row at position 1.
 * Both rows are fed by an injected BundlesPresenter, built for the bundle id stored in the
 * fragment's arguments. The presenter gets this fragment as its view on attach, is started in
 * onStartInner, disposed in onStopInner and unbound on detach. In between it calls back
 * addHeaderRow, addData and setBackgroundColor to fill the screen. Header HD/SD clicks, card
 * clicks and rocket events go back to the presenter.
 */
package ru.valvonex.client.tv.redesign.ui.fragment.bundles;

import android.graphics.Color;
import android.os.Bundle;
import androidx.leanback.widget.ArrayObjectAdapter;
import androidx.fragment.app.Fragment;

import java.util.Arrays;

import javax.inject.Inject;

import ru.valvonex.client.appcore.AppComponentHolder;
import ru.valvonex.client.appivi.R;
import ru.valvonex.client.tv.di.bundles.BundlesModule;
import ru.valvonex.client.tv.di.bundles.DaggerBundlesComponent;
import ru.valvonex.client.tv.redesign.presentaion.model.common.LocalBundlesHeaderModel;
import ru.valvonex.client.tv.redesign.presentaion.presenter.bundles.BundlesPresenter;
import ru.valvonex.client.tv.redesign.presentaion.utils.RocketViewEvent;
import ru.valvonex.client.tv.redesign.presentaion.view.BundlesView;
import ru.valvonex.client.tv.redesign.ui.components.presenter.poster.PosterViewPresenter;
import ru.valvonex.client.tv.redesign.ui.components.rows.bundles.BundlesHeaderRow;
import ru.valvonex.client.tv.redesign.ui.components.rows.bundles.BundlesHeaderRowPresenter;
import ru.valvonex.client.tv.redesign.ui.components.rows.common.presenter.DefaultListRowPresenter;
import ru.valvonex.client.tv.redesign.ui.components.rows.common.row.DefaultListRow;
import ru.valvonex.client.tv.redesign.ui.fragment.base.BaseRowsFragment;
import ru.valvonex.models.content.CardlistContent;
import ru.valvonex.tools.StringResourceWrapper;
import ru.valvonex.uikit.UiKitUtils;

public final class BundlesFragment extends BaseRowsFragment implements BundlesView {

    /**
     * Argument key under which newInstance stores the bundle id and initializeDaggerComponent
     * reads it back.
     */
    private static final String KEY_BUNDLE_ID = "key_collection_id";

    /**
     * Ids let notifyRowById and addItems find a row later, while positions keep the header above
     * the cards.
     */
    private static final int HEADER_ROW_ID = 1;
    private static final int HEADER_ROW_POSITION = 0;
    private static final int DATA_ROW_ID = 2;
    private static final int DATA_ROW_POSITION = 1;

    @Inject
    public BundlesPresenter mBundlesPresenter;
    @Inject
    public StringResourceWrapper mStrings;
    /**
     * Created once and added empty in onViewCreated, so addHeaderRow only swaps its model and
     * redraws it by id instead of adding a second header row.
     */
    private final BundlesHeaderRow mBundlesRow = new BundlesHeaderRow();

    public static Fragment newInstance(int bundleId) {
        final Fragment fragment = new BundlesFragment();
        final Bundle args = new Bundle();
        args.putInt(KEY_BUNDLE_ID, bundleId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initializeDaggerComponent() {
        // Reads the bundle id from the arguments, so the fragment has to be created through
        // newInstance; without arguments getArguments() returns null and this call fails.
        DaggerBundlesComponent.builder()
                .mainComponent(AppComponentHolder.InstanceHolder.INSTANCE.mMainComponent)
                .bundlesModule(new BundlesModule(getArguments().getInt(KEY_BUNDLE_ID)))
                .build()
                .inject(this);
    }

    @Override
    public void onAttachView() {
        mBundlesPresenter.mView = this;
    }

    @Override
    public void addPresenterSelectors() {
        // The CardlistContent mapping goes into mCardPresenterSelector, which addData later hands
        // to the card row's adapter, so it must be registered before data arrives.
        addRowPresenterSelector(DefaultListRow.class, new DefaultListRowPresenter());
        addCardPresenterSelector(CardlistContent.class,
                new PosterViewPresenter(getActivity(), mStrings));
    }

    @Override
    public void onViewCreated() {
        // The presenter is initialized before the header presenter is wired, and the lambdas below
        // call into it on every click.
        mBundlesPresenter.initialize(null);
        final BundlesHeaderRowPresenter headerRowPresenter = new BundlesHeaderRowPresenter();
        // HD and SD clicks pass the clicked button's title to the presenter rather than a fixed
        // value.
        headerRowPresenter.mHdButtonClickListener = view ->
                mBundlesPresenter.onHdButtonClicked(UiKitUtils.INSTANCE.getTitle(view));
        headerRowPresenter.mSdButtonClickListener = view ->
                mBundlesPresenter.onSdButtonClicked(UiKitUtils.INSTANCE.getTitle(view));
        headerRowPresenter.mOnRocketImpressionListener = mBundlesPresenter::rocketImpression;
        addRowPresenterSelector(BundlesHeaderRow.class, headerRowPresenter);
        addRow(HEADER_ROW_ID, HEADER_ROW_POSITION, mBundlesRow);
    }

    @Override
    public void onStartInner() {
        mBundlesPresenter.onStart();
    }

    @Override
    public void onStopInner() {
        mBundlesPresenter.dispose();
    }

    @Override
    public void onDetachView() {
        mBundlesPresenter.unbind();
    }

    @Override
    public void addHeaderRow(LocalBundlesHeaderModel localBundlesHeaderModel) {
        // The shared row object is updated in place and then rebound by id, and after that the
        // section impression is reported.
        mBundlesRow.mBundlesModel = localBundlesHeaderModel;
        notifyRowById(HEADER_ROW_ID);
        sectionImpression();
    }

    @Override
    public void addData(CardlistContent[] data) {
        // The row has no header (null) and its adapter uses the card selector, so each
        // CardlistContent is shown by PosterViewPresenter.
        final DefaultListRow dataRow =
                new DefaultListRow(null, new ArrayObjectAdapter(mCardPresenterSelector));
        addRow(DATA_ROW_ID, DATA_ROW_POSITION, dataRow);
        addItems(DATA_ROW_ID, Arrays.asList(data));
        sectionImpression();
    }

    @Override
    public void setBackgroundColor(String color) {
        // Before the view exists, or after it is gone, getView() is null and the color is dropped.
        // Color.parseColor accepts strings such as "#RRGGBB" and throws IllegalArgumentException
        // for text it cannot parse.
        if (getView() != null) {
            int colorInt = Color.parseColor(color);
            getView().setBackgroundColor(colorInt);
        }
    }

    @Override
    public int getPaddingTopRows() {
        return 0;
    }

    @Override
    public int getPaddingBottomRows() {
        return requireContext().getResources().getDimensionPixelSize(R.dimen.bundles_fragment_rows_padding_bottom);
    }

    @Override
    public int getVerticalSpacing() {
        return 0;
    }

    @Override
    public void onItemClicked(Object item) {
        mBundlesPresenter.onItemClick(item);
    }

    @Override
    public void onRocketAction(RocketViewEvent event) {
        mBundlesPresenter.rocketAction(event);
    }
}
