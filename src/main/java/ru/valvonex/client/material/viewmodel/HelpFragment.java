package ru.valvonex.client.material.viewmodel;

import android.content.Context;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;

import java.io.Serializable;

import ru.valvonex.client.R;
import ru.valvonex.client.databinding.FragmentHelpLayoutBinding;
import ru.valvonex.client.material.listeners.SupportInfoUpdatedListener;
import ru.valvonex.client.material.presenter.ActivityPresenter;
import ru.valvonex.client.material.presenter.HelpPresenter;
import ru.valvonex.client.material.presenter.HelpPresenterFactory;
import ru.valvonex.client.material.presenterimpl.HelpPresenterFactoryImpl;
import ru.valvonex.tools.view.CustomFontButton;
import ru.valvonex.tools.view.CustomFontTextView;

public final class HelpFragment extends BaseFragmentWithActionBar
        implements View.OnClickListener, SupportInfoUpdatedListener {

    /**
     * These three views are cached in beforeTransition for applyCallNumberButton, which reads them
     * without a null check.
     */
    private CustomFontTextView mPhoneTextFirst;
    private CustomFontTextView mPhoneTextSecond;
    private CustomFontButton mCallNumberButton;

    @Override
    protected final void beforeTransition(final Context context, final ViewDataBinding binding, final Bundle savedInstanceState) {
        final FragmentHelpLayoutBinding layoutBinding = (FragmentHelpLayoutBinding) binding;
        super.beforeTransition(context, layoutBinding, savedInstanceState);
        setHasOptionsMenu(true);
        layoutBinding.faqLayout.setOnClickListener(this);
        layoutBinding.reportLayout.setOnClickListener(this);
        layoutBinding.callNumberButton.setOnClickListener(this);
        // The id text is computed by the presenter from the current context.
        layoutBinding.idVidText.setText(((HelpPresenter) mPresenter).getIdVid(context));
        mPhoneTextFirst = layoutBinding.phoneTextFirst;
        mPhoneTextSecond = layoutBinding.phoneTextSecond;
        mCallNumberButton = layoutBinding.callNumberButton;
        setupCopyrightText();
    }

    @Override
    protected final ActivityPresenter getPresenter(final Serializable factory, final Bundle arguments) {
        final HelpPresenterFactory converter = (HelpPresenterFactory) factory;
        return converter.getHelpPresenter();
    }

    @Override
    protected final Toolbar onProvideToolbar(ViewDataBinding binding) {
        return ((FragmentHelpLayoutBinding)binding).toolBar;
    }

    public static HelpFragment create() {
        final HelpFragment fragment = new HelpFragment();
        fragment.init(new HelpPresenterFactoryImpl());
        return fragment;
    }

    @Override
    protected final int getMenuResId() {
        return -1;
    }

    @Override
    public final int getDrawerMenuId() {
        return R.id.drawer_menu_item_help;
    }

    @Override
    public final boolean hasDrawer() {
        return true;
    }

    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        // The fragment registers for support info updates as soon as it is created.
        super.onCreate(savedInstanceState);
        ((HelpPresenter) mPresenter).setSupportInfoUpdatedListener(this);
    }

    @Override
    protected final CharSequence getTitleText() {
        return getString(R.string.support_title);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_help_layout;
    }

    @Override
    public final void onClick(final View v) {
        // Clicks from any view id other than these three are ignored.
        switch (v.getId()) {
            case R.id.faq_layout:
                ((HelpPresenter) mPresenter).onShowFaqClick();
                break;
            case R.id.report_layout:
                ((HelpPresenter) mPresenter).onSendReportClick();
                break;
            case R.id.call_number_button:
                ((HelpPresenter) mPresenter).onCallNumberClick(getActivity());
                break;
        }
    }

    @Override
    public final void onPhoneNumberUpdated() {
        applyCallNumberButton();
    }

    @Override
    protected final void onConfigurationChangedInner() {
        super.onConfigurationChangedInner();
        // After a configuration change, the phone views are reapplied so they match the
        // presenter's current state.
        applyCallNumberButton();
    }

    private void applyCallNumberButton() {
        // Nothing is updated while the fragment is in the background.
        if (!isOnBackground()) {
            // INVISIBLE keeps the space these views take up, so the layout does not shift when
            // they are hidden.
            if (((HelpPresenter) mPresenter).isPaywall()) {
                mPhoneTextFirst.setVisibility(View.INVISIBLE);
                mPhoneTextSecond.setVisibility(View.INVISIBLE);
                mCallNumberButton.setVisibility(View.INVISIBLE);
            } else {
                final String phoneNumber = ((HelpPresenter) mPresenter).getNumberButtonText();
                // TextUtils.isEmpty treats null and "" alike, so both hide the phone number layout
                // instead of showing an empty button.
                if (!TextUtils.isEmpty(phoneNumber)) {
                    ((FragmentHelpLayoutBinding) mLayoutBinding).callNumberButton.setText(phoneNumber);
                    ((FragmentHelpLayoutBinding) mLayoutBinding).phoneNumberLayout.setVisibility(View.VISIBLE);
                } else {
                    ((FragmentHelpLayoutBinding) mLayoutBinding).phoneNumberLayout.setVisibility(View.INVISIBLE);
                }
            }
        }
    }
}
