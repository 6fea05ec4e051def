/*
 * Abstract binding for the bundle screen layout: it keeps final handles to fifteen views and five
 * @Bindable state fields, one per BR id from BundleRecyclerState to PurchaseOptionsState. The
 * first constructor takes every view; the second forwards to it with null for the nested scroll
 * view, the other-bundles background and its recycler, and a local field count of 0. Storing the
 * state fields is left to the abstract setters, which a subclass implements.
 */
package ru.valvonex.screenbundle.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import ru.valvonex.client.screensimpl.bundle.BundleNestedScrollView;
import ru.valvonex.models.screen.state.BundlePurchaseOptionsState;
import ru.valvonex.models.screen.state.BundleRecyclerState;
import ru.valvonex.models.screen.state.CollectionState;
import ru.valvonex.models.screen.state.OtherBundlesState;
import ru.valvonex.models.screen.state.ProfitState;
import ru.valvonex.uikit.UiKitButton;
import ru.valvonex.uikit.UiKitDiscountBlock;
import ru.valvonex.uikit.UiKitTextView;
import ru.valvonex.uikit.recycler.UiKitRecyclerView;
import ru.valvonex.uikit.toolbar.UiKitToolbar;

@SuppressWarnings("this-escape")
public abstract class BundleScreenLayoutBinding extends ViewDataBinding {
  @NonNull
  public final UiKitTextView about;

  @NonNull
  public final ImageView backgroundImage;

  @NonNull
  public final UiKitButton bundleBuyButton;

  @NonNull
  public final UiKitTextView bundleBuyProfitText;

  /**
   * Holds null when built by the second constructor, so code that may run on either layout must
   * check it first.
   */
  @NonNull
  public final BundleNestedScrollView bundleNestedScrollView;

  @NonNull
  public final UiKitButton bundleSdBuyButton;

  @NonNull
  public final UiKitTextView bundleSdBuyProfitText;

  @NonNull
  public final View contentScreenStub;

  @NonNull
  public final UiKitDiscountBlock discountBlock;

  /**
   * Also null under the second constructor.
   */
  @NonNull
  public final View otherBundlesBackground;

  @NonNull
  public final UiKitRecyclerView recyclerBundle;

  /**
   * Also null under the second constructor, unlike recyclerBundle, which both constructors take as
   * an argument.
   */
  @NonNull
  public final UiKitRecyclerView recyclerOtherBundles;

  @NonNull
  public final UiKitTextView title;

  @NonNull
  public final UiKitToolbar toolbar;

  @NonNull
  public final LinearLayout unBoughtLayout;

  /**
   * The five state fields start null, since neither constructor assigns them.
   */
  @Bindable
  public BundleRecyclerState mBundleRecyclerState;

  @Bindable
  public CollectionState mCollectionState;

  @Bindable
  public OtherBundlesState mOtherBundlesState;

  @Bindable
  public ProfitState mProfitState;

  @Bindable
  public BundlePurchaseOptionsState mPurchaseOptionsState;

  /**
   * Arguments are assigned by position, and the second constructor relies on this order when it
   * inserts its three nulls.
   */
  public BundleScreenLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      UiKitTextView about, ImageView backgroundImage, UiKitButton bundleBuyButton,
      UiKitTextView bundleBuyProfitText, BundleNestedScrollView bundleNestedScrollView,
      UiKitButton bundleSdBuyButton, UiKitTextView bundleSdBuyProfitText, View contentScreenStub,
      UiKitDiscountBlock discountBlock, View otherBundlesBackground,
      UiKitRecyclerView recyclerBundle, UiKitRecyclerView recyclerOtherBundles,
      UiKitTextView title, UiKitToolbar toolbar, LinearLayout unBoughtLayout) {
    // _localFieldCount tells ViewDataBinding how many observable fields to track; the second
    // constructor passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.about = about;
    this.backgroundImage = backgroundImage;
    this.bundleBuyButton = bundleBuyButton;
    this.bundleBuyProfitText = bundleBuyProfitText;
    this.bundleNestedScrollView = bundleNestedScrollView;
    this.bundleSdBuyButton = bundleSdBuyButton;
    this.bundleSdBuyProfitText = bundleSdBuyProfitText;
    this.contentScreenStub = contentScreenStub;
    this.discountBlock = discountBlock;
    this.otherBundlesBackground = otherBundlesBackground;
    this.recyclerBundle = recyclerBundle;
    this.recyclerOtherBundles = recyclerOtherBundles;
    this.title = title;
    this.toolbar = toolbar;
    this.unBoughtLayout = unBoughtLayout;
  }
  /**
   * The w920dp layout, which has no nested scroll view and no block of other bundles.
   */
  public BundleScreenLayoutBinding(Object _bindingComponent, View _root,
      UiKitTextView about, ImageView backgroundImage, UiKitButton bundleBuyButton,
      UiKitTextView bundleBuyProfitText, UiKitButton bundleSdBuyButton,
      UiKitTextView bundleSdBuyProfitText, View contentScreenStub, UiKitDiscountBlock discountBlock,
      UiKitRecyclerView recyclerBundle, UiKitTextView title, UiKitToolbar toolbar,
      LinearLayout unBoughtLayout) {
    this(_bindingComponent, _root, 0, about, backgroundImage, bundleBuyButton, bundleBuyProfitText,
        null, bundleSdBuyButton, bundleSdBuyProfitText, contentScreenStub, discountBlock, null,
        recyclerBundle, null, title, toolbar, unBoughtLayout);
  }


  public abstract void setBundleRecyclerState(BundleRecyclerState bundleRecyclerState);

  public abstract void setCollectionState(CollectionState collectionState);

  public abstract void setOtherBundlesState(OtherBundlesState otherBundlesState);

  public abstract void setProfitState(ProfitState profitState);

  public abstract void setPurchaseOptionsState(BundlePurchaseOptionsState purchaseOptionsState);
}
