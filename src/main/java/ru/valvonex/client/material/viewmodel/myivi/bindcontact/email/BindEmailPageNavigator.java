/*
 * Runs the four-page email binding flow inside a fragment layout. showStartPage opens ENTER_EMAIL,
 * and initPage maps each PageType to its page class, built on the shared page container.
 * initializePagePresenter connects a page's presenter to this navigator and to the fragment
 * presenter's page controller. updateHeaderState sets the visibility of the back and close buttons
 * for each page type.
 */
package ru.valvonex.client.material.viewmodel.myivi.bindcontact.email;

import android.view.View;
import android.view.ViewGroup;

import ru.valvonex.client.appivi.databinding.BasePageFragmentLayoutBinding;
import ru.valvonex.client.material.presenter.myivi.bindcontact.BindEmailFragmentPresenter;
import ru.valvonex.client.material.viewmodel.BaseLayoutPageNavigator;

public class BindEmailPageNavigator extends BaseLayoutPageNavigator<BindEmailPageNavigator.PageType, IBindEmailPage, BindEmailFragmentPresenter> {
    public BindEmailPageNavigator(BasePageFragmentLayoutBinding vb, BindEmailFragmentPresenter presenter) {
        super(vb, presenter);
    }

    @Override
    public void showStartPage() {
        showPage(PageType.ENTER_EMAIL);
    }


    @Override
    public IBindEmailPage initPage(PageType pageType) {
        ViewGroup container = getPageContainer();
        // Stays null only for a PageType that has no case below; every current value has one.
        IBindEmailPage page = null;

        // A null pageType would throw a NullPointerException at this switch.
        switch (pageType) {
            case ENTER_EMAIL:
                page = new BindEnterEmailPage(container);
                break;
            case ENTER_SMS_CODE:
                page = new BindEmailEnterSmsCodePage(container);
                break;
            case CONFIRM_INFO:
                page = new BindEmailConfirmInfoPage(container);
                break;
            case ERROR:
                page = new BindEmailErrorPage(container);
                break;
        }
        return page;
    }

    @Override
    public void initializePagePresenter(IBindEmailPage page) {
        // mPresenter comes from the base navigator, not this class; the page receives both this
        // navigator and that presenter's page controller.
        page.initializePresenter(this, mPresenter.getPageController());
    }

    @Override
    public void updateHeaderState(PageType pageType) {
        int backBtnVisibility = View.GONE;
        int closeBtnVisibility = View.GONE;
        // Only ENTER_SMS_CODE shows back and hides close; ENTER_EMAIL, CONFIRM_INFO and ERROR show
        // close only. For example, ENTER_SMS_CODE gives back VISIBLE and close GONE.
        switch (pageType) {
            case ENTER_EMAIL:
                backBtnVisibility = View.GONE;
                closeBtnVisibility = View.VISIBLE;
                break;
            case ENTER_SMS_CODE:
                backBtnVisibility = View.VISIBLE;
                closeBtnVisibility = View.GONE;
                break;
            case CONFIRM_INFO:
                backBtnVisibility = View.GONE;
                closeBtnVisibility = View.VISIBLE;
                break;
            case ERROR:
                backBtnVisibility = View.GONE;
                closeBtnVisibility = View.VISIBLE;
                break;
            // Reached only by a PageType with no case above, and none exists now; it shows both
            // buttons.
            default:
                backBtnVisibility = View.VISIBLE;
                closeBtnVisibility = View.VISIBLE;
                break;
        }
        setHeaderButtonsVisibility(backBtnVisibility, closeBtnVisibility);
    }

    /**
     * Each value needs a page class in initPage and a case in updateHeaderState; without them
     * initPage returns null and the header falls to the default branch.
     */
    public enum PageType {
        ENTER_EMAIL,
        ENTER_SMS_CODE,
        CONFIRM_INFO,
        ERROR
    }
}
