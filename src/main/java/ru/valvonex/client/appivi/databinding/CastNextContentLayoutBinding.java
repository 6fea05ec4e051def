/*
 * Base binding for the next-content layout whose constructor receives five views but stores only
 * the root relative layout; the two image buttons, the thumbnail image view and the title text
 * view are not kept.
 */
package ru.valvonex.client.appivi.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import ru.valvonex.uikit.CustomFontTextView;

public abstract class CastNextContentLayoutBinding extends ViewDataBinding {
  public final RelativeLayout nextContent;

  public CastNextContentLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout nextContent, ImageButton playPauseOneupButton,
      ImageButton seekOneupButton, ImageView thumbnailOneupButton,
      CustomFontTextView titleTextOneupButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.nextContent = nextContent;
  }
}
