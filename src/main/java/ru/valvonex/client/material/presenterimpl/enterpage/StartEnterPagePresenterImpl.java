/*
 * Presenter for the start page of the enter flow. It reads the shared EnterPageController
 * singleton to decide whether SMS login is offered and which title to show, and starts VK or
 * Facebook login after sending a click event.
 */
package ru.valvonex.client.material.presenterimpl.enterpage;

import ru.valvonex.client.appivi.R;
import ru.valvonex.client.material.di.BasePresenterDependencies;
import ru.valvonex.client.material.presenter.enterpage.StartEnterPagePresenter;
import ru.valvonex.constants.Constants;

public final class StartEnterPagePresenterImpl extends BaseStartEnterPagePresenterImpl
        implements StartEnterPagePresenter {

    public StartEnterPagePresenterImpl(BasePresenterDependencies baseCfg) {
        super(baseCfg);
    }

    @Override
    public boolean isSmsAuthAllowed() {
        EnterPageController cfg = EnterPageController.getInstance();
        // SMS login is hidden whenever the flow came from the motivation dialog, even when the
        // controller otherwise allows it.
        return !cfg.mFromMotivationDialog && cfg.mSmsAuthAllowed;
    }

    @Override
    public int getTitle() {
        if (EnterPageController.getInstance().mReturnToFragment == Constants.EnterPage.ReturnToFragment.TO_ACTIVATE_CERTIFICATE) {
            return R.string.enter_start_page_title_before_activate_certificate;
        } else {
            return R.string.enter_start_page_title;
        }
    }

    @Override
    public void loginVk() {
        // When isActionAvailable is false both social logins do nothing, so a blocked tap sends no
        // click event either.
        if (isActionAvailable()) {
            mGrootSender.sendGrootEvent("vk_click");
            getAuth().doVkLogin();
        }
    }

    @Override
    public void loginFb() {
        if (isActionAvailable()) {
            mGrootSender.sendGrootEvent("fb_click");
            getAuth().doFbLogin();
        }
    }
}
