/*
 * Reports a watched-content statistics event: send() picks an app version, chooses signature keys
 * for it, and passes the block's RPC context, parsed JSON context and content id to the
 * contentWatched call. mStatisticsBlock must be set before send() runs.
 */
package ru.valvonex.statistics.tasks;

import org.json.JSONObject;

import ru.valvonex.logging.L;
import ru.valvonex.mapi.light.BaseIviJsonRpc;
import ru.valvonex.mapi.light.IviJsonRpc;
import ru.valvonex.models.ContentStatisticsBlock;
import ru.valvonex.processor.Value;
import ru.valvonex.tools.RequestSignatureKeysHolder;

public class ContentWatchedSendAction extends BaseStatSendAction {

    @Value
    public ContentStatisticsBlock mStatisticsBlock;

    public ContentWatchedSendAction(ContentStatisticsBlock statisticsBlock) {
        mStatisticsBlock = statisticsBlock;
    }

    @SuppressWarnings("UnusedDeclaration")
    public ContentWatchedSendAction() {
    }

    @Override
    public void send() throws Exception {
        // Remote playback uses the cast app version, local playback uses the base one.
        final int appVersion = mStatisticsBlock.IsRemote ? mStatisticsBlock.RpcContext.castAppVersion : mStatisticsBlock.RpcContext.baseAppVersion;
        final boolean hasCustomKeys = RequestSignatureKeysHolder.hasKeys(appVersion);

        // Default keys are used when that version has no custom keys; JSON context parse errors
        // propagate out of send().
        BaseIviJsonRpc.getInstance(IviJsonRpc.class).contentWatched(mStatisticsBlock.RpcContext, new JSONObject(mStatisticsBlock.JsonContext),
                mStatisticsBlock.ContentId, mStatisticsBlock.IsRemote, hasCustomKeys ? RequestSignatureKeysHolder.getKeys(appVersion) : RequestSignatureKeysHolder.getDefaultKeys());
        L.dTag("<statistics>", "sending content.watched");
    }
}
