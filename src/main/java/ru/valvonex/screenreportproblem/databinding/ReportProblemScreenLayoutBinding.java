/*
 * Base type of the report-problem screen binding. It exposes the screen's seven views as final
 * fields and holds the three state objects that feed them. The views arrive through the
 * constructor from the subclass, which extracts them from the inflated tree. Each setter is
 * abstract, so storing a value and refreshing the views is left to
 * ReportProblemScreenLayoutBindingImpl.
 */
package ru.valvonex.screenreportproblem.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import ru.valvonex.models.screen.state.DescriptionState;
import ru.valvonex.models.screen.state.TitleState;
import ru.valvonex.models.screen.state.UserNameEmailState;
import ru.valvonex.uikit.UiKitButton;
import ru.valvonex.uikit.UiKitSimpleControlButton;
import ru.valvonex.uikit.UiKitTextView;
import ru.valvonex.uikit.input.UiKitInput;
import ru.valvonex.uikit.input.UiKitTextArea;

public abstract class ReportProblemScreenLayoutBinding extends ViewDataBinding {
  @NonNull
  public final UiKitTextView appVersion;

  @NonNull
  public final UiKitSimpleControlButton closeButton;

  @NonNull
  public final FrameLayout closeButtonLayout;

  @NonNull
  public final UiKitInput email;

  @NonNull
  public final UiKitInput name;

  @NonNull
  public final UiKitTextArea problemDescription;

  @NonNull
  public final UiKitButton sendButton;

  /**
   * The subclass's input listeners write the user's edits straight into this object. A null value
   * means those edits are not kept.
   */
  public UserNameEmailState mUserInfo;

  public TitleState mTitleState;

  public DescriptionState mDescriptionState;

  /**
   * Any of these views may be null if the caller passes null. The non-null contract rests on the
   * subclass supplying every view from its bindings array.
   */
  public ReportProblemScreenLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      UiKitTextView appVersion, UiKitSimpleControlButton closeButton, FrameLayout closeButtonLayout,
      UiKitInput email, UiKitInput name, UiKitTextArea problemDescription, UiKitButton sendButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appVersion = appVersion;
    this.closeButton = closeButton;
    this.closeButtonLayout = closeButtonLayout;
    this.email = email;
    this.name = name;
    this.problemDescription = problemDescription;
    this.sendButton = sendButton;
  }

  /**
   * The subclass sets a dirty bit and requests a rebind, so views update on the next binding pass,
   * not inside this call.
   */
  public abstract void setUserInfo(@Nullable UserNameEmailState userInfo);

  public abstract void setTitleState(@Nullable TitleState titleState);

  public abstract void setDescriptionState(@Nullable DescriptionState descriptionState);
}
