/*
 * Shared base for promo landings: it stores whether the close button is visible and the promo
 * click listener. Binding shows the close button, wired to dismiss, only when requested.
 * Subclasses supply the close button id. BaseBuilder holds the common settings, and its setters
 * return the concrete builder type so calls can be chained.
 */
package ru.valvonex.client.view.landing;

import android.content.Context;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;

import ru.valvonex.client.view.BaseDialogController;

public abstract class BasePromoLandingController extends BaseDialogController {
    protected final boolean mIsCloseButtonVisible;
    protected final View.OnClickListener mPromoClickListener;

    protected BasePromoLandingController(boolean isFullscreen,
                                         boolean isCloseButtonVisible,
                                         View.OnClickListener promoClickListener, OnDismissListener onDismissListener) {
        super(isFullscreen, false, onDismissListener);
        mIsCloseButtonVisible = isCloseButtonVisible;
        mPromoClickListener = promoClickListener;
    }

    @Override
    public boolean handleMessage(Message msg) {
        // Only delegates; subclasses override this to add their own cases.
        return super.handleMessage(msg);
    }

    @Override
    public void bindLayout(View root, Context context, LayoutInflater inflater) {
        // close
        final View close = root.findViewById(getCloseButtonId());
        // When hidden, the close view keeps whatever visibility the layout gives it and gets no
        // click handler.
        if (mIsCloseButtonVisible) {
            close.setVisibility(View.VISIBLE);
            close.setOnClickListener(view -> dismiss());
        }
    }

    public abstract int getCloseButtonId();

    public static abstract class BaseBuilder<B extends BaseBuilder, C extends BasePromoLandingController> {
        protected boolean mIsCloseButtonVisible;
        protected View.OnClickListener mPromoClickListener;
        protected OnDismissListener mOnDismissListener;
        /**
         * Fullscreen defaults to true and has no setter here, so subclass builders pass it on
         * unchanged unless they set it themselves.
         */
        protected boolean mIsFullscreen = true;

        protected BaseBuilder() {
        }

        public final B setIsCloseButtonVisible(boolean isCloseButtonVisible) {
            mIsCloseButtonVisible = isCloseButtonVisible;
            // This unchecked cast holds only when B is the concrete builder's own type, for
            // example Builder extends BaseBuilder<Builder, ...>.
            return (B) this;
        }

        public final B setPromoClickListener(View.OnClickListener promoClickListener) {
            mPromoClickListener = promoClickListener;
            return (B) this;
        }

        public final B setOnDismissListener(OnDismissListener listener) {
            mOnDismissListener = listener;
            return (B) this;
        }
    }
}
