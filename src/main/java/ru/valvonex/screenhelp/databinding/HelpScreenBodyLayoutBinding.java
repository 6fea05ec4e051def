/*
 * Declares the help screen body binding: four UiKitPlank tiles for chat, FAQ, problem report and
 * log sending, plus three state variables with abstract setters. Concrete bindings decide how each
 * state is applied to the tiles; the constructor only stores the tile references.
 */
package ru.valvonex.screenhelp.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import ru.valvonex.models.screen.state.FaqState;
import ru.valvonex.models.screen.state.LogTileState;
import ru.valvonex.models.screen.state.ZenvirenChatState;
import ru.valvonex.uikit.UiKitPlank;

public abstract class HelpScreenBodyLayoutBinding extends ViewDataBinding {
  public final UiKitPlank chat;

  public final UiKitPlank faq;

  public final UiKitPlank reportProblem;

  public final UiKitPlank sendLog;

  /**
   * The constructor does not set the state fields, so they stay null until the setters assign
   * them.
   */
  public LogTileState mLogTileState;

  public ZenvirenChatState mChatState;

  public FaqState mFaqState;

  public HelpScreenBodyLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      UiKitPlank chat, UiKitPlank faq, UiKitPlank reportProblem, UiKitPlank sendLog) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chat = chat;
    this.faq = faq;
    this.reportProblem = reportProblem;
    this.sendLog = sendLog;
  }

  public abstract void setLogTileState(LogTileState LogTileState);

  public abstract void setChatState(ZenvirenChatState ChatState);

  public abstract void setFaqState(FaqState FaqState);
}
