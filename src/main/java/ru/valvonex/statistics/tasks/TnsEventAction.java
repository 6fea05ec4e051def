/*
 * Sends a TNS event by loading the URL held in mData through IviHttpRequester with a 30-second
 * timeout.
 */
package ru.valvonex.statistics.tasks;

import ru.valvonex.logging.L;
import ru.valvonex.mapi.IviHttpRequester;
import ru.valvonex.processor.Value;

public class TnsEventAction extends BaseStatSendAction {

	@Value
	public String mData;

	public TnsEventAction(){
		super();
	}

	public TnsEventAction(String data){
		super();
		mData = data;
	}

	@Override
	public void send() throws Exception {
        L.dTag("<statistics>", "sending tns data " + mData);
		// 30_000 ms is thirty seconds; the third argument is null.
		IviHttpRequester.loadUrl(mData, 30_000, null);
	}
}
