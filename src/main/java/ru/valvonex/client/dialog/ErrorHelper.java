package ru.valvonex.client.dialog;

import android.content.DialogInterface;

/**
 * Обработка различного рода ошибок, которые пользователь имеет возомжность получить в ходе использования приложения
 */
public interface ErrorHelper {

    /**
     * Обработка заданной ошибки с возможностью добавления гибкой логики (переопределние методов в конкретной реализации).
     *
     * @param error             код ошибки
     * @param clickListenerLeft сallback нажатия на левую кнопку диалога
     * @param clickListenerRight    сallback нажатия на правую кнопку диалога
     */
    void onError(BaseErrorHelper.AppError error, final DialogButtonConfig clickListenerLeft, final DialogButtonConfig clickListenerRight);

    /**
     * Закрывает диалоги, которые показываются ошибкой.
     */
    void dismissDialog();

    /**
     * An immutable pair of a button label resource and its click listener.
     */
    class DialogButtonConfig {
        public final int mTitleResId;
        public final DialogInterface.OnClickListener mListener;

        /**
         * Note the order: the title resource comes first, then the listener.
         */
        public DialogButtonConfig(int titleResId, DialogInterface.OnClickListener listener) {
            mListener = listener;
            mTitleResId = titleResId;
        }
    }
}
