/*
 * Shows a landing page as one row built from the models a landing presenter delivers. onStart
 * empties the page and calls initialize. The presenter answers with setData, which appends a
 * single row whose adapter renders the items and sends three button clicks back to the presenter.
 * Loading and error callbacks show nothing here, and the presenter is disposed in onStop but
 * unbound only in onDetach.
 */
package ru.valvonex.client.tv.presentation.page;

import android.app.Fragment;
import androidx.leanback.widget.ArrayObjectAdapter;
import androidx.leanback.widget.ListRow;

import java.util.List;

import javax.inject.Inject;

import ru.valvonex.client.R;
import ru.valvonex.client.appcore.AppComponentHolder;
import ru.valvonex.client.tv.di.page.landing.DaggerLandingComponent;
import ru.valvonex.client.tv.di.page.landing.LandingModule;
import ru.valvonex.client.tv.domain.exception.ErrorBundle;
import ru.valvonex.client.tv.presentation.presenter.page.landing.LandingModel;
import ru.valvonex.client.tv.presentation.presenter.page.landing.LandingPresenter;
import ru.valvonex.client.tv.presentation.presenter.page.landing.LandingView;
import ru.valvonex.client.tv.presentation.ui.presenter.landing.LandingAdapter;
import ru.valvonex.client.tv.presentation.ui.presenter.landing.LandingViewPresenter;

public final class LandingPage extends BasePage implements LandingView {

    @Inject
    public LandingPresenter mPresenter;

    public LandingPage() {
        // Rows on this page use a zoom factor of 0 and no shadow.
        super(R.string.landing_ivi, R.drawable.top_nav_icon_landing, 0, false);

        DaggerLandingComponent.builder()
                .mainComponent(AppComponentHolder.InstanceHolder.INSTANCE.mMainComponent)
                .landingModule(new LandingModule())
                .build()
                .inject(this);
    }

    @Override
    public <F extends Fragment> void onStart(F fragment, boolean clearContent) {
        super.onStart(fragment, clearContent);
        // All rows are removed on each start, so the page is rebuilt from setData every time.
        removeRowsAfter(0);
        mPresenter.bind(this);

        mPresenter.initialize(null);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Only dispose runs on stop; the view stays bound to the presenter until onDetach.
        mPresenter.dispose();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mPresenter.unbind();
    }

    @Override
    public void setData(List<LandingModel> items, boolean hasIviUser) {
        // The three listeners call the presenter's buy, has-subscription and activate-certificate
        // handlers, in that argument order.
        final ArrayObjectAdapter listRowAdapter = new LandingAdapter(
                items,
                hasIviUser,
                new LandingViewPresenter.LandingItemListener() {
                    @Override
                    public void onClick() {
                        mPresenter.onBuyClick();
                    }
                },
                new LandingViewPresenter.LandingItemListener() {
                    @Override
                    public void onClick() {
                        mPresenter.onHasSubscriptionClick();
                    }
                },
                new LandingViewPresenter.LandingItemListener() {
                    @Override
                    public void onClick() {
                        mPresenter.onActivateCertificateClick();
                    }
                });

        // One placeholder item gives the row something to render.
        listRowAdapter.add(true);
        final ListRow landingRow = new ListRow(listRowAdapter);
        addListRow(landingRow);
    }

    @Override
    public void showError(ErrorBundle errorBundle) {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }
}
