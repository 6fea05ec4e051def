/*
 * Builds and shows AlertDialogs through the Dialogs builder factory: content-unavailable notices,
 * plain and two-button messages, server-driven action dialogs, an age gate, an app update prompt,
 * a video quality picker and offline playback error messages. Several methods return without
 * showing anything when the activity is null or finishing. The age gate keeps a shared static flag
 * so only one such dialog is open at a time, and it writes the global ero check status once the
 * user confirms. The nested OfflineDialog helpers choose a content-type word from the file's
 * categories and pass the formatted message to showDialog or showDialogWithCustomButtons.
 */
package ru.valvonex.client.utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.support.v7.app.AlertDialog;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.facebook.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import ru.valvonex.client.view.AccessToSectionCheckListener;
import ru.valvonex.client.view.dialog.Dialogs;
import ru.valvonex.framework.model.UserController;
import ru.valvonex.framework.utils.BaseConstants;
import ru.valvonex.framework.utils.BaseUtils;
import ru.valvonex.logging.L;
import ru.valvonex.models.Controls;
import ru.valvonex.models.OfflineFile;
import ru.valvonex.models.WhoAmI;
import ru.valvonex.models.content.Genre;
import ru.valvonex.models.content.IContent;
import ru.valvonex.models.format.ContentQuality;
import ru.valvonex.models.user.User;
import ru.valvonex.player.settings.ContentSettingsController;
import ru.valvonex.utils.ArrayUtils;
import ru.valvonex.utils.Assert;
import ru.valvonex.utils.DateUtils;

/**
 * Static helpers only; the single piece of state is the access-dialog flag below.
 */
public final class DialogUtils {
    /**
     * Shared by every caller. It is set just before the access dialog is shown and cleared when
     * that dialog's window goes away, by a button or otherwise.
     */
    static boolean sAccessRestrictedDialogIsShowing = false;

    /**
     * Checks if content is unavailable and if so, shows a dialog explaining why.
     *
     * @param activity  the activity to show the dialog in.
     * @param whoAmI    the user info to check for geo-restriction.
     * @param iContent  the content to check.
     * @return true if the content is unavailable.
     */
    public static boolean showUnavailableContentDialogIfNeeded(final Activity activity, final WhoAmI whoAmI, final IContent iContent) {

        // Starts as unavailable and is cleared only for available or purchased-fake content, so a
        // finishing activity still gets true but no dialog.
        boolean result = true;
        if (iContent.isAvailable() || iContent.isPurchasedFake()) {
            result = false;
        } else if (!activity.isFinishing()) {
            // Country check: the user's country name is mapped to a code through
            // BaseConstants.COUNTRIES and compared case-insensitively with the content's country
            // list; a null whoAmI, an unknown name or an empty list leaves it false.
            boolean availableInCountry = false;
            final StringBuilder subsites = new StringBuilder();
            final String countryName = whoAmI != null ? whoAmI.country_name : null;
            if (!TextUtils.isEmpty(countryName)) {
                final String countryCode = BaseConstants.COUNTRIES.get(countryName);
                if (!TextUtils.isEmpty(countryCode) && !ArrayUtils.isEmpty(iContent.getAvailableInCountries())) {
                    for (final String availableInCountry1 : iContent.getAvailableInCountries()) {
                        if (countryCode.equalsIgnoreCase(availableInCountry1)) {
                            availableInCountry = true;
                            break;
                        }
                    }
                }
            }

            // Subsite check: an "android" entry sets the flag, and each other entry is mapped
            // through BaseConstants.PLATFORMS and joined with ", ", so two other entries give "X,
            // Y" for the message.
            boolean availableOnSubsite = false;
            if (!ArrayUtils.isEmpty(iContent.getSubsitesAvailability())) {
                for (String s : iContent.getSubsitesAvailability()) {
                    if ("android".equalsIgnoreCase(s)) {
                        availableOnSubsite = true;
                    } else {
                        if (!TextUtils.isEmpty(subsites)) {
                            subsites.append(", ");
                        }
                        subsites.append(BaseConstants.PLATFORMS.get(s));
                    }
                }
            }

            // The content kind picks the type word: movie is tested first, then serial, then
            // cartoon, with a fallback for anything else.
            final int type;
            if (iContent.isMovie()) {
                type = R.string.string_7f110209;
            } else if (iContent.isSerial()) {
                type = R.string.string_7f11020a;
            } else if (iContent.isCartoon()) {
                type = R.string.string_7f110207;
            } else {
                type = R.string.string_7f110208;
            }
            final String typeString = activity.getResources().getString(type);
            final String messageText;
            // Three messages: available on this platform but not in the country; available in the
            // country but not on this platform, which also lists the other platforms; and every
            // other case, including both or neither, gets the generic text.
            if (!availableInCountry && availableOnSubsite) {
                messageText = activity.getResources().getString(R.string.string_7f1101cd, typeString);
            } else if (!availableOnSubsite && availableInCountry) {
                messageText = activity.getResources().getString(R.string.string_7f1101ce, typeString, subsites);
            } else {
                messageText = activity.getResources().getString(R.string.string_7f1101cc, typeString);
            }

            // A positive button with a null listener only closes the dialog; the method has
            // already settled its return value.
            Dialogs.newDialogBuilder(activity)
                    .setTitle(R.string.string_7f110557)
                    .setMessage(messageText)
                    .setPositiveButton(R.string.string_7f1103f3, null)
                    .create()
                    .show();
        }
        return result;
    }

    /**
     * Message-only dialog with one closing button; nothing is shown when the activity is null or
     * finishing.
     */
    public static void showDialog(final CharSequence message, final Activity activity) {
        if (activity != null && !activity.isFinishing()) {
            Dialogs.newDialogBuilder(activity)
                    .setMessage(message)
                    .setPositiveButton(R.string.string_7f1103f3, null)
                    .setOnCancelListener(null)
                    .create()
                    .show();
        }
    }

    /**
     * Same as the overload above but with a fixed message resource.
     */
    public static void showDialog(final Activity activity) {
        if (activity != null && !activity.isFinishing()) {
            Dialogs.newDialogBuilder(activity)
                    .setMessage(R.string.string_7f110229)
                    .setPositiveButton(R.string.string_7f1103f3, null)
                    .setOnCancelListener(null)
                    .create()
                    .show();
        }
    }

    /**
     * Unlike the other overloads this one does not check the context before showing, and being
     * cancelable it also closes on back without calling either listener.
     */
    public static void showDialog(final Context context, final int titleResId, final int messageResId,
            final int resPositiveButton, final DialogInterface.OnClickListener listenerPositiveButton,
            final int resNegativeButton, final DialogInterface.OnClickListener listenerNegativeButton) {
        Dialogs.newDialogBuilder(context)
                .setTitle(titleResId)
                .setMessage(messageResId)
                .setPositiveButton(resPositiveButton, listenerPositiveButton)
                .setNegativeButton(resNegativeButton, listenerNegativeButton)
                .setCancelable(true)
                .create()
                .show();
    }

    /**
     * Adds a caller-labelled positive button plus a fixed negative button that only closes the
     * dialog.
     */
    public static void showDialogWithCustomButtons(final CharSequence message,
                                                   final int resPositiveButton,
                                                   final Activity activity,
                                                   final DialogInterface.OnClickListener listenerPositiveButton) {
        if (activity != null && !activity.isFinishing()) {
            Dialogs.newDialogBuilder(activity)
                    .setMessage(message)
                    .setPositiveButton(resPositiveButton, listenerPositiveButton)
                    .setNegativeButton(R.string.string_7f11012d, null)
                    .setOnCancelListener(null)
                    .create()
                    .show();
        }
    }

    public static void showDialogWithActions(final CharSequence title, final CharSequence message, final Controls controls,
                                             final DialogInterface.OnClickListener controlListener, final DialogInterface.OnDismissListener dismissListener,
                                             final Activity activity) {

        if (activity != null && !activity.isFinishing()) {
            // Either flag is false when controls itself is null, so a null controls gives the
            // fallback close button and no action button.
            final boolean hasCancel = controls != null && controls.cancel != null;
            final boolean hasAction = controls != null && controls.main != null;
            final AlertDialog.Builder builder = Dialogs.newDialogBuilder(activity)
                    .setCancelable(true)
                    .setOnDismissListener(dismissListener);
            // Title and message are set only when non-empty, so an empty title leaves no title bar
            // text.
            if (!TextUtils.isEmpty(title)) {
                builder.setTitle(title);
            }
            if (!TextUtils.isEmpty(message)) {
                builder.setMessage(message);
            }

            // The negative button takes controls.cancel's caption when present, otherwise a
            // fallback label; it never has a listener, so only the dismiss listener reports it.
            if (hasCancel) {
                builder.setNegativeButton(controls.cancel.caption, null);
            } else {
                builder.setNegativeButton(R.string.string_7f1103f3, null);
            }

            // The positive button appears only with both controls.main and a listener, so a null
            // controlListener leaves a single-button dialog.
            if (hasAction && controlListener != null) {
                builder.setPositiveButton(controls.main.caption, controlListener);
            }

            builder.create().show();
        }
    }

    /**
     * Calls listener.onChecked(true) at once when access is allowed, otherwise shows the confirm
     * dialog. While the flag says a dialog is up, the call returns without notifying this listener
     * at all.
     */
    public static void showAccessRestrictedDialogIfNeeded(final Context context, int contentRestrict, final AccessToSectionCheckListener listener, int... genres) {
        if (!sAccessRestrictedDialogIsShowing) {
            Assert.assertNotNull(context);
            Assert.assertNotNull(listener);
            boolean isAllowed = false;
            // The current user comes from the UserController singleton; no user or no birthday
            // keeps age at 0, which never passes the age test.
            final User user = UserController.getInstance().getCurrentUser();
            // age stays 0 when the birthday is unknown
            int age = 0;
            // Age in whole years: born 15 June 2000 and checked on 10 March 2018 gives 2018 - 2000
            // = 18, then 17 because March is before June; on 15 June 2018 it stays 18. Both months
            // come from Calendar, so their zero-based numbering cancels out.
            if (user != null && !TextUtils.isEmpty(user.birthday)) {
                final Date birthdayDate = DateUtils.parseShortIviDate(user.birthday);
                if (birthdayDate != null) {
                    final Calendar calendarNow = Calendar.getInstance();
                    int yearNow = calendarNow.get(Calendar.YEAR);
                    int monthNow = calendarNow.get(Calendar.MONTH);
                    int dayNow = calendarNow.get(Calendar.DAY_OF_MONTH);
                    final Calendar calendarBirthday = Calendar.getInstance();
                    calendarBirthday.setTime(birthdayDate);
                    int yearBirthday = calendarBirthday.get(Calendar.YEAR);
                    int monthBirthday = calendarBirthday.get(Calendar.MONTH);
                    int dayBirthday = calendarBirthday.get(Calendar.DAY_OF_MONTH);
                    age = yearNow - yearBirthday;
                    if (monthNow < monthBirthday || (monthNow == monthBirthday && dayNow < dayBirthday)) {
                        // birthday hasn't come yet this year
                        age--;
                    }
                }
            }
            // Allowed when a confirmation was recorded earlier, when the restriction is under 18
            // and no genre is ero, or when the age is 18 or more; otherwise the dialog decides.
            if (BaseUtils.Ero.sEroCheckStatus == BaseUtils.EroCheckStatus.ALREADY_18
                    || (contentRestrict < 18 && !Genre.isEro(genres))
                    || age >= 18) {
                isAllowed = true;
            }
            if (isAllowed) {
                listener.onChecked(true);
            } else {
                // Set before building so a second call made while this dialog is up returns early.
                sAccessRestrictedDialogIsShowing = true;
                // Not cancelable, so only the two buttons close it; removal of its window clears the
                // flag too.
                final AlertDialog.Builder builder = Dialogs.newDialogBuilder(context)
                        .setMessage(R.string.string_7f110289)
                        .setCancelable(false)
                        .setPositiveButton(R.string.string_7f11028a, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(final DialogInterface dialog, final int which) {
                                // Stores the confirmation globally, so later checks pass without
                                // showing the dialog again.
                                BaseUtils.Ero.sEroCheckStatus = BaseUtils.EroCheckStatus.ALREADY_18;
                                sAccessRestrictedDialogIsShowing = false;
                                dialog.dismiss();
                                listener.onChecked(true);
                            }
                        })
                        .setNegativeButton(R.string.string_7f110288, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(final DialogInterface dialog, final int which) {
                                // Declining leaves the stored status unchanged and reports false.
                                sAccessRestrictedDialogIsShowing = false;
                                dialog.dismiss();
                                listener.onChecked(false);
                            }
                        });
                final AlertDialog accessDialog = builder.create();
                // Without this, a dialog removed by any path other than the two buttons would
                // leave the flag set, and every later call would return without a dialog or a
                // callback.
                accessDialog.getWindow().getDecorView().addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                    @Override
                    public void onViewAttachedToWindow(final View v) {
                    }

                    @Override
                    public void onViewDetachedFromWindow(final View v) {
                        sAccessRestrictedDialogIsShowing = false;
                    }
                });
                accessDialog.show();
            }

        }
    }

    public static void showUpdateDialog(final Activity activity, final int titleId, final int textId, final String whatsNew, final boolean isForceUpdate) {
        if (!activity.isFinishing()) {
            // Message layout is the text resource, a blank line, then whatsNew and a trailing
            // newline.
            final String description = activity.getString(textId) + "\n\n" + whatsNew + "\n";
            // Not cancelable, so back and outside touches do nothing; with a force update the
            // store button is the only way out.
            final AlertDialog.Builder dialogBuilder = Dialogs.newDialogBuilder(activity)
                    .setMessage(description)
                    .setTitle(titleId)
                    .setCancelable(false)
                    .setPositiveButton(R.string.string_7f110560,
                            new DialogInterface.OnClickListener() {

                                @Override
                                public void onClick(final DialogInterface dialog, final int which) {
                                    dialog.dismiss();
                                    // Opens the store listing for this package through a market:
                                    // link; when no app can handle it, the error is logged and the
                                    // dialog is already gone.
                                    try {
                                        activity.startActivity(new Intent(Intent.ACTION_VIEW)
                                                .setData(Uri.parse("market://details?id=ru.valvonex.client")));
                                    } catch (final ActivityNotFoundException e) {
                                        L.ee(e);
                                    }
                                }

                            });
            // The dismiss-only negative button is added only for optional updates.
            if (!isForceUpdate) {
                dialogBuilder.setNegativeButton(R.string.string_7f110561,
                        new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(final DialogInterface dialog, final int which) {
                                dialog.dismiss();
                            }
                        });
            }
            // The app's own icon is attached when the package manager finds it; a lookup failure
            // is logged and the dialog shows without an icon.
            Drawable icon = null;
            try {
                final PackageManager pm = activity.getPackageManager();
                final ApplicationInfo ai = pm.getApplicationInfo(activity.getPackageName(), 0);
                icon = pm.getApplicationIcon(ai);
            } catch (final PackageManager.NameNotFoundException e) {
                L.ee(e);
            }
            if (icon != null) {
                dialogBuilder.setIcon(icon);
            }
            dialogBuilder.create().show();
        }
    }

    /**
     * Generates a dialog which provides a built-in way to select the video quality.
     *
     * @param context the activity to show the dialog in.
     * @param currentQuality current selected quality
     * @param providedQualities the qualities the video can be played in.
     * @param providedPaidQualities extra paid qualities, if any. Will be
     *        pre-pended to the result dialog.
     * @param onQualityCheckedListener the listener notified about the selected quality.
     * @return the created dialog.
     */
    public static AlertDialog generateQualitySelectorDialog(final Activity context, final ContentQuality currentQuality, final List<ContentQuality> providedQualities, final List<ContentQuality> providedPaidQualities, final OnQualityCheckedListener onQualityCheckedListener) {
        // Sorts the caller's lists in place. Paid qualities come first, then the regular ones,
        // e.g. paid [B] and regular [A, C] give [B, A, C], so a checked row position indexes
        // actualQualities directly.
        Collections.sort(providedQualities);
        final List<ContentQuality> actualQualities = new ArrayList<>();
        if (providedPaidQualities != null) {
            Collections.sort(providedPaidQualities);
            actualQualities.addAll(providedPaidQualities);
        }
        actualQualities.addAll(providedQualities);

        final AlertDialog.Builder qualitySelectDialogBuilder = Dialogs.newDialogBuilder(context);
        qualitySelectDialogBuilder.setCancelable(true);
        qualitySelectDialogBuilder.setTitle(R.string.string_7f1101eb);
        qualitySelectDialogBuilder.setNegativeButton(R.string.string_7f1101e9, null);
        qualitySelectDialogBuilder.setPositiveButton(R.string.string_7f1101ea,
                (dialog, which) -> {
                    final AlertDialog alertDialog = (AlertDialog) dialog;
                    // Position -1 means no row is checked, e.g. the current quality was absent and
                    // the user tapped nothing; the press then just closes the dialog.
                    final int selectedItem = alertDialog.getListView().getCheckedItemPosition();
                    if (selectedItem < 0) {
                        return;
                    }
                    final ContentQuality newQuality = actualQualities.get(selectedItem);
                    // Paid is decided by membership in the paid list, so a quality in both lists
                    // counts as paid even when chosen from the regular block.
                    final boolean usePaidFormat = providedPaidQualities != null
                            && providedPaidQualities.indexOf(newQuality) != -1;
                    Assert.assertNotNull(newQuality);
                    if (onQualityCheckedListener != null) {
                        onQualityCheckedListener.onQualityChecked(newQuality, usePaidFormat);
                    }
                });

        // Per-row labels and paid flags; a row is paid when its index falls inside the leading
        // paid block, e.g. with one paid quality only row 0 is paid.
        final CharSequence[] titles = new String[actualQualities.size()];
        final boolean[] isPaid = new boolean[actualQualities.size()];
        for (int i = 0; i < actualQualities.size(); i++) {
            titles[i] = context.getResources().getString(ContentSettingsController.getQualityNameResId(actualQualities.get(i)));
            isPaid[i] = providedPaidQualities != null && i < providedPaidQualities.size();
        }

        // -1 when the current quality is absent, which leaves no row checked at first.
        final int checkedItem = actualQualities.indexOf(currentQuality);
        final BaseAdapter adapter = new BaseAdapter() {
            @Override
            public int getCount() {
                return titles.length;
            }

            @Override
            public Object getItem(final int position) {
                return titles[position];
            }

            @Override
            public long getItemId(final int position) {
                return titles[position].hashCode();
            }

            @Override
            public View getView(final int position, View convertView, final ViewGroup parent) {
                // Reuses the recycled row view when the list passes one and inflates only when it
                // is null.
                if (convertView == null) {
                    convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_7f0d0110, parent, false);
                }
                final TextView text = (TextView) convertView.findViewById(R.id.text);
                if (isPaid[position]) {
                    // The two leading spaces give the span a character to replace: the icon covers
                    // index 0 and the second space separates it from the label.
                    final SpannableString spanString = new SpannableString("  " + titles[position]);
                    final Drawable drawable = parent.getResources().getDrawable(2131231462);
                    // An ImageSpan needs drawable bounds to size itself, so they are set to the
                    // drawable's intrinsic size.
                    drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                    final ImageSpan span = new ImageSpan(drawable, ImageSpan.ALIGN_BASELINE);
                    spanString.setSpan(span, 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    text.setText(spanString);
                } else {
                    text.setText(titles[position]);
                }

                return convertView;
            }
        };

        // Single-choice mode with a custom adapter. With no item click listener, tapping a row
        // only checks it, and the choice is read when the positive button is pressed.
        qualitySelectDialogBuilder.setSingleChoiceItems(adapter, checkedItem, null);
        final AlertDialog dialog;
        dialog = qualitySelectDialogBuilder.create();

        if (checkedItem == 1) {
            dialog.getListView().post(() -> dialog.getListView().smoothScrollToPosition(0));
        }

        // not focusable until shown, so the system UI visibility of the activity is kept
        dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        // Copies the activity's system UI visibility flags onto the dialog's decor view so the
        // dialog keeps the same bars and layout.
        dialog.getWindow().getDecorView().setSystemUiVisibility(context.getWindow().getDecorView().getSystemUiVisibility());
        // Focus is restored once the dialog is shown so its list and buttons can take key input.
        dialog.setOnShowListener((DialogInterface dialog1) -> {
            dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        });

        return dialog;
    }

    /**
     * Receives the chosen quality and whether it was found in the paid set.
     */
    public interface OnQualityCheckedListener {
        void onQualityChecked(ContentQuality newQuality, boolean usePaidQuality);
    }

    /**
     * Offline playback error dialogs; each builds its text from a content-type word and a message
     * resource, then reuses the outer helpers.
     */
    public static final class OfflineDialog {
        private static int getContentType(final OfflineFile file) {
            final int contentTypeRes;
            // Category 15 is tested before 17, so a file in both gets the first word; any other
            // file gets the fallback word.
            if (ArrayUtils.contains(file.categories, 15)) {
                contentTypeRes = R.string.string_7f11016d;
            } else if (ArrayUtils.contains(file.categories, 17)) {
                contentTypeRes = R.string.string_7f110169;
            } else {
                contentTypeRes = R.string.string_7f11016b;
            }
            return contentTypeRes;
        }

        public static void showTvodErrorDialog(final Activity activity, final OfflineFile file) {
            final int contentTypeRes = getContentType(file);
            final String contentType = activity.getString(contentTypeRes);
            final String message = activity.getString(R.string.string_7f11022e, contentType);
            showDialog(message, activity);
        }

        public static void showSdCardRemovedErrorDialog(final Activity activity, final OfflineFile file) {
            final int contentTypeRes = getContentType(file);
            final String contentType = activity.getString(contentTypeRes);
            final String message = activity.getString(R.string.string_7f11022b, contentType);
            showDialog(message, activity);
        }

        /**
         * Signed-in users get a plain one-button dialog; others also get a login button wired to
         * loginListener.
         */
        public static void showNeedAuthorizeErrorDialog(final Activity activity, final DialogInterface.OnClickListener loginListener, final OfflineFile file, final boolean isAuthorized) {
            final int contentTypeRes = getContentType(file);
            final String contentType = activity.getString(contentTypeRes);
            final String message = activity.getString(R.string.string_7f11022a, contentType);
            if (isAuthorized) {
                showDialog(message, activity);
            } else {
                showDialogWithCustomButtons(message, R.string.string_7f1100a3, activity, loginListener);
            }
        }

        public static void showSvodErrorDialog(final Activity activity, final DialogInterface.OnClickListener subscribeListener, final OfflineFile file) {
            final int contentTypeRes = getContentType(file);
            final String contentType = activity.getString(contentTypeRes);
            // The paywall flag in the file's stored version info chooses both the message and the
            // subscribe button label.
            final int messageResId = file.localRpcContext.versionInfo.paywall ? R.string.string_7f11022d : R.string.string_7f11022c;
            final int buttonResId = file.localRpcContext.versionInfo.paywall ? R.string.string_7f110163 : R.string.string_7f110162;
            showDialogWithCustomButtons(activity.getString(messageResId, contentType), buttonResId, activity, subscribeListener);
        }

    }
}
