/*
 * Drives the phone sign-in page: the user picks a country code from a popup list, types a number
 * that a PhoneNumberTextWatcher checks, and sends it to the presenter. The page then waits for a
 * six-character SMS code, which it submits by itself. beforeTransition must run before
 * afterTransition, because it picks which of the two bound layouts (international or regular)
 * supplies the shared input, code and button fields. The presenter reports back through the
 * AwaitPhoneCodeListener and EnterListener callbacks, which show the SMS wait layout, refresh the
 * resend controls and end or fail the loading state.
 */
package ru.valvonex.client.material.viewmodel.enter.pages;

import android.content.res.Resources;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TextInputLayout;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListPopupWindow;
import android.widget.SimpleAdapter;

import ru.valvonex.client.R;
import ru.valvonex.client.databinding.EnterPhonePageBinding;
import ru.valvonex.client.material.listeners.AwaitPhoneCodeListener;
import ru.valvonex.client.material.listeners.EnterListener;
import ru.valvonex.client.material.presenter.EnterPhonePresenter;
import ru.valvonex.client.material.presenter.EnterPhonePresenterFactory;
import ru.valvonex.tools.view.CustomFontButton;
import ru.valvonex.tools.view.CustomFontEditText;
import ru.valvonex.client.view.widget.PhoneNumberTextWatcher;
import ru.valvonex.framework.model.api.SimpleVersionInfoListener;
import ru.valvonex.framework.utils.AuthorizationContainer;
import ru.valvonex.framework.utils.BaseUtils;
import ru.valvonex.models.VersionInfo;
import ru.valvonex.tools.SimpleTextWatcher;
import ru.valvonex.utils.ViewUtils;

/**
 * Acts as its own presenter listener, so presenter callbacks can arrive at any time after
 * beforeTransition registers it. Several of them therefore check isDestroyed() or null before
 * touching views.
 */
public class EnterPhonePage extends BaseEnterPage<EnterPhonePresenterFactory, EnterPhonePresenter, EnterPhonePageBinding>
        implements AwaitPhoneCodeListener, EnterListener {
    /**
     * Exact length that submits the SMS code. Longer input clears the field instead.
     */
    private static final int SMS_CODE_LENGTH = 6;
    private static final String PHONE_NUMBER_PATTERN = "%s%s";
    private static final String FORMATTED_PHONE_NUMBER_PATTERN = "%s %s";

    /**
     * Kept so a second afterTransition can remove the old watcher before adding a new one;
     * otherwise both would format the same field.
     */
    private PhoneNumberTextWatcher mTextWatcher;
    private SimpleTextWatcher mSmsCodeWatcher;
    private final boolean mIsPaywall;

    /**
     * Rebuilt on every click of the code button. The field holds only the latest one, which
     * dismissPopupWindow closes.
     */
    private ListPopupWindow mPopupWindow;
    private LinearLayout mInputPhoneLayout;
    private CustomFontEditText mInputPhoneEdit;
    private CustomFontEditText mInputPhoneCodeEdit;
    private CustomFontButton mButtonEnter;
    private String mPhoneCode;
    /**
     * Defaults to the first list entry until onPhoneCodesLoaded or a popup pick replaces it.
     * getView uses it to mark the active row.
     */
    private int mPhoneCodeSelectedPosition = 0;
    /**
     * Null until codes load or the user picks one. afterTransition passes its current value to
     * each new watcher.
     */
    private String mRegionCode;

    public EnterPhonePage(String name, EnterPhonePresenterFactory presenterFactory, boolean isRegistration, boolean isPaywall) {
        super(name, presenterFactory, isRegistration);
        mIsPaywall = isPaywall;
    }

    @Override
    protected EnterPhonePresenter getPresenter(EnterPhonePresenterFactory presenterFactory) {
        return presenterFactory.getEnterPhonePresenter(mIsRegistration);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.enter_phone_page;
    }

    @Override
    protected void beforeTransition(@NonNull final EnterPhonePageBinding layoutBinding, @Nullable Bundle savedInstanceState) {
        super.beforeTransition(layoutBinding, savedInstanceState);

        mPresenter.setAwaitPhoneCodeListener(this);
        mPresenter.setEnterListener(this);
        ViewUtils.hideView(((EnterPhonePageBinding) mLayoutBinding).awaitSmsLayout);

        // The international layout is used only on the paywall and only off tablets; tablets keep
        // the regular layout even on the paywall.
        final boolean useInternationalLayout = mIsPaywall && !BaseUtils.isTablet();
        mInputPhoneLayout = useInternationalLayout ? layoutBinding.phonePageInternational.inputPhoneLayout : layoutBinding.phonePage.inputPhoneLayout;
        mInputPhoneEdit = useInternationalLayout ? layoutBinding.phonePageInternational.inputPhoneEdit : layoutBinding.phonePage.inputPhoneEdit;
        mInputPhoneCodeEdit = useInternationalLayout ? layoutBinding.phonePageInternational.inputPhoneCodeEdit : layoutBinding.phonePage.inputPhoneCodeEdit;
        mButtonEnter = useInternationalLayout ? layoutBinding.phonePageInternational.buttonEnter : layoutBinding.phonePage.buttonEnter;
        // Placeholder code text, replaced once onPhoneCodesLoaded or a popup pick supplies a real
        // code.
        mPhoneCode = mContext.getResources().getString(R.string.enter_phone_code_text);
    }

    @Override
    protected void afterTransition(@NonNull final EnterPhonePageBinding layoutBinding) {
        super.afterTransition(layoutBinding);

        final Resources resources = mContext.getResources();
        // Decided from the presenter here, not from mIsPaywall, so it is computed apart from the
        // field choice made in beforeTransition.
        final boolean paywall = mPresenter.isPaywall() && !BaseUtils.isTablet();
        // Layout visibility is reset only while the SMS wait layout is hidden, so a page already
        // waiting for a code keeps the phone input hidden.
        if ((((EnterPhonePageBinding) mLayoutBinding).awaitSmsLayout.getVisibility() == View.GONE)) {
            ViewUtils.setViewVisible(((EnterPhonePageBinding) mLayoutBinding).phonePageInternational.inputPhoneLayout, paywall);
            ViewUtils.setViewVisible(((EnterPhonePageBinding) mLayoutBinding).phonePage.inputPhoneLayout, !paywall);
            // The social-login divider depends only on the paywall flag, so it stays hidden on
            // paywall tablets too.
            ViewUtils.setViewVisible(((EnterPhonePageBinding) mLayoutBinding).dividerVkFb, !mPresenter.isPaywall());
        }
        TextInputLayout inputPhoneCode = paywall ? layoutBinding.phonePageInternational.inputPhoneCode : layoutBinding.phonePage.inputPhoneCode;
        FrameLayout phoneCodeButton = paywall ? layoutBinding.phonePageInternational.phoneCodeButton : layoutBinding.phonePage.phoneCodeButton;
        inputPhoneCode.setHint(resources.getString(paywall ? R.string.enter_phone_country_code_hint : R.string.enter_phone_code_hint));
        mInputPhoneCodeEdit.setText(mPhoneCode);
        layoutBinding.inputSmsCode.setHint(resources.getString(R.string.phone_sms_code));
        if (mTextWatcher != null) {
            mInputPhoneEdit.removeTextChangedListener(mTextWatcher);
        }
        mTextWatcher = new PhoneNumberTextWatcher(mInputPhoneEdit, null);
        // Carries over a region code that may have arrived through onPhoneCodesLoaded before this
        // watcher existed.
        mTextWatcher.setRegionCode(mRegionCode);
        mTextWatcher.setPhoneFormatInsertions(PhoneNumberTextWatcher.PHONE_FORMAT_INSERTIONS_WITH_BRACES_AND_MINUSES);
        mTextWatcher.setPhoneNumberChangeListener(new PhoneNumberTextWatcher.OnPhoneNumberChangeListener() {
            @Override
            public void onPhoneNumberValid(String number) {
                mButtonEnter.setEnabled(true);
                // Sends both forms of the number on every valid edit: the raw concatenation and
                // the code-plus-text display form.
                mPresenter.onEditTextPhoneNumberValid(getPhoneNumber(layoutBinding, mTextWatcher, mInputPhoneCodeEdit),
                                                      getFormattedPhoneNumber(layoutBinding, mInputPhoneCodeEdit, mInputPhoneEdit));
            }

            @Override
            public void onPhoneNumberInvalid(String msg) {
                mButtonEnter.setEnabled(false);
            }
        });
        mInputPhoneEdit.addTextChangedListener(mTextWatcher);
        final View.OnClickListener buttonEnterClickListener = v -> mPresenter.onEnterByPhoneButtonClick(mTextWatcher,
                getPhoneNumber(layoutBinding, mTextWatcher, mInputPhoneCodeEdit),
                getFormattedPhoneNumber(layoutBinding, mInputPhoneCodeEdit, mInputPhoneEdit));
        mButtonEnter.setOnClickListener(buttonEnterClickListener);
        // Pressing Go on the keyboard runs the same handler as tapping the enter button.
        mInputPhoneEdit.setOnEditorActionListener((tv, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_GO) {
                buttonEnterClickListener.onClick(mButtonEnter);
            }
            return true;
        });

        if (mSmsCodeWatcher != null) {
            layoutBinding.inputSmsCodeEdit.removeTextChangedListener(mSmsCodeWatcher);
        }
        mSmsCodeWatcher = new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s != null) {
                    // Reads the field directly and trims it, so surrounding spaces do not count
                    // toward the length check.
                    final String text = layoutBinding.inputSmsCodeEdit.getText().toString().trim();
                    // For example, typing the sixth digit of "123456" submits it at once, hides
                    // the keyboard and shows the loading indicator.
                    if (text.length() == SMS_CODE_LENGTH) {
                        mPresenter.onEnterSmsCode(text);
                        ViewUtils.hideSoftKeyboard(mInputPhoneEdit);
                        showLoadingProgress();
                    } else if (text.length() > SMS_CODE_LENGTH) {
                        // A seventh character, for example from a paste, clears the field. The
                        // clear is posted so setText does not run inside this text-change
                        // callback.
                        layoutBinding.inputSmsCodeEdit.post(() -> layoutBinding.inputSmsCodeEdit.setText(""));
                    }
                }
            }
        };
        layoutBinding.inputSmsCodeEdit.addTextChangedListener(mSmsCodeWatcher);

        // Closes any popup left open from an earlier afterTransition before the click handler is
        // replaced.
        dismissPopupWindow();
        phoneCodeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mInputPhoneEdit.clearFocus();
                mInputPhoneCodeEdit.clearFocus();
                ViewUtils.hideSoftKeyboard(mInputPhoneEdit);
                mPopupWindow = new ListPopupWindow(mContext);
                mPopupWindow.setAnchorView(view);
                // Paywall popups use the international item layout and width, plus a horizontal
                // offset only off tablets. Other popups use the regular item layout and width.
                int popupItemLayout;
                if (mPresenter.isPaywall()) {
                    if (!BaseUtils.isTablet()) {
                        mPopupWindow.setHorizontalOffset((int) resources.getDimension(
                                R.dimen.phone_code_popup_international_horizontal_offset));
                    }
                    popupItemLayout = R.layout.phone_codes_popup_international_item;
                    mPopupWindow.setWidth((int) resources.getDimension(R.dimen.phone_codes_international_popup_width));
                } else {
                    mPopupWindow.setWidth((int) resources.getDimension(R.dimen.phone_codes_popup_width));
                    popupItemLayout = R.layout.phone_codes_popup_item;
                }
                mPopupWindow.setModal(true);
                // Each row binds the two data keys from the presenter to text1 and text2 of the
                // item layout, in that order.
                mPopupWindow.setAdapter(new SimpleAdapter(mContext,
                        mPresenter.getPhoneCodesData(resources),
                        popupItemLayout,
                        mPresenter.getPhoneCodesDataKeys(),
                        new int[]{R.id.text1, R.id.text2}) {
                    @Override
                    public View getView(int position, View convertView, ViewGroup parent) {
                        final View view = super.getView(position, convertView, parent);
                        // Highlights only the row matching the stored selection, so a reopened
                        // popup shows the current choice.
                        view.setActivated(position == mPhoneCodeSelectedPosition);
                        return view;
                    }
                });
                mPopupWindow.setOnItemClickListener((adapterView, view1, position, id) -> {
                    mPhoneCodeSelectedPosition = position;
                    mPopupWindow.dismiss();
                    // The order matters: the position is stored first, and both the code text and
                    // the region code are then derived from it.
                    mPhoneCode = mPresenter.getSelectedPhoneCode(resources, position);
                    mRegionCode = mPresenter.getSelectedRegionCode(mPhoneCodeSelectedPosition);
                    mInputPhoneCodeEdit.setText(mPhoneCode);
                    mTextWatcher.setRegionCode(mRegionCode);
                    // Clears the number because digits typed under the previous region are not
                    // reformatted for the new one.
                    mInputPhoneEdit.getText().clear();
                    mInputPhoneEdit.requestFocus();
                    ViewUtils.toggleSoftKeyboard(mInputPhoneEdit);
                });
                mPopupWindow.show();
            }
        });

        layoutBinding.buttonResend.setOnClickListener(v -> {
            ViewUtils.hideSoftKeyboard(mInputPhoneEdit);
            mPresenter.onResendClick();
        });
        layoutBinding.loginByVkFb.buttonFb.setOnClickListener(v -> {
            ViewUtils.hideSoftKeyboard(mInputPhoneEdit);
            mPresenter.onFBLoginClick();
        });
        layoutBinding.loginByVkFb.buttonVk.setOnClickListener(v -> {
            ViewUtils.hideSoftKeyboard(mInputPhoneEdit);
            mPresenter.onVKLoginClick();
        });

        layoutBinding.loginByVkFb.buttonGp.setOnClickListener(v -> {
            ViewUtils.hideSoftKeyboard(mInputPhoneEdit);
            mPresenter.onGPLoginClick();
        });
        // The Google button is shown only when the version info allows it. Until the listener
        // fires, it keeps its layout visibility.
        mViewModel.runWithVersionInfo(new SimpleVersionInfoListener() {
            @Override
            public void onVersionInfo(final int requestId, @NonNull final VersionInfo versionInfo) {
                layoutBinding.loginByVkFb.buttonGp.setVisibility(versionInfo.allow_google_plus ? View.VISIBLE : View.GONE);
            }
        });
    }

    private void showAwaitSmsLayout() {
        // Acts only the first time, while the wait layout is still hidden, so repeated ticks do
        // not replay the animation.
        if ((((EnterPhonePageBinding) mLayoutBinding).awaitSmsLayout.getVisibility() == View.GONE)) {
            ViewUtils.showView(((EnterPhonePageBinding) mLayoutBinding).awaitSmsLayout);
            ViewUtils.hideView(mInputPhoneLayout);

            ViewUtils.circleAnimate(((EnterPhonePageBinding) mLayoutBinding).awaitSmsLayout, 0, 0, 350);
        }
    }

    /**
     * May arrive before afterTransition created the watcher, hence the null check. The stored
     * mRegionCode is then used when the watcher is built.
     */
    @Override
    public void onPhoneCodesLoaded() {
        if (!isDestroyed()) {
            // Takes the default position from the presenter and derives the code text and region
            // code from it, as a popup pick does.
            mPhoneCodeSelectedPosition = mPresenter.getPhoneCodePosition();
            mPhoneCode = mPresenter.getSelectedPhoneCode(mContext.getResources(), mPhoneCodeSelectedPosition);
            mInputPhoneCodeEdit.setText(mPhoneCode);
            mRegionCode = mPresenter.getSelectedRegionCode(mPhoneCodeSelectedPosition);
            if (mTextWatcher != null) {
                mTextWatcher.setRegionCode(mRegionCode);
            }
        }
    }

    @Override
    public void onSmsError(boolean isSmsLimitExceeded) {
        // Chooses the rate-limit message when the limit was exceeded, and the general send-error
        // message otherwise.
        mViewModel.showDialog("", isSmsLimitExceeded ? R.string.auth_phone_code_send_error_msg_sms_rate_exceeded :
                R.string.auth_phone_code_send_error_msg);
    }

    /**
     * Runs on each countdown tick. The first tick switches to the wait layout, and every tick
     * refreshes the resend hint, label and enabled state.
     */
    @Override
    public void onPhoneCodeAwaitTick() {
        if (!isDestroyed()) {
            showAwaitSmsLayout();
            applyResendLayout();
        }
    }

    private void applyResendLayout() {
        final Resources resources = mContext.getResources();
        ((EnterPhonePageBinding) mLayoutBinding).resendHint.setText(mPresenter.getResentHintText(resources));
        ((EnterPhonePageBinding) mLayoutBinding).buttonResend.setText(mPresenter.getButtonResendText(resources));
        ((EnterPhonePageBinding) mLayoutBinding).buttonResend.setEnabled(mPresenter.isButtonResendEnabled());

        // The progress bar is visible exactly while resending is disabled, that is, while the wait
        // runs.
        ViewUtils.setViewVisible(((EnterPhonePageBinding) mLayoutBinding).progressBar, !mPresenter.isButtonResendEnabled());
    }

    @Override
    public void onSmsReady() {
        applyResendLayout();
    }

    @Override
    public void onRegistrationSuccess() {
        mPresenter.onRegistrationSuccess();
        hideLoadingProgress();
    }

    @Override
    public void onLoginSuccess(AuthorizationContainer.AuthType authType) {
        mPresenter.onLoginSuccess(authType);
        hideLoadingProgress();
    }

    /**
     * Views and the view model may not be set when a failure arrives, hence the null checks. The
     * enter button is re-enabled so the user can retry.
     */
    @Override
    public void onFailed() {
        hideLoadingProgress();
        if (mButtonEnter != null) {
            mButtonEnter.setEnabled(true);
        }
        if (mViewModel != null) {
            mViewModel.showDialog("", R.string.auth_phone_code_error_msg);
        }
    }

    /**
     * Joins the code field text and the watcher's number with no separator. If the code field
     * holds "+7" and the watcher returns "9001234567", the result is "+79001234567".
     */
    private static String getPhoneNumber(EnterPhonePageBinding layoutBinding,
                                         PhoneNumberTextWatcher textWatcher,
                                         CustomFontEditText inputPhoneCodeEdit) {
        return String.format(PHONE_NUMBER_PATTERN, inputPhoneCodeEdit.getText(), textWatcher.getPhoneNumber());
    }

    /**
     * Joins the code field text, a space, and the number field exactly as displayed. For example,
     * "+7" and "900" give "+7 900".
     */
    private static String getFormattedPhoneNumber(EnterPhonePageBinding layoutBinding,
                                                  CustomFontEditText inputPhoneCodeEdit,
                                                  CustomFontEditText inputPhoneEdit) {
        return String.format(FORMATTED_PHONE_NUMBER_PATTERN, inputPhoneCodeEdit.getText(), inputPhoneEdit.getText());
    }

    /**
     * Refreshes the resend controls, then focuses the number field and toggles the keyboard. The
     * field is null if the page resumes before beforeTransition.
     */
    @Override
    public void onResume() {
        super.onResume();
        applyResendLayout();
        if (mInputPhoneEdit != null) {
            mInputPhoneEdit.requestFocus();
            ViewUtils.toggleSoftKeyboard(mInputPhoneEdit);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mInputPhoneEdit != null) {
            ViewUtils.hideSoftKeyboard(mInputPhoneEdit);
        }
    }

    /**
     * When the user leaves the page, the keyboard is hidden and an open code popup is closed so it
     * does not linger over another page.
     */
    @Override
    public void onPageDeselected() {
        super.onPageDeselected();
        if (mInputPhoneEdit != null) {
            ViewUtils.hideSoftKeyboard(mInputPhoneEdit);
        }
        dismissPopupWindow();
    }

    /**
     * Dismisses the popup only if it was created and is still showing; otherwise it does nothing.
     */
    private void dismissPopupWindow() {
        if (mPopupWindow != null && mPopupWindow.isShowing()) {
            mPopupWindow.dismiss();
        }
    }
}
