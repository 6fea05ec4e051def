/*
 * Navigator for the enter flow's pages, each keyed by a PageType. initPage builds the matching
 * page inside the binding's page container. initializePagePresenter hands each page this navigator
 * and the fragment presenter's event sender. updateHeaderState chooses between the back and close
 * header buttons. The page ids these overrides receive must be PageType values, since each method
 * casts them.
 */
package ru.valvonex.client.material.viewmodel.enterpage;

import android.view.View;
import android.widget.FrameLayout;

import ru.valvonex.client.appivi.databinding.BasePageFragmentLayoutBinding;
import ru.valvonex.client.material.presenter.enterpage.EnterPageFragmentPresenter;
import ru.valvonex.client.material.viewmodel.BaseLayoutPageNavigator;
import ru.valvonex.client.material.viewmodel.IBaseLayoutPage;
import ru.valvonex.client.material.viewmodel.enterpage.email.CreatePasswordPage;
import ru.valvonex.client.material.viewmodel.enterpage.email.EnterPasswordPage;
import ru.valvonex.client.material.viewmodel.enterpage.email.RestorePasswordPage;
import ru.valvonex.client.material.viewmodel.enterpage.phone.CompletePage;
import ru.valvonex.client.material.viewmodel.enterpage.phone.EnterCodePage;

public final class EnterPageNavigator extends BaseLayoutPageNavigator {

    /**
     * Keys for the enter flow's pages; initPage and updateHeaderState each have a case for all
     * eight values.
     */
    public enum PageType {
        START,
        PRIVACY_POLICY,
        CREATE_PASSWORD,
        ENTER_PASSWORD,
        RESTORE_PASSWORD,
        ENTER_CODE,
        COMPLETE,
        COMPLETE_WITH_TRIAL
    }

    public EnterPageNavigator(BasePageFragmentLayoutBinding layoutBinding, EnterPageFragmentPresenter presenter) {
        super(layoutBinding, presenter);
    }

    @Override
    public IBaseLayoutPage initPage(Object pageId) {
        // A non-PageType id throws ClassCastException here, and a null id makes the switch throw
        // NullPointerException.
        PageType pageType = (PageType) pageId;

        EnterPage page;
        final FrameLayout pageContainer = mLayoutBinding.pageContainer;
        switch (pageType) {
            case START:
                page = new StartPage(pageContainer);
                break;
            case PRIVACY_POLICY:
                page = new PrivacyPolicyPage(pageContainer);
                break;
            case COMPLETE:
                page = new CompletePage(pageContainer);
                break;
            case COMPLETE_WITH_TRIAL:
                page = new CompleteWithTrialPage(pageContainer);
                break;
            case ENTER_CODE:
                page = new EnterCodePage(pageContainer);
                break;
            case CREATE_PASSWORD:
                page = new CreatePasswordPage(pageContainer);
                break;
            case ENTER_PASSWORD:
                page = new EnterPasswordPage(pageContainer);
                break;
            case RESTORE_PASSWORD:
                page = new RestorePasswordPage(pageContainer);
                break;
            // Unreachable with the current eight constants; any constant added without a case
            // makes this return null.
            default:
                page = null;
        }

        return page;
    }

    /**
     * The page is cast to IEnterPage and the stored presenter to EnterPageFragmentPresenter, the
     * type the constructor takes.
     */
    @Override
    public void initializePagePresenter(IBaseLayoutPage page) {
        ((IEnterPage) page).initializePresenter(this, ((EnterPageFragmentPresenter) mPresenter).getGrootSender());
    }

    @Override
    public void updateHeaderState(Object pageId) {
        PageType pageType = (PageType) pageId;
        // Both buttons default to visible, which only takes effect for a PageType with no case
        // below.
        int leftCloseBtnVisibility = View.VISIBLE;
        int leftBackBtnVisibility = View.VISIBLE;

        switch (pageType) {
            case START:
            case COMPLETE:
            case COMPLETE_WITH_TRIAL:
                // Entry and completion pages offer only the close button, while the intermediate
                // pages below offer only back.
                leftCloseBtnVisibility = View.VISIBLE;
                leftBackBtnVisibility = View.GONE;
                break;
            case PRIVACY_POLICY:
            case ENTER_CODE:
            case CREATE_PASSWORD:
            case ENTER_PASSWORD:
            case RESTORE_PASSWORD:
                leftCloseBtnVisibility = View.GONE;
                leftBackBtnVisibility = View.VISIBLE;
                break;

        }

        // Arguments go back first, then close, the reverse of the order the locals are declared.
        setHeaderButtonsVisibility(leftBackBtnVisibility, leftCloseBtnVisibility);
    }

}
