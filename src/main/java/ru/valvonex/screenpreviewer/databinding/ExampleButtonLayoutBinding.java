/*
 * Declares the button showcase binding: forty UiKitButton and two UiKitIconButton fields, plus one
 * click-listener variable shared by all of them. The constructor receives the views in string
 * order of their names, so button10 through button19 come before button2, and it only stores them.
 * The subclass supplies setClickListener, which records the listener and schedules the rebind that
 * attaches it to every button.
 */
package ru.valvonex.screenpreviewer.databinding;

import androidx.databinding.ViewDataBinding;
import android.view.View;

import ru.valvonex.uikit.UiKitButton;
import ru.valvonex.uikit.UiKitIconButton;

public abstract class ExampleButtonLayoutBinding extends ViewDataBinding {

  /**
   * Field names number the buttons one to forty, and each field is the view the subclass casts
   * from the slot with the same number, for example button7 from slot 7.
   */
  public final UiKitButton button1;

  public final UiKitButton button10;

  public final UiKitButton button11;

  public final UiKitButton button12;

  public final UiKitButton button13;

  public final UiKitButton button14;

  public final UiKitButton button15;

  public final UiKitButton button16;

  public final UiKitButton button17;

  public final UiKitButton button18;

  public final UiKitButton button19;

  public final UiKitButton button2;

  public final UiKitButton button20;

  public final UiKitButton button21;

  public final UiKitButton button22;

  public final UiKitButton button23;

  public final UiKitButton button24;

  public final UiKitButton button25;

  public final UiKitButton button26;

  public final UiKitButton button27;

  public final UiKitButton button28;

  public final UiKitButton button29;

  public final UiKitButton button3;

  public final UiKitButton button30;

  public final UiKitButton button31;

  public final UiKitButton button32;

  public final UiKitButton button33;

  public final UiKitButton button34;

  public final UiKitButton button35;

  public final UiKitButton button36;

  public final UiKitButton button37;

  public final UiKitButton button38;

  public final UiKitButton button39;

  public final UiKitButton button4;

  public final UiKitButton button40;

  public final UiKitButton button5;

  public final UiKitButton button6;

  public final UiKitButton button7;

  public final UiKitButton button8;

  public final UiKitButton button9;

  /**
   * The two icon buttons receive the same listener as the forty text buttons.
   */
  public final UiKitIconButton iconButton1;

  public final UiKitIconButton iconButton2;

  /**
   * Holds the last listener passed to setClickListener and is null until one is set. It is
   * protected so the subclass can read it when bindings execute.
   */
  protected View.OnClickListener mClickListener;

  /**
   * Parameter order must match the casts in the subclass exactly; swapping two UiKitButton
   * arguments would still compile but would put the wrong views into the fields.
   */
  protected ExampleButtonLayoutBinding(Object _bindingComponent, View _root,
      UiKitButton button1, UiKitButton button10, UiKitButton button11, UiKitButton button12,
      UiKitButton button13, UiKitButton button14, UiKitButton button15, UiKitButton button16,
      UiKitButton button17, UiKitButton button18, UiKitButton button19, UiKitButton button2,
      UiKitButton button20, UiKitButton button21, UiKitButton button22, UiKitButton button23,
      UiKitButton button24, UiKitButton button25, UiKitButton button26, UiKitButton button27,
      UiKitButton button28, UiKitButton button29, UiKitButton button3, UiKitButton button30,
      UiKitButton button31, UiKitButton button32, UiKitButton button33, UiKitButton button34,
      UiKitButton button35, UiKitButton button36, UiKitButton button37, UiKitButton button38,
      UiKitButton button39, UiKitButton button4, UiKitButton button40, UiKitButton button5,
      UiKitButton button6, UiKitButton button7, UiKitButton button8, UiKitButton button9,
      UiKitIconButton iconButton1, UiKitIconButton iconButton2) {
    // Zero observable fields: the listener is a plain variable, so changes reach the binding only
    // through its setter, not through field callbacks.
    super((androidx.databinding.DataBindingComponent) _bindingComponent, _root, 0);
    this.button1 = button1;
    this.button10 = button10;
    this.button11 = button11;
    this.button12 = button12;
    this.button13 = button13;
    this.button14 = button14;
    this.button15 = button15;
    this.button16 = button16;
    this.button17 = button17;
    this.button18 = button18;
    this.button19 = button19;
    this.button2 = button2;
    this.button20 = button20;
    this.button21 = button21;
    this.button22 = button22;
    this.button23 = button23;
    this.button24 = button24;
    this.button25 = button25;
    this.button26 = button26;
    this.button27 = button27;
    this.button28 = button28;
    this.button29 = button29;
    this.button3 = button3;
    this.button30 = button30;
    this.button31 = button31;
    this.button32 = button32;
    this.button33 = button33;
    this.button34 = button34;
    this.button35 = button35;
    this.button36 = button36;
    this.button37 = button37;
    this.button38 = button38;
    this.button39 = button39;
    this.button4 = button4;
    this.button40 = button40;
    this.button5 = button5;
    this.button6 = button6;
    this.button7 = button7;
    this.button8 = button8;
    this.button9 = button9;
    this.iconButton1 = iconButton1;
    this.iconButton2 = iconButton2;
  }

  /**
   * A non-null listener is what the buttons get as their click handler; passing null clears the
   * click listener on every button at the next rebind.
   */
  public abstract void setClickListener(View.OnClickListener clickListener);
}
