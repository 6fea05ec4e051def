/*
 * RxJava consumer that stores a loaded creators pack on the presenter, schedules a UI-thread call
 * to the creators listener, and posts the pack on the event bus as view message 1052.
 */
package ru.valvonex.client.material.presenterimpl.filmserialcard;

import io.reactivex.functions.Consumer;

import ru.valvonex.framework.utils.BaseUtils;
import ru.valvonex.mapi.result.RequestResult;
import ru.valvonex.models.content.CreatorsPack;
import ru.valvonex.tools.EventBus;

final class CreatorsLoadedConsumer implements Consumer {
  private final ContentDescriptionPresenterImpl presenter;

  CreatorsLoadedConsumer(ContentDescriptionPresenterImpl contentDescriptionPresenterImpl) {
    this.presenter = contentDescriptionPresenterImpl;
  }

  @Override
  public void accept(Object obj) {
    ContentDescriptionPresenterImpl contentDescriptionPresenterImpl = this.presenter;
    RequestResult<CreatorsPack> requestResult = (RequestResult) obj;
    // The field is assigned first, so anything that reads mCreatorsPack after the runnable is
    // scheduled or the message is sent sees the new pack.
    contentDescriptionPresenterImpl.mCreatorsPack = requestResult.get();
    // Only the listener call moves to the UI thread; the event bus message below is sent from
    // whichever thread runs this consumer.
    BaseUtils.runOnUiThread(new CreatorsUpdatedRunnable(contentDescriptionPresenterImpl));
    EventBus.getInst().sendViewMessage(1052, contentDescriptionPresenterImpl.mCreatorsPack);
  }
}
