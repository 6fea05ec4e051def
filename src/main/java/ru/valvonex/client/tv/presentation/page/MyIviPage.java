/*
 * Shows a single row of account items in its own adapter, forwards clicks by item ID to a
 * Dagger-injected presenter, and displays errors and a logout confirmation in dialogs. The
 * presenter is bound in onStart and disposed then unbound in onStop, so it reaches the page only
 * while it is started. setList creates the row the first time and then updates items in place on
 * later calls.
 */
package ru.valvonex.client.tv.presentation.page;

import ru.valvonex.client.R;
import android.app.Fragment;
import androidx.leanback.widget.ArrayObjectAdapter;
import androidx.leanback.widget.ListRow;
import androidx.leanback.widget.Presenter;

import java.util.List;

import javax.inject.Inject;

import ru.valvonex.client.appcore.AppComponentHolder;
import ru.valvonex.client.dialog.DialogUtils;
import ru.valvonex.client.tv.di.page.myivi.DaggerMyIviComponent;
import ru.valvonex.client.tv.domain.exception.ErrorBundle;
import ru.valvonex.client.tv.presentation.presenter.page.myivi.MyIviPresenter;
import ru.valvonex.client.tv.presentation.presenter.page.myivi.MyIviView;
import ru.valvonex.client.tv.presentation.ui.presenter.myivi.MyIviAdapter;
import ru.valvonex.client.tv.presentation.ui.presenter.myivi.MyIviItem;

public final class MyIviPage extends BasePage implements MyIviView {
    @Inject
    public MyIviPresenter mMyIviPresenter;
    private final ArrayObjectAdapter mAdapter;

    /**
     * Injection happens in the constructor, so mMyIviPresenter is already set before onStart first
     * calls bind.
     */
    public MyIviPage() {
        super(R.string.my_ivi_page_super, R.drawable.my_ivi_page_super);
        mAdapter = new MyIviAdapter();
        DaggerMyIviComponent.builder()
                .mainComponent(AppComponentHolder.InstanceHolder.INSTANCE.mMainComponent)
                .build().inject(this);
    }

    @Override
    public <F extends Fragment> void onStart(F fragment, boolean isFirst) {
        super.onStart(fragment, isFirst);
        mMyIviPresenter.bind(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        // dispose is called while the page is still bound; unbind follows as the last step.
        mMyIviPresenter.dispose();
        mMyIviPresenter.unbind();
    }

    @Override
    public void onItemClick(Presenter.ViewHolder itemViewHolder, Object item, long position) {
        super.onItemClick(itemViewHolder, item, position);
        mMyIviPresenter.onItemClick(((MyIviItem) item).mID);
    }

    @Override
    public void showError(ErrorBundle errorBundle) {
        DialogUtils.showDialog(getActivity().getString(R.string.my_ivi_page), errorBundle.getErrorMessage(), getActivity());
    }

    @Override
    public void showLoading() {
        // A loader is added only while the page has no rows, so a reload over content already on
        // screen adds no loader row.
        if(mPageDataAdapter.size() == 0)
            addLoader();
    }

    @Override
    public void hideLoading() {
        removeLoader();
    }

    @Override
    public void setList(List<MyIviItem> list) {
        // The single ListRow wrapping mAdapter is added only once; later calls only change the
        // items in mAdapter.
        if(mPageDataAdapter.size() == 0)
            mPageDataAdapter.add(new ListRow(mAdapter));
        if(mAdapter.size() == 0) mAdapter.addAll(0, list);
        else for(int i = 0; i < list.size(); i++) {
            if(i < mAdapter.size()) mAdapter.replace(i, list.get(i));
            else mAdapter.add(list.get(i));
        }
    }

    @Override
    public void showLogoutDialog() {
        // Confirming calls logout on the presenter; the second listener does nothing, so declining
        // only closes the dialog.
        DialogUtils.showDialog(getActivity().getString(R.string.my_ivi_page_2),
                getActivity().getString(R.string.my_ivi_page_3),
                getActivity(),
                (dialog, which) -> mMyIviPresenter.logout(),
                (dialog, which) -> {/* no action */});
    }
}
