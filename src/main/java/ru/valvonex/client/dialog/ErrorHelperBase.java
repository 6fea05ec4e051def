/*
 * Turns an AppError into feedback for the user. Two errors become a toast, and every other one
 * goes to the subclass's showDialog along with both button configs. Message text comes from
 * ERROR_MESSAGE_RES_IDS, a table from enum ordinal to string resource that is filled once when the
 * class loads. onError catches and logs any exception, so a failing lookup, toast or dialog never
 * reaches the caller.
 */
package ru.valvonex.client.dialog;

import android.content.Context;
import android.util.SparseIntArray;

import ru.valvonex.client.R;
import ru.valvonex.logging.L;
import ru.valvonex.utils.DebugUtils;

/**
 * Базовый класс для показа сообщение с ошибками и её описанием
 */
public abstract class ErrorHelperBase implements ErrorHelper {

    /**
     * Keyed by ordinal() read during the same class load, so the keys always match the running
     * enum. ERROR_UNKNOWN_PROBLEM and ERROR_BIND_UNKNOWN_PROBLEM share one resource. Errors never
     * put here, such as ERROR_MARKET or ERROR_NOT_ALLOWED, have no entry.
     */
    public static final SparseIntArray ERROR_MESSAGE_RES_IDS = new SparseIntArray() {{
        put(BaseErrorHelper.AppError.ERROR_LOGIN.ordinal(), R.string.login_problem);
        put(BaseErrorHelper.AppError.ERROR_BIND_SESSION_PROBLEM.ordinal(), R.string.bind_session_problem);
        put(BaseErrorHelper.AppError.ERROR_CONNECTION_PROBLEM.ordinal(), R.string.connection_problem);
        put(BaseErrorHelper.AppError.ERROR_DATA_LOADING.ordinal(), R.string.data_loading_problem);
        put(BaseErrorHelper.AppError.ERROR_UNKNOWN_PROBLEM.ordinal(), R.string.unknown_problem);
        put(BaseErrorHelper.AppError.ERROR_BIND_UNKNOWN_PROBLEM.ordinal(), R.string.unknown_problem);
        put(BaseErrorHelper.AppError.ERROR_UNKNOWN_PROBLEM_PAID.ordinal(), R.string.unknown_problem_paid);
        put(BaseErrorHelper.AppError.ERROR_DRM_NOT_SUPPORTED_ERROR.ordinal(), R.string.drm_not_supported_problem);
        put(BaseErrorHelper.AppError.ERROR_PLAY_VIDEO.ordinal(), R.string.play_video_problem);
        put(BaseErrorHelper.AppError.ERROR_SERVER_CONNECTION_PROBLEM.ordinal(), R.string.server_connection_problem);
        put(BaseErrorHelper.AppError.ERROR_TV_CHANNEL_UNKNOWN_PROBLEM.ordinal(), R.string.tv_channel_unknown_problem);
        put(BaseErrorHelper.AppError.ERROR_VIDEO_DATA_LOADING.ordinal(), R.string.video_data_loading_problem);
        put(BaseErrorHelper.AppError.ERROR_VIDEO_FILES_FOR_CAST_UNAVAILABLE.ordinal(), R.string.video_files_for_cast_unavailable_problem);
        put(BaseErrorHelper.AppError.ERROR_VIDEO_NOT_AVAILABLE_IN_REGION.ordinal(), R.string.video_not_available_in_region_problem);
        // The purchase messages take the support contact as their argument
        put(BaseErrorHelper.AppError.ERROR_PURCHASE_YOUKASSA.ordinal(), ru.valvonex.client.R.string.purchase_youkassa_problem);
        put(BaseErrorHelper.AppError.ERROR_PURCHASE_RECURRENT_DEPRECATE.ordinal(), ru.valvonex.client.R.string.purchase_recurrent_deprecate_problem);
        put(BaseErrorHelper.AppError.ERROR_PURCHASE_RECURRENT_POST_PAID.ordinal(), ru.valvonex.client.R.string.purchase_recurrent_post_paid_problem);
    }};

    public final Context mContext;

    public ErrorHelperBase(Context context) {
        mContext = context;
    }

    /**
     * Final, so every subclass keeps the toast-or-dialog split and the exception guard; subclasses
     * change behaviour only through showDialog.
     */
    @Override
    public final void onError(BaseErrorHelper.AppError error, final DialogButtonConfig clickListenerLeft, final DialogButtonConfig clickListenerRight) {
        try {
            // A null error makes this enum switch throw NullPointerException. The catch below logs
            // it, so nothing is shown.
            switch (error) {
                // Both errors have table entries, so getDefaultMessage finds their text. The
                // button configs are ignored on this path.
                case ERROR_LOGIN:
                case ERROR_BIND_UNKNOWN_PROBLEM:
                    final String errorMessage = getDefaultMessage(error);
                    DebugUtils.toast(mContext, errorMessage, true);
                    break;
                default:
                    showDialog(error, clickListenerLeft, clickListenerRight);
            }
        } catch (Exception e) {
            L.e(e);
        }
    }

    /**
     * Turns an error into text. A null error gets the video-loading message formatted with a
     * second string resource, and any other error gets its mapped resource. An error with no entry
     * reads 0 from SparseIntArray.get, and getString(0) throws Resources.NotFoundException.
     * Callers must therefore pass a mapped error or catch the exception, as onError does.
     */
    public final String getDefaultMessage(BaseErrorHelper.AppError error) {
        if (error == null) {
            return mContext.getString(R.string.video_data_loading_problem, mContext.getString(2131954828));
        }
        final int resId = ERROR_MESSAGE_RES_IDS.get(error.ordinal());
        return mContext.getString(resId);
    }

    /**
     * Показывает диалог для уже проанализированной ошибки.
     *
     * @param error              код ошибки
     * @param clickListenerLeft  сallback нажатия на левую кнопку диалога
     * @param clickListenerRight сallback нажатия на правую кнопку диалога
     */
    public abstract void showDialog(final BaseErrorHelper.AppError error, final DialogButtonConfig clickListenerLeft, final DialogButtonConfig clickListenerRight);
}
