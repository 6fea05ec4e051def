/*
 * Holds typed references to the views of the expanded cast controller layout, shared by the
 * default and the w600dp bindings, whose code differs only in the view-id map that decides which
 * view fills each field. Subclasses locate the views and pass them in, and this class only stores
 * them as final public fields.
 */
package ru.valvonex.client.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import ru.valvonex.tools.view.CustomFontTextView;

public abstract class CastExpandedControllerLayoutBinding extends ViewDataBinding {
  public final AppBarLayout appBar;
  public final RelativeLayout castExpandedController;
  public final LinearLayout controls;
  public final CustomFontTextView currentPosition;
  public final CustomFontTextView duration;
  public final Toolbar expandedControllerToolbar;
  public final ProgressBar loader;
  public final ImageView next;
  public final ImageView playPause;
  public final RelativeLayout playPauseContainer;
  public final CustomFontTextView receiver;
  public final SeekBar seekBar;
  public final ImageView thumbnail;
  public final RelativeLayout timeProgress;
  /**
   * The argument order must match the casts in both subclass constructors; swapping two parameters
   * of the same type would silently store the wrong view, and swapping different types fails with
   * a ClassCastException.
   */
  protected CastExpandedControllerLayoutBinding(DataBindingComponent bindingComponent, View root
      , AppBarLayout appBar, RelativeLayout castExpandedController, LinearLayout controls
      , CustomFontTextView currentPosition, CustomFontTextView duration, Toolbar expandedControllerToolbar
      , ProgressBar loader, ImageView next, ImageView playPause, RelativeLayout playPauseContainer
      , CustomFontTextView receiver, SeekBar seekBar, ImageView thumbnail, RelativeLayout timeProgress
      ) {
    // The third argument is the number of observed local fields; 0 matches the subclasses, whose
    // onFieldChange always returns false.
    super(bindingComponent, root, 0);
    this.appBar = appBar;
    this.castExpandedController = castExpandedController;
    this.controls = controls;
    this.currentPosition = currentPosition;
    this.duration = duration;
    this.expandedControllerToolbar = expandedControllerToolbar;
    this.loader = loader;
    this.next = next;
    this.playPause = playPause;
    this.playPauseContainer = playPauseContainer;
    this.receiver = receiver;
    this.seekBar = seekBar;
    this.thumbnail = thumbnail;
    this.timeProgress = timeProgress;
  }
}
