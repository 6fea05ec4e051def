/*
 * Hosts the sign-in flow as a single container in which page objects are created on first request,
 * cached by PageType, and moved with paired slide animations. The presenter's data-ready callback
 * shows the start page, and pages then navigate, close or raise an error dialog through the
 * EnterPageController methods. A stack of page types records forward moves; the back button and
 * back presses pop it to slide the previous page in from the left, and defer to the base fragment
 * once it is empty. On a configuration change every cached page detaches and is rebuilt in the new
 * container, and the current page reappears without animation.
 */
package ru.valvonex.client.material.viewmodel.enterpage;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.DialogInterface;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;
import java.util.Stack;

import ru.valvonex.client.R;
import ru.valvonex.client.databinding.EnterPageFragmentLayoutBinding;
import ru.valvonex.client.material.listeners.DataErrorListener;
import ru.valvonex.client.material.listeners.DataReadyListener;
import ru.valvonex.client.material.presenter.ActivityPresenter;
import ru.valvonex.client.material.presenter.enterpage.EnterPagePresenter;
import ru.valvonex.client.material.presenter.enterpage.EnterPagePresenterFactory;
import ru.valvonex.client.material.presenterimpl.filmserialcard.PresentersFactoryImpl;
import ru.valvonex.client.material.viewmodel.BasePresentableFragment;
import ru.valvonex.client.material.viewmodel.enterpage.email.CreatePasswordPage;
import ru.valvonex.client.material.viewmodel.enterpage.email.EnterPasswordPage;
import ru.valvonex.client.material.viewmodel.enterpage.email.RestorePasswordPage;
import ru.valvonex.client.material.viewmodel.enterpage.phone.CompletePage;
import ru.valvonex.client.material.viewmodel.enterpage.phone.EnterCodePage;
import ru.valvonex.client.utils.Constants;
import ru.valvonex.client.utils.DialogUtils;
import ru.valvonex.client.view.activity.BaseMainActivity;
import ru.valvonex.constants.GrootConstants;
import ru.valvonex.mapi.RequestRetrier;
import ru.valvonex.models.Control;
import ru.valvonex.models.Controls;
import ru.valvonex.utils.Assert;
import ru.valvonex.utils.NetworkUtils;
import ru.valvonex.utils.ViewUtils;

public final class EnterPageFragment extends BasePresentableFragment implements View.OnClickListener, DataErrorListener, DataReadyListener, EnterPageController {

    /**
     * One page object per type, built lazily in showPage; no shown code removes entries, so pages
     * keep their inputs across navigation.
     */
    private final Map<PageType, IEnterPage> mPages = new HashMap<>();
    private Stack<PageType> mBackStack = new Stack<>();

    /**
     * Null until the first onDataReady, which relies on that to show the start page only once.
     */
    private IEnterPage mCurrentPage;

    private Constants.EnterPage.ReturnToFragment mReturnToFragment;

    public static EnterPageFragment createFragment(final Constants.EnterPage.ReturnToFragment returnTo) {
        final EnterPageFragment enterPageFragment = new EnterPageFragment();
        final Bundle bundle = new Bundle();
        // The presenter factory travels in the arguments and is cast in getPresenter to obtain the
        // EnterPagePresenter; the return target is read back in onCreate.
        bundle.putSerializable("KEY_PRESENTER_FACTORY", new PresentersFactoryImpl());
        bundle.putSerializable("key_return_to_fragment", returnTo);
        enterPageFragment.setArguments(bundle);
        return enterPageFragment;
    }

    @Override
    protected Toolbar onProvideToolbar(ViewDataBinding toolbarBinding) {
        return null;
    }

    @Override
    protected ActivityPresenter getPresenter(final Serializable presentersFactory, Bundle args) {
        return ((EnterPagePresenterFactory) presentersFactory).getEnterPagePresenter();
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((EnterPagePresenter) mPresenter).setDataReadyListener(this);
        ((EnterPagePresenter) mPresenter).setDataErrorListener(this);
        // Read with the same key used in createFragment; closeFragment switches on this value.
        mReturnToFragment = (Constants.EnterPage.ReturnToFragment) getArguments().get("key_return_to_fragment");
    }

    @Override
    protected void onStopInner(final boolean completely) {
        ViewUtils.hideSoftKeyboard(getActivity());
        super.onStopInner(completely);
    }

    @Override
    public void onDestroy() {
        ((EnterPagePresenter) mPresenter).setEnterPageListener(null);
        ((EnterPagePresenter) mPresenter).setDataReadyListener(null);
        ((EnterPagePresenter) mPresenter).setDataErrorListener(null);
        ViewUtils.hideSoftKeyboard(getActivity());
        // Null if the fragment is destroyed before data ever arrived.
        if (mCurrentPage != null) {
            mCurrentPage.hide(true);
        }
        super.onDestroy();
    }

    @Override
    protected void onConfigurationChangedInner() {
        super.onConfigurationChangedInner();

        ((EnterPageFragmentLayoutBinding) mLayoutBinding).backButton.setOnClickListener(this);
        ((EnterPageFragmentLayoutBinding) mLayoutBinding).closeButton.setOnClickListener(this);

        for (Map.Entry<PageType, IEnterPage> entry : mPages.entrySet()) {
            final IEnterPage page = entry.getValue();
            if (page != null) {
                page.onConfigurationChanged(((EnterPageFragmentLayoutBinding) mLayoutBinding).enterPageContainer);
            }
        }

        if (mCurrentPage != null) {
            showPage(mCurrentPage.getPageType(), false, false);
        }
    }

    @Override
    protected void beforeConfigurationChanged() {
        super.beforeConfigurationChanged();
        for (Map.Entry<PageType, IEnterPage> entry : mPages.entrySet()) {
            final IEnterPage page = entry.getValue();
            if (page != null) {
                page.beforeConfigurationChanged();
            }
        }
    }

    @Override
    public void onDataReady() {
        // Later data-ready events do not restart the flow; the back and close listeners are first
        // attached here.
        if (mCurrentPage == null) {
            ((EnterPageFragmentLayoutBinding) mLayoutBinding).backButton.setOnClickListener(this);
            ((EnterPageFragmentLayoutBinding) mLayoutBinding).closeButton.setOnClickListener(this);

            showPage(PageType.START, false, true);
        }
    }

    @Override
    public void showPage(final PageType pageType) {
        showPage(pageType, false, true);
    }

    private void showPage(final PageType pageType, final boolean fromBack, final boolean needAnimation) {
        // Does nothing while the fragment is in the background, leaving the current page and back
        // stack unchanged.
        if (isOnBackground()) return;
        IEnterPage newPage = mPages.get(pageType);
        if (newPage == null) {
            final ViewGroup container = ((EnterPageFragmentLayoutBinding) mLayoutBinding).enterPageContainer;
            switch (pageType) {
                case START: {
                    newPage = new StartPage(container, (EnterPagePresenter) mPresenter, this);
                    break;
                }
                case PRIVACY_POLICY: {
                    newPage = new PrivacyPolicyPage(container, (EnterPagePresenter) mPresenter, this, (BaseMainActivity) getActivity());
                    break;
                }
                case CREATE_PASSWORD: {
                    newPage = new CreatePasswordPage(container, (EnterPagePresenter) mPresenter, this);
                    break;
                }
                case ENTER_PASSWORD: {
                    newPage = new EnterPasswordPage(container, (EnterPagePresenter) mPresenter, this);
                    break;
                }
                case RESTORE_PASSWORD: {
                    newPage = new RestorePasswordPage(container, (EnterPagePresenter) mPresenter, this);
                    break;
                }
                case ENTER_CODE: {
                    newPage = new EnterCodePage(container, (EnterPagePresenter) mPresenter, this);
                    break;
                }
                case COMPLETE: {
                    newPage = new CompletePage(container, (EnterPagePresenter) mPresenter, this);
                    break;
                }
                default: {
                    return;
                }
            }
            // Each page is built once with the container current at that moment; after a
            // configuration change, onConfigurationChanged moves it to the new one.
            mPages.put(pageType, newPage);
        }

        // Animation needs a page already on screen, so the first page and rebuilt pages appear at
        // once. A forward move pushes the outgoing type unless that page opts out; a back move
        // skips the push because its type was just popped.
        if (needAnimation && mCurrentPage != null) {
            if (!fromBack) {
                if (mCurrentPage.addToBackStackNeeded()) {
                    mBackStack.push(mCurrentPage.getPageType());
                }
            }
            final IEnterPage oldPage = mCurrentPage;
            final IEnterPage shownPage = newPage;
            final int width = ((EnterPageFragmentLayoutBinding) mLayoutBinding).enterPageContainer.getWidth();
            final View newContent = shownPage.getContent();
            final View oldContent = oldPage.getContent();
            // Forward moves the old page to -width and brings the new one in from +width, and back
            // mirrors this; with a 1080 px container going forward, old goes 0 to -1080 and new
            // goes 1080 to 0, each over 400 ms.
            final float oldPageEndX = fromBack ? width : -width;
            final float newPageStartX = fromBack ? -width : width;
            final ObjectAnimator out = ObjectAnimator.ofFloat(oldContent, View.TRANSLATION_X, 0, oldPageEndX);
            out.setDuration(400);
            out.addListener(new AnimatorListenerAdapter() {

                @Override
                public void onAnimationEnd(final Animator animation) {
                    super.onAnimationEnd(animation);
                    // The old page is hidden only after it has slid out; fromBack true clears the
                    // abandoned page's inputs, while a forward move keeps them for a later return.
                    oldPage.hide(fromBack);
                }
            });
            final ObjectAnimator in = ObjectAnimator.ofFloat(newContent, View.TRANSLATION_X, newPageStartX, 0);
            in.setDuration(400);
            in.addListener(new AnimatorListenerAdapter() {

                @Override
                public void onAnimationStart(final Animator animation) {
                    super.onAnimationStart(animation);
                    // The new page is added to the container as its slide begins, and back and
                    // close stay disabled until it ends so a second navigation cannot start
                    // mid-slide.
                    ViewUtils.hideSoftKeyboard(getActivity());
                    if (!isOnBackground()) {
                        ((EnterPageFragmentLayoutBinding) mLayoutBinding).backButton.setEnabled(false);
                        ((EnterPageFragmentLayoutBinding) mLayoutBinding).closeButton.setEnabled(false);
                    }
                    shownPage.show();
                }

                @Override
                public void onAnimationEnd(final Animator animation) {
                    super.onAnimationEnd(animation);
                    if (!isOnBackground()) {
                        ((EnterPageFragmentLayoutBinding) mLayoutBinding).backButton.setEnabled(true);
                        ((EnterPageFragmentLayoutBinding) mLayoutBinding).closeButton.setEnabled(true);
                    }
                    shownPage.onShowAnimationFinish();
                }
            });
            out.start();
            in.start();
        } else {
            newPage.show();
            newPage.onShowAnimationFinish();
        }
        // Set before the animations finish, so mCurrentPage already names the incoming page while
        // it is still sliding.
        mCurrentPage = newPage;

        // START and COMPLETE show only close; every other page shows only back.
        int backVisibility = View.VISIBLE;
        int closeVisibility = View.VISIBLE;
        switch (pageType) {
            case START:
            case COMPLETE: {
                closeVisibility = View.VISIBLE;
                backVisibility = View.GONE;
                break;
            }
            case PRIVACY_POLICY:
            case CREATE_PASSWORD:
            case ENTER_PASSWORD:
            case RESTORE_PASSWORD:
            case ENTER_CODE: {
                closeVisibility = View.GONE;
                backVisibility = View.VISIBLE;
                break;
            }
        }

        ((EnterPageFragmentLayoutBinding) mLayoutBinding).backButton.setVisibility(backVisibility);
        ((EnterPageFragmentLayoutBinding) mLayoutBinding).closeButton.setVisibility(closeVisibility);
    }

    @Override
    public boolean handleBackPressed() {
        ((EnterPagePresenter) mPresenter).onBackClick();
        boolean shouldBeHandled = false;
        if (!mBackStack.empty()) {
            // Passing fromBack true slides the popped page in from the left and avoids pushing the
            // page being left.
            showPage(mBackStack.pop(), true, true);
            shouldBeHandled = true;
        } else {
            shouldBeHandled = super.handleBackPressed();
        }
        return shouldBeHandled;
    }

    @Override
    public void onClick(final View v) {
        switch (v.getId()) {
            case R.id.close_button: {
                ((EnterPagePresenter) mPresenter).onCloseClick();
                close();
                break;
            }
            case R.id.back_button: {
                handleBackPressed();
                break;
            }
        }
    }

    @Override
    public void closeFragment() {
        // Without an activity the fragment just closes. PREVIOUS closes, and
        // LOGIN_CODE_CONFIRMATION asks the activity to show that page instead.
        final BaseMainActivity activity = (BaseMainActivity) getActivity();
        if (activity == null) {
            close();
        } else {
            switch (mReturnToFragment) {
                case PREVIOUS: {
                    close();
                    break;
                }
                case LOGIN_CODE_CONFIRMATION: {
                    activity.showLoginCodeConfirmationPage();
                    break;
                }
            }
        }
    }

    @Override
    public void showErrorDialog() {
        // No server error container is passed, so the dialog gets the default message and no
        // controls.
        final int messageId = 2131821180;
        onError(null, messageId);
    }

    @Override
    public void close() {
        // Emptied before the base close so no stale page types remain to be popped.
        mBackStack.clear();
        super.close();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.enter_page_fragment_layout;
    }

    @Override
    public void onError(RequestRetrier.MapiErrorContainer mapiErrorContainer, int defaultMessageId) {
        // A dialog appears only while the network is available; offline only the keyboard is
        // hidden. A server-supplied user message takes precedence over the default string, and the
        // dialog's action opens the page named by the controls' main action.
        if (NetworkUtils.isNetworkAvailable(getActivity().getApplicationContext())) {
            final CharSequence errorMessage;
            if (mapiErrorContainer != null && mapiErrorContainer.hasUserMessage()) {
                errorMessage = mapiErrorContainer.getUserMessage();
            } else {
                errorMessage = getString(defaultMessageId);
            }
            final Controls controls = (mapiErrorContainer == null) ? null : mapiErrorContainer.getControls();
            final DialogInterface.OnClickListener onActionClick = (di, i) -> {
                Assert.assertNotNull(controls);
                final Control main = (controls == null) ? null : controls.main;
                openPageByAction(main.action, main.action_params, GrootConstants.From.PROFILE);
            };
            DialogUtils.showDialogWithActions(null, errorMessage, controls, onActionClick, null, getActivity());
        } else {
            ViewUtils.hideSoftKeyboard(getActivity());
        }
    }

    /**
     * Keys of the page cache and entries of the back stack; showPage maps each constant to one
     * page class.
     */
    public enum PageType {
        START,
        PRIVACY_POLICY,
        CREATE_PASSWORD,
        ENTER_PASSWORD,
        RESTORE_PASSWORD,
        ENTER_CODE,
        COMPLETE
    }
}
