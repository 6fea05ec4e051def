/*
 * Base for promo landing dialogs that holds the close-button flag and the promo click listener,
 * and hands full-screen mode and the dismiss listener to BaseDialogController with its second
 * argument fixed to false and its third to null. Subclasses supply the layout and the close button
 * id, and bindLayout looks that button up and, only when the flag is set, shows it and wires it to
 * dismiss. BaseBuilder gathers the shared options through chainable setters that return the
 * concrete builder type, and each subclass's build creates its controller from them.
 */
package ru.valvonex.client.dialog.dialogcontroller.landing;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ru.valvonex.models.VersionInfo;
import ru.valvonex.uikit.dialog.BaseDialogController;
import ru.valvonex.utils.ViewUtils;

public abstract class BasePromoLandingController extends BaseDialogController {

    public final boolean mIsCloseButtonVisible;
    public final View.OnClickListener mPromoClickListener;


    public BasePromoLandingController(boolean isFullScreen, boolean isCloseButtonVisible,
                                         View.OnClickListener promoClickListener, OnDismissListener onDismissListener) {
        super(isFullScreen, false, null, onDismissListener);
        mIsCloseButtonVisible = isCloseButtonVisible;
        mPromoClickListener = promoClickListener;
    }

    /**
     * Id of the close button inside the subclass layout; bindLayout looks it up in the root view.
     */
    public abstract int getCloseButtonId();

    // ***** Override methods *************************************************************************


    @Override
    public void bindLayout(@NonNull View rootView, @NonNull Context context) {
        final View closeButton = ViewUtils.findView(rootView, getCloseButtonId());

        // When the flag is false the button keeps the visibility from the layout and gets no
        // listener.
        if (mIsCloseButtonVisible) {
            closeButton.setVisibility(View.VISIBLE);
            closeButton.setOnClickListener(view -> dismiss());
        }
    }


    // ########################################## BUILDER #################################################

    /**
     * Строитель для построения иерархии лэндингов. Предоставаляет основные параметры
     * для всех видов лэндингов.
     *
     * @param <B> - Хранит ссылку на imple класс билдера
     * @param <C> - Хранит ссылку на imple класс конструкции
     */
    public static abstract class BaseBuilder<B extends BaseBuilder, C extends BasePromoLandingController> {
        /**
         * Fullscreen defaults to true, the close button flag to false and both listeners to null
         * until their setters are called.
         */
        public boolean mIsFullscreen = true;
        public View.OnClickListener mPromoClickListener;
        public boolean mIsCloseButtonVisible;
        public OnDismissListener mOnDismissListener;

        @SuppressWarnings("unchecked")
        public B setIsFullscreen(boolean val) {
            this.mIsFullscreen = val;
            // The unchecked cast holds only when B is the subclass itself, as in Builder extending
            // BaseBuilder<Builder, ...>, so chained calls still return the subclass with its own
            // methods.
            return (B) this;
        }

        @SuppressWarnings("unchecked")
        public B setPromoClickListener(@Nullable View.OnClickListener val) {
            this.mPromoClickListener = val;
            return (B) this;
        }

        @SuppressWarnings("unchecked")
        public B setIsCloseButtonVisible(boolean val) {
            this.mIsCloseButtonVisible = val;
            return (B) this;
        }

        @SuppressWarnings("unchecked")
        public B setOnDismissListener(@Nullable OnDismissListener val) {
            this.mOnDismissListener = val;
            return (B) this;
        }

        /**
         * Creates the controller from the options gathered by the setters, passing along the
         * version info and inactive timeout given by the caller.
         */
        public abstract C build(VersionInfo versionInfo, int inactiveTimeout);
    }
}
