package ru.valvonex.client.appcore.entity;

import androidx.fragment.app.Fragment;

import ru.valvonex.client.tv.presentation.model.moviedetail.action.DetailActionType;
import ru.valvonex.client.tv.presentation.view.base.RetryInterface;
import ru.valvonex.client.tv.ui.components.dialog.base.FullscreenDialog;
import ru.valvonex.models.content.IContent;
import ru.valvonex.models.content.LastWatchedVideo;
import ru.valvonex.player.model.ReportProblemData;

public interface DialogNavigator {

    void subscribeForDialogResult(String requestKey, DialogResultListener dialogResultListener);

    default void setDialogStateListener(Navigator dialogStateListener){ }

    void showRecommendationSettingsDialog(IContent content);

    void showRecommendationResultDialog(IContent content, boolean isLiked, DetailActionType detailActionType);

    void showSetAgeSuccessDialog();

    void showChooseAvatarDialog(boolean isAlwaysShow, DialogResultListener dialogResultListener);

    void showNoConnectionDialog(RetryInterface retryInterface);

    void showRateContentDialog(IContent content, int rating);

    void showPlayerProblemsQrCodeDialog(ReportProblemData data);

    void showRecommendationSettingsDialog(IContent content, DialogResultListener dialogResultListener);

    void showFragment(Fragment fragment, String backstack);

    void showRecommendationSettingsDialog(LastWatchedVideo contentDescriptor);

    void dismissDialog(String dialogTag);

    void dismissDialogWithResult(Object result, String dialogTag);

    void dismissOwnDialog(FullscreenDialog fullscreenDialog);

    /** Closes the dialog shown under that tag (the TV screens' name for dismissDialog). */
    default void closeFragment(final String dialogTag) {
        dismissDialog(dialogTag);
    }

    /** The poll on what went wrong in the player. */
    void showPlayerProblemsPollDialog(ReportProblemData data);

    /** The result of the player problem report (hasError: the report failed). */
    void showPlayerResultDialog(ReportProblemData data, boolean hasError);

    /** The TV unsubscription's poll; the listener gets its result (an UnsubscriptionDialogResult) when the dialog closes with one. */
    void showUnsubscriptionPollDialog(DialogResultListener dialogResultListener);

    /** The TV unsubscription's gallery of what stays available, for the poll's result. */
    void showUnsubscriptionGalleryDialog(ru.valvonex.client.tv.redesign.presentaion.model.subscription.UnsubscriptionDialogResult result);

    /** The TV unsubscription's confirmation, for the poll's result. */
    void showUnsubscriptionConfirmDialog(ru.valvonex.client.tv.redesign.presentaion.model.subscription.UnsubscriptionDialogResult result);

    /** The player feedback was taken: the report's result with no error (the caller hands no report, so an empty one). */
    default void showPlayerFeedbackSuccessDialog() {
        showPlayerResultDialog(new ReportProblemData(), false);
    }

    /** Progress over the screen, with its title when there is one. */
    void showLoading(String title);

    default void showLoadingDialog() {
        showLoading(null);
    }

    void closeLoadingDialog();

    /** The agreement at that link. */
    void showAgreementDialog(String url);

    interface DialogResultListener {
        void onDialogResult(Object dialogResult);
    }
}
