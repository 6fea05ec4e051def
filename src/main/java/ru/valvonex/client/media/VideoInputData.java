/*
 * Mutable holder for the inputs to video playback: content info, context, RPC context, trailer and
 * recommendation flags, and an extra video array.
 */
package ru.valvonex.client.media;

import android.content.Context;

import ru.valvonex.framework.model.RpcContext;
import ru.valvonex.framework.model.value.ShortContentInfo;
import ru.valvonex.framework.model.value.Video;

public class VideoInputData {
	public boolean isTrailer;
	public boolean needLoadRecommendation;
	public ShortContentInfo info;
	public Context context;
	public RpcContext rpcContext;
	public Video[] videoWatchElse;
}
