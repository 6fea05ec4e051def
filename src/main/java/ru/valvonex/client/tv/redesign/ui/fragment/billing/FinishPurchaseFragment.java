/*
 * Shows the result screen at the end of a purchase, as the view of an injected presenter. The same
 * screen covers a subscription, a content purchase, a collection and an error. Each newInstance
 * overload writes only the values it was given into the arguments. initializeDaggerComponent reads
 * each key back, using null, false or -1 for any key that is absent, and passes the result to the
 * finish-purchase module that injects mPresenter. Once the view exists, the presenter is
 * initialized and calls the setters to choose backgrounds, icons, texts, a content or collection
 * card, comments and button labels. Button clicks and back presses are sent to the presenter, and
 * onStartInner moves focus to the first visible button.
 */
package ru.valvonex.client.tv.redesign.ui.fragment.billing;

import androidx.databinding.ViewDataBinding;
import android.graphics.Bitmap;
import android.os.Bundle;
import androidx.leanback.widget.Presenter;
import androidx.fragment.app.Fragment;
import android.text.TextUtils;
import android.view.View;
import android.widget.ArrayAdapter;

import javax.inject.Inject;

import ru.valvonex.client.appcore.AppComponentHolder;
import ru.valvonex.client.appivi.R;
import ru.valvonex.client.appivi.databinding.FragmentFinishPurchaseBinding;
import ru.valvonex.client.tv.di.billing.DaggerFinishPurchaseComponent;
import ru.valvonex.client.tv.di.billing.FinishPurchaseModule;
import ru.valvonex.client.tv.redesign.presentaion.presenter.billing.FinishPurchasePresenter;
import ru.valvonex.client.tv.redesign.presentaion.view.billing.FinishPurchaseView;
import ru.valvonex.client.tv.redesign.ui.components.presenter.moviedetail.MovieCollectionViewPresenter;
import ru.valvonex.client.tv.redesign.ui.components.presenter.userlists.PurchasedContentCardPresenter;
import ru.valvonex.client.tv.redesign.ui.fragment.base.BaseTvFragment;
import ru.valvonex.client.utils.PersistCacheUtils;
import ru.valvonex.db.PersistCache;
import ru.valvonex.models.billing.IviPurchase;
import ru.valvonex.models.billing.PurchaseOption;
import ru.valvonex.models.content.CollectionInfo;
import ru.valvonex.models.content.IContent;
import ru.valvonex.tools.StringResourceWrapper;
import ru.valvonex.tools.view.interfaces.BackPressHandler;
import ru.valvonex.utils.ArrayUtils;
import ru.valvonex.utils.ViewUtils;

public final class FinishPurchaseFragment extends BaseTvFragment implements FinishPurchaseView, BackPressHandler {

    @Inject
    public FinishPurchasePresenter mPresenter;

    @Inject
    public StringResourceWrapper mStrings;

    /**
     * Of the old subscription purchase, only whether it exists is stored, as
     * EXTRA_KEY_WAS_SUBSCRIPTION. Passing null for the option or the new purchase leaves its key
     * out, so initializeDaggerComponent later reads it as null.
     */
    public static Fragment newInstance(final PurchaseOption purchaseOption, final IviPurchase oldSubscriptionPurchase,
                                       final IviPurchase newSubscriptionPurchase, final boolean wasPurchased) {
        final Bundle extras = new Bundle();
        if (purchaseOption != null) {
            PersistCache.writeToArgs(purchaseOption, extras, purchaseOption.getClass(), "EXTRA_KEY_PURCHASE_OPTION");
        }
        if (newSubscriptionPurchase != null) {
            PersistCache.writeToArgs(newSubscriptionPurchase, extras, newSubscriptionPurchase.getClass(), "EXTRA_KEY_PURCHASE");
        }
        extras.putBoolean("EXTRA_KEY_WAS_SUBSCRIPTION", oldSubscriptionPurchase != null);
        extras.putBoolean("EXTRA_KEY_WAS_PURCHASED", wasPurchased);
        final FinishPurchaseFragment fragment = new FinishPurchaseFragment();
        fragment.setArguments(extras);
        return fragment;
    }

    /**
     * No subscription flag is written here, so wasSubscription later reads as false; wasCreated is
     * stored under the same EXTRA_KEY_WAS_PURCHASED key as in the other overloads.
     */
    public static Fragment newInstance(final PurchaseOption purchaseOption, final CollectionInfo collectionInfo, final boolean wasCreated) {
        final Bundle extras = new Bundle();
        if (purchaseOption != null) {
            PersistCache.writeToArgs(purchaseOption, extras, purchaseOption.getClass(), "EXTRA_KEY_PURCHASE_OPTION");
        }
        if (collectionInfo != null) {
            PersistCache.writeToArgs(collectionInfo, extras, collectionInfo.getClass(), "EXTRA_KEY_COLLECTION_INFO");
        }
        extras.putBoolean("EXTRA_KEY_WAS_PURCHASED", wasCreated);
        final FinishPurchaseFragment fragment = new FinishPurchaseFragment();
        fragment.setArguments(extras);
        return fragment;
    }

    /**
     * This is the only overload that writes EXTRA_KEY_ERROR; the others leave it absent, and it
     * then reads as -1. Because no purchased flag is written here, wasContentPurchased reads as
     * false.
     */
    public static Fragment newInstance(final PurchaseOption purchaseOption, final IContent content, final CollectionInfo collectionInfo, final int error, final String errorMessage) {
        final Bundle extras = new Bundle();
        if (purchaseOption != null) {
            PersistCache.writeToArgs(purchaseOption, extras, purchaseOption.getClass(), "EXTRA_KEY_PURCHASE_OPTION");
        }
        if (content != null) {
            PersistCache.writeToArgs(content, extras, content.getClass(), "EXTRA_KEY_CONTENT");
        }
        if (collectionInfo != null) {
            PersistCache.writeToArgs(collectionInfo, extras, collectionInfo.getClass(), "EXTRA_KEY_COLLECTION_INFO");
        }
        extras.putInt("EXTRA_KEY_ERROR", error);
        extras.putString("EXTRA_KEY_ERROR_MESSAGE", errorMessage);
        final FinishPurchaseFragment fragment = new FinishPurchaseFragment();
        fragment.setArguments(extras);
        return fragment;
    }

    public static Fragment newInstance(final PurchaseOption purchaseOption, final IContent content, final boolean wasPurchased) {
        final Bundle extras = new Bundle();
        if (purchaseOption != null) {
            PersistCache.writeToArgs(purchaseOption, extras, purchaseOption.getClass(), "EXTRA_KEY_PURCHASE_OPTION");
        }
        if (content != null) {
            PersistCache.writeToArgs(content, extras, content.getClass(), "EXTRA_KEY_CONTENT");
        }
        extras.putBoolean("EXTRA_KEY_WAS_PURCHASED", wasPurchased);
        final FinishPurchaseFragment fragment = new FinishPurchaseFragment();
        fragment.setArguments(extras);
        return fragment;
    }

    @Override
    public void initializeDaggerComponent() {
        final Bundle extras = getArguments();
        // Each object is read only when its key is present, because the factories skip null
        // values; a content-only launch, for example, gives null for the option's absent key, the
        // collection and the purchase.
        final PurchaseOption purchaseOption = extras.containsKey("EXTRA_KEY_PURCHASE_OPTION") ? PersistCacheUtils.getPurchaseOption(extras, "EXTRA_KEY_PURCHASE_OPTION") : null;
        final CollectionInfo collectionInfo = extras.containsKey("EXTRA_KEY_COLLECTION_INFO") ? PersistCacheUtils.getCollectionInfo(extras, "EXTRA_KEY_COLLECTION_INFO") : null;
        final IContent content = extras.containsKey("EXTRA_KEY_CONTENT") ? PersistCacheUtils.getIContent(extras, "EXTRA_KEY_CONTENT") : null;
        final IviPurchase iviPurchase = extras.containsKey("EXTRA_KEY_PURCHASE") ? PersistCacheUtils.getIviPurchase(extras, "EXTRA_KEY_PURCHASE") : null;
        // Missing flags fall back to false and a missing error to -1; errorMessage stays null
        // unless the error overload set it.
        final boolean wasSubscription = extras.getBoolean("EXTRA_KEY_WAS_SUBSCRIPTION", false);
        final boolean wasContentPurchased = extras.getBoolean("EXTRA_KEY_WAS_PURCHASED", false);
        final int error = extras.getInt("EXTRA_KEY_ERROR", -1);
        final String errorMessage = extras.getString("EXTRA_KEY_ERROR_MESSAGE");
        // The module's second argument is always null here; the other values come straight from
        // the arguments read above.
        DaggerFinishPurchaseComponent.builder()
                .mainComponent(AppComponentHolder.InstanceHolder.INSTANCE.mMainComponent)
                .finishPurchaseModule(new FinishPurchaseModule(purchaseOption, null, iviPurchase,
                        wasSubscription, content, collectionInfo, wasContentPurchased, error, errorMessage))
                .build().inject(this);
    }

    @Override
    public int getLayoutID() {
        return R.layout.fragment_finish_purchase;
    }

    @Override
    public void onCreateView(final ViewDataBinding layoutBinding) {
        final FragmentFinishPurchaseBinding binding = (FragmentFinishPurchaseBinding) layoutBinding;
        // Both buttons only forward clicks; the presenter decides what each one does.
        binding.mainButton.setOnClickListener(view -> mPresenter.onMainButtonClick());
        binding.secondButton.setOnClickListener(view -> mPresenter.onSecondButtonClick());
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        //noinspection ConstantConditions
        mPresenter.initialize(null);
    }

    @Override
    public void onAttachView() {
        mPresenter.mView = this;
    }

    @Override
    public void onDetachView() {
        mPresenter.unbind();
    }

    @Override
    public void onStartInner() {
        // Focus goes to the main button if it is visible, otherwise to the second button,
        // otherwise to the root view. Visibility comes from setMainButton and setSecondButton,
        // which hide a button whose label is empty.
        if (ViewUtils.isVisible(((FragmentFinishPurchaseBinding) mLayoutBinding).mainButton)) {
            ((FragmentFinishPurchaseBinding) mLayoutBinding).mainButton.requestFocus();
        } else if (ViewUtils.isVisible(((FragmentFinishPurchaseBinding) mLayoutBinding).secondButton)) {
            ((FragmentFinishPurchaseBinding) mLayoutBinding).secondButton.requestFocus();
        } else {
            ((FragmentFinishPurchaseBinding) mLayoutBinding).getRoot().requestFocus();
        }
        // The presenter is started after focus is placed.
        mPresenter.onStartInner();
    }

    @Override
    public void onStopInner() {
        mPresenter.dispose();
    }

    @Override
    public boolean saveInBackStack() {
        return false;
    }

    @Override
    public void setIsSubscription(final boolean isSubscription) {
        // The two pairs are always opposite: the gradient and plain background show for a
        // non-subscription result, and the subscription background and features show for a
        // subscription.
        ViewUtils.setViewVisible(((FragmentFinishPurchaseBinding) mLayoutBinding).gradient, !isSubscription);
        ViewUtils.setViewVisible(((FragmentFinishPurchaseBinding) mLayoutBinding).subscriptionBackground, isSubscription);
        ViewUtils.setViewVisible(((FragmentFinishPurchaseBinding) mLayoutBinding).background, !isSubscription);
        ViewUtils.setViewVisible(((FragmentFinishPurchaseBinding) mLayoutBinding).subscriptionFeatures, isSubscription);
    }

    @Override
    public void setIsSuccess(final boolean isSuccess) {
        // Exactly one of the error and success icons is visible after each call.
        ViewUtils.setViewVisible(((FragmentFinishPurchaseBinding) mLayoutBinding).errorIcon, !isSuccess);
        ViewUtils.setViewVisible(((FragmentFinishPurchaseBinding) mLayoutBinding).successIcon, isSuccess);
    }

    @Override
    public void setContentData(final IContent content) {
        // A card presenter is used outside any row: it creates a view holder with the content
        // container as parent and binds it directly. The card is then made non-focusable, appended
        // to the container, and the container is shown.
        final PurchasedContentCardPresenter purchasedContentCardPresenter = new PurchasedContentCardPresenter(getContext(), mStrings, true);
        final Presenter.ViewHolder viewHolder = purchasedContentCardPresenter.onCreateViewHolder(((FragmentFinishPurchaseBinding) mLayoutBinding).content);
        purchasedContentCardPresenter.onBindViewHolder(viewHolder, content);
        // Without this the card could take focus from the buttons that onStartInner focuses.
        viewHolder.view.setFocusable(false);
        ((FragmentFinishPurchaseBinding) mLayoutBinding).content.addView(viewHolder.view);
        ViewUtils.showView(((FragmentFinishPurchaseBinding) mLayoutBinding).content);
    }

    @Override
    public void setBackground(final Bitmap bitmap) {
        ((FragmentFinishPurchaseBinding) mLayoutBinding).background.setImageBitmap(bitmap);
    }

    @Override
    public void setCollectionInfoData(final CollectionInfo collection) {
        // Same path as setContentData, but with a collection card. Both add to the same content
        // container, so each call appends one more child.
        final Presenter collectionPresenter = new MovieCollectionViewPresenter(getContext());
        final Presenter.ViewHolder viewHolder = collectionPresenter.onCreateViewHolder(((FragmentFinishPurchaseBinding) mLayoutBinding).content);
        collectionPresenter.onBindViewHolder(viewHolder, collection);
        viewHolder.view.setFocusable(false);
        ((FragmentFinishPurchaseBinding) mLayoutBinding).content.addView(viewHolder.view);
        ViewUtils.showView(((FragmentFinishPurchaseBinding) mLayoutBinding).content);
    }

    @Override
    public void setTitle(final String text) {
        ((FragmentFinishPurchaseBinding) mLayoutBinding).title.setText(text);
        // TextUtils.isEmpty is true for both null and "", so either value hides the title.
        ViewUtils.setViewVisible(((FragmentFinishPurchaseBinding) mLayoutBinding).title, !TextUtils.isEmpty(text));
    }

    @Override
    public void setSubtitle(final String text) {
        ((FragmentFinishPurchaseBinding) mLayoutBinding).subtitle.setText(text);
        ViewUtils.setViewVisible(((FragmentFinishPurchaseBinding) mLayoutBinding).subtitle, !TextUtils.isEmpty(text));
    }

    @Override
    public void setComments(final String[] text) {
        // A non-empty array becomes one row per string, using the certificate_success_comment
        // layout. The list is shown but cannot take focus in either mode; otherwise the list is
        // hidden.
        if (!ArrayUtils.isEmpty(text)) {
            ((FragmentFinishPurchaseBinding) mLayoutBinding).comments.setAdapter(new ArrayAdapter<>(getContext(), R.layout.certificate_success_comment, text));
            ((FragmentFinishPurchaseBinding) mLayoutBinding).comments.setFocusable(false);
            ((FragmentFinishPurchaseBinding) mLayoutBinding).comments.setFocusableInTouchMode(false);
            ViewUtils.showView(((FragmentFinishPurchaseBinding) mLayoutBinding).comments);
        } else {
            ViewUtils.hideView(((FragmentFinishPurchaseBinding) mLayoutBinding).comments);
        }
    }

    @Override
    public void setMainButton(final String text) {
        ((FragmentFinishPurchaseBinding) mLayoutBinding).mainButton.setTitle(text);
        // An empty or null label hides the button, and that in turn changes where onStartInner
        // puts focus.
        ViewUtils.setViewVisible(((FragmentFinishPurchaseBinding) mLayoutBinding).mainButton, !TextUtils.isEmpty(text));
    }

    @Override
    public void setSecondButton(final String text) {
        ((FragmentFinishPurchaseBinding) mLayoutBinding).secondButton.setTitle(text);
        ViewUtils.setViewVisible(((FragmentFinishPurchaseBinding) mLayoutBinding).secondButton, !TextUtils.isEmpty(text));
    }

    @Override
    public boolean handleBackPressed() {
        // Unlike the quality screen, the presenter's answer is returned as the result of the back
        // press.
        return mPresenter.handleBackPressed();
    }
}
