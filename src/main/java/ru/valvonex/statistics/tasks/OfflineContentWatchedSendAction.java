/*
 * Persistable task that reports one offline viewing to the server through the contentWatched
 * JSON-RPC call. execute runs send and turns any exception into a logged false result.
 * onAddedToDatabase and a successful send each post a view message, but only when an EventBus
 * instance exists.
 */
package ru.valvonex.statistics.tasks;

import org.json.JSONObject;

import ru.valvonex.logging.L;
import ru.valvonex.mapi.light.BaseIviJsonRpc;
import ru.valvonex.mapi.light.IviJsonRpc;
import ru.valvonex.models.ContentStatisticsBlock;
import ru.valvonex.processor.Value;
import ru.valvonex.tools.EventBus;
import ru.valvonex.tools.RequestSignatureKeysHolder;
import ru.valvonex.tools.persisttask.PersistTask;

public class OfflineContentWatchedSendAction implements PersistTask {

  @Value
  public ContentStatisticsBlock mStatisticsBlock;
  @Value
  public String mKey = String.valueOf(System.nanoTime());

  public OfflineContentWatchedSendAction(ContentStatisticsBlock mBlock) {
    this.mStatisticsBlock = mBlock;
  }

  public OfflineContentWatchedSendAction() {

  }


  @Override
  public String getKey() {
    return mKey;
  }

  @Override
  public boolean execute() {
    try {
      send();
      return true;
    } catch (Exception e) {
      L.e(e);
    }
    return false;
  }

  @Override
  public void onBeforeAddToDatabase() {}

  @Override
  public void onAddedToDatabase() {
    final EventBus inst = EventBus.getInst();
    if (inst != null) {
      inst.sendViewMessage(1160);
    }
  }

  public final void send() throws Exception {

    final IviJsonRpc inst = BaseIviJsonRpc.getInstance(IviJsonRpc.class);
    // JsonContext is parsed here, so malformed JSON throws JSONException before the request is
    // made, and execute then returns false.
    inst.contentWatched(mStatisticsBlock.RpcContext,
        new JSONObject(mStatisticsBlock.JsonContext),
        mStatisticsBlock.ContentId,
        mStatisticsBlock.IsRemote,
        RequestSignatureKeysHolder.getDefaultKeys());

    L.dTag("<statistics>", "sending content.watched");

    final EventBus eventBus = EventBus.getInst();
    if (eventBus != null) {
      eventBus.sendViewMessage(1188);
    }
  }
}
