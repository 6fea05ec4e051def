package ru.valvonex.client.material.presenterimpl.filmserialcard;

import io.reactivex.functions.Consumer;

import ru.valvonex.framework.utils.BaseUtils;
import ru.valvonex.mapi.result.RequestResult;
import ru.valvonex.models.content.CreatorsPack;
import ru.valvonex.tools.EventBus;

/**
 * Stores the loaded creators pack, then notifies the UI and bus listeners.
 */
final class ContentDescriptionPresenterImpl$$Lambda$0 implements Consumer {
  private final ContentDescriptionPresenterImpl arg$1;

  ContentDescriptionPresenterImpl$$Lambda$0(ContentDescriptionPresenterImpl contentDescriptionPresenterImpl) {
    this.arg$1 = contentDescriptionPresenterImpl;
  }

  @Override
  public void accept(Object obj) {
    ContentDescriptionPresenterImpl contentDescriptionPresenterImpl = this.arg$1;
    RequestResult<CreatorsPack> requestResult = (RequestResult) obj;
    // Assigned first so the UI-thread runnable and the bus message both see the new pack.
    contentDescriptionPresenterImpl.mCreatorsPack = requestResult.get();
    BaseUtils.runOnUiThread(new ContentDescriptionPresenterImpl$$Lambda$31(contentDescriptionPresenterImpl));
    EventBus.getInst().sendViewMessage(1052, contentDescriptionPresenterImpl.mCreatorsPack);
  }
}
