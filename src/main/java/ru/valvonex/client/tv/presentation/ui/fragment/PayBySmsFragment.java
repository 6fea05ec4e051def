/*
 * Collects a phone number on a TV screen and starts an SMS payment for a purchase option, which
 * may be tied to a content item or a collection. The static create methods pack the option and the
 * item into the fragment's argument Bundle. onAttachView reads them back and builds the presenter,
 * and onCreateView wires that presenter to the pay button and the phone field. The phone watcher
 * passes the number to the presenter and lets the pay button take focus only while the number is
 * valid. The presenter reports back through the listener callbacks, which swap the form for a
 * progress bar and back again.
 */
package ru.valvonex.client.tv.presentation.ui.fragment;

import androidx.databinding.ViewDataBinding;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import android.view.View;
import android.widget.Toast;

import ru.valvonex.client.appivi.R;
import ru.valvonex.client.appivi.databinding.TvPayBySmsLayoutBinding;
import ru.valvonex.client.tv.presentation.presenter.billing.PayBySmsFragmentPresenter;
import ru.valvonex.client.tv.presentation.presenter.billing.PayBySmsFragmentPresenterImpl;
import ru.valvonex.client.tv.redesign.ui.fragment.base.BaseTvFragment;
import ru.valvonex.db.PersistCache;
import ru.valvonex.models.billing.PurchaseOption;
import ru.valvonex.models.content.CollectionInfo;
import ru.valvonex.models.content.Content;
import ru.valvonex.models.content.IContent;
import ru.valvonex.tools.EventBus;
import ru.valvonex.client.view.widget.PhoneNumberTextWatcher;
import ru.valvonex.utils.ViewUtils;

@Deprecated
public final class PayBySmsFragment extends BaseTvFragment implements PayBySmsFragmentPresenter.SmsPaymentListener {
    /**
     * Stays null until onAttachView builds it from the arguments, so onAttachView must run before
     * onCreateView and the start, stop and detach callbacks, all of which dereference it.
     */
    PayBySmsFragmentPresenterImpl mPresenter = null;

    @Override
    public final void onCreateView(final ViewDataBinding binding) {
        final TvPayBySmsLayoutBinding tvBinding = (TvPayBySmsLayoutBinding) binding;
        setTitle(getString(R.string.tv_sms_payment_header));
        setSubtitle(mPresenter.getTitleText());
        tvBinding.payButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                mPresenter.payBySms();
            }
        });
        tvBinding.payButton.setTitle(PayBySmsFragmentPresenterImpl.getPayButtonText(requireContext().getResources()));
        final PhoneNumberTextWatcher watcher = new PhoneNumberTextWatcher(tvBinding.field);
        final PhoneNumberTextWatcher.NumberInsertion[] insertions = PhoneNumberTextWatcher.EMPTY_FORMAT_INSERTIONS;
        PhoneNumberTextWatcher.assertInsertionsDontHaveDigits(insertions);
        watcher.mPhoneFormatInsertions = insertions;
        // The prefix is assigned before applyFirstInsertionString is called, since that call works
        // on the watcher's current first insertion string.
        watcher.mFirstInsertionString = PhoneNumberTextWatcher.FIRST_INSERTION_STRING_COUNTRY_CODE_RUS_NO_SPACE;
        watcher.applyFirstInsertionString();
        watcher.mPhoneNumberChangeListener = new PhoneNumberTextWatcher.OnPhoneNumberChangeListener() {
            @Override
            public final void onPhoneNumberValid(String phoneNumber) {
                mPresenter.mPhoneNumber = phoneNumber;
                // The button is focusable only while the number is valid, so remote navigation
                // cannot reach it with a bad number; focus then jumps to it and the keyboard
                // closes.
                tvBinding.payButton.setFocusable(true);
                tvBinding.payButton.requestFocus();
                ViewUtils.hideSoftKeyboard(tvBinding.field);
            }

            @Override
            public final void onPhoneNumberInvalid() {
                // Clearing the stored number keeps the presenter from paying with a number that
                // was valid before the last edit.
                mPresenter.mPhoneNumber = null;
                tvBinding.payButton.setFocusable(false);
            }
        };
        // Runs once after the listener is set, so the button's focusability matches whatever text
        // the field already holds before any typing.
        watcher.validateCurrentNumber();

        tvBinding.field.addTextChangedListener(watcher);
        tvBinding.field.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public final void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    // Posting defers the keyboard toggle until the focus change has finished. The
                    // runnable reads mLayoutBinding again and does nothing if it is null, since
                    // the view may be gone by then.
                    tvBinding.field.post(new Runnable() {
                        @Override
                        public final void run() {
                            if (mLayoutBinding != null) ViewUtils.showSoftKeyboard(((TvPayBySmsLayoutBinding) mLayoutBinding).field);
                        }
                    });
                } else {
                    tvBinding.field.post(new Runnable() {
                        @Override
                        public final void run() {
                            if (mLayoutBinding != null) ViewUtils.hideSoftKeyboard(((TvPayBySmsLayoutBinding) mLayoutBinding).field);
                        }
                    });
                }
            }
        });
        tvBinding.field.requestFocus();
        // Registered last, after the views are wired. onDetachView clears it before destroying the
        // presenter, so no result reaches a detached fragment.
        mPresenter.mPaymentListener = this;
    }

    @Override
    public final void initializeDaggerComponent() {
    }

    public static Fragment create(final PurchaseOption purchaseOption, final IContent content) {
        final Bundle args = new Bundle();

        // Content is optional here. Its concrete class name is stored so that onAttachView can
        // read it back as the same type.
        if (content != null) {
            args.putString("content_class", content.getClass().getName());
            PersistCache.writeToArgs(content, args, content.getClass(), "content_info");
        }
        PersistCache.writeToArgs(purchaseOption, args, PurchaseOption.class, "purchase_options");
        final PayBySmsFragment result = new PayBySmsFragment();
        result.setArguments(args);
        return result;
    }

    public static Fragment create(final PurchaseOption purchaseOption, final CollectionInfo collectonInfo) {
        final Bundle args = new Bundle();

        // collectonInfo is dereferenced with no null check, so this overload needs a non-null
        // collection.
        PersistCache.writeToArgs(collectonInfo, args, collectonInfo.getClass(), "collection_info");
        PersistCache.writeToArgs(purchaseOption, args, PurchaseOption.class, "purchase_options");
        final PayBySmsFragment result = new PayBySmsFragment();
        result.setArguments(args);
        return result;
    }

    public static Fragment create(final PurchaseOption purchaseOption) {
        final Bundle args = new Bundle();
        PersistCache.writeToArgs(purchaseOption, args, PurchaseOption.class, "purchase_options");
        final PayBySmsFragment result = new PayBySmsFragment();
        result.setArguments(args);
        return result;
    }

    @Override
    public final void onAttachView() {
        final Bundle args = getArguments();

        Class<?> contentClass;
        try {
            // With no stored class name, as from the collection or plain overloads, forName gets
            // null and throws; the catch then falls back to Content.class.
            contentClass = Class.forName(args.getString("content_class"));
        } catch (Exception e) {
            contentClass = Content.class;
        }

        // Which of these three keys holds data depends on the create overload that filled the
        // Bundle.
        final PurchaseOption purchaseOption = PersistCache.readFromArgs(args, "purchase_options", PurchaseOption.class);
        final IContent content = (IContent) PersistCache.readFromArgs(args, "content_info", contentClass);
        final CollectionInfo info = PersistCache.readFromArgs(args, "collection_info", CollectionInfo.class);

        mPresenter = new PayBySmsFragmentPresenterImpl(purchaseOption, content, info);
    }

    @Override
    public final int getLayoutID() {
        return R.layout.tv_pay_by_sms_layout;
    }

    @Override
    public final void onDetachView() {
        mPresenter.mPaymentListener = null;
        mPresenter.destroy();
    }

    @Override
    public final void onStartInner() {
        mPresenter.start();
    }

    @Override
    public final void onStopInner() {
        // Removes the presenter from the event bus while the screen is stopped; onStartInner calls
        // start on it again when the screen returns.
        EventBus.getInst().unsubscribe(mPresenter);
    }

    @Override
    public final void onPaymentReqest() {
        // The form is hidden and a progress bar shown while the payment request is in flight.
        ViewUtils.hideView(((TvPayBySmsLayoutBinding) mLayoutBinding).container);
        ViewUtils.showView(((TvPayBySmsLayoutBinding) mLayoutBinding).progressBar);
    }

    @Override
    public final void onPaymentResult(final boolean success) {
        ViewUtils.showView(((TvPayBySmsLayoutBinding) mLayoutBinding).container);
        ViewUtils.hideView(((TvPayBySmsLayoutBinding) mLayoutBinding).progressBar);

        // On success the form is only restored; only a failure produces a message here.
        if (!success) {
            Toast.makeText(getActivity(), R.string.pay_by_sms_error, Toast.LENGTH_SHORT).show();
        }
    }
}
