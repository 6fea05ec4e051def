/*
 * Shows a purchase confirmation dialog for a paid subscription after fetching the matching
 * purchase record over the network. The request stream keeps only successful results, flattens
 * their purchases and requires exactly one whose id equals purchaseId. The dialog is then built on
 * the Android main thread from the purchased option, that purchase record and the paywall flag of
 * versionInfo. Whenever no dialog is shown (a free or non-subscription option, a failed request,
 * no unique match), onFailSucceed runs instead, and the dialog's negative button runs it too.
 */
package ru.valvonex.client.view.dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.facebook.R;

import java.util.Arrays;

import io.reactivex.android.schedulers.AndroidSchedulers;

import ru.valvonex.client.utils.Utils;
import ru.valvonex.framework.model.UserController;
import ru.valvonex.framework.utils.CurrencyUtils;
import ru.valvonex.mapi.Requester;
import ru.valvonex.mapi.SuccessResult;
import ru.valvonex.models.VersionInfo;
import ru.valvonex.models.billing.BillingBonusStatus;
import ru.valvonex.models.billing.PurchaseOption;
import ru.valvonex.utils.DateUtils;
import ru.valvonex.utils.SubscriptionUtils;

/**
 * Covers the inflation below, which passes a null parent.
 */
@SuppressLint("InflateParams")
public final class SubscriptionDialogs {
    public static void showBuySubscriptionSuccessDialog(final Context context,
                                                        final int apiVersion,
                                                        final VersionInfo versionInfo,
                                                        final PurchaseOption purchasedOption,
                                                        final int purchaseId,
                                                        final BillingBonusStatus bonusStatus,
                                                        final DialogInterface.OnClickListener onGoToIviPlusClick,
                                                        final Runnable onFailSucceed) {
        // Only paid subscriptions get the dialog; a price of exactly 0f or a non-subscription
        // option goes straight to onFailSucceed.
        if (purchasedOption.isSubscription() && purchasedOption.getPriceValue() != 0f) {
            // Non-success results are filtered out, so a failed request leaves the stream empty.
            // singleOrError then signals an error, as it also does when two purchases share
            // purchaseId, and the error consumer runs onFailSucceed.
            Requester.getIviPurchasesRx$6cb3df2e(apiVersion, null)
                    .filter(rr -> rr instanceof SuccessResult)
                    .map(rr -> Arrays.asList(rr.get()))
                    .flatMapIterable(purchases -> purchases)
                    .filter(purchase -> purchase.id == purchaseId)
                    .singleOrError()
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(purchase -> {
                    final boolean isIviPlus = versionInfo.paywall;
                    final Resources resources = context.getResources();
                    final View root = LayoutInflater.from(context).inflate(2131558490, null);

                    // Picks one of four title strings from two flags: whether the user already has
                    // an active subscription, and the paywall flag.
                    int resource_id = UserController.getInstance().hasActiveSubscription() ? (isIviPlus ? 2131820739 : 2131820738)
                            : (isIviPlus ? 2131820737 : 2131820736);
                    TextView text_title = (TextView) root.findViewById(R.id.title);
                    // The smaller styled size is the title size minus 2dp in pixels; for example,
                    // 48px at density 3 gives 42px.
                    text_title.setText(Utils.getIviStylingText$6b6aed4(context, resources.getString(resource_id),
                            ContextCompat.getColor(context, 2131099776), (int) (text_title.getTextSize() - 2 * resources.getDisplayMetrics().density), (int) text_title.getTextSize(),
                            resources.getDimensionPixelSize(2131165876)));

                    // When the month count is 0, the day count and a different plural resource are
                    // used instead. For example, 0 months and 7 days gives a count of 7 with the
                    // day-based plural.
                    int months = purchasedOption.getRenewalInitialPeriodInMonth();
                    String sub_type;
                    if (months == 0) {
                        months = purchasedOption.getRenewalInitialPeriodInDay();
                        sub_type = resources.getQuantityString(2131689473, months);
                    } else {
                        sub_type = resources.getQuantityString(2131689482, months);
                    }
                    String text_success_purchase = resources.getString(2131820735, months, sub_type);
                    final int[] bgs = Utils.getColorArrayFromResources$73119173(resources);
                    int color;
                    // Periods of 1, 3, 6 and 12 map to entries 0 to 3 of the color array, which
                    // therefore needs at least four entries; any other count, such as 7 days,
                    // falls back to entry 0.
                    switch (months) {
                        case 1:
                            color = bgs[0];
                            break;
                        case 3:
                            color = bgs[1];
                            break;
                        case 6:
                            color = bgs[2];
                            break;
                        case 12:
                            color = bgs[3];
                            break;
                        default:
                            color = bgs[0];
                            break;
                    }
                    TextView text_bg = (TextView) root.findViewById(R.id.pill);
                    text_bg.setText(text_success_purchase);
                    text_bg.setBackgroundColor(color);
                    // For initial periods of up to 30 days, the pill's text reuses the title's
                    // text color.
                    if (purchasedOption.getRenewalInitialPeriodInDay() <= 30) {
                        text_bg.setTextColor(text_title.getCurrentTextColor());
                    }

                    // The bonus line appears only when the bonus status is OK and the bonus text
                    // is non-empty.
                    if (bonusStatus == BillingBonusStatus.OK && !TextUtils.isEmpty(purchasedOption.bonus_info)) {
                        TextView text_bonus = (TextView) root.findViewById(R.id.pill_bonus);
                        text_bonus.setText("+ " + purchasedOption.bonus_info);
                        // A fully transparent pill color (alpha 0) would make the bonus text
                        // invisible, so the title's text color is used instead.
                        text_bonus.setTextColor(Color.alpha(color) == 0 ? text_title.getCurrentTextColor() : color);
                        text_bonus.setVisibility(View.VISIBLE);
                    }

                    TextView text_purchase = (TextView) root.findViewById(R.id.error_message);

                    // The message combines the purchase's formatted finish date with its renewal
                    // price in the purchase's own currency.
                    final String date = SubscriptionUtils.formatSubscriptionDate(DateUtils.formatIviDate(purchase.finish_time));


                    final String price = CurrencyUtils.getFormattedPrice(resources, purchase.renewal_price);
                    final String formatted_price = CurrencyUtils.getCurrencyPrice(resources, price, purchase.paymentInfo.currency);

                    text_purchase.setText(resources.getString(2131820731,
                            date, formatted_price));

                    // The dialog is not cancelable, so it closes only through its buttons, and the
                    // negative button reports through onFailSucceed.
                    final AlertDialog.Builder builder = Dialogs.newDialogBuilder$6c0db116(context)
                            .setView(root)
                            .setNegativeButton(2131820734, (dialog, which) -> {
                                onFailSucceed.run();
                            })
                            .setCancelable(false);
                    // The positive button exists only when a listener is given; its label depends
                    // on the paywall flag.
                    if (onGoToIviPlusClick != null) {
                        builder.setPositiveButton(versionInfo.paywall ? 2131820733
                                : 2131820732, onGoToIviPlusClick);
                    }
                    builder.create().show();
                }, throwable -> {
                    onFailSucceed.run();
                });
        } else {
            onFailSucceed.run();
        }
    }
}
