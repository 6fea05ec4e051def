/*
 * Abstract binding for report_player_problem_layout. It holds final references to the layout's
 * views and to the binding of the included result layout, plus the bindable mResultState, and
 * leaves setResultState to the implementing class. Every static inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or bind with R.layout.report_player_problem_layout. The
 * overloads without a component pass DataBindingUtil.getDefaultComponent(). Callers inflate or
 * bind first, then set a ReportProblemResultState, which the implementation applies to the views
 * on its next binding pass.
 */
package ru.valvonex.screenreportplayerproblem.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ru.valvonex.models.screen.state.ReportProblemResultState;
import ru.valvonex.screenreportplayerproblem.R;
import ru.valvonex.uikit.UiKitButton;
import ru.valvonex.uikit.UiKitCloseButton;
import ru.valvonex.uikit.UiKitTextView;
import ru.valvonex.uikit.grid.UiKitGridLayout;
import ru.valvonex.uikit.tabs.UiKitTabLayout;
import ru.valvonex.uikit.tabs.UiKitViewPager;

public abstract class ReportPlayerProblemLayoutBinding extends ViewDataBinding {
  @NonNull
  public final View bottomGradient;

  @NonNull
  public final UiKitGridLayout buttonGrid;

  @NonNull
  public final UiKitButton buttonSend;

  @NonNull
  public final UiKitCloseButton close;

  @NonNull
  public final UiKitViewPager pager;

  @NonNull
  public final UiKitGridLayout reportGrid;

  @NonNull
  public final FrameLayout reportProblem;

  @NonNull
  public final NestedScrollView reportProblemScrollView;

  /**
   * Binding of the included report_result_layout; the implementation forwards the result state to
   * it.
   */
  @NonNull
  public final ReportResultLayoutBinding resultLayout;

  @NonNull
  public final UiKitTextView subtitle;

  @NonNull
  public final UiKitTabLayout tabs;

  @NonNull
  public final UiKitTextView title;

  /**
   * Read by getResultState and written by the subclass's setResultState, which also schedules a
   * rebind.
   */
  @Bindable
  public ReportProblemResultState mResultState;

  public ReportPlayerProblemLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View bottomGradient, UiKitGridLayout buttonGrid,
      UiKitButton buttonSend, UiKitCloseButton close, UiKitViewPager pager,
      UiKitGridLayout reportGrid, FrameLayout reportProblem, NestedScrollView reportProblemScrollView,
      ReportResultLayoutBinding resultLayout, UiKitTextView subtitle, UiKitTabLayout tabs,
      UiKitTextView title) {
    // _localFieldCount is the number of observed fields the base class tracks; the implementation
    // passes 1, for the nested resultLayout.
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomGradient = bottomGradient;
    this.buttonGrid = buttonGrid;
    this.buttonSend = buttonSend;
    this.close = close;
    this.pager = pager;
    this.reportGrid = reportGrid;
    this.reportProblem = reportProblem;
    this.reportProblemScrollView = reportProblemScrollView;
    this.resultLayout = resultLayout;
    this.subtitle = subtitle;
    this.tabs = tabs;
    this.title = title;
  }

  public abstract void setResultState(@Nullable ReportProblemResultState resultState);

  @Nullable
  public ReportProblemResultState getResultState() {
    return mResultState;
  }

  @NonNull
  public static ReportPlayerProblemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToParent) {
    // Supplies the default binding component so callers need not pass one.
    return inflate(inflater, root, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ReportPlayerProblemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToParent,
      @Nullable Object component) {
    // With attachToParent true the inflated view is added to root; with false a non-null root only
    // supplies layout params.
    return ViewDataBinding.<ReportPlayerProblemLayoutBinding>inflateInternal(inflater, R.layout.report_player_problem_layout, root, attachToParent, component);
  }

  @NonNull
  public static ReportPlayerProblemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ReportPlayerProblemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the returned root view is not attached anywhere.
    return ViewDataBinding.<ReportPlayerProblemLayoutBinding>inflateInternal(inflater, R.layout.report_player_problem_layout, null, false, component);
  }

  public static ReportPlayerProblemLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ReportPlayerProblemLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind resolves the binding through the registered mapper by the view's tag, so a
    // view with a missing or unexpected tag makes DataBinderMapperImpl throw.
    return (ReportPlayerProblemLayoutBinding)bind(component, view, R.layout.report_player_problem_layout);
  }
}
