/*
 * Shows the policy-consent step of the entry flow on top of the user-picture page, so the chosen
 * login and badge appear with it. The subtitle becomes linked HTML, and each link click notifies
 * the presenter before the caller's listener. The button confirms the policy, then opens a
 * password page for email logins or starts phone login. Phone results come back through
 * onDataLoaded and onDataError, which open the code page or stop the progress.
 */
package ru.valvonex.client.material.viewmodel.enterpage;

import android.view.ViewGroup;

import ru.valvonex.client.material.presenter.enterpage.EnterPagePresenter;
import ru.valvonex.client.material.viewmodel.enterpage.EnterPageFragment.PageType;
import ru.valvonex.utils.ViewUtils;

public final class PrivacyPolicyPage extends UserPicPage {
    /**
     * Optional; when null the subtitle links are never set up.
     */
    private final ViewUtils.OnLinkClickListener mOnLinkClickListener;

    public PrivacyPolicyPage(ViewGroup container, EnterPagePresenter presenter, EnterPageController controller,
                             ViewUtils.OnLinkClickListener onLinkClickListener) {
        super(container, presenter, controller);
        mOnLinkClickListener = onLinkClickListener;
        // Called after the listener is assigned because the method reads that field to decide
        // whether to install links.
        initPolicyTextView();
    }

    @Override
    protected final int getLayoutId() {
        return 2131558516;
    }

    @Override
    protected final void init() {
        super.init();

        setTitles(2131821143, -1, 2131821185);
        setButtonProgressVisibility(false, true);
    }

    private void initPolicyTextView() {
        // Without a listener the subtitle is left as it is and no link handling is added.
        if (mOnLinkClickListener != null) {
            final String text = mContent.getContext().getString(2131821164);
            // Wraps the caller's listener so the presenter hears about every policy link click
            // first.
            final ViewUtils.OnLinkClickListener internalListener = (link) -> {
                mPresenter.onPolicyClick();
                mOnLinkClickListener.onLinkClick(link);
            };
            ViewUtils.setTextViewHtml(mSubtitleText, text, false, internalListener);
        }
    }

    @Override
    public final PageType getPageType() {
        return PageType.PRIVACY_POLICY;
    }

    @Override
    protected final String getCurrentPage() {
        return "confidentional";
    }

    @Override
    public final void show() {
        super.show();
        setActualButtonProgressVisibility();
    }

    @Override
    protected final void saveInstanceState() {
        // Пусто.
    }

    @Override
    protected final void restoreInstanceState() {
        // Nothing is saved for this page, so a restore only reapplies the linked subtitle text.
        initPolicyTextView();
    }

    @Override
    public final void onDataLoaded(int successType) {
        // Only the two SMS outcomes are handled; other success types leave the page unchanged.
        if (successType == SuccessType.SMS_SENT
                || successType == SuccessType.SMS_AWAIT) {
            mController.showPage(PageType.ENTER_CODE);
            setButtonProgressVisibility(false, true);
        }
    }

    @Override
    public final void onDataError(int errorType, String errorMsg, int defaultErrorMsgId) {
        // Load and send failures only stop the progress, while a rate-limit error still opens the
        // code page.
        if (errorType == ErrorType.LOAD_DATA_ERROR
                || errorType == ErrorType.UNABLE_SEND_SMS) {
            setButtonProgressVisibility(false, true);
        } else if (errorType == ErrorType.SMS_RATE_LIMIT_EXCEEDED) {
            mController.showPage(PageType.ENTER_CODE);
            setButtonProgressVisibility(false, true);
        }
    }

    @Override
    protected final void onButtonClick() {
        // The policy is confirmed before any navigation, so the next page sees it accepted; a
        // login that is neither email nor phone gets only this confirmation.
        mPresenter.confirmCurrentLoginPolicy();
        if (mPresenter.isTypeEmail()) {
            if (mPresenter.isRegistration()) {
                mController.showPage(PageType.CREATE_PASSWORD);
            } else {
                mController.showPage(PageType.ENTER_PASSWORD);
            }
        } else if(mPresenter.isTypePhone()) {
            // Progress stays on until onDataLoaded or onDataError reports the phone login result.
            setButtonProgressVisibility(true, true);
            mPresenter.loginPhone();
        }
    }

    @Override
    public final boolean addToBackStackNeeded() {
        return false;
    }
}
