/*
 * Abstract binding for the recommendations page. It holds the page's text views, header, list and
 * scroll view, three nested bindings, and two nullable bindable variables that are set through
 * abstract setters. continueBlock and loader are typed by their abstract bases, so either
 * implementation of each can fill them.
 */
package ru.valvonex.screensubscriptiononboarding.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import ru.valvonex.client.screensimpl.screensubscriptiononboarding.ScrolledDisabledNestedScrollView;
import ru.valvonex.client.screensimpl.screensubscriptiononboarding.state.ProcessingState;
import ru.valvonex.client.screensimpl.screensubscriptiononboarding.state.RecommendsHeaderState;
import ru.valvonex.uikit.UiKitTextView;
import ru.valvonex.uikit.recycler.UiKitRecyclerView;

public abstract class RecommendsPageLayoutBinding extends ViewDataBinding {
  @NonNull
  public final RecommendsWatchAllLayoutBinding allRecommendsBlock;
  /**
   * Either RecommendsContinueButtonBindingImpl or RecommendsContinueButtonBindingW600dpImpl fits
   * here; both expose only continueButton.
   */
  @NonNull
  public final RecommendsContinueButtonBinding continueBlock;
  @NonNull
  public final UiKitTextView footerSubtitle;

  @NonNull
  public final LinearLayout header;

  @NonNull
  public final UiKitRecyclerView list;

  /**
   * RecommendsLoaderLayoutBindingImpl and RecommendsLoaderLayoutBindingW600dpImpl both fit here,
   * and either shows its progress bar until it gets a successful ProcessingState.
   */
  @NonNull
  public final RecommendsLoaderLayoutBinding loader;

  @NonNull
  public final ScrolledDisabledNestedScrollView scrollView;

  @NonNull
  public final UiKitTextView subtitle;

  @Bindable
  public ProcessingState mProcessingState;

  @Bindable
  public RecommendsHeaderState mHeaderState;

  /**
   * The concrete subclass supplies every view and nested binding, and each is stored in a final
   * field without any check.
   */
  public RecommendsPageLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecommendsWatchAllLayoutBinding allRecommendsBlock,
      RecommendsContinueButtonBinding continueBlock, UiKitTextView footerSubtitle,
      LinearLayout header, UiKitRecyclerView list, RecommendsLoaderLayoutBinding loader,
      ScrolledDisabledNestedScrollView scrollView, UiKitTextView subtitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.allRecommendsBlock = allRecommendsBlock;
    this.continueBlock = continueBlock;
    this.footerSubtitle = footerSubtitle;
    this.header = header;
    this.list = list;
    this.loader = loader;
    this.scrollView = scrollView;
    this.subtitle = subtitle;
  }

  public abstract void setProcessingState(@Nullable ProcessingState processingState);

  public abstract void setHeaderState(@Nullable RecommendsHeaderState headerState);
}
