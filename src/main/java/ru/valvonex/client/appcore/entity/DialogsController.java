package ru.valvonex.client.appcore.entity;

import android.content.DialogInterface;

import ru.valvonex.client.dialog.ErrorHelperImpl;
import ru.valvonex.client.dialog.dialogcontroller.SpeechRecognizeListener;
import ru.valvonex.models.Controls;
import ru.valvonex.models.OfflineFile;

/**
 * registerOpened keeps any Object as the dialog, under a String tag.
 */
public interface DialogsController {
    void setDialogOpenedListener(ru.valvonex.client.appcore.usecase.DialogOpenedListener dialogOpenedListener);
    void dismissAll();
    void showDialog(String tag);
    void registerOpened(Object dialog, String tag);
    boolean hasShowingDialog();
    void showNoNetworkDialog();
    void showUnknownErrorDialog();
    void showSpeechRecognizerDialog(SpeechRecognizeListener speechReceiverLinear);
    void showOpenSettingsRequest(int BundleKeys_MESSAGE, int BundleKeys_ACTION);
    void showPushMessage(String msg);
    void showMergeError(String msg, Controls control, DialogInterface.OnClickListener subscriber);
    void showLogoutDialogInCast(int itemId);
    /** Asks the user to confirm the logout; the answer goes to the listener. */
    void showLogoutConfirmationDialog(LogoutConfirmationListener listener);
    void showWifiOnlyDialog();//показать диалог для пользователя, недовольного тем, что ему нельзя смотреть по мобильной сети
    void showCastConnectionErrorDialog();
    /** The agreement, policy or offer text the link names (the card billing and sign-in screens' links). */
    void showAgreementsDialog(String url);
    /** The adult-content check of client.utils.DialogUtils; the listener is told whether the video may be watched. */
    void showAccessRestrictedIfNeed(ru.valvonex.models.content.Video video, ru.valvonex.client.view.AccessToSectionCheckListener listener);
    /**
     * For a video with a saved watch time: continue from it or start over (the listener gets true to start over);
     * without one the listener gets false at once.
     */
    void showContinueWatchIfNeed(ru.valvonex.models.content.Video video, ru.valvonex.client.dialog.dialogcontroller.ContinueWatchDialogListener listener);
    void showForeignCountry(String url);
    void showSvodErrorDialog(DialogInterface.OnClickListener subscriber, OfflineFile file);
    //пользователю недоступно скачивание ивишных файлов
    void showNeedAuthorizeErrorDialog(DialogInterface.OnClickListener loginListener, OfflineFile file, boolean code);
    void showTvodErrorDialog(OfflineFile file);
    void showEstErrorDialog(OfflineFile file);
    void showLoseFilesErrorDialog(OfflineFile file);
    void showSdCardRemovedErrorDialog(OfflineFile file);
    void showOfflineUnavailableWhileCastingDialog();

    /**
     * Does nothing by default, so an implementation that does not override it shows no dialog.
     */
    default void showContentGoneErrorDialog() {
    }

    /**
     * Returns the concrete ErrorHelperImpl, so callers depend on that class.
     */
    ErrorHelperImpl getErrorHelper();

    /**
     * Declares no methods. It types the listener passed to setDialogOpenedListener, whose fields
     * the controller reads.
     */
    interface DialogOpenedListener {
    }

    class DialogTags {


    }

    /** The user's answer to the logout confirmation dialog. */
    interface LogoutConfirmationListener {
        void onLogoutConfirmed();

        /** Callers that only act on a confirmed logout need not react to a cancel. */
        default void onLogoutCancelled() {
        }
    }
}
