/*
 * Base for promo landing dialogs: a self-typed builder collects the fullscreen, close-button,
 * click and dismiss options, and a subclass's build() turns them into a controller. The
 * constructor passes the fullscreen flag and the dismiss listener to the dialog base, with its
 * second flag fixed to false. At bind time the close button is looked up by the id the subclass
 * supplies, and is shown and wired to dismiss only when enabled.
 */
package ru.valvonex.client.view;

import android.content.Context;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;

import ru.valvonex.client.utils.ViewUtils;

public abstract class BasePromoLandingController extends BaseDialogController {

    protected final boolean mIsCloseButtonVisible;
    protected final View.OnClickListener mPromoClickListener;

    /**
     * B is the concrete builder type, so each setter here returns this cast to B and a chained
     * call can go on to the subclass builder's own setters.
     */
    public abstract static class BaseBuilder<B extends BaseBuilder, C extends BasePromoLandingController> {

        protected boolean mIsCloseButtonVisible;
        /**
         * Fullscreen is on unless a caller turns it off, while the close-button flag starts false
         * and both listeners start null.
         */
        protected boolean mIsFullscreen = true;
        protected View.OnClickListener mPromoClickListener;
        protected BaseDialogController.OnDismissListener mOnDismissListener;

        protected BaseBuilder() {
        }

        public B setIsFullscreen(boolean isFullscreen) {
            mIsFullscreen = isFullscreen;
            return (B) this;
        }

        public B setIsCloseButtonVisible(boolean isCloseButtonVisible) {
            mIsCloseButtonVisible = isCloseButtonVisible;
            return (B) this;
        }

        public B setPromoClickListener(@Nullable View.OnClickListener listener) {
            mPromoClickListener = listener;
            return (B) this;
        }

        public B setOnDismissListener(@Nullable BaseDialogController.OnDismissListener listener) {
            mOnDismissListener = listener;
            return (B) this;
        }

        protected abstract C build();
    }

    protected BasePromoLandingController(boolean isFullscreen,
                                         boolean isCloseButtonVisible,
                                         View.OnClickListener promoClickListener,
                                         BaseDialogController.OnDismissListener onDismissListener) {
        super(isFullscreen, false, onDismissListener);

        mIsCloseButtonVisible = isCloseButtonVisible;
        // The promo click listener is only stored; nothing in this class attaches it to a view.
        mPromoClickListener = promoClickListener;
    }

    @Override
    public boolean handleMessage(final Message message) {
        // Returning false reports every message as not handled by this controller.
        return false;
    }

    @Override
    protected void bindLayout(@NonNull final View layoutView, final Context context, final LayoutInflater inflater) {

        final View closeButton = ViewUtils.findView(layoutView, getCloseButtonId());

        // When the flag is false the button is left untouched, so it keeps whatever visibility the
        // layout gives it.
        if (mIsCloseButtonVisible) {
            closeButton.setVisibility(View.VISIBLE);
            closeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View v) {
                    dismiss();
                }
            });
        }

    }

    /**
     * The id must name a view in every layout passed to bindLayout, because an enabled button's
     * lookup result is used directly.
     */
    protected abstract int getCloseButtonId();

}
