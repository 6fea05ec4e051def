/*
 * Base for the closing page of a contact-binding flow. show fills the title, login and description
 * views from the presenter's texts, and a button click is handed to the presenter.
 * setPresenterInner keeps the presenter in a field used by both; state saving and the data
 * callbacks do nothing on this page.
 */
package ru.valvonex.client.material.viewmodel.myivi.bindcontact.common;

import android.view.ViewGroup;
import android.widget.TextView;

import ru.valvonex.client.appivi.R;
import ru.valvonex.client.material.presenter.myivi.bindcontact.common.BaseBindContactCompletePagePresenter;
import ru.valvonex.client.material.viewmodel.BaseLayoutPageNavigator;
import ru.valvonex.utils.ViewUtils;

public abstract class BaseBindContactCompletePage<PT, PN extends BaseLayoutPageNavigator>
        extends BaseBindContactPage<PT, PN, BaseBindContactCompletePagePresenter<PN>> {

    /**
     * Set only in setPresenterInner; show and onButtonClicked dereference it, so a presenter must
     * be set first.
     */
    public BaseBindContactCompletePagePresenter mPresenter;

    public BaseBindContactCompletePage(final ViewGroup parent) {
        super(parent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.bind_contact_complete_page_layout;
    }

    @Override
    public void show(final boolean animated) {
        super.show(animated);
        // Views are looked up and texts re-read from the presenter on every show, so updated
        // presenter values appear each time the page is shown.
        final TextView titleText = ViewUtils.findView(mContent, R.id.user_icon_title);
        final TextView loginText = ViewUtils.findView(mContent, R.id.login_text);
        final TextView descriptionText = ViewUtils.findView(mContent, R.id.description_text);

        titleText.setText(mPresenter.getTitle());
        loginText.setText(mPresenter.getLoginText());
        descriptionText.setText(mPresenter.getDescription());
    }

    @Override
    public void onButtonClicked() {
        mPresenter.onButtonClicked();
    }

    @Override
    public void setPresenterInner(final BaseBindContactCompletePagePresenter<PN> presenter) {
        super.setPresenterInner(presenter);
        mPresenter = presenter;
    }

    @Override
    public void saveInstanceState() {

    }

    @Override
    public void restoreInstanceState() {

    }

    @Override
    public void onDataLoaded(final SuccessType successType) {

    }

    @Override
    public void onDataError(final ErrorType errorType) {

    }
}
