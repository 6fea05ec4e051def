/*
 * Base binding whose single public field is the GenreHeaderView forming the layout root, assigned
 * by the constructor from the view that HeaderGenreViewBindingImpl maps.
 */
package ru.valvonex.client.appivi.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import ru.valvonex.client.tv.ui.fragment.genre.GenreHeaderView;

public abstract class HeaderGenreViewBinding extends ViewDataBinding {
  @NonNull
  public final GenreHeaderView header;

  public HeaderGenreViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      GenreHeaderView header) {
    super(_bindingComponent, _root, _localFieldCount);
    this.header = header;
  }
}
