/*
 * Password-restore page, reached from the password page's restore link. Each time it is shown it
 * asks the presenter to restore the password. The outcome arrives via onDataLoaded or onDataError,
 * and the page shows it only as subtitle text and colour. The button notifies the presenter and
 * closes the whole fragment without waiting for that outcome, and there is no page state to save.
 */
package ru.valvonex.client.material.viewmodel.enterpage.email;

import android.text.TextUtils;
import android.view.ViewGroup;

import ru.valvonex.client.R;
import ru.valvonex.client.material.presenter.enterpage.EnterPagePresenter;
import ru.valvonex.client.material.viewmodel.enterpage.EnterPage;
import ru.valvonex.client.material.viewmodel.enterpage.EnterPageController;
import ru.valvonex.client.material.viewmodel.enterpage.EnterPageFragment;
import ru.valvonex.client.material.viewmodel.enterpage.UserPicPage;

public final class RestorePasswordPage extends UserPicPage {

    public RestorePasswordPage(ViewGroup parent, EnterPagePresenter presenter, EnterPageController controller) {
        super(parent, presenter, controller);
    }

    @Override
    protected void init() {
        super.init();
        // No subtitle resource is given here; the subtitle is filled in later by onDataError or
        // onDataLoaded.
        setTitles(R.string.restore_password_title, -1, R.string.restore_password_title_user_name);
    }

    @Override
    protected void saveInstanceState() {

    }

    @Override
    protected void restoreInstanceState() {

    }

    @Override
    protected void onButtonClick() {
        mPresenter.onRestorePasswordSubmitClick();
        mController.closeFragment();
    }

    @Override
    public void show() {
        super.show();

        // Runs on every show, not once in init, so returning to this page sends a new restore
        // request.
        mPresenter.restorePassword();
    }

    @Override
    public void onDataError(int errorType, String errorMsg, int defMsgId) {
        if (errorType == EnterPage.ErrorType.RESET_PASSWORD_FAILED) {
            setSubtitleTextColor(true);
            // A server message is shown when present; a null or empty one falls back to the
            // defMsgId string resource.
            setSubtitleText(TextUtils.isEmpty(errorMsg) ? mContent.getResources().getString(defMsgId) : errorMsg);
        }
    }

    @Override
    public void onDataLoaded(int dataType) {
        if (dataType == EnterPage.SuccessType.RESTORE_PASSWORD_OK) {
            // Passing false resets the error colour left by an earlier failed attempt.
            setSubtitleTextColor(false);
            setSubtitleText(mContent.getResources().getString(R.string.try_to_set_new_password_subtitle));
        }
    }

    @Override
    public EnterPageFragment.PageType getPageType() {
        return EnterPageFragment.PageType.RESTORE_PASSWORD;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.restore_password_page;
    }

    @Override
    protected String getCurrentPage() {
        return "auth_mail";
    }
}
