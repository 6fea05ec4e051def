/*
 * Tracks the dialogs of one Activity (alert dialogs, dialog fragments, dialog controllers, popup
 * list windows and snackbars) in a registry keyed by tag. Opening a dialog under a tag first
 * closes the one already there, and dismissAll and hasShowingDialog walk the registry by runtime
 * type. The show methods build a dialog, then either register it directly or pass it to show,
 * which defers it through the AliveRunner. The constructor wires up the lifecycle listener and the
 * event-bus callback, and onDestroy removes them; a player-fragment event from AppStatesGraph
 * dismisses everything. The open-settings request and the event-bus error dialog are also held in
 * their own fields.
 */
package ru.valvonex.client.appcore.entity;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.widget.ListPopupWindow;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.google.android.material.snackbar.Snackbar;

import io.reactivex.rxjava3.internal.functions.Functions;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.concurrent.ConcurrentHashMap;

import javax.inject.Inject;
import javax.inject.Singleton;

import ru.valvonex.appcore.ActivityCallbacksProvider;
import ru.valvonex.appcore.AppStatesGraph;
import ru.valvonex.appcore.entity.AliveRunner;
import ru.valvonex.appcore.events.player.ShowPlayerFragmentEvent;
import ru.valvonex.client.R;
import ru.valvonex.client.appivi.BuildConfig;
import ru.valvonex.client.dialog.BaseErrorHelper;
import ru.valvonex.client.dialog.DialogDismissClickListener;
import ru.valvonex.client.dialog.DialogUtils;
import ru.valvonex.client.dialog.Dialogs;
import ru.valvonex.client.dialog.ErrorHelperImpl;
import ru.valvonex.client.dialog.OfflineDialogClickListener;
import ru.valvonex.client.dialog.dialogcontroller.SpeechRecognizeDialogController;
import ru.valvonex.client.dialog.dialogcontroller.SpeechRecognizeListener;
import ru.valvonex.client.model.ContentDownloader;
import ru.valvonex.mapi.RxUtils;
import ru.valvonex.models.Controls;
import ru.valvonex.models.OfflineFile;
import ru.valvonex.models.screen.initdata.ForeignCountryInitData;
import ru.valvonex.tools.EventBus;
import ru.valvonex.tools.lifecycle.ActivityLifecycleListener;
import ru.valvonex.tools.lifecycle.SimpleActivityLifecycleListener;
import ru.valvonex.uikit.dialog.BaseDialogController;
import ru.valvonex.uikit.dialog.DialogController;
import ru.valvonex.utils.NetworkUtils;

@Singleton
public class DialogsControllerImpl implements DialogsController {

    public final Activity mActivity;
    public final Navigator mNavigator;
    @NonNull
    public final ContentDownloader mContentDownloader;
    /**
     * Open dialogs keyed by tag, with values of mixed types that closeDialogByTag and
     * hasShowingDialog tell apart with instanceof. ConcurrentHashMap allows neither null keys nor
     * null values, which is why registerOpened puts only non-null dialogs.
     */
    public final ConcurrentHashMap<String, Object> mOpenedDialogs = new ConcurrentHashMap<>();
    public final ErrorHelperImpl mErrorHelper;
    @Nullable
    public AlertDialog mAlertDialog;
    @Nullable
    public AlertDialog mErrorDialog = null;
    public final ActivityCallbacksProvider mLifecycleProvider;
    public final EventBus mEventBus;
    public final FragmentManager mFragmentManager;
    public final AliveRunner mAliveRunner;
    public int mUntaggedDialogsCounter = 0;
    // Named in full: the simple name inside this class is DialogsController's nested interface.
    public ru.valvonex.client.appcore.usecase.DialogOpenedListener mDialogOpenedListener;

    @Inject
    public DialogsControllerImpl(
            AliveRunner aliveRunner,
            Activity activity,
            Navigator navigator,
            ActivityCallbacksProvider lifecycleProvider,
            EventBus eventBus,
            FragmentManager fragmentManager,
            AppStatesGraph appStatesGraph,
            @NonNull ContentDownloader contentDownloader) {

        mActivity = activity;
        mNavigator = navigator;
        mLifecycleProvider = lifecycleProvider;
        // mLifecycleListener and mEventBusCallback are field initializers, which Java runs before
        // this constructor body, so both are non-null here; the cast holds because the listener is
        // created as a SimpleActivityLifecycleListener.
        mLifecycleProvider.register((SimpleActivityLifecycleListener) mLifecycleListener);

        mContentDownloader = contentDownloader;

        mEventBus = eventBus;
        mEventBus.subscribe(mEventBusCallback);

        final LinkedHashMap appConfig = BuildConfig.ADDITIONAL_APP_CONFIG;

        // The helper receives this controller, so helper and controller refer to each other;
        // dismissAll later calls back into mErrorHelper.dismissDialog.
        mErrorHelper = new ErrorHelperImpl(mActivity, this);

        mFragmentManager = fragmentManager;

        mAliveRunner = aliveRunner;

        // The subscription is held by the AliveRunner's mAliveDisposable rather than by this
        // class, so onDestroy here does not dispose it; errors go to RxUtils.assertOnError and
        // completion does nothing.
        mAliveRunner.mAliveDisposable.add(
                appStatesGraph.eventsOfType(AppStatesGraph.Type.PLAYER_FRAGMENT, ShowPlayerFragmentEvent.class)
                        // Dialogs of the screens under the player do not stay over it.
                        .subscribe(event -> dismissAll(),
                                RxUtils.assertOnError(),
                                Functions.EMPTY_ACTION));
    }

    /**
     * Removes the tag first, then dismisses by runtime type. A missing tag yields null and nothing
     * happens, and a null tag throws because ConcurrentHashMap rejects null keys. AlertDialog is
     * tested before plain Dialog and both dismiss the same way, while a DialogController is closed
     * with dismissSilent. The platform and AppCompat ListPopupWindow are distinct classes, hence
     * two branches. Because removal comes first, the entry is gone even if dismissal throws or the
     * type is unknown.
     */
    public void closeDialogByTag(final String tag) {
        Object dialog = mOpenedDialogs.remove(tag);
        if (dialog instanceof AlertDialog) {
            ((AlertDialog)dialog).dismiss();
        } else
        if (dialog instanceof DialogFragment) {
            ((DialogFragment)dialog).dismiss();
        } else
        if (dialog instanceof DialogController) {
            ((DialogController)dialog).dismissSilent();
        } else
        if (dialog instanceof ListPopupWindow) {
            ((ListPopupWindow)dialog).dismiss();
        } else
        if (dialog instanceof androidx.appcompat.widget.ListPopupWindow) {
            ((androidx.appcompat.widget.ListPopupWindow)dialog).dismiss();
        } else if (dialog instanceof Dialog) {
            ((Dialog)dialog).dismiss();
        } else if (dialog instanceof Snackbar) {
            ((Snackbar)dialog).dismiss();
        } else if (dialog != null) {
            // An unknown type is only logged with a stack trace, not thrown, so callers such as
            // dismissAll keep going.
            new Error("unknown dialog to close: " + dialog).printStackTrace();
        }
    }

    /**
     * Dispatches on msg.what; each branch breaks, and the callback returns false for every
     * message.
     */
    public final Handler.Callback mEventBusCallback = new Handler.Callback() {
        @Override
        public boolean handleMessage(final Message msg) {
            switch (msg.what) {
                case 3200: {
                    final Throwable throwable = (Throwable) msg.obj;
                    break;
                }
                case 1092: {
                    // Code 1092 reports a data-loading error only when a network is active and the
                    // activity is at least STARTED; otherwise the message is dropped.
                    if (NetworkUtils.getActiveNetworkInfo(mActivity) != null) {
                        if (mLifecycleProvider.stateIsAtLeast(ActivityCallbacksProvider.State.STARTED)) {
                            mErrorHelper.onError(BaseErrorHelper.AppError.ERROR_DATA_LOADING, null, null);
                        }
                    }
                    break;
                }
                case 2150: {
                    // Code 2150 builds the non-cancelable error dialog once and reuses it on later
                    // messages until dismissAll nulls the field; show is posted through the
                    // AliveRunner rather than called here.
                    if (mErrorDialog == null) {
                        AlertDialog.Builder builder = Dialogs.newDialogBuilder(mActivity)
                                .setTitle(R.string.oops)
                                .setMessage(R.string.error_message)
                                .setCancelable(false)
                                .setPositiveButton(R.string.i_see, new DialogDismissClickListener(2));
                        mErrorDialog = builder.create();
                    }
                    mAliveRunner.runOnUiWhileAlive(mErrorDialog::show);
                    break;
                }

                default:
                    break;
            }
            return false;
        }
    };

    public final ActivityLifecycleListener mLifecycleListener = new SimpleActivityLifecycleListener() {

        @Override
        public void onDestroy() {
            // After this runs, no bus message or lifecycle event reaches this object and no PiP
            // restore happens in registerOpened; the registry itself is not cleared here.
            mDialogOpenedListener = null;

            mEventBus.unsubscribe(mEventBusCallback);
            mLifecycleProvider.unregister(mLifecycleListener);
        }

        @Override
        public void onStop() {
            super.onStop();
            // Only the open-settings dialog is closed on stop; registered dialogs stay in
            // mOpenedDialogs.
            if (null != mAlertDialog) {
                mAlertDialog.dismiss();
                mAlertDialog = null;
            }
        }

        @Override
        public void onConfigurationChanged(final Configuration newConfig) {
            super.onConfigurationChanged(newConfig);
            // The same applies on a configuration change: the field is cleared, so a later
            // showOpenSettingsRequest builds a fresh dialog.
            if (null != mAlertDialog) {
                mAlertDialog.dismiss();
                mAlertDialog = null;
            }
        }
    };

    @Override
    public void dismissAll() {
        // Closes, in order, the settings dialog, each registered dialog, the error helper's
        // dialog, the event-bus error dialog, and the activity's context and options menus.
        if (mAlertDialog != null) {
            mAlertDialog.dismiss();
            mAlertDialog = null;
        }

        // Iterates over a copied key list because closeDialogByTag removes entries from the same
        // map; the clear that follows also drops any entry put after the copy, without dismissing
        // it.
        for (final String tag : new ArrayList<>(mOpenedDialogs.keySet())) {
            closeDialogByTag(tag);
        }
        mOpenedDialogs.clear();

        mErrorHelper.dismissDialog();
        // isShowing is checked before dismiss, and the field is nulled either way, so the next
        // message 2150 creates a new dialog.
        if (mErrorDialog != null) {
            if (mErrorDialog.isShowing()) {
                mErrorDialog.dismiss();
            }
            mErrorDialog = null;
        }

        mActivity.closeContextMenu();
        mActivity.closeOptionsMenu();
    }

    @Override
    public ErrorHelperImpl getErrorHelper() {
        return mErrorHelper;
    }

    @Override
    public boolean hasShowingDialog() {
        // Returns true at the first registered entry that reports itself shown, and false for an
        // empty registry. Only mOpenedDialogs is inspected, and a value of an unlisted type counts
        // as not showing.
        boolean hasAnyShowingDialog = false;

        for (Object dialog : mOpenedDialogs.values()) {
            boolean isDialogShowing = false;
            if (dialog instanceof AlertDialog) {
                isDialogShowing = ((AlertDialog) dialog).isShowing();
            } else if (dialog instanceof DialogFragment) {
                isDialogShowing = ((DialogFragment) dialog).isVisible();
            } else if (dialog instanceof DialogController) {
                final DialogController controller = (DialogController) dialog;
                // A DialogController counts only when it is both showed and started.
                isDialogShowing = controller.isShowed() && controller.isStarted();
            } else if (dialog instanceof ListPopupWindow) {
                isDialogShowing = ((ListPopupWindow) dialog).isShowing();
            } else if (dialog instanceof androidx.appcompat.widget.ListPopupWindow) {
                isDialogShowing = ((androidx.appcompat.widget.ListPopupWindow) dialog).isShowing();
            } else if (dialog instanceof Dialog) {
                isDialogShowing = ((Dialog) dialog).isShowing();
            } else if (dialog instanceof Snackbar) {
                isDialogShowing = ((Snackbar) dialog).isShown();
            }

            if (isDialogShowing) {
                hasAnyShowingDialog = true;
                break;
            }
        }

        return hasAnyShowingDialog;
    }

    @Override
    public void registerOpened(final Object dialog, final String tag) {
        // Any dialog already under this tag is closed first, so each tag maps to at most one
        // dialog, and a null dialog only closes the old one. Example: showMergeError on a
        // finishing activity passes null, which closes an earlier merge_error dialog and registers
        // nothing.
        closeDialogByTag(tag);
        if (dialog != null) {
            mOpenedDialogs.put(tag, dialog);
            if (mDialogOpenedListener != null) {
                // When the listener's activity is in picture-in-picture mode, intentStarter is
                // asked to bring the main activity to the front; with no listener set, as after
                // onDestroy, this step is skipped.
                if (mDialogOpenedListener.activity.isInPictureInPictureMode()) {
                    mDialogOpenedListener.intentStarter.restoreMainActivityToFront();
                }
            }
        }
    }

    @Override
    public void setDialogOpenedListener(final ru.valvonex.client.appcore.usecase.DialogOpenedListener dialogOpenedListener) {
        mDialogOpenedListener = dialogOpenedListener;
    }

    @Override
    public void showAccessRestrictedIfNeed(final ru.valvonex.models.content.Video video,
                                           final ru.valvonex.client.view.AccessToSectionCheckListener listener) {
        ru.valvonex.client.utils.DialogUtils.showAccessRestrictedDialogIfNeeded(mActivity, video.getRestrict(), listener, video.getGenres());
    }

    @Override
    public void showContinueWatchIfNeed(final ru.valvonex.models.content.Video video,
                                        final ru.valvonex.client.dialog.dialogcontroller.ContinueWatchDialogListener listener) {
        // A watch time of zero or less skips the dialog and reports false straight away.
        if (video.watch_time <= 0) {
            listener.continueWatch(false);
            return;
        }
        // The same choice and strings as the continue-watch popup: from the saved time, or over.
        final String[] items = {
                mActivity.getString(R.string.continue_watch_dialog_title_from_time, ru.valvonex.utils.DateUtils.formatTime(video.watch_time)),
                mActivity.getString(R.string.continue_watch_dialog_repeat_start)};
        // The item index decides the flag: item 0, resume from the saved time, gives
        // continueWatch(false); item 1, start over, gives true.
        final AlertDialog dialog = Dialogs.newDialogBuilder(mActivity)
                .setTitle(mActivity.getString(R.string.continue_watch_dialog_title_format, video.getTitle()))
                .setItems(items, (d, which) -> listener.continueWatch(which == 1))
                .create();
        show(dialog, "continue_watch");
    }

    /** Opens the agreement page through the navigator, as its web-agreement links do. */
    @Override
    public void showAgreementsDialog(final String url) {
        mNavigator.goToWebAgreementScreen(url);
    }

    @Override
    public void showCastConnectionErrorDialog() {
        final AlertDialog dialog = Dialogs.newDialogBuilder(mActivity)
                .setMessage(mActivity.getResources().getString(R.string.cast_connection_error_desc))
                .setPositiveButton(R.string.i_understand, null)
                .create();

        show(dialog, "cast_connection_error");
    }

    @Override
    public void showContentGoneErrorDialog() {
        // The Dialog returned by DialogUtils.showDialog is registered under its own downl_error_
        // tag, so a repeat of this error replaces only the earlier one; the download error methods
        // below follow the same pattern.
        final Dialog dialog = DialogUtils.showDialog(mActivity, R.string.error_downl_content_gone);
        registerOpened(dialog, "downl_error_content_gone");
    }

    @Override
    public void showDialog(String message) {
        AlertDialog.Builder builder = Dialogs.newDialogBuilder(mActivity);

        if (message != null) {
            builder.setMessage(message);
        }

        AlertDialog dialog = builder
                .setPositiveButton(R.string.i_understand, null)
                .create();

        // A null message leaves the dialog with only its button. This dialog is handed to
        // AuthImplLambda61 without a tag (it is shown and numbered).
        mAliveRunner.runOnUiWhileAlive(new AuthImplLambda61(this, dialog, 3));
    }

    @Override
    public void showEstErrorDialog(OfflineFile file) {
        // getContentType yields a string resource id, which is resolved with getString and
        // inserted into the error text.
        final int contentType = DialogUtils.OfflineDialog.getContentType(file);
        final Dialog dialog = DialogUtils.showDialog(mActivity, mActivity.getString(R.string.error_downl_no_estimate, mActivity.getString(contentType)));
        registerOpened(dialog, "downl_error_est");
    }

    @Override
    public void showForeignCountry(final String countryName) {
        final ForeignCountryInitData initData = new ForeignCountryInitData();
        initData.countryName = countryName;
        mNavigator.showForeignCountryScreen(initData);
    }

    @Override
    public void showLogoutDialogInCast(final int profileName) {
        // profileName is a string resource id, not text: it is resolved with getString before
        // cast_logout_desc is formatted.
        final String message = mActivity.getString(R.string.cast_logout_desc, mActivity.getString(profileName));
        final AlertDialog alertDialog = Dialogs
                .newDialogBuilder(mActivity)
                .setMessage(message)
                .setPositiveButton(R.string.do_it, new NavigatorImplLambda32(this, 1))
                .setNegativeButton(R.string.cancel, null)
                .create();
        show(alertDialog, "cast_logout");
    }

    @Override
    public void showLogoutConfirmationDialog(final LogoutConfirmationListener listener) {
        // Back or a tap outside counts as a cancel, as the cancel button does.
        final AlertDialog alertDialog = Dialogs
                .newDialogBuilder(mActivity)
                .setMessage(R.string.logout_header)
                .setPositiveButton(R.string.logout, (dialog, which) -> listener.onLogoutConfirmed())
                .setNegativeButton(R.string.cancel, (dialog, which) -> listener.onLogoutCancelled())
                .setOnCancelListener(dialog -> listener.onLogoutCancelled())
                .create();
        show(alertDialog, "logout");
    }

    @Override
    public void showLoseFilesErrorDialog(OfflineFile file) {
        OfflineDialogClickListener deleteContentListener = new OfflineDialogClickListener(mContentDownloader, file, 0);
        OfflineDialogClickListener isGoldDialogButtonListener = new OfflineDialogClickListener(mContentDownloader, file, 1);
        Dialog alertDialog = Dialogs.newDialogBuilder(mActivity)
                .setTitle(R.string.dialog_error_offline_files_broken)
                .setMessage(R.string.error_export_errors)
                .setPositiveButton(R.string.dialog_error_offline_files_broken_delete, deleteContentListener)
                .setNegativeButton(R.string.dialog_error_offline_files_broken_not_gold, isGoldDialogButtonListener)
                .setCancelable(true)
                .create();
        // This dialog is shown right here and then registered, unlike the methods that defer
        // through show; setCancelable(true) lets back close it without either button.
        alertDialog.show();
        registerOpened(alertDialog, "downl_error_lose_files");
    }

    @Override
    public void showMergeError(String message, Controls controls, DialogInterface.OnClickListener listener) {
        AlertDialog alertDialog = null;
        // With no activity, or a finishing one, nothing is built and null reaches registerOpened.
        if (mActivity != null && !mActivity.isFinishing()) {
            final boolean cancelButton = controls != null && controls.cancel != null;
            final boolean mainButton = controls != null && controls.main != null;

            AlertDialog.Builder builder = Dialogs.newDialogBuilder(mActivity)
                    .setCancelable(true)
                    .setOnDismissListener(null);

            if (!TextUtils.isEmpty(null)) {
                builder.setTitle(null);
            }
            if (!TextUtils.isEmpty(message)) {
                builder.setMessage(message);
            }

            // The buttons follow controls: the cancel caption when present, else i_understand; a
            // positive button carrying listener appears only with controls.main. Example: null
            // controls give a single i_understand button, and listener is never attached.
            if (cancelButton) {
                builder.setNegativeButton(controls.cancel.caption, null);
            } else {
                builder.setNegativeButton(R.string.i_understand, null);
            }
            if (mainButton) {
                builder.setPositiveButton(controls.main.caption, listener);
            }
            alertDialog = builder.create();
            alertDialog.show();
        }

        registerOpened(alertDialog, "merge_error");
    }

    @Override
    public void showNeedAuthorizeErrorDialog(DialogInterface.OnClickListener listener, OfflineFile file, boolean offline_drm) {
        int contentType = DialogUtils.OfflineDialog.getContentType(file);
        String content = mActivity.getString(contentType);
        String message = mActivity.getString(R.string.error_downl_noauth, content);

        // When offline_drm is true the dialog is plain and listener goes unused; when false, a
        // do_it button is wired to listener.
        final Dialog dialog = offline_drm ? DialogUtils.showDialog(mActivity, message) :
                DialogUtils.showDialogWithCustomButtons(message, R.string.do_it, mActivity, listener);

        registerOpened(dialog, "downl_error_need_auth");
    }

    @Override
    public void showNoNetworkDialog() {
        final Dialog dialog = DialogUtils.showDialog(mActivity, R.string.error_downl_nonet);
        registerOpened(dialog, "downl_error_no_network");
    }

    @Override
    public void showOfflineUnavailableWhileCastingDialog() {
        final AlertDialog dialog = Dialogs.newDialogBuilder(mActivity)
                .setMessage(mActivity.getResources().getString(R.string.cast_offline_unavailable))
                .setPositiveButton(R.string.i_understand, null)
                .create();

        show(dialog, "cast_offline_unavailable");
    }

    @Override
    public void showOpenSettingsRequest(final int titleResId, final int descResId) {
        final DialogInterface.OnClickListener listener = new NavigatorImplLambda32(this, 2);
        // A request made while the previous settings dialog is still showing is ignored; a
        // dismissed or cleared one is replaced.
        if (mAlertDialog == null || !mAlertDialog.isShowing()) {
            final AlertDialog.Builder builder = Dialogs.newDialogBuilder(mActivity);
            // A resource id of 0 or below leaves out the title or the message.
            if (titleResId > 0) {
                builder.setTitle(titleResId);
            }
            if (descResId > 0) {
                builder.setMessage(descResId);
            }
            builder.setPositiveButton(R.string.open_settings_dialog_open, listener);
            builder.setNegativeButton(R.string.cancel, null);
            builder.setCancelable(true);
            mAlertDialog = builder.create();
            mAlertDialog.setCanceledOnTouchOutside(true);

            show(mAlertDialog, "open_app_settings_request");
        }
    }

    @Override
    public void showPushMessage(String message) {
        // Because it is not cancelable, back and outside taps do not close this dialog; only its
        // button is left to do so.
        final AlertDialog dialog = Dialogs.newDialogBuilder(mActivity)
                .setTitle(R.string.important_message)
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton(R.string.i_see, new DialogDismissClickListener(3))
                .create();
        show(dialog, "push_message");
    }

    @Override
    public void showSdCardRemovedErrorDialog(OfflineFile file) {
        int contentType = DialogUtils.OfflineDialog.getContentType(file);
        Dialog dialog = DialogUtils.showDialog(mActivity, mActivity.getString(R.string.error_downl_no_sd, mActivity.getString(contentType)));
        registerOpened(dialog, "downl_error_sd_removed");
    }

    @Override
    public void showSpeechRecognizerDialog(SpeechRecognizeListener speechRecognizeListener) {
        // Everything else is closed first, so right after this call the speech dialog is the only
        // registered entry; closeDialogByTag later closes it with dismissSilent.
        dismissAll();

        final BaseDialogController dialog = new SpeechRecognizeDialogController(mActivity, speechRecognizeListener);
        dialog.showDialogFragment(mFragmentManager);
        registerOpened(dialog, "speech_recognizer");
    }

    @Override
    public void showSvodErrorDialog(DialogInterface.OnClickListener buttonClickListener, OfflineFile file) {
        int contentType = DialogUtils.OfflineDialog.getContentType(file);
        String message = mActivity.getString(R.string.error_downl_svodonly, mActivity.getString(contentType));
        // The custom button, labelled download_with_network, is wired to buttonClickListener.
        final Dialog dialog = DialogUtils.showDialogWithCustomButtons(message, R.string.download_with_network, mActivity, buttonClickListener);
        registerOpened(dialog, "downl_error_svod");
    }

    @Override
    public void showTvodErrorDialog(OfflineFile file) {
        int contentType = DialogUtils.OfflineDialog.getContentType(file);
        String content = mActivity.getString(contentType);
        String message = mActivity.getString(R.string.error_downl_tvodonly, content);
        final Dialog dialog = DialogUtils.showDialog(mActivity, message);
        registerOpened(dialog, "downl_error_tvod");
    }

    @Override
    public void showUnknownErrorDialog() {
        final Dialog dialog = DialogUtils.showDialog(mActivity, R.string.error_downl_unknown_error);
        registerOpened(dialog, "downl_error_unknown");
    }

    @Override
    public void showWifiOnlyDialog() {
        final Dialog dialog = DialogUtils.showDialog(mActivity, R.string.error_downl_wifionly);
        registerOpened(dialog, "downl_error_wifi_only");
    }

    public void show(AlertDialog dialog, String tag) {
        // Does not show the dialog directly. The dialog and its tag are handed to NavigatorImplLambda14
        // through mAliveRunner.runOnUiWhileAlive.
        mAliveRunner.runOnUiWhileAlive(new NavigatorImplLambda14(this, dialog, tag, 1));
    }
}
