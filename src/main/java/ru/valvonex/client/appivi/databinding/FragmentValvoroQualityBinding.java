package ru.valvonex.client.appivi.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import ru.valvonex.uikit.UiKitTextView;
import ru.valvonex.uikit.recycler.UiKitRecyclerView;

/**
 * Base binding for the quality picker. Only rightBackground and valvoroQualitiesRecycler are kept
 * as fields.
 */
public abstract class FragmentValvoroQualityBinding extends ViewDataBinding {
    @NonNull
    public final View rightBackground;
    @NonNull
    public final UiKitRecyclerView valvoroQualitiesRecycler;
  /**
   * The argument order must match the casts in FragmentValvoroQualityBindingImpl.
   */
  public FragmentValvoroQualityBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView qualityIcon
        , UiKitTextView qualityTitle
        , View rightBackground
        , UiKitRecyclerView valvoroQualitiesRecycler
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rightBackground = rightBackground;
        this.valvoroQualitiesRecycler = valvoroQualitiesRecycler;
    }

    public static final int initialized = 0;
}
