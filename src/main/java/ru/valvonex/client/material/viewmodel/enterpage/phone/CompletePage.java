/*
 * Final page of phone registration, offering a subscription checkbox. The checkbox value reaches
 * the presenter through clear, not through the button. The button only closes the fragment. The
 * checkbox state is kept across save and restore.
 */
package ru.valvonex.client.material.viewmodel.enterpage.phone;

import android.view.ViewGroup;
import android.widget.CheckBox;

import ru.valvonex.client.R;
import ru.valvonex.client.material.presenter.enterpage.EnterPagePresenter;
import ru.valvonex.client.material.viewmodel.enterpage.EnterPageController;
import ru.valvonex.client.material.viewmodel.enterpage.EnterPageFragment;
import ru.valvonex.client.material.viewmodel.enterpage.UserPicPage;

public final class CompletePage extends UserPicPage {
    private boolean mSubscribedChecked;
    private CheckBox mSubscribedCheckBox;

    public CompletePage(ViewGroup parent, EnterPagePresenter presenter, EnterPageController controller) {
        super(parent, presenter, controller);
    }

    @Override
    protected void init() {
        super.init();
        setTitles(R.string.complete_title, R.string.complete_title_subtitle, R.string.complete_title_name);
        mSubscribedCheckBox = (CheckBox) mContent.findViewById(R.id.subscribe_checkbox);
    }

    @Override
    protected void clear(boolean all) {
        super.clear(all);
        // Sent on every clear, whether partial or full, so repeated clears send the current value
        // each time.
        mPresenter.sendUserSubscribed(mSubscribedCheckBox.isChecked());
    }

    @Override
    public void onDataLoaded(int dataType) {
    }

    @Override
    protected void onButtonClick() {
        // Does not send the checkbox value itself; that happens only in clear.
        mController.closeFragment();
    }

    @Override
    protected void saveInstanceState() {
        mSubscribedChecked = mSubscribedCheckBox.isChecked();
    }

    @Override
    protected void restoreInstanceState() {
        mSubscribedCheckBox.setChecked(mSubscribedChecked);
    }

    @Override
    public EnterPageFragment.PageType getPageType() {
        return EnterPageFragment.PageType.COMPLETE;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.complete_page;
    }

    @Override
    protected String getCurrentPage() {
        return "reg_success";
    }
}
