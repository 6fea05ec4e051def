/*
 * Gives a poll screen typed access to its text and tab views, answer list, action button and
 * progress loader, so fragment code can fill and toggle them directly. Each view the constructor
 * receives is kept in its own final field.
 */
package ru.valvonex.client.appivi.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import ru.valvonex.uikit.UiKitButton;
import ru.valvonex.uikit.UiKitTextView;
import ru.valvonex.uikit.tabs.UiKitTvTabLayout;

public abstract class FragmentPlayerProblemsPollBinding extends ViewDataBinding {
  @NonNull
  public final UiKitButton action;

  @NonNull
  public final RecyclerView answersList;

  @NonNull
  public final RelativeLayout content;

  @NonNull
  public final ProgressBar loader;

  @NonNull
  public final UiKitTextView message;

  @NonNull
  public final UiKitTvTabLayout tabLayout;

  @NonNull
  public final UiKitTextView title;

  /**
   * Parameters come in alphabetical field order, action through title, not in slot order; the
   * subclass maps each one by index.
   */
  public FragmentPlayerProblemsPollBinding(Object _bindingComponent, View _root,
      int _localFieldCount, UiKitButton action, RecyclerView answersList, RelativeLayout content,
      ProgressBar loader, UiKitTextView message, UiKitTvTabLayout tabLayout, UiKitTextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.action = action;
    this.answersList = answersList;
    this.content = content;
    this.loader = loader;
    this.message = message;
    this.tabLayout = tabLayout;
    this.title = title;
  }
}
