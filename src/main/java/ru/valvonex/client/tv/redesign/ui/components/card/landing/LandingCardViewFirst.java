/*
 * First landing card, with a header, an action button, a button description, and subscription and
 * certificate buttons, all reached through the uikit_item_landing_first binding. Each show method
 * takes a hide flag, where true means GONE. Showing the action button also moves focus onto it.
 * The file declares LoadImageListener, the image-loading callback type that LandingCardView also
 * stores.
 */
package ru.valvonex.client.tv.redesign.ui.components.card.landing;

import android.annotation.SuppressLint;
import android.content.Context;
import android.widget.ImageView;

import ru.valvonex.client.appivi.R;
import ru.valvonex.client.appivi.databinding.UikitItemLandingFirstBinding;
import ru.valvonex.client.tv.redesign.ui.components.card.base.BaseCardView;

@SuppressLint("ViewConstructor")
public final class LandingCardViewFirst extends BaseCardView<UikitItemLandingFirstBinding> {
    public LoadImageListener mLoadImageListener;

    public LandingCardViewFirst(final Context context, int width, int height) {
        super(context, width, height);

        // The card frame stays non-focusable, so focus goes to its buttons rather than to the
        // card.
        setFocusable(false);
    }

    @Override
    public int getLayoutID() {
        return R.layout.uikit_item_landing_first;
    }

    public void setHeader(final CharSequence text) {
        mBinding.header.setText(text);
    }

    public void setButtonText(final CharSequence caption) {
        mBinding.action.setText(caption);
    }

    /**
     * Visibility is set before requestFocus because a GONE view cannot take focus. When hide is
     * true, focus is left where it is.
     */
    public void showButton(final boolean hide) {
        mBinding.action.setVisibility(hide ? GONE : VISIBLE);
        if (!hide) {
            mBinding.action.requestFocus();
        }
    }

    public void showButtonDescription(final boolean hide) {
        mBinding.buttonDescription.setVisibility(hide ? GONE : VISIBLE);
    }

    public void setButtonDescriptionText(final CharSequence text) {
        mBinding.buttonDescription.setText(text);
    }

    public void showHasSubscriptionButton(final boolean hide) {
        mBinding.hasSubscription.setVisibility(hide ? GONE : VISIBLE);
    }

    public void showHasCertificateButton(final boolean hide) {
        mBinding.activateCertificate.setVisibility(hide ? GONE : VISIBLE);
    }

    public void setActionButtonClickListener(OnClickListener listener) {
        mBinding.action.setOnClickListener(listener);
    }

    /**
     * Attaches to the hasSubscription button, the one toggled by showHasSubscriptionButton.
     */
    public void setHasIviClickListener(OnClickListener listener) {
        mBinding.hasSubscription.setOnClickListener(listener);
    }

    /**
     * Attaches to the activateCertificate button, the one toggled by showHasCertificateButton.
     */
    public void setHasCertificateClickListener(OnClickListener listener) {
        mBinding.activateCertificate.setOnClickListener(listener);
    }

    public void setLoadImageListener(final LoadImageListener listener) {
        mLoadImageListener = listener;
    }

    /**
     * Callback that loads a url into a given ImageView; this class only stores it in
     * mLoadImageListener.
     */
    public interface LoadImageListener {
        void loadImage(final String url, final ImageView image);
    }
}
