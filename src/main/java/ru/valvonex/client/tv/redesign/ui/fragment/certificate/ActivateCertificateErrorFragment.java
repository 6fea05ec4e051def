/*
 * Shows the error screen for a failed certificate activation, built from an ApiException.
 * newInstance writes the exception into the arguments through PersistCache, and onViewCreated
 * reads it back and passes it to the presenter. The presenter then fills the comment and the two
 * buttons through the setters, and each setter hides its view when given empty text. On start the
 * screen reports a page impression and moves focus to the first visible control.
 */
package ru.valvonex.client.tv.redesign.ui.fragment.certificate;

import androidx.databinding.ViewDataBinding;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import android.text.TextUtils;
import android.view.View;

import javax.inject.Inject;

import ru.valvonex.client.appcore.AppComponentHolder;
import ru.valvonex.client.appivi.R;
import ru.valvonex.client.appivi.databinding.FragmentCertificateErrorBinding;
import ru.valvonex.client.tv.di.certificate.DaggerCertificateComponent;
import ru.valvonex.client.tv.redesign.presentaion.presenter.certificate.error.ActivateCertificateErrorPresenter;
import ru.valvonex.client.tv.redesign.presentaion.view.certificate.ActivateCertificateErrorView;
import ru.valvonex.client.tv.redesign.ui.fragment.base.BaseTvFragment;
import ru.valvonex.db.PersistCache;
import ru.valvonex.mapi.exception.ApiException;
import ru.valvonex.utils.ViewUtils;

public final class ActivateCertificateErrorFragment extends BaseTvFragment implements ActivateCertificateErrorView {

    /**
     * Argument key that ties newInstance to the read in onViewCreated.
     */
    private static final String PARAM_ERROR = "extra_error";

    @Inject
    public ActivateCertificateErrorPresenter mPresenter;

    @Override
    public void onCreateView(ViewDataBinding binding) {
        FragmentCertificateErrorBinding errorBinding = (FragmentCertificateErrorBinding) binding;
        // Both buttons only forward clicks, and the presenter decides what each one does.
        errorBinding.mainButton.setOnClickListener(v -> mPresenter.onMainButtonClick());
        errorBinding.cancelButton.setOnClickListener(v -> mPresenter.onCancelButtonClick());
    }

    public static Fragment newInstance(ApiException error) {
        Fragment fragment = new ActivateCertificateErrorFragment();
        Bundle bundle = new Bundle();
        // The exception is stored under its runtime class, so error must not be null because
        // getClass() is called on it.
        PersistCache.writeToArgs(error, bundle, error.getClass(), PARAM_ERROR);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initializeDaggerComponent() {
        DaggerCertificateComponent.builder().mainComponent(AppComponentHolder.InstanceHolder.INSTANCE.mMainComponent).build().inject(this);
    }

    @Override
    public int getLayoutID() {
        return R.layout.fragment_certificate_error;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Read back as the base ApiException type, whatever subclass was written.
        ApiException error = PersistCache.readFromArgs(getArguments(), PARAM_ERROR, ApiException.class);
        mPresenter.initialize(error);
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
        // The base start logic runs before this screen reads the title and sets focus.
        super.onStartInner();

        FragmentCertificateErrorBinding layoutBinding = (FragmentCertificateErrorBinding) mLayoutBinding;
        // The impression uses the title text the layout holds at start time.
        mPresenter.rocketPageImpression(layoutBinding.title.getText().toString());

        // Focus goes to the main button, then the cancel button, then the root, so a
        // remote-control user always has a focused view even when the presenter hid both buttons.
        if (ViewUtils.isVisible(layoutBinding.mainButton)) {
            layoutBinding.mainButton.requestFocus();
        } else if (ViewUtils.isVisible(layoutBinding.cancelButton)) {
            layoutBinding.cancelButton.requestFocus();
        } else {
            layoutBinding.getRoot().requestFocus();
        }
    }

    @Override
    public void onStopInner() {
        mPresenter.dispose();
    }

    /**
     * Returning false keeps this screen out of the back stack, so going back does not return to
     * the error.
     */
    @Override
    public boolean saveInBackStack() {
        return false;
    }

    @Override
    public void setComment(String comment) {
        FragmentCertificateErrorBinding layoutBinding = (FragmentCertificateErrorBinding) mLayoutBinding;
        layoutBinding.comment.setText(comment);
        // Null or empty text hides the comment, so no blank gap is left in the layout.
        ViewUtils.setViewVisible(layoutBinding.comment, !TextUtils.isEmpty(comment));
    }

    @Override
    public void setMainButton(String button) {
        FragmentCertificateErrorBinding layoutBinding = (FragmentCertificateErrorBinding) mLayoutBinding;
        layoutBinding.mainButton.setTitle(button);
        // Same rule as the comment: an empty title hides the button, which changes where
        // onStartInner puts focus.
        ViewUtils.setViewVisible(layoutBinding.mainButton, !TextUtils.isEmpty(button));
    }

    @Override
    public void setCancelButton(String button) {
        FragmentCertificateErrorBinding layoutBinding = (FragmentCertificateErrorBinding) mLayoutBinding;
        layoutBinding.cancelButton.setTitle(button);
        ViewUtils.setViewVisible(layoutBinding.cancelButton, !TextUtils.isEmpty(button));
    }
}
