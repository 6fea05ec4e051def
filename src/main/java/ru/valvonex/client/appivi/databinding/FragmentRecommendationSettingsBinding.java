/*
 * Holds the two views of the recommendation settings screen, a poster FrameLayout and a
 * RecyclerView of actions. Both are stored in final fields after the constructor passes the
 * binding component, root and field count to ViewDataBinding.
 */
package ru.valvonex.client.appivi.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FragmentRecommendationSettingsBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView actionsList;

  @NonNull
  public final FrameLayout posterBlock;

  public FragmentRecommendationSettingsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView actionsList, FrameLayout posterBlock) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionsList = actionsList;
    this.posterBlock = posterBlock;
  }
}
