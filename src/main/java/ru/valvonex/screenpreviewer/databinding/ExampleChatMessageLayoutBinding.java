/*
 * Holds seven UiKitChatMessage views and one UiKitButton from the chat-message layout as public
 * final fields, assigned in the order the subclass passes them. The base class tracks no
 * observable fields.
 */
package ru.valvonex.screenpreviewer.databinding;

import androidx.databinding.ViewDataBinding;
import android.view.View;

import ru.valvonex.uikit.UiKitButton;
import ru.valvonex.uikit.UiKitChatMessage;

public abstract class ExampleChatMessageLayoutBinding extends ViewDataBinding {

  public final UiKitChatMessage chatMessageCounter;

  public final UiKitChatMessage chatMessageCustom;

  public final UiKitChatMessage chatMessageDark;

  public final UiKitChatMessage chatMessageError;

  public final UiKitChatMessage chatMessageInGrid;

  public final UiKitChatMessage chatMessageLight;

  public final UiKitChatMessage chatMessageSuccess;

  public final UiKitButton startCounter;

  protected ExampleChatMessageLayoutBinding(Object _bindingComponent, View _root,
      UiKitChatMessage chatMessageCounter, UiKitChatMessage chatMessageCustom,
      UiKitChatMessage chatMessageDark, UiKitChatMessage chatMessageError,
      UiKitChatMessage chatMessageInGrid, UiKitChatMessage chatMessageLight,
      UiKitChatMessage chatMessageSuccess, UiKitButton startCounter) {
    // The component arrives as Object and is cast for the base constructor. The zero means there
    // are no observable fields, so field-change callbacks have nothing to report.
    super((androidx.databinding.DataBindingComponent) _bindingComponent, _root, 0);
    this.chatMessageCounter = chatMessageCounter;
    this.chatMessageCustom = chatMessageCustom;
    this.chatMessageDark = chatMessageDark;
    this.chatMessageError = chatMessageError;
    this.chatMessageInGrid = chatMessageInGrid;
    this.chatMessageLight = chatMessageLight;
    this.chatMessageSuccess = chatMessageSuccess;
    this.startCounter = startCounter;
  }
}
