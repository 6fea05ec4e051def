/*
 * Abstract binding for report_player_problem_page_layout. It holds final references to a text
 * area, a recycler and the container around the recycler, and declares no variables. Its static
 * inflate and bind overloads lead to ViewDataBinding.inflateInternal or bind with
 * R.layout.report_player_problem_page_layout. Where no component is given, they supply
 * DataBindingUtil.getDefaultComponent().
 */
package ru.valvonex.screenreportplayerproblem.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ru.valvonex.screenreportplayerproblem.R;
import ru.valvonex.uikit.input.UiKitTextArea;
import ru.valvonex.uikit.recycler.UiKitRecyclerView;

public abstract class ReportPlayerProblemPageLayoutBinding extends ViewDataBinding {
  @NonNull
  public final UiKitTextArea otherDescription;

  @NonNull
  public final UiKitRecyclerView problemRecycler;

  @NonNull
  public final FrameLayout recyclerContainer;

  public ReportPlayerProblemPageLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, UiKitTextArea otherDescription, UiKitRecyclerView problemRecycler,
      FrameLayout recyclerContainer) {
    // The implementation passes 0 here, since it observes no fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.otherDescription = otherDescription;
    this.problemRecycler = problemRecycler;
    this.recyclerContainer = recyclerContainer;
  }

  @NonNull
  public static ReportPlayerProblemPageLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToParent) {
    return inflate(inflater, root, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ReportPlayerProblemPageLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToParent,
      @Nullable Object component) {
    // With attachToParent false, a non-null root only provides layout params and the view is not
    // added to it.
    return ViewDataBinding.<ReportPlayerProblemPageLayoutBinding>inflateInternal(inflater, R.layout.report_player_problem_page_layout, root, attachToParent, component);
  }

  @NonNull
  public static ReportPlayerProblemPageLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ReportPlayerProblemPageLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attachment: the returned root view stands alone.
    return ViewDataBinding.<ReportPlayerProblemPageLayoutBinding>inflateInternal(inflater, R.layout.report_player_problem_page_layout, null, false, component);
  }

  public static ReportPlayerProblemPageLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ReportPlayerProblemPageLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The view's tag must be "layout/report_player_problem_page_layout_0". Any other tag makes
    // DataBinderMapperImpl throw, and so does a null tag.
    return (ReportPlayerProblemPageLayoutBinding)bind(component, view, R.layout.report_player_problem_page_layout);
  }
}
