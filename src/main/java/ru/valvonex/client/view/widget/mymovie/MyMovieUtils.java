/*
 * Static helpers for the my-movie screens: they turn ShortContentInfo arrays into list rows
 * (fixed-width grid lines or one row per item) appended to a caller's list, and build subscription
 * dialogs through DialogBuilder. The dialogs chain: the cancelable active-subscription dialog and
 * the renewal-failed dialog both open the cancel-confirmation dialog, whose positive button sends
 * a model message through Presenter. A static table maps each PsMethod to an icon for payment
 * rows. Date helpers turn purchase times into short display strings, returning null when a date is
 * absent or unparsable.
 */
package ru.valvonex.client.view.widget.mymovie;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zendevia.asyncmvp.core.Presenter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import junit.framework.Assert;

import ru.valvonex.client.R;
import ru.valvonex.client.view.MainActivity;
import ru.valvonex.client.view.widget.ListItemMyMovie;
import ru.valvonex.client.view.widget.ListItemVideoEdit;
import ru.valvonex.client.view.widget.ListItemVideoLine;
import ru.valvonex.client.view.widget.VideoLine;
import ru.valvonex.framework.billing.IviPurchase;
import ru.valvonex.framework.billing.PaymentOption;
import ru.valvonex.framework.billing.ProductOptions;
import ru.valvonex.framework.billing.PsMethod;
import ru.valvonex.framework.billing.PurchaseOption;
import ru.valvonex.framework.model.value.Balance;
import ru.valvonex.framework.model.value.PaymentSystem;
import ru.valvonex.framework.model.value.ShortContentInfo;
import ru.valvonex.framework.model.value.User;
import ru.valvonex.framework.utils.ArrayUtils;
import ru.valvonex.framework.utils.DateUtils;
import ru.valvonex.framework.view.BaseFragment;
import ru.valvonex.framework.view.DialogBuilder;
import ru.valvonex.framework.view.IListItem;

public class MyMovieUtils {

    /**
     * Icon resource per PsMethod, keyed by enum ordinal; filled once in the static block and
     * afterwards only read by getPsMethodDrawable.
     */
    private static final SparseIntArray PS_METHOD_RES_IDS;

    static {
        // Anonymous subclass whose instance initializer fills the map right after construction;
        // the final check fails class initialization when any PsMethod constant has no entry, so a
        // new enum value needs an icon here.
        PS_METHOD_RES_IDS = new SparseIntArray(PsMethod.values().length) {{
            put(PsMethod.IVI.ordinal(), R.drawable.icon_dialog_purse);
            put(PsMethod.CERTIFICATE.ordinal(), R.drawable.icon_dialog_purse);
            put(PsMethod.CARD.ordinal(), R.drawable.icon_dialog_card);
            put(PsMethod.QIWI.ordinal(), R.drawable.icon_dialog_qiwi);
            put(PsMethod.IOS.ordinal(), R.drawable.icon_dialog_ios);
            put(PsMethod.ANDROID.ordinal(), R.drawable.icon_dialog_android);
            put(PsMethod.YANDEX.ordinal(), R.drawable.icon_dialog_yandex);
            put(PsMethod.SMS.ordinal(), R.drawable.icon_dialog_sms);
            put(PsMethod.UNKNOWN.ordinal(), R.drawable.icon_dialog_purse);
            Assert.assertTrue(size() == PsMethod.values().length);
        }};
    }

    /**
     * Callbacks handed to edit-mode rows (ListItemVideoEdit and ListItemMyMovie) for edit start,
     * removal of one content item, and edit end.
     */
    public interface Editable {
        void onEditStart();

        void onRemove(ShortContentInfo content);

        void onEditEnd();
    }

    /**
     * Read-only grid with no listeners; delegates with edit mode off.
     */
    public static void makeGridPosters(List<IListItem> data, ShortContentInfo[] items, int counterInLine, BaseFragment baseFragment, String grootBlockId) {
        makeGridPosters(data, items, counterInLine, baseFragment, null, false, null, null, grootBlockId);
    }

    /**
     * Same read-only grid, but every line gets the key listener.
     */
    public static void makeGridPosters(List<IListItem> data, ShortContentInfo[] items, int counterInLine, BaseFragment baseFragment, VideoLine.OnKeyListener onKeyListener, String grootBlockId) {
        makeGridPosters(data, items, counterInLine, baseFragment, null, false, null, null, onKeyListener, grootBlockId);
    }

    /**
     * Adds edit mode and a long-click listener; the item click listener stays null.
     */
    public static void makeGridPosters(List<IListItem> data, ShortContentInfo[] items, int counterInLine, BaseFragment baseFragment, Editable editable, boolean isEditMode, VideoLine.OnItemLongClickListener onInfoLongClickListener, VideoLine.OnKeyListener onKeyListener, String grootBlockId) {
        makeGridPosters(data, items, counterInLine, baseFragment, editable, isEditMode, onInfoLongClickListener, null, onKeyListener, grootBlockId);
    }

    /**
     * Appends ceil(items.length / counterInLine) lines to data, at least one, each with
     * counterInLine slots and the last padded with nulls. Example: 7 items at 3 per line gives 7 %
     * 3 == 1, so 7 / 3 + 1 = 3 lines, the third holding items[6] and two nulls. An empty items
     * array still yields one all-null line; a counterInLine of zero with a non-empty array throws
     * ArithmeticException at the modulo.
     */
    public static void makeGridPosters(List<IListItem> data, ShortContentInfo[] items, int counterInLine, BaseFragment baseFragment, Editable editable, boolean isEditMode, VideoLine.OnItemLongClickListener onInfoLongClickListener, VideoLine.OnItemClickListener onItemClickListener, VideoLine.OnKeyListener onKeyListener, String grootBlockId) {
        int counterItems = 0;
        if (items.length <= counterInLine) {
            counterItems = 1;
        } else if (items.length % counterInLine == 0) {
            counterItems = items.length / counterInLine;
        } else {
            counterItems = items.length / counterInLine + 1;
        }

        for (int k = 0; k < counterItems; k++) {
            ListItemVideoLine line;
            // Edit-mode lines receive the Editable callbacks; otherwise a plain video line is
            // built.
            if (isEditMode) {
                line = new ListItemVideoEdit(baseFragment, editable, counterInLine, true);
            } else {
                line = new ListItemVideoLine(baseFragment, counterInLine, true);
            }
            final ShortContentInfo[] linePiece = getContentInfos(k, counterInLine, items);
            line.setGrootBlockId(grootBlockId);
            line.setVideo(linePiece);
            // Only the first line built in this call is marked first in its block.
            line.setFirstInBlock(k == 0);
            // Null listeners are skipped rather than passed to the setters.
            if (onInfoLongClickListener != null) {
                line.setOnInfoLongClickListener(onInfoLongClickListener);
            }
            if (onItemClickListener != null) {
                line.setOnInfoClickListener(onItemClickListener);
            }
            if (onKeyListener != null) {
                line.setOnKeyListener(onKeyListener);
            }
            data.add(line);
        }
    }

    /**
     * Returns row k as a new array of length counterInLine copied from items starting at k *
     * counterInLine, with indices past the end of items left null. Example: k = 2, counterInLine =
     * 3 and 7 items reads indices 6, 7, 8 and yields {items[6], null, null}.
     */
    private static ShortContentInfo[] getContentInfos(int k, int counterInLine, ShortContentInfo[] items) {
        final ShortContentInfo[] linePiece = new ShortContentInfo[counterInLine];
        int num = 0;
        for (int i = k * counterInLine; i < k * counterInLine + counterInLine; i++, num++) {
            linePiece[num] = (i >= items.length ? null : items[i]);
        }
        return linePiece;
    }

    /**
     * One list row per content item, with edit mode off.
     */
    public static void makeListPosters(List<IListItem> data, ShortContentInfo[] items, BaseFragment baseFragment, VideoLine.OnItemClickListener onInfoClick, String grootBlockId) {
        makeListPosters(data, items, baseFragment, onInfoClick, null, false, grootBlockId);
    }

    /**
     * Appends one ListItemMyMovie per element in order, each sharing the same click listener,
     * block id, Editable and edit flag; an empty array adds nothing.
     */
    public static void makeListPosters(List<IListItem> data, ShortContentInfo[] items, BaseFragment baseFragment, VideoLine.OnItemClickListener onInfoClick, Editable editable, boolean isEditMode, String grootBlockId) {
        ListItemMyMovie item;

        for (int k = 0; k < items.length; k++) {
            // True only for the final element, e.g. index 4 of 5 items.
            boolean isListFirst = k == items.length - 1;

            item = new ListItemMyMovie(items[k], isListFirst, baseFragment, editable);
            item.setOnInfoClickListener(onInfoClick);
            item.setGrootBlockId(grootBlockId);
            item.setIsEditMode(isEditMode);

            data.add(item);
        }
    }

    /**
     * Whole-unit balance text, or an empty string when no Balance is present; the dialog callers
     * replace that empty string with "0".
     */
    public static String getBalance(Balance balance) {
        return balance != null ? formatBalance(balance.balance) : "";
    }

    /**
     * Rounds to no decimals using the default locale, e.g. 99.6f becomes "100".
     */
    public static String formatBalance(final float balance) {
        return String.format("%.0f", balance);
    }

    /**
     * Informational dialog for an active subscription: the message shows dateStr and the payment
     * system's display name, the second line shows the balance, and OK only dismisses. iviPurchase
     * must not be null because its paymentInfo supplies the name.
     */
    public static void showDialogSubscribeActive(final Activity activity, final String dateStr, String balance, final IviPurchase iviPurchase) {
        Assert.assertNotNull(iviPurchase);

        final DialogBuilder builder = new DialogBuilder(activity);

        final LayoutInflater inflater = LayoutInflater.from(activity);
        final View view = inflater.inflate(R.layout.dialog_subscribe_active_ok, null);

        final TextView textView = (TextView) view.findViewById(R.id.dialog_subscribe_message_active_text);
        textView.setText(activity.getString(R.string.dialog_subscribe_message_active_1, dateStr, iviPurchase.paymentInfo.ps_display_name));

        // An absent balance is shown as zero rather than left blank.
        if (TextUtils.isEmpty(balance)) {
            balance = "0";
        }
        final TextView subscribeDeviceTextView = (TextView) view.findViewById(R.id.dialog_subscribe_method);
        subscribeDeviceTextView.setText(activity.getString(R.string.dialog_subscribe_message_device, balance));

        builder.setView(view);
        builder.setPositiveButton(R.string.button_ok, null);
        builder.build().show();
    }

    /**
     * Picks the layout by renew_enabled: auto-renewing purchases get the layout with payment
     * options and, unless paid through PsMethod.ANDROID or IOS, a cancel button that opens the
     * cancel-confirmation dialog; the rest get the plain layout with the balance line. The balance
     * computed above is only shown in the non-renewing branch.
     */
    public static void showDialogSubscribeActiveCancelable(final Activity activity, final User user, final String subscriptionEndDate, final IviPurchase iviPurchase) {
        Assert.assertNotNull(user);
        Assert.assertNotNull(iviPurchase);

        String balance = getBalance(user.getBalance());
        if (TextUtils.isEmpty(balance)) {
            balance = "0";
        }

        final DialogBuilder builder = new DialogBuilder(activity);

        View view;
        if (iviPurchase.renew_enabled) {
            view = LayoutInflater.from(activity).inflate(R.layout.dialog_subscribe_active_ok_cancel, null);
            addPayments(activity, view, user.getSubscriptionOptions());
            if (iviPurchase.paymentInfo.ps_method != PsMethod.ANDROID && iviPurchase.paymentInfo.ps_method != PsMethod.IOS) {  //Для подписки через Google Play нельзя отменить подписку
                builder.setNegativeButton(R.string.dialog_subscribe_button_cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        showDialogCancelSubscription(activity, user, subscriptionEndDate, iviPurchase);
                    }
                });
            }
        } else {
            view = LayoutInflater.from(activity).inflate(R.layout.dialog_subscribe_active_ok, null);
            ((TextView) view.findViewById(R.id.dialog_subscribe_method)).setText(activity.getString(R.string.dialog_subscribe_message_device, balance));
        }

        // Both layouts must contain this text view, since it is looked up after the branch on
        // whichever view was inflated.
        final TextView textView = (TextView) view.findViewById(R.id.dialog_subscribe_message_active_text);
        textView.setText(activity.getString(R.string.dialog_subscribe_message_active_1, subscriptionEndDate, iviPurchase.paymentInfo.ps_display_name));

        builder.setView(view)
                .setPositiveButton(R.string.button_ok, null).build().show();
    }

    /**
     * Dialog for a subscription whose renewal charge is being retried; the asserts require a
     * retry-phase purchase not paid through PsMethod.ANDROID or IOS. The message combines the end
     * date, the next retry date and the payment system's name; the positive button runs the
     * caller's change-payment listener and the negative opens the cancel confirmation.
     */
    public static void showDialogSubscriptionRenewalFailed(final Activity activity, final User user, final String subscriptionEndDate, final IviPurchase iviPurchase, final DialogInterface.OnClickListener onChangePaymentClickListener) {
        Assert.assertNotNull(user);
        Assert.assertNotNull(iviPurchase);
        Assert.assertTrue(iviPurchase.paymentInfo.ps_method != PsMethod.ANDROID);
        Assert.assertTrue(iviPurchase.paymentInfo.ps_method != PsMethod.IOS);
        Assert.assertTrue(iviPurchase.isOnRenewalRetryPhase());

        final DialogBuilder builder = new DialogBuilder(activity);

        // Reuses the cancelable layout, but addPayments is never called here, so no payment rows
        // are added.
        final View view = LayoutInflater.from(activity).inflate(R.layout.dialog_subscribe_active_ok_cancel, null);

        // скрываем варианты оплаты
        view.findViewById(R.id.dialog_subscribe_purchase_options_text).setVisibility(View.GONE);

        final TextView textView = (TextView) view.findViewById(R.id.dialog_subscribe_message_active_text);
        textView.setText(activity.getString(R.string.dialog_subscription_renewal_failed_message, subscriptionEndDate, getSubscriptionNextRenewalTryDate(iviPurchase), iviPurchase.paymentInfo.ps_display_name));

        builder.setNegativeButton(R.string.dialog_subscribe_button_cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                showDialogCancelSubscription(activity, user, subscriptionEndDate, iviPurchase);
            }
        });
        builder.setView(view)
                .setPositiveButton(R.string.dialog_subscription_renewal_failed_change_payment, onChangePaymentClickListener).build().show();
    }

    /**
     * Fills the dialog_subscribe_payments layout with two-column rows for the payment options of
     * the first purchase option only; with no purchase options the heading is hidden and nothing
     * is added. Options are split column-wise: n options give ceil(n/2) rows, and row i shows
     * option i on the left and option i + rows on the right. Example: 5 options give 3 rows
     * pairing 0 with 3, 1 with 4, and 2 alone.
     */
    public static void addPayments(final Activity activity, final View view, final ProductOptions productOptions) {
        if (productOptions == null || ArrayUtils.isEmpty(productOptions.purchase_options)) {
            view.findViewById(R.id.dialog_subscribe_purchase_options_text).setVisibility(View.GONE);
            return;
        }
        final LinearLayout layout = (LinearLayout) view.findViewById(R.id.dialog_subscribe_payments);
        final PurchaseOption rent_option = productOptions.purchase_options[0];
        final PaymentOption mPaymentOptions[] = rent_option.payment_options;
        final int counterPaymentOptions = mPaymentOptions.length;
        // Integer ceiling of half the option count, e.g. 5 / 2 + 1 = 3; an empty payment_options
        // array gives 0 rows while the heading stays visible.
        final int countPayments = counterPaymentOptions / 2 + ((counterPaymentOptions % 2 == 0) ? 0 : 1);
        final Resources res = activity.getResources();
        for (int i = 0; i < countPayments; i++) {
            final LinearLayout child = (LinearLayout) activity.getLayoutInflater().inflate(R.layout.dialog_item_subscribe, null);
            final PaymentOption option1 = mPaymentOptions[i];
            PaymentOption option2 = null;
            // The right slot is filled only while i + countPayments is in range; with an odd count
            // only the last row lacks it.
            if ((i + countPayments) < mPaymentOptions.length) {
                option2 = mPaymentOptions[i + countPayments];
            }
            if (option2 == null) {
                // The unused second slot is hidden so only the first option shows in this row.
                final FrameLayout frameLayout = (FrameLayout) child.findViewById(R.id.subscribe_item_2);
                frameLayout.setVisibility(View.GONE);
                final TextView firstPaymentOption = (TextView) child.findViewById(R.id.subscribe_item_1_text);
                firstPaymentOption.setText(option1.ps_display_name);
                final Drawable drawable = getPsMethodDrawable(res, option1.ps_method);
                firstPaymentOption.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
            } else {
                final TextView firstPaymentOption = (TextView) child.findViewById(R.id.subscribe_item_1_text);
                firstPaymentOption.setText(option1.ps_display_name);
                Drawable drawable = getPsMethodDrawable(res, option1.ps_method);
                firstPaymentOption.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);

                final TextView secondPaymentOption = (TextView) child.findViewById(R.id.subscribe_item_2_text);
                secondPaymentOption.setText(option2.ps_display_name);
                drawable = getPsMethodDrawable(res, option2.ps_method);
                secondPaymentOption.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
            }

            layout.addView(child);
        }
    }

    /**
     * Looks up the icon by ordinal, falling back to the UNKNOWN icon when the key is missing; a
     * null ps_method throws at ordinal().
     */
    public static Drawable getPsMethodDrawable(final Resources res, final PsMethod ps_method) {
        final int resId = PS_METHOD_RES_IDS.get(ps_method.ordinal(), PS_METHOD_RES_IDS.get(PsMethod.UNKNOWN.ordinal()));
        return res.getDrawable(resId);
    }

    /**
     * Confirmation dialog before cancelling: the warning depends on purchase state, checked as
     * retry phase, then active trial, then a default text naming subscriptionEndDate. Confirming
     * sends model message 1170 with user through the Presenter singleton; the negative button only
     * dismisses.
     */
    public static void showDialogCancelSubscription(final Activity activity, final User user, final String subscriptionEndDate, final IviPurchase iviPurchase) {
        Assert.assertNotNull(iviPurchase);
        final DialogBuilder builder = new DialogBuilder(activity);

        final LayoutInflater inflater = LayoutInflater.from(activity);
        final View view = inflater.inflate(R.layout.dialog_subscribe_cancel, null);

        final TextView textView = (TextView) view.findViewById(R.id.dialog_subscribe_cancel_message_text);
        String trialEndWarningStr;
        // Retry phase takes priority over an active trial when both hold.
        if (iviPurchase.isOnRenewalRetryPhase()) {
            trialEndWarningStr = activity.getString(R.string.dialog_subscribe_cancel_message_2_renewal);
        } else if (iviPurchase.is_trial_active) {
            trialEndWarningStr = activity.getString(R.string.dialog_subscribe_cancel_message_2_trial);
        } else {
            trialEndWarningStr = activity.getString(R.string.dialog_subscribe_cancel_message_2, subscriptionEndDate);
        }
        textView.setText(trialEndWarningStr);

        builder.setView(view);
        builder.setPositiveButton(R.string.dialog_subscribe_cancel_button_positive, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Presenter.getInst().sendModelMessage(1170, user);
            }
        });

        builder.setNegativeButton(R.string.dialog_subscribe_cancel_button_negative, null);
        builder.build().show();
    }

    /**
     * Shown after cancellation with the same message priority as the confirmation dialog, except
     * that a null iviPurchase is allowed and falls through to the default text with the end date.
     */
    public static void showDialogSubscriptionCanceled(final Activity activity, final String subscriptionEndDate, final IviPurchase iviPurchase) {

        final DialogBuilder builder = new DialogBuilder(activity);

        final LayoutInflater inflater = LayoutInflater.from(activity);
        final View view = inflater.inflate(R.layout.dialog_subscribe_canceled, null);

        final TextView textView = (TextView) view.findViewById(R.id.dialog_subscribe_canceled_message_text);
        String cancelledStr;
        if ((iviPurchase != null) && iviPurchase.isOnRenewalRetryPhase()) {
            cancelledStr = activity.getString(R.string.dialog_subscribe_cancelled_message_2_renewal);
        } else if ((iviPurchase != null) && iviPurchase.is_trial_active) {
            cancelledStr = activity.getString(R.string.dialog_subscribe_canceled_message_2_trial);
        } else {
            cancelledStr = activity.getString(R.string.dialog_subscribe_canceled_message_2, subscriptionEndDate);
        }
        textView.setText(cancelledStr);

        builder.setView(view);
        builder.setPositiveButton(R.string.button_ok, null);
        builder.build().show();
    }

    /**
     * Titled message dialog naming subscriptionEndDate, with an OK button only.
     */
    public static void showDialogSubscriptionWithoutAutoprolongation(final Activity activity, final String subscriptionEndDate) {
        final DialogBuilder builder = new DialogBuilder(activity);
        builder.setTitle(R.string.dialog_subscribe_title_without_prolong);
        final String message = activity.getString(R.string.dialog_subscribe_message_without_prolong, subscriptionEndDate);
        builder.setMessage(message);
        builder.setPositiveButton(R.string.button_ok, null);
        builder.build().show();
    }

    /**
     * Rewrites in place the title of each payment system whose method is exactly "android",
     * inserting balance; other entries are untouched, and a null method does not match.
     */
    public static void setBalanceToPaymentSystems(final PaymentSystem[] paymentSystems, final String balance, final Resources res) {
        for (PaymentSystem paymentSystem : paymentSystems) {
            if ("android".equals(paymentSystem.method)) {
                paymentSystem.title = res.getString(R.string.dialog_subscribe_message_android_account, balance);
            }
        }
    }

    /**
     * Collapses items belonging to a compilation: the first item seen for each compilation id is
     * kept and turned into a compilation entry (title from compilation_title, isVideo false, kind
     * 2), later items with that id are dropped, and non-compilation items pass through in order.
     * The list holds the caller's objects, so kept items change in the input array too. Example:
     * A(c5), B, C(c5) returns retitled A, then B.
     */
    public static ShortContentInfo[] filterHistory(final ShortContentInfo[] shortContentInfos) {
        final ArrayList<ShortContentInfo> list = new ArrayList<>(Arrays.asList(shortContentInfos));
        final Iterator<ShortContentInfo> iterator = list.iterator();
        final List<Integer> existedIds = new ArrayList<>();
        while (iterator.hasNext()) {
            final ShortContentInfo shortContentInfo = iterator.next();
            if (shortContentInfo.isCompilation()) {
                if (existedIds.contains(shortContentInfo.compilation)) {
                    // Removing through the iterator avoids ConcurrentModificationException while
                    // the list is being scanned.
                    iterator.remove();
                } else {
                    shortContentInfo.title = shortContentInfo.compilation_title;
                    shortContentInfo.isVideo = false;
                    shortContentInfo.kind = 2;
                    existedIds.add(shortContentInfo.compilation);
                }
            }
        }
        // The array is sized to the survivors, so dropped duplicates leave no null gaps.
        return list.toArray(new ShortContentInfo[list.size()]);
    }

    /**
     * Pops the current screen first, then calls showFragTwo with 29 and a bundle whose
     * ivi_plus_catalog_type is 2.
     */
    private static void openBlockbustersBlock(MainActivity activity) {
        final Bundle bundle = new Bundle();
        bundle.putInt("ivi_plus_catalog_type", 2);
        activity.onBackPressed();
        activity.showFragTwo(bundle, 29);
    }

    /**
     * Same navigation as openBlockbustersBlock, but with catalog type 1.
     */
    private static void openSubscriptionsBlock(MainActivity activity) {
        final Bundle bundle = new Bundle();
        bundle.putInt("ivi_plus_catalog_type", 1);
        activity.onBackPressed();
        activity.showFragTwo(bundle, 29);
    }

    /**
     * Parses with DateUtils.parseIviDate and reformats as a short date; returns null for null,
     * empty or unparsable input.
     */
    public static String formatSubscriptionDate(final String dateString) {
        if (!TextUtils.isEmpty(dateString)) {
            final Date date = DateUtils.parseIviDate(dateString);
            if (date != null) {
                return DateUtils.formatShortDate(date);
            }
        }
        return null;
    }

    /**
     * finish_time is turned into a string and back so it follows the same parse-and-format path; a
     * null offer yields null.
     */
    public static String getSubscriptionEndDate(IviPurchase offer) {
        return (offer != null ? formatSubscriptionDate(DateUtils.formatIviDate(offer.finish_time)) : null);
    }

    /**
     * Same computation from finish_time as getSubscriptionEndDate.
     */
    public static String getSubscriptionRealEndDate(IviPurchase offer) {
        return (offer != null ? formatSubscriptionDate(DateUtils.formatIviDate(offer.finish_time)) : null);
    }

    /**
     * Formats next_renewal_try_time the same way; the renewal-failed dialog uses it for the retry
     * date.
     */
    public static String getSubscriptionNextRenewalTryDate(IviPurchase offer) {
        return (offer != null ? formatSubscriptionDate(DateUtils.formatIviDate(offer.next_renewal_try_time)) : null);
    }

}
