/*
 * Turns an AppError into user feedback: a long toast for two error kinds, a modal AlertDialog for
 * a fixed list of others, and only log lines for the rest. Every onError overload funnels into the
 * five-argument one, which fills in a null message, a null negative button or cancelable true.
 * Only one dialog is held in mDialog at a time, and a new dialog dismisses the old one first.
 * Dialog text comes from an explicit string or from ERROR_MESSAGE_RES_IDS. For four error kinds it
 * is a two-part view whose second part can be a link that posts an event and closes the dialog.
 */
package ru.valvonex.client.utils;


import ru.valvonex.client.R;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import ru.valvonex.client.dialog.BaseErrorHelper.AppError;
import ru.valvonex.client.view.dialog.Dialogs;
import ru.valvonex.logging.L;
import ru.valvonex.tools.EventBus;
import ru.valvonex.utils.Assert;

public final class ErrorHelper {

    private final Context mContext;

    /**
     * mIsAndroidTv is set to false in the only constructor, so the TV-specific resources below are
     * never chosen and the second message part is always clickable.
     */
    private final boolean mIsAndroidTv, mIsDark;

    /**
     * Holds the dialog currently or last shown. It is read by the on-show listener and by the
     * clickable span to dismiss it, and nulled when a new dialog replaces it.
     */
    public Dialog mDialog = null;

    public ErrorHelper(Context context, boolean isDark) {
        mContext = context;
        mIsDark = isDark;
        mIsAndroidTv = false;
    }

    /**
     * Same as the four-argument form with no negative button and a cancelable dialog.
     */
    public final void onError(AppError error, DialogButtonConfig listener) {
        onError(error, listener, null, true);
    }

    public final void onError(AppError error, DialogButtonConfig listener, boolean cancelable) {
        onError(error, listener, null, cancelable);
    }

    /**
     * Passes a null message, so the toast or dialog text falls back to getDefaultMessage.
     */
    public final void onError(AppError error, DialogButtonConfig positive, DialogButtonConfig negative, boolean cancelable) {
        onError(error, null, positive, negative, cancelable);
    }

    public final void onError(AppError error, String message, DialogButtonConfig positive, DialogButtonConfig negative, boolean cancelable) {
        L.dTag("Error", "Error type: ", error);
        L.d("error = ", error);

        try {
            // These two errors get only a toast, and mDialog is not touched, so any dialog already
            // on screen stays open.
            boolean showToast = error == AppError.ERROR_BIND_UNKNOWN_PROBLEM || error == AppError.ERROR_LOGIN;
            if (showToast) {
                Toast.makeText(mContext, message == null ? getDefaultMessage(error) : message, Toast.LENGTH_LONG)
                        .show();
            } else {
                // Before an open dialog is replaced, its dismiss and cancel listeners are cleared,
                // so callbacks set on the old dialog do not run when it is dismissed here.
                if (mDialog != null && mDialog.isShowing()) {
                    mDialog.setOnDismissListener(null);
                    mDialog.setOnCancelListener(null);
                    mDialog.dismiss();
                    mDialog = null;
                }
                // Any error not in this list and not toasted above produces only the log lines.
                boolean showDialog = error == AppError.ERROR_VIDEO_DATA_LOADING ||
                        error == AppError.ERROR_PLAY_VIDEO ||
                        error == AppError.ERROR_UNKNOWN_PROBLEM_PAID ||
                        error == AppError.ERROR_DRM_NOT_SUPPORTED_ERROR ||
                        error == AppError.ERROR_LOGIN ||
                        error == AppError.ERROR_LOCATION ||
                        error == AppError.ERROR_VIDEO_NOT_AVAILABLE_IN_REGION ||
                        error == AppError.ERROR_CONNECTION_PROBLEM ||
                        error == AppError.ERROR_SERVER_CONNECTION_PROBLEM ||
                        error == AppError.ERROR_BIND_SESSION_PROBLEM ||
                        error == AppError.ERROR_VIDEO_FILES_FOR_CAST_UNAVAILABLE ||
                        error == AppError.ERROR_VIDEO_OFFLINE_FILE_BAD_FORMAT ||
                        error == AppError.ERROR_UNKNOWN_PROBLEM;

                if (showDialog) {
                    // build flavor check
                    final boolean isCustomFlow = "mobile".equals("comigo");
                    final AlertDialog.Builder builder = Dialogs.newDialogBuilder(mContext);

                    // Every branch sets the same title. The first three build a custom two-part
                    // view, and the default branch uses plain message text.
                    switch (error) {
                        case ERROR_VIDEO_DATA_LOADING:
                            builder.setTitle(R.string.string_7f1102a7);
                            builder.setView(prepareErrorMessageView(R.string.string_7f11028c, (isCustomFlow ? R.string.string_7f11028e : (mIsAndroidTv ? R.string.string_7f11028f : R.string.string_7f11028d)), !mIsAndroidTv));
                            break;
                        case ERROR_PLAY_VIDEO:
                            builder.setTitle(R.string.string_7f1102a7);
                            builder.setView(prepareErrorMessageView(R.string.string_7f110291, (isCustomFlow ? R.string.string_7f110293 : (mIsAndroidTv ? R.string.string_7f110294 : R.string.string_7f110292)), !mIsAndroidTv));
                            break;
                        case ERROR_UNKNOWN_PROBLEM_PAID:
                        case ERROR_DRM_NOT_SUPPORTED_ERROR:
                            // Both labels have entries in ERROR_MESSAGE_RES_IDS, so the lookup
                            // returns a real resource id rather than SparseIntArray's default of
                            // 0.
                            int errorMessageResId = ERROR_MESSAGE_RES_IDS.get(error.ordinal());
                            builder.setTitle(R.string.string_7f1102a7);
                            builder.setView(prepareErrorMessageView(errorMessageResId, (isCustomFlow ? R.string.string_7f110293 : (mIsAndroidTv ? R.string.string_7f110294 : R.string.string_7f110292)), !mIsAndroidTv));
                            // A DRM-unsupported dialog is forced non-cancelable, whatever the
                            // caller passed, so back or an outside tap cannot close it and only
                            // its buttons can.
                            if (error == AppError.ERROR_DRM_NOT_SUPPORTED_ERROR) {
                                cancelable = false;
                            }
                            break;
                        default:
                            builder.setTitle(R.string.string_7f1102a7);
                            // An error with no map entry, such as
                            // ERROR_VIDEO_OFFLINE_FILE_BAD_FORMAT, gets an empty body here unless
                            // a message was passed in.
                            builder.setMessage(message == null ? getDefaultMessage(error) : message);
                            break;
                    }

                    // Without a caller-supplied positive button, a default one that only dismisses
                    // is added, so the dialog always has a positive button; the focus code below
                    // relies on that.
                    if (positive != null){
                        builder.setPositiveButton(positive.mTitleResId, positive.mListener);
                    } else {
                        builder.setPositiveButton(R.string.string_7f1102a0, (dialog, which) -> dialog.dismiss());
                    }
                    if (negative != null) {
                        builder.setNegativeButton(negative.mTitleResId, negative.mListener);
                    }

                    mDialog = builder.create();
                    mDialog.setCancelable(cancelable);
                    // AlertDialog buttons exist only once the dialog is shown, so focus is
                    // requested in the show listener. The null check covers mDialog being cleared
                    // before the callback runs. Making the button focusable in touch mode lets it
                    // take focus without a D-pad.
                    mDialog.setOnShowListener((dialog) -> {
                        if (mDialog != null) {
                            final Button button = ((AlertDialog) mDialog).getButton(DialogInterface.BUTTON_POSITIVE);
                            button.setFocusable(true);
                            button.setFocusableInTouchMode(true);
                            button.requestFocus();
                        }
                    });
                    mDialog.show();
                }
            }
        } catch (Exception e) {
            // Any exception while building or showing is logged and not rethrown, so callers never
            // see a failure from onError.
            L.e(e);
        }
    }

    /**
     * Looks up the error's ordinal. A null error or a missing entry yields 0, which returns an
     * empty string instead of calling getString with an invalid id.
     */
    private CharSequence getDefaultMessage(AppError error) {
        final int msgId = (error != null) ? ERROR_MESSAGE_RES_IDS.get(error.ordinal()) : 0;
        return (msgId > 0) ? mContext.getString(msgId) : "";
    }

    /**
     * Keyed by AppError ordinal and filled once at class load by an instance initializer. Several
     * errors share one text; for example, ERROR_UNKNOWN_PROBLEM and ERROR_BIND_UNKNOWN_PROBLEM map
     * to the same resource.
     */
    private static final SparseIntArray ERROR_MESSAGE_RES_IDS = new SparseIntArray() {{
        put(AppError.ERROR_LOGIN.ordinal(), R.string.string_7f11029b);
        put(AppError.ERROR_LOCATION.ordinal(), R.string.string_7f11029a);
        put(AppError.ERROR_DATA_LOADING.ordinal(), R.string.string_7f110298);
        put(AppError.ERROR_CONNECTION_PROBLEM.ordinal(), R.string.string_7f110297);
        put(AppError.ERROR_BIND_SESSION_PROBLEM.ordinal(), R.string.string_7f1102a9);
        put(AppError.ERROR_SERVER_CONNECTION_PROBLEM.ordinal(), R.string.string_7f1102a3);
        put(AppError.ERROR_VIDEO_FILES_FOR_CAST_UNAVAILABLE.ordinal(), R.string.string_7f110299);
        put(AppError.ERROR_UNKNOWN_PROBLEM.ordinal(), R.string.string_7f110428);
        put(AppError.ERROR_BIND_UNKNOWN_PROBLEM.ordinal(), R.string.string_7f110428);
        put(AppError.ERROR_UNKNOWN_PROBLEM_PAID.ordinal(), R.string.string_7f11042a);
        put(AppError.ERROR_DRM_NOT_SUPPORTED_ERROR.ordinal(), R.string.string_7f110429);
        put(AppError.ERROR_VIDEO_NOT_AVAILABLE_IN_REGION.ordinal(), R.string.string_7f1102ab);
    }};

    /**
     * Builds "message1 message2." into the inflated layout's TextView; when message2IsClickable is
     * true, a ClickableSpan covers only message2's characters.
     */
    private View prepareErrorMessageView(int message1ResId, int message2ResId, boolean message2IsClickable) {
        View rootView = LayoutInflater.from(mContext).inflate(R.layout.error_message_view, null);
        final TextView textView = (TextView) rootView.findViewById(2131362201);
        Assert.assertNotNull(textView);

        SpannableStringBuilder sb = new SpannableStringBuilder(mContext.getString(message1ResId));
        sb.append(" ");
        // The span starts after message1 and the space. For example, with a 9-character message1
        // the span starts at 10 and ends at 10 plus message2's length.
        int sendBugClickableIndex = sb.length();
        sb.append(mContext.getString(message2ResId));

        if (message2IsClickable) {
            final ClickableSpan clickableSpan = new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    // Posts view message 1124 with true over EventBus, then closes whatever dialog
                    // mDialog holds at click time.
                    EventBus.getInst().sendViewMessage(1124, Boolean.valueOf(true));
                    if (mDialog != null) {
                        mDialog.dismiss();
                    }
                }
            };
            sb.setSpan(clickableSpan, sendBugClickableIndex, sb.length(), 0);
            // LinkMovementMethod is what passes taps in the TextView on to ClickableSpans; without
            // it the span would not react.
            textView.setMovementMethod(LinkMovementMethod.getInstance());
        }

        // The period is appended only after the span has been set.
        sb.append('.');
        textView.setText(sb);
        return rootView;
    }

    /**
     * Pairs a button title resource with its click listener. The package-private fields are read
     * by onError for setPositiveButton and setNegativeButton.
     */
    public static final class DialogButtonConfig {
        final DialogInterface.OnClickListener mListener;
        final int mTitleResId;

        public DialogButtonConfig(int titleResId, DialogInterface.OnClickListener listener) {
            mListener = listener;
            mTitleResId = titleResId;
        }
    }
}
