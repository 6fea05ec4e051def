/*
 * Screen where the user types a certificate key and activates it, built on the simple-field base
 * fragment. Each change of the field's text is passed to the presenter as the key changes. Both
 * the action button and the activateCertificate callback send the current field text to the
 * presenter for activation. The presenter is initialized once the view exists, bound and unbound
 * with the view's attach and detach, and disposed on stop. Through the view interface it opens the
 * bank-card and error dialogs, and a successful card-adding result makes it check cards again.
 */
package ru.valvonex.client.tv.presentation.ui.fragment.certificate;

import ru.valvonex.client.R;
import android.app.Activity;
import android.app.Fragment;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import io.reactivex.functions.Consumer;
import javax.inject.Inject;
import ru.valvonex.client.appcore.AppComponentHolder;
import ru.valvonex.client.appivi.databinding.FragmentSimpleFieldBinding;
import ru.valvonex.client.dialog.DialogUtils;
import ru.valvonex.client.tv.di.certificate.DaggerCertificateComponent;
import ru.valvonex.client.tv.domain.exception.ErrorBundle;
import ru.valvonex.client.tv.presentation.presenter.certificate.activate.ActivateCertificatePresenter;
import ru.valvonex.client.tv.presentation.presenter.certificate.activate.ActivateCertificateView;
import ru.valvonex.client.tv.presentation.ui.fragment.base.BaseSimpleFieldFragment;
import ru.valvonex.client.utils.RxViewUtils;

/**
 * Экран активации сертификата.
 */

public final class ActivateCertificateFragment extends BaseSimpleFieldFragment implements ActivateCertificateView {

    public RxViewUtils mRxViewUtils;

    @Inject
    public ActivateCertificatePresenter mPresenter;

    /**
     * Sets no arguments, which is why onViewCreated initializes the presenter with null.
     */
    public static Fragment newInstance() {
        return new ActivateCertificateFragment();
    }

    @Override
    public final void initializeDaggerComponent() {
        // Builds a certificate component on top of the main component held by the app-wide holder
        // singleton and injects this fragment's @Inject fields; mPresenter stays null until this
        // runs.
        DaggerCertificateComponent.builder()
                .mainComponent(AppComponentHolder.InstanceHolder.INSTANCE.mMainComponent)
                .build()
                .inject(this);
    }

    @Override
    protected final void onCreateView(final FragmentSimpleFieldBinding layoutBinding) {
        super.onCreateView(layoutBinding);

        // Each emitted value is cast to String before it reaches the presenter, so the text stream
        // must emit strings or the cast throws ClassCastException.
        mRxViewUtils.textChanges(getField()).subscribe(new Consumer<Object>() {
            @Override
            public void accept(final Object text) {
                mPresenter.onCertificateKeyChange((String) text);
            }
        });

        // A click reads the field text at that moment instead of reusing the last value sent by
        // the text stream.
        RxViewUtils.clicks(getActionButton()).subscribe(new Consumer<Object>() {
            @Override
            public void accept(final Object click) {
                mPresenter.onActivateButtonPressed(getFieldText());
            }
        });

    }

    @Override
    public final void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // null is passed because newInstance gives this screen no arguments to start from.
        mPresenter.initialize(null);
    }

    @Override
    public final void onAttachView() {
        // The presenter holds this view only between attach and detach; disposing on stop is a
        // separate step from unbinding.
        mPresenter.bind(this);
    }

    @Override
    public final void onDetachView() {
        mPresenter.unbind();
    }

    @Override
    public final void onStopInner() {
        mPresenter.dispose();
    }

    @Override
    public final void showBankCardDialog(final String bankMessage) {
        final Activity activity = getActivity();
        final DialogInterface.OnClickListener emptyOnClickListener = null;
        DialogUtils.showDialog(activity,
                getString(R.string.activate_certificate_2),
                bankMessage,
                getString(R.string.activate_certificate_3),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(final DialogInterface dialog, final int which) {
                        mPresenter.bindCard();
                    }
                },
                getString(R.string.activate_certificate_4),
                emptyOnClickListener
        );
    }

    /**
     * These four getters return string resource ids for the title, subtitle, field hint and button
     * label of the simple-field layout.
     */
    @Override
    public final int getTitleName() {
        return R.string.activate_certificate_5;
    }

    @Override
    public final int getSubtitleName() {
        return R.string.activate_certificate_6;
    }

    @Override
    public final int getFieldHintName() {
        return R.string.activate_certificate_7;
    }

    @Override
    public final int getButtonName() {
        return R.string.activate_certificate_8;
    }

    @Override
    public final void activateCertificate() {
        mPresenter.onActivateButtonPressed(getFieldText());
    }

    @Override
    public final void showError(final ErrorBundle errorBundle) {
        final Activity activity = getActivity();
        // Both buttons of the error dialog move focus back to the key field, so whichever one
        // closes the dialog, the user can retype the key.
        final DialogInterface.OnClickListener cancelListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(final DialogInterface dialog, final int which) {
                getField().requestFocus();
            }
        };
        final DialogInterface.OnClickListener cancelListener2 = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(final DialogInterface dialog, final int which) {
                getField().requestFocus();
            }
        };
        DialogUtils.showDialog(getString(R.string.activate_certificate_9),
                errorBundle.getErrorMessage(), activity, cancelListener, cancelListener2);
    }

    @Override
    public final void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1 with RESULT_OK, non-null data and a true add_card_success extra
        // makes the presenter check cards again; a cancelled result or a missing or false extra is
        // ignored.
        if (requestCode == 1
                && resultCode == Activity.RESULT_OK
                && data != null
                && data.getBooleanExtra("add_card_success", false)) {
            mPresenter.checkCards();
        }
    }
}
