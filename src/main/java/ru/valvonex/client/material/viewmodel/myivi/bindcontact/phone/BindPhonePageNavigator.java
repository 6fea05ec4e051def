/*
 * Builds and switches the pages of the phone-binding flow inside the fragment's page container.
 * initPage maps each PageType to one page class, and initializePagePresenter links each page to
 * this navigator and to a page controller. updateHeaderState picks which of two header button
 * groups is visible for the current page, and the flow starts at ENTER_PHONE.
 */
package ru.valvonex.client.material.viewmodel.myivi.bindcontact.phone;

import android.view.View;
import android.view.ViewGroup;

import ru.valvonex.client.appivi.databinding.BasePageFragmentLayoutBinding;
import ru.valvonex.client.material.presenter.myivi.bindcontact.BindPhoneFragmentPresenter;
import ru.valvonex.client.material.viewmodel.BaseLayoutPageNavigator;

/**
 * Навигатор по страницам флоу привязки телефона
 */
public class BindPhonePageNavigator
        extends BaseLayoutPageNavigator<BindPhonePageNavigator.PageType, IBindPhonePage, BindPhoneFragmentPresenter> {

    /**
     * Типы страниц флоу привязки телефона
     */
    public enum PageType {
        /**
         * Each constant has one case in initPage and in updateHeaderState; a new constant without
         * cases makes initPage return null and leaves the header at its default pair.
         */
        ENTER_PHONE,
        ENTER_PASSWORD,
        ENTER_SMS_CODE,
        RESTORE_PASSWORD,
        COMPLETE,
        ERROR
    }

    public BindPhonePageNavigator(final BasePageFragmentLayoutBinding binding, final BindPhoneFragmentPresenter presenter) {
        super(binding, presenter);
    }

    @Override
    public IBindPhonePage initPage(final PageType pageType) {
        final ViewGroup pageContainer = getPageContainer();
        // Stays null only for a type without a case; all six current types are covered.
        IBindPhonePage bindPhonePage = null;
        switch (pageType) {
            case ENTER_PHONE:
                bindPhonePage = new BindEnterPhonePage(pageContainer);
                break;
            case ENTER_PASSWORD:
                bindPhonePage = new BindPhoneEnterPasswordPage(pageContainer);
                break;
            case ENTER_SMS_CODE:
                bindPhonePage = new BindPhoneEnterSmsCodePage(pageContainer);
                break;
            case RESTORE_PASSWORD:
                bindPhonePage = new BindPhoneRestorePasswordPage(pageContainer);
                break;
            case COMPLETE:
                bindPhonePage = new BindPhoneCompletePage(pageContainer);
                break;
            case ERROR:
                bindPhonePage = new BindPhoneErrorPage(pageContainer);
                break;
        }

        return bindPhonePage;
    }

    @Override
    public void showStartPage() {
        showPage(PageType.ENTER_PHONE);
    }

    @Override
    public void initializePagePresenter(final IBindPhonePage page) {
        // Each page gets this navigator and the page controller taken from the base navigator's
        // presenter.
        page.initializePresenter(this, mPresenter.getPageController());
    }

    @Override
    public void updateHeaderState(final PageType pageType) {
        // The default pair (VISIBLE, GONE) is kept for ENTER_PASSWORD, RESTORE_PASSWORD and
        // ENTER_SMS_CODE. ENTER_PHONE, COMPLETE and ERROR swap it to (GONE, VISIBLE), so exactly
        // one group is set visible.
        int headerButtonsMode1 = View.VISIBLE;
        int headerButtonsMode2 = View.GONE;
        switch (pageType) {
            case ENTER_PHONE:
            case COMPLETE:
            case ERROR:
                headerButtonsMode2 = View.VISIBLE;
                headerButtonsMode1 = View.GONE;
                break;
            case ENTER_PASSWORD:
            case RESTORE_PASSWORD:
            case ENTER_SMS_CODE:
                break;
        }

        setHeaderButtonsVisibility(headerButtonsMode1, headerButtonsMode2);
    }
}
