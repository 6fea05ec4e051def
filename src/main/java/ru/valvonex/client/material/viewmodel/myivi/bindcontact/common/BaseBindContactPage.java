/*
 * Base for the contact-binding pages: during initialize it finds the main button in the page
 * content and forwards its clicks to onButtonClicked, and it ties the page lifecycle to the
 * presenter. show sets the button title, registers the page as the presenter's listener and calls
 * onPageShow. hide clears the page and calls onPageHide, and a configuration change also calls
 * onPageHide. The presenter must be set through setPresenterInner before any lifecycle method
 * runs.
 */
package ru.valvonex.client.material.viewmodel.myivi.bindcontact.common;

import android.view.ViewGroup;

import androidx.annotation.NonNull;

import ru.valvonex.client.appivi.R;
import ru.valvonex.client.material.listeners.BindContactPageListener;
import ru.valvonex.client.material.presenter.myivi.bindcontact.BaseBindContactPagePresenter;
import ru.valvonex.client.material.presenterimpl.myivi.bindcontact.BindContactPageController;
import ru.valvonex.client.material.viewmodel.BaseLayoutPage;
import ru.valvonex.client.material.viewmodel.BaseLayoutPageNavigator;
import ru.valvonex.uikit.UIKitButtonOld;
import ru.valvonex.utils.ViewUtils;

public abstract class BaseBindContactPage<PT, PN extends BaseLayoutPageNavigator,
        PR extends BaseBindContactPagePresenter<PN>> extends BaseLayoutPage<PT>
        implements IBaseBindContactPage<PN>, BindContactPageListener {
    
    /**
     * Null until setPresenterInner runs; the lifecycle methods here use it without a null check.
     */
    public PR mPresenter;
    public UIKitButtonOld mButton;
    
    public BaseBindContactPage(ViewGroup parent) {
        super(parent);
    }
    
    @Override
    public void beforeConfigurationChanged() {
        super.beforeConfigurationChanged();
        mPresenter.onPageHide();
    }
    
    @Override
    public void initialize() {
        super.initialize();
        mButton = ViewUtils.findView(mContent, R.id.button);
        mButton.setOnClickListener(v -> onButtonClicked());
    }
    
    @Override
    public void show(boolean isBack) {
        super.show(isBack);
        mButton.setTitle(mPresenter.getButtonTitle());
        mPresenter.setPageListener(this);
        mPresenter.onPageShow(isBack);
    }
    
    @Override
    public void hide(boolean savedState) {
        super.hide(savedState);
        // clear receives the savedState flag as its argument, so subclasses see it under their own
        // parameter name.
        clear(savedState);
        mPresenter.onPageHide();
    }
    
    @Override
    public void initializePresenter(@NonNull PN pn, BindContactPageController pageController) {
        mPresenter.initialize(pn, pageController);
    }
    
    public abstract void onButtonClicked();
    
    public void setPresenterInner(PR presenter) {
        mPresenter = presenter;
    }
    
    /**
     * Kinds of outcome taken by onDataError; SuccessType below is the kind taken by onDataLoaded.
     */
    public enum ErrorType {
        ERROR,
        RESET_PASSWORD_FAILED,
        SMS_RATE_LIMIT_EXCEEDED,
        REQUEST_SMS_CODE_FAILED
    }
    
    public enum SuccessType {
        SUCCESS,
        SMS_SENT,
        SMS_READY
    }
    
}
