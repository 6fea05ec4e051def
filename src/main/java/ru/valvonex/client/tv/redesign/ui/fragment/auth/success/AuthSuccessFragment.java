/*
 * Shows the final auth screen with login, title, subtitle and an action button, plus a block for
 * sending an email confirmation link. AuthSuccessPresenter drives it: it fills texts through the
 * setters and reveals the link block with showConfirmationLink. It also switches between that
 * block and a progress bar with showLoading and hideLoading, while a click on sendLink calls
 * sendEmailConfirmation. No header is inflated and no back button is requested, so the title lives
 * in the layout and back presses are routed to the action button. Attach sets mView, stop disposes
 * and detach unbinds.
 */
package ru.valvonex.client.tv.redesign.ui.fragment.auth.success;

import android.os.Bundle;
import androidx.fragment.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import ru.valvonex.client.appcore.AppComponentHolder;
import ru.valvonex.client.appivi.R;
import ru.valvonex.client.appivi.databinding.FragmentAuthSuccessBinding;
import ru.valvonex.client.tv.di.auth.AuthModule;
import ru.valvonex.client.tv.di.auth.DaggerAuthComponent;
import ru.valvonex.client.tv.redesign.presentaion.presenter.auth.success.AuthSuccessPresenter;
import ru.valvonex.client.tv.redesign.presentaion.presenter.auth.success.AuthSuccessView;
import ru.valvonex.client.tv.redesign.ui.fragment.auth.base.BaseAuthFragment;
import ru.valvonex.models.screen.AuthContext;
import ru.valvonex.tools.view.interfaces.BackPressHandler;
import ru.valvonex.uikit.UiKitUtils;
import ru.valvonex.utils.ViewUtils;

public final class AuthSuccessFragment extends BaseAuthFragment<FragmentAuthSuccessBinding> implements AuthSuccessView, BackPressHandler {

    /**
     * Injected by inject(this) in initializeDaggerComponent and used by every callback below.
     */
    public AuthSuccessPresenter mPresenter;

    public static Fragment newInstance(AuthContext authContext) {
        final Bundle args = new Bundle();
        writeContextToArgs(args, authContext);
        final Fragment result = new AuthSuccessFragment();
        result.setArguments(args);
        return result;
    }

    @Override
    public void initializeDaggerComponent() {
        DaggerAuthComponent.builder()
                .mainComponent(AppComponentHolder.InstanceHolder.INSTANCE.mMainComponent)
                .authModule(new AuthModule(mAuthContext))
                .build()
                .inject(this);
    }

    @Override
    public final int getLayoutID() {
        return R.layout.fragment_auth_success;
    }

    @Override
    public View inflateHeader(LayoutInflater inflater, ViewGroup container) {
        // Returning null gives the base fragment no header view, which is why setTitle below
        // writes into this layout's own title view.
        return null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The sendLink click is wired only here, and disableConfirmationLink turns it off by
        // disabling that view.
        mPresenter.initialize(null);
        ((FragmentAuthSuccessBinding) mLayoutBinding).sendLink.setOnClickListener(v -> mPresenter.sendEmailConfirmation());
    }

    @Override
    public void onAttachView() {
        mPresenter.mView = this;
    }

    @Override
    public void onDetachView() {
        mPresenter.unbind();
    }

    @Override
    public void onStartInner() {
        super.onStartInner();
        // Reads the title from the layout's title view, since this screen sets its title there
        // rather than through a header.
        mPresenter.rocketPageImpression(UiKitUtils.getTitle(((FragmentAuthSuccessBinding) mLayoutBinding).title));
    }

    @Override
    public void onStopInner() {
        mPresenter.dispose();
    }

    @Override
    public void onActionButtonClick(View view) {
        mPresenter.onActionButtonClick(UiKitUtils.getTitle(view));
    }

    @Override
    public boolean isNeedShowBackButton() {
        return false;
    }

    @Override
    public boolean handleBackPressed() {
        ((FragmentAuthSuccessBinding) mLayoutBinding).actionButton.callOnClick();
        return false;
    }

    @Override
    public void setLogin(String login) {
        ((FragmentAuthSuccessBinding) mLayoutBinding).login.setText(login);
    }

    @Override
    public void setTitle(String title) {
        ((FragmentAuthSuccessBinding) mLayoutBinding).title.setText(title);
    }

    @Override
    public void setSubtitle(String subTitle) {
        ((FragmentAuthSuccessBinding) mLayoutBinding).subtitle.setText(subTitle);
    }

    @Override
    public void setButtonCaption(String caption) {
        ((FragmentAuthSuccessBinding) mLayoutBinding).actionButton.setTitle(caption);
    }

    @Override
    public void showConfirmationLink() {
        // Swaps the icons for the send-link block in the layout.
        ViewUtils.hideView(((FragmentAuthSuccessBinding) mLayoutBinding).icons);
        ViewUtils.showView(((FragmentAuthSuccessBinding) mLayoutBinding).sendLinkBlock);
    }

    @Override
    public void disableConfirmationLink() {
        ((FragmentAuthSuccessBinding) mLayoutBinding).sendLink.setEnabled(false);
    }

    @Override
    public void setConfirmationLinkSubtitle(String subtitle) {
        ((FragmentAuthSuccessBinding) mLayoutBinding).sendLinkSubtitle.setText(subtitle);
    }

    @Override
    public void showLoading() {
        // Hiding the block while loading keeps sendLink from being clicked again until hideLoading
        // shows it once more.
        ViewUtils.hideView(((FragmentAuthSuccessBinding) mLayoutBinding).sendLinkBlock);
        ViewUtils.showView(((FragmentAuthSuccessBinding) mLayoutBinding).sendProgressBar);
    }

    @Override
    public void hideLoading() {
        ViewUtils.hideView(((FragmentAuthSuccessBinding) mLayoutBinding).sendProgressBar);
        ViewUtils.showView(((FragmentAuthSuccessBinding) mLayoutBinding).sendLinkBlock);
    }
}
