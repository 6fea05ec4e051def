/*
 * Base binding for the expanded controller layout; its constructor takes fourteen views but stores
 * only the root relative layout, so the app bar, toolbar, controls, text views, progress bar, seek
 * bar, thumbnail and image views passed in are not reachable through this binding.
 */
package ru.valvonex.client.appivi.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;

import ru.valvonex.uikit.CustomFontTextView;

public abstract class CastExpandedControllerLayoutBinding extends ViewDataBinding {
  public final RelativeLayout castExpandedController;

  public CastExpandedControllerLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppBarLayout appBar, RelativeLayout castExpandedController,
      LinearLayout controlsLayout, CustomFontTextView descriptionTextView,
      CustomFontTextView posterSubtitle, Toolbar posterToolbar, ProgressBar progressbar,
      ImageView rewind, ImageView routeButton, RelativeLayout seekControls,
      CustomFontTextView seekPos, SeekBar seekbar, ImageView thumbnail,
      RelativeLayout toolbarRootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    // Every other constructor argument is dropped after the parent call.
    this.castExpandedController = castExpandedController;
  }
}
