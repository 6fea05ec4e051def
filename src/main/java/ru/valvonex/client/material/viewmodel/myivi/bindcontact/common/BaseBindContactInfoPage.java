/*
 * Shows an informational step of the contact-binding flow that has no input field. Each show fills
 * the title, login, step, description title and description from the presenter into the info
 * layout. Its data, error and state callbacks are empty, and button clicks are left to subclasses
 * through the abstract onButtonClicked.
 */
package ru.valvonex.client.material.viewmodel.myivi.bindcontact.common;

import android.view.ViewGroup;
import android.widget.TextView;

import ru.valvonex.client.appivi.R;
import ru.valvonex.client.material.presenter.myivi.bindcontact.common.BaseBindContactInfoPagePresenter;
import ru.valvonex.client.material.viewmodel.BaseLayoutPageNavigator;
import ru.valvonex.utils.ViewUtils;

public abstract class BaseBindContactInfoPage<PT, PN extends BaseLayoutPageNavigator> extends BaseBindContactPage<PT, PN, BaseBindContactInfoPagePresenter<PN>> {
    
    public BaseBindContactInfoPagePresenter mPresenter;
    
    public BaseBindContactInfoPage(ViewGroup parent) {
        super(parent);
    }
    
    @Override
    public int getLayoutId() {
        return R.layout.bind_contact_info_page_layout;
    }
    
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
    public void show(boolean isBack) {
        // Base show runs first: it sets the button title, registers this page as the presenter's
        // listener and calls onPageShow before the texts are read.
        super.show(isBack);
        final TextView icon_text = ViewUtils.findView(mContent, R.id.user_icon_title);
        final TextView login = ViewUtils.findView(mContent, R.id.login_text);
        final TextView step = ViewUtils.findView(mContent, R.id.step_text);
        final TextView description_title = ViewUtils.findView(mContent, R.id.description_title_text);
        final TextView description = ViewUtils.findView(mContent, R.id.description_text);
        
        icon_text.setText(mPresenter.getTitle());
        login.setText(mPresenter.getLoginText());
        step.setText(mPresenter.getStepText());
        description_title.setText(mPresenter.getDescriptionTitle());
        description.setText(mPresenter.getDescription());
        
    }
    
    @Override
    public void setPresenterInner(BaseBindContactInfoPagePresenter<PN> presenter) {
        super.setPresenterInner(presenter);
        mPresenter = presenter;
    }
}
