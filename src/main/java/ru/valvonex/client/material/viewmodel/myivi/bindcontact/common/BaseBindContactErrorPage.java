/*
 * Shows an error screen in the contact-binding flow. On each show it reads the title, login, error
 * message and optional support phone and mail labels from the presenter and fills the error layout
 * with them. The support block appears only when at least one of the two labels is non-empty, and
 * each contact button is shown and wired only when its own label is non-empty. The main button and
 * both contact buttons forward to the presenter, so setPresenterInner must run before show or any
 * click.
 */
package ru.valvonex.client.material.viewmodel.myivi.bindcontact.common;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import ru.valvonex.client.appivi.R;
import ru.valvonex.client.material.presenter.myivi.bindcontact.common.BaseBindContactErrorPagePresenter;
import ru.valvonex.client.material.viewmodel.BaseLayoutPageNavigator;
import ru.valvonex.utils.ViewUtils;

public abstract class BaseBindContactErrorPage<PT, PN extends BaseLayoutPageNavigator> extends BaseBindContactPage<PT, PN, BaseBindContactErrorPagePresenter<PN>> {
    
    /**
     * Typed copy of the presenter, set together with the base class's field in setPresenterInner;
     * every presenter call in this class goes through it, so it is null until that method runs.
     */
    public BaseBindContactErrorPagePresenter mPresenter;
    
    public BaseBindContactErrorPage(ViewGroup parent) {
        super(parent);
    }
    
    @Override
    public int getLayoutId() {
        return R.layout.bind_contact_error_page_layout;
    }
    
    /**
     * The data, error and state callbacks are empty because this page keeps no input or loading
     * state of its own to update or restore.
     */
    @Override
    public void onDataLoaded(SuccessType successType) {
    }
    
    @Override
    public void onDataError(ErrorType errorType) {
    }
    
    @Override
    public void saveInstanceState() {
    }
    
    @Override
    public void restoreInstanceState() {
    }
    
    @Override
    public void onButtonClicked() {
        mPresenter.onButtonClicked();
    }
    
    @Override
    public void show(boolean isBack) {
        // Base show runs first, so the main button title is set and the presenter's onPageShow has
        // already run before the texts below are read from it.
        super.show(isBack);
        final TextView icon_text = ViewUtils.findView(mContent, R.id.user_icon_title);
        final TextView login = ViewUtils.findView(mContent, R.id.login_text);
        final TextView description = ViewUtils.findView(mContent, R.id.description_text);
        
        final View call_button = ViewUtils.findView(mContent, R.id.call_button);
        final View mail_button = ViewUtils.findView(mContent, R.id.mail_button);
        final TextView support_phone_title = ViewUtils.findView(mContent, R.id.support_phone_text);
        final TextView support_mail_title = ViewUtils.findView(mContent, R.id.support_mail_text);
        final View support_title = ViewUtils.findView(mContent, R.id.support_title_text);
        
        icon_text.setText(mPresenter.getTitle());
        login.setText(mPresenter.getLoginText());
        description.setText(mPresenter.getErrorMsg());
        
        final String call = mPresenter.getCallButtonText();
        final String mail = mPresenter.getMailButtonText();
        
        final boolean isCallEmpty = TextUtils.isEmpty(call);
        final boolean isMailEmpty = TextUtils.isEmpty(mail);
        
        // Example: an empty call label with a non-empty mail label takes the else branch, so the
        // support title and the mail button show with the mail text while the call button stays
        // gone; if both labels are empty, the whole support block is hidden.
        if (isCallEmpty && isMailEmpty) {
            support_title.setVisibility(View.GONE);
            call_button.setVisibility(View.GONE);
            mail_button.setVisibility(View.GONE);
        } else {
            support_title.setVisibility(View.VISIBLE);
            if (isCallEmpty) {
                call_button.setVisibility(View.GONE);
            } else {
                support_phone_title.setText(call);
                call_button.setVisibility(View.VISIBLE);
                call_button.setOnClickListener(v -> mPresenter.onCallButtonClicked());
            }
            if (isMailEmpty) {
                mail_button.setVisibility(View.GONE);
            } else {
                support_mail_title.setText(mail);
                mail_button.setVisibility(View.VISIBLE);
                mail_button.setOnClickListener(v -> mPresenter.onMailButtonClicked());
            }
        }
    }
    
    @Override
    public void setPresenterInner(BaseBindContactErrorPagePresenter<PN> presenter) {
        super.setPresenterInner(presenter);
        mPresenter = presenter;
    }
    
    
}
