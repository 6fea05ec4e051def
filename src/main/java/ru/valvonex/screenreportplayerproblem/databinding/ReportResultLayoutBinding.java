/*
 * Gives typed access to the views of the report_result layout and holds the one bindable value, a
 * ReportProblemResultState, that drives them. The static inflate and bind methods go through the
 * data binding library, which creates a concrete subclass, fills the final view fields through the
 * constructor and returns it. Callers then pass state to setResultState, which each subclass
 * implements to mark its views for an update.
 */
package ru.valvonex.screenreportplayerproblem.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.flexbox.FlexboxLayout;

import ru.valvonex.models.screen.state.ReportProblemResultState;
import ru.valvonex.screenreportplayerproblem.R;
import ru.valvonex.uikit.UiKitButton;
import ru.valvonex.uikit.UiKitShowCase;
import ru.valvonex.uikit.grid.UiKitGridLayout;

public abstract class ReportResultLayoutBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout resultContainer;

  @NonNull
  public final UiKitGridLayout resultGrid;

  @NonNull
  public final UiKitShowCase showcase;

  @NonNull
  public final FlexboxLayout supportBlock;

  @NonNull
  public final UiKitButton tryAgain;

  @Bindable
  public ReportProblemResultState mResultState;

  /**
   * _localFieldCount is the number of observable objects the binding tracks; both subclasses pass
   * 0.
   */
  public ReportResultLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout resultContainer, UiKitGridLayout resultGrid, UiKitShowCase showcase,
      FlexboxLayout supportBlock, UiKitButton tryAgain) {
    super(_bindingComponent, _root, _localFieldCount);
    this.resultContainer = resultContainer;
    this.resultGrid = resultGrid;
    this.showcase = showcase;
    this.supportBlock = supportBlock;
    this.tryAgain = tryAgain;
  }

  public abstract void setResultState(@Nullable ReportProblemResultState resultState);

  @Nullable
  public ReportProblemResultState getResultState() {
    return mResultState;
  }

  @NonNull
  public static ReportResultLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the four-argument overload, using the default component held by DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ReportResultLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ReportResultLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated tree is added to root; with false, root only supplies
    // layout parameters.
    return ViewDataBinding.<ReportResultLayoutBinding>inflateInternal(inflater, R.layout.report_result_layout, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ReportResultLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root view has no layout parameters until it is added to a
    // container.
    return ViewDataBinding.<ReportResultLayoutBinding>inflateInternal(inflater, R.layout.report_result_layout, null, false, component);
  }

  public static ReportResultLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ReportResultLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated report_result_layout. The library picks the
    // concrete binding class from the layout id and the view's tag, so the cast holds for either
    // subclass.
    return (ReportResultLayoutBinding)bind(component, view, R.layout.report_result_layout);
  }
}
