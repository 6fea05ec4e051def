/*
 * Shows a dialog that offers buyers who paid by card a free trial through a gift certificate, with
 * one variant for Mastercard payers and one for all other card types, chosen by the purchase's
 * ps_type. The activate button posts model message 1131 with the variant's certificate key, and
 * handleMessage receives the result. On 1132 the main screen is swapped for a success screen
 * filled from the user's active subscription, and on 1133 a certificate activation dialog is
 * opened before this one closes. isSuccessActivation lets a later bindLayout show the success
 * screen, and onDismiss logs a cancel event only while the main screen is still showing.
 */
package ru.valvonex.client.view;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.R;

import ru.valvonex.client.utils.Utils;
import ru.valvonex.framework.model.GrootHelper;
import ru.valvonex.framework.model.IviContext;
import ru.valvonex.framework.model.UserController;
import ru.valvonex.framework.utils.CurrencyUtils;
import ru.valvonex.models.VersionInfo;
import ru.valvonex.models.billing.IviPurchase;
import ru.valvonex.models.groot.GrootPageData;
import ru.valvonex.models.groot.GrootTrackData;
import ru.valvonex.tools.EventBus;
import ru.valvonex.tools.PreferencesManager;
import ru.valvonex.tools.view.UIKitButton;
import ru.valvonex.utils.DateUtils;
import ru.valvonex.utils.SubscriptionUtils;
import ru.valvonex.utils.ViewUtils;

public final class LongTrialController extends BaseDialogController {

    private final Activity mActivity;
    final VersionInfo mVersionInfo;
    final IviPurchase mPurchase;
    final int mAppVersion;

    private View mMainScreen;
    /**
     * Set by message 1132 and read in bindLayout, so a layout bound after activation opens on the
     * success screen.
     */
    private boolean isSuccessActivation = false;

    private View mActivationSuccess;
    private TextView mActivationSuccessTitle;
    private TextView mActivationSuccessDescription;

    LongTrialController(Activity activity, VersionInfo versionInfo, int appversion, IviPurchase purchase, OnDismissListener onDialogDismissListener) {
        super(true, false, onDialogDismissListener);
        mVersionInfo = versionInfo;
        mPurchase = purchase;
        mAppVersion = appversion;
        mActivity = activity;
    }

    @Override
    protected final int getLayoutId() {
        return 2131558574;
    }

    @Override
    protected final void bindLayout(View layout, final Context context, LayoutInflater inflater) {

        View view = layout.findViewById(R.id.main_screen);
        if (view != null) {
            mMainScreen = view;
            ImageView cover = (ImageView) view.findViewById(R.id.cover);
            if (cover != null) {
                // The cover's own drawable is turned into a bitmap, its corners are rounded by a
                // dimension-resource radius, and it is set back on the same view.
                cover.setImageBitmap(Utils.getRoundCornerBitmap(Utils.drawableToBitmap(cover.getDrawable()), context.getResources().getDimensionPixelSize(2131166481)));
            }
            TextView tvTitle = (TextView) view.findViewById(R.id.title);
            // Rebuilds the title from its current text with an icon added, sized by two dimension
            // resources.
            tvTitle.setText(Utils.addIconToText(context, tvTitle.getText().toString(), context.getResources().getDimensionPixelSize(2131165952), context.getResources().getDimensionPixelSize(2131165951), 2131231149, 1));

            // Gives 0 when there is no purchase or it was not paid by card, so the count then
            // shows "0" with the plural form for zero.
            int dayCount = getGiftCertificateDays(mVersionInfo, mPurchase);
            TextView tvDayCount = (TextView) view.findViewById(R.id.tv_day_count);
            TextView tvDayTerm = (TextView) view.findViewById(R.id.tv_day_term);
            tvDayCount.setText(String.valueOf(dayCount));
            tvDayTerm.setText(context.getResources().getQuantityString(2131689473, dayCount));

            final View mLogoMc = view.findViewById(R.id.logo_mastercard);
            TextView tvDesc = (TextView) view.findViewById(R.id.tv_description);
            View mLogoVisa = view.findViewById(R.id.logo_visa);

            // The match ignores case, so "MasterCard" also selects this branch; any other ps_type
            // gets the Visa logo and the other description.
            if (mPurchase.paymentInfo.ps_type.equalsIgnoreCase("mastercard")) {
                ViewUtils.setViewVisible(mLogoMc, true, View.GONE);
                tvDesc.setText(2131821399);
                ViewUtils.setViewVisible(mLogoVisa, false, View.GONE);
            } else {
                ViewUtils.setViewVisible(mLogoMc, false, View.GONE);
                tvDesc.setText(2131821397);
                ViewUtils.setViewVisible(mLogoVisa, true, View.GONE);
            }

            view.findViewById(R.id.activate_button).setOnClickListener(v -> {
                ((UIKitButton) v).showLoader();
                // 1131: request activation of the gift certificate
                EventBus.getInst().sendModelMessage(1131,
                        new IviContext(context, mAppVersion, mVersionInfo, getGiftCertificateKey(mVersionInfo, mPurchase)));
                // The event name follows the same Mastercard-or-other split as the certificate key
                // sent just above it.
                GrootHelper.trackGroot(new GrootTrackData((isPaydByMasterCard() ?
                        "trialformaster_ok" :
                        "trialforbuyers_ok"),
                        mAppVersion, mVersionInfo.subsite_id));
            });
        }

        // The success screen stays hidden here; handleMessage or the isSuccessActivation check
        // below makes it visible.
        view = layout.findViewById(R.id.success_screen);
        if (view != null) {
            mActivationSuccess = view;
            mActivationSuccessTitle = (TextView) view.findViewById(R.id.title);
            mActivationSuccessDescription = (TextView) view.findViewById(R.id.description);
            view.findViewById(R.id.ok_button).setOnClickListener(v -> dismiss());
        }
        layout.findViewById(R.id.btn_close).setOnClickListener(v -> dismiss());

        // Covers a 1132 result that arrived before this binding, which the switch in handleMessage
        // would otherwise have applied.
        if (isSuccessActivation) {
            updateSubscriptionInfo(UserController.getInstance().getActiveSubscription());
            ViewUtils.setViewVisible(mActivationSuccess, true, View.GONE);
            ViewUtils.setViewVisible(mMainScreen, false, View.GONE);
        }
    }

    /**
     * Used only to pick the tracking event names, and it follows the same case-insensitive test as
     * the key and day lookups.
     */
    final boolean isPaydByMasterCard() {
        return mPurchase.paymentInfo.ps_type.equalsIgnoreCase("mastercard");
    }

    /**
     * A null purchase leaves both success texts as the layout set them.
     */
    private void updateSubscriptionInfo(IviPurchase purchase) {
        if (purchase != null) {
            final Resources resources = mActivity.getResources();
            // Integer division drops partial days, e.g. 2,592,000 seconds gives 30 and 2,600,000
            // also gives 30.
            final int daysCount = purchase.renew_period_seconds / (60 * 60 * 24);
            final String daysString = resources.getQuantityString(2131689473, daysCount);
            mActivationSuccessTitle.setText(mActivity.getString(2131821408, daysCount, daysString));

            // The shown renewal date is finish_time plus 86,400,000, one day in milliseconds,
            // formatted twice: first as a date, then as subscription text.
            final String renewDate = SubscriptionUtils.formatSubscriptionDate(DateUtils.formatIviDate(purchase.finish_time + 86400000L));
            final String price = CurrencyUtils.getFormattedPrice(resources, purchase.renewal_price);
            final String currencyPrice = CurrencyUtils.getCurrencyPrice(resources, price, purchase.paymentInfo.currency);
            mActivationSuccessDescription.setText(mActivity.getString(2131821401, renewDate, currencyPrice));
        }
    }

    /**
     * Each call made for a card-paid purchase also adds one to the stored count_gift_show counter,
     * so both the activate click and the 1133 fallback raise it. Returns null when the purchase is
     * null or not paid by card.
     */
    public static String getGiftCertificateKey(VersionInfo mVersionInfo, IviPurchase mPurchase) {
        String mGiftCertificateKey = null;
        if (mPurchase != null && mPurchase.isPaydByCard()) {
            // Read, incremented and written back in two separate calls, so two callers at once
            // could both store the same value.
            int countShow = PreferencesManager.getInst().get("count_gift_show", 0);
            PreferencesManager.getInst().put("count_gift_show", ++countShow);

            if (mPurchase.paymentInfo.ps_type.equalsIgnoreCase("mastercard")) {
                mGiftCertificateKey = mVersionInfo.trial_for_mastercard_certificate_key;
            } else {
                mGiftCertificateKey = mVersionInfo.trial_for_buyers_certificate_key;
            }
        }
        return mGiftCertificateKey;
    }

    /**
     * Uses the same Mastercard-or-other choice as getGiftCertificateKey but does not touch the
     * show counter.
     */
    public static int getGiftCertificateDays(VersionInfo mVersionInfo, IviPurchase mPurchase) {
        int mGiftCertificateDays = 0;
        if (mPurchase != null && mPurchase.isPaydByCard()) {
            if (mPurchase.paymentInfo.ps_type.equalsIgnoreCase("mastercard")) {
                mGiftCertificateDays = mVersionInfo.day_count_for_mastercard;
            } else {
                mGiftCertificateDays = mVersionInfo.day_count_for_trial_for_buyers;
            }
        }
        return mGiftCertificateDays;
    }

    @Override
    public final boolean handleMessage(Message msg) {
        switch (msg.what) {
            case 1132:
                // subscription activated
                isSuccessActivation = true;
                updateSubscriptionInfo(UserController.getInstance().getActiveSubscription());
                ViewUtils.setViewVisible(mActivationSuccess, true, View.GONE);
                ViewUtils.setViewVisible(mMainScreen, false, View.GONE);
                GrootHelper.trackGroot(new GrootPageData("popup_show", mAppVersion, mVersionInfo.subsite_id,
                        isPaydByMasterCard() ? "trialformaster_success" : "trialforbuyers_success"));
                break;
            case 1133:
                // activation failed: fall back to the certificate activation dialog
                if (mActivity != null) {
                    // The certificate key is set on the builder and the title is cleared before
                    // build, so the fallback dialog opens already holding the gift key.
                    ActivateCertificateController.Builder builder = new ActivateCertificateController.Builder(mActivity, mAppVersion, mVersionInfo, null, true, null);
                    builder = builder.setCertificateKey(getGiftCertificateKey(mVersionInfo, mPurchase), false);
                    builder.mTitle = null;
                    ActivateCertificateController dialog = builder.build();
                    dialog.showDialogFragment(mActivity.getFragmentManager());
                }
                // Called whether or not a fallback dialog could be opened, so this dialog always
                // closes on 1133.
                dismiss();
                break;
        }
        // Every message, handled above or not, is still passed to the base class.
        return super.handleMessage(msg);
    }

    @Override
    public final void onDismiss() {
        // After a successful activation the main screen is hidden, so this event is sent only when
        // the dialog closes before 1132 has arrived.
        if (mMainScreen.getVisibility() == View.VISIBLE) {
            GrootHelper.trackGroot(new GrootTrackData((isPaydByMasterCard() ?
                    "trialformaster_cancel" :
                    "trialforbuyers_cancel"),
                    mAppVersion, mVersionInfo.subsite_id));
        }
        super.onDismiss();
    }
}
