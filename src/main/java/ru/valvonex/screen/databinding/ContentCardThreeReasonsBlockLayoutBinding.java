/*
 * Gives the three-reasons block of a content card typed access to its two laurel images, its body
 * frame and its text view, plus one bindable variable holding a ThreeReasonsBlockState. Callers
 * set that state through setState, which a subclass implements. The mState field holds the value
 * that was last stored.
 */
package ru.valvonex.screen.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import ru.valvonex.models.screen.state.contentcard.ThreeReasonsBlockState;
import ru.valvonex.uikit.UiKitTextView;

public abstract class ContentCardThreeReasonsBlockLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView laurelLeft;

  @NonNull
  public final ImageView laurelRight;

  @NonNull
  public final FrameLayout threeReasonsBody;

  @NonNull
  public final UiKitTextView threeReasonsText;

  /**
   * Marked Bindable so the data binding framework can track it. Assign it through setState rather
   * than writing the field directly.
   */
  @Bindable
  public ThreeReasonsBlockState mState;

  public ContentCardThreeReasonsBlockLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView laurelLeft, ImageView laurelRight,
      FrameLayout threeReasonsBody, UiKitTextView threeReasonsText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.laurelLeft = laurelLeft;
    this.laurelRight = laurelRight;
    this.threeReasonsBody = threeReasonsBody;
    this.threeReasonsText = threeReasonsText;
  }

  /**
   * Takes a nullable argument, so null is an allowed state. The concrete binding decides how the
   * state reaches the views.
   */
  public abstract void setState(@Nullable ThreeReasonsBlockState state);
}
