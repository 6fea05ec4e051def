/*
 * Keeps the root layout and the list of a "watch also" block. The label view is passed to the
 * constructor but not stored, so callers can reach only body and watchAlsoList.
 */
package ru.valvonex.screen.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import ru.valvonex.uikit.UiKitTextView;

public abstract class ContentCardWatchAlsoBlockLayoutBinding extends ViewDataBinding {

  public final LinearLayout body;

  public final RecyclerView watchAlsoList;

  public ContentCardWatchAlsoBlockLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout body, RecyclerView watchAlsoList,
      UiKitTextView watchAlsoLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.body = body;
    this.watchAlsoList = watchAlsoList;
  }
}
