/*
 * Binds a LocalLandingModel to a full-screen LandingCardViewFirst whose size comes from the
 * display's pixel dimensions. With mType 0 the card shows only a progress bar. Otherwise the
 * presenter installs an image loader on the card and uses it for the background and each feature
 * icon, rebuilds the feature rows, and sets the action button, its description and the
 * subscription and certificate buttons. onUnbindViewHolder undoes the bind: it frees image
 * bitmaps, clears texts and feature rows, and drops the click listeners. mUserController is read
 * on every full bind, so it must be assigned before the first one.
 */
package ru.valvonex.client.tv.redesign.ui.components.presenter.landing;

import android.content.Context;
import androidx.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import ru.valvonex.auth.UserController;
import ru.valvonex.client.appivi.R;
import ru.valvonex.client.appivi.databinding.UikitItemLandingFeatureBinding;
import ru.valvonex.client.tv.redesign.presentaion.model.landing.LocalLandingModel;
import ru.valvonex.client.tv.redesign.ui.components.card.landing.LandingCardViewFirst;
import ru.valvonex.client.tv.redesign.ui.components.presenter.base.BaseCardPresenter;
import ru.valvonex.models.landing.BlockFeature;
import ru.valvonex.models.user.MultiPageLandingPage;
import ru.valvonex.tools.imagefetcher.ApplyImageToViewCallback;
import ru.valvonex.tools.imagefetcher.ImageFetcher;
import ru.valvonex.utils.ViewUtils;

public final class LandingViewPresenterFirst extends BaseCardPresenter {
    /**
     * Receives the page's button object when the action button is clicked; it may be null, and the
     * click handler checks for that.
     */
    final LandingViewPresenter.OnActionButtonClickListener mActionButtonClickListener;
    /**
     * Captured once in the constructor; it sizes the card and is the decode target for every
     * image, feature icons included.
     */
    final int mScreenWidth;
    final int mScreenHeight;
    private final View.OnClickListener mHasIviClickListener;
    private final View.OnClickListener mHasCertificateClickListener;

    /**
     * The constructor does not set this. A non-loading bind dereferences it without a check, so it
     * must be set before such a bind.
     */
    public UserController mUserController;

    public LandingViewPresenterFirst(final Context context, final LandingViewPresenter.OnActionButtonClickListener actionButtonClickListener,
                                      final View.OnClickListener hasIviClickListener,
                                      final View.OnClickListener hasCertificateClickListener) {
        super(context);

        mActionButtonClickListener = actionButtonClickListener;
        mHasIviClickListener = hasIviClickListener;
        mHasCertificateClickListener = hasCertificateClickListener;

        // Read once, so a later change in display size does not reach cards created afterwards.
        mScreenWidth = context.getResources().getDisplayMetrics().widthPixels;
        mScreenHeight = context.getResources().getDisplayMetrics().heightPixels;
    }

    @Override
    public ViewGroup onCreateView() {
        return new LandingCardViewFirst(mContext, mScreenWidth, mScreenHeight);
    }

    @Override
    public void onBindViewHolder(final Object item, final ViewGroup viewGroup) {
        final LocalLandingModel model = (LocalLandingModel) item;

        final LandingCardViewFirst cardView = (LandingCardViewFirst) viewGroup;

        // In this branch mPage is never read, and only the progress bar is shown.
        if(model.mType == 0) {
            ViewUtils.setViewVisible(cardView.mBinding.progressBar, true);
            ViewUtils.setViewVisible(cardView.mBinding.backgroundImage, false);
            ViewUtils.setViewVisible(cardView.mBinding.components, false);
        } else {
            ViewUtils.setViewVisible(cardView.mBinding.progressBar, false);
            ViewUtils.setViewVisible(cardView.mBinding.backgroundImage, true);
            ViewUtils.setViewVisible(cardView.mBinding.components, true);

            final MultiPageLandingPage mPage = model.mPage;

            // Set again on every bind because onUnbindViewHolder nulls all three listeners.
            cardView.setHasIviClickListener(mHasIviClickListener);
            cardView.setHasCertificateClickListener(mHasCertificateClickListener);
            // A new loader is installed on each bind. It decodes the image at screen width by
            // screen height and applies it to the given view through ImageFetcher.
            cardView.setLoadImageListener(new LandingCardViewFirst.LoadImageListener() {
                @Override
                public void loadImage(final String url, final ImageView imageView) {
                    final ApplyImageToViewCallback imageCallback = new ApplyImageToViewCallback(imageView);
                    imageCallback.initSizes(mScreenWidth, mScreenHeight);
                    ImageFetcher.getInstance().loadImage(url, imageCallback);
                }
            });

            // The background URL goes to the loader without a null check.
            final String backgroundImage = mPage.backgroundImage;
            if (cardView.mLoadImageListener != null) {
                cardView.mLoadImageListener.loadImage(backgroundImage,
                        cardView.mBinding.backgroundImage);
            }
            cardView.setHeader(mPage.header);
            final List<BlockFeature> features = mPage.features;
            if (features != null) {
                // Clearing first stops a recycled card from stacking a second set of rows under
                // the old ones.
                cardView.mBinding.featuresContainer.removeAllViews();
                for (int i = 0; i < features.size(); i++) {
                    final UikitItemLandingFeatureBinding featureBinding = (UikitItemLandingFeatureBinding) DataBindingUtil.inflate(
                            LayoutInflater.from(cardView.getContext()), R.layout.uikit_item_landing_feature, null, false);
                    // The feature's icon and text views are looked up by id: the binding keeps only its root.
                    if (cardView.mLoadImageListener != null) {
                        cardView.mLoadImageListener.loadImage(features.get(i).additionalIconImage.url, (ImageView) featureBinding.getRoot().findViewById(R.id.circle_panel));
                    }
                    // every feature after the first gets a top spacing
                    if (i != 0) {
                        featureBinding.root.setPadding(0,
                                cardView.getResources().getDimensionPixelSize(R.dimen.element_spacing_8), 0, 0);
                    }
                    ((TextView) featureBinding.getRoot().findViewById(R.id.text_panel)).setText(features.get(i).title);
                    // Rows are added in list order, so the first feature is the one without top
                    // padding.
                    cardView.mBinding.featuresContainer.addView(featureBinding.getRoot());
                }
            }
            // showButton gets false when the model has a button and true when it does not; the
            // description toggle below follows the same mapping.
            if (model.hasButton()) {
                cardView.showButton(false);
                cardView.setActionButtonClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(final View view) {
                        if (mActionButtonClickListener != null) {
                            // The button is read from the model captured by this bind at click
                            // time, not when the view was bound.
                            mActionButtonClickListener.onClick(model.mPage.button);
                        }
                    }
                });
                cardView.setButtonText(mPage.button.caption);
            } else {
                cardView.showButton(true);
            }

            if (model.hasInfo()) {
                cardView.showButtonDescription(false);
                cardView.setButtonDescriptionText(mPage.info);
            } else {
                cardView.showButtonDescription(true);
            }

            // With an active subscription both buttons get true. Without one, the subscription
            // button follows isCurrentUserIvi and the certificate button gets false.
            if (mUserController.hasActiveSubscription()) {
                cardView.showHasSubscriptionButton(true);
                cardView.showHasCertificateButton(true);
            } else {
                cardView.showHasSubscriptionButton(mUserController.isCurrentUserIvi());
                cardView.showHasCertificateButton(false);
            }
        }
    }

    @Override
    public void onUnbindViewHolder(final ViewGroup viewHolder) {
        final LandingCardViewFirst cardView = (LandingCardViewFirst) viewHolder;
        ApplyImageToViewCallback.clearBitmapAndRecycle(cardView.mBinding.backgroundImage);
        // This must run before removeAllViews at the end, because the icon views are reached only
        // through the container's rows.
        for (int i = 0; i < cardView.mBinding.featuresContainer.getChildCount(); i++) {
            final View child = cardView.mBinding.featuresContainer.getChildAt(i).findViewById(R.id.circle_panel);
            if (child instanceof ImageView) {
                ApplyImageToViewCallback.clearBitmapAndRecycle((ImageView) child);
            }
        }
        cardView.mBinding.header.setText(null);
        cardView.mBinding.buttonDescription.setText(null);
        cardView.mBinding.featuresContainer.removeAllViews();
        // Dropping the listeners stops an unbound card from keeping the presenter's listeners and
        // the captured model alive.
        cardView.setHasIviClickListener(null);
        cardView.setHasCertificateClickListener(null);
        cardView.setActionButtonClickListener(null);
    }
}
