/*
 * Sends two TNS playback-start hits in a row, first with the "_player/" suffix and then with
 * "_playstart/", both using the same prefix. With no fields, every instance sends the same two
 * hits.
 */
package ru.valvonex.statistics.tasks;

import ru.valvonex.logging.L;
import ru.valvonex.statistics.StatisticsLayer;

public class TnsVideoStartSendAction extends BaseStatSendAction {

	/**
	 * Статистика TNS начало просмотра видео.
	 */
	private final static String TNS_START1_VIDEO_SUFF = "_player/", TNS_START1_VIDEO_PREV = "https://www.tns-counter.ru/V13a****ACCOUNT_ID/ru/CP1251/tmsec=";
	private final static String TNS_START2_VIDEO_SUFF = "_playstart/", TNS_START2_VIDEO_PREV = "https://www.tns-counter.ru/V13a****ACCOUNT_ID/ru/CP1251/tmsec=";

	@Override
	public void send() throws Exception {
		// The calls run in sequence; if this first loadTns throws, the second hit is never sent
		// and send() propagates the exception.
		StatisticsLayer.loadTns(TNS_START1_VIDEO_PREV, TNS_START1_VIDEO_SUFF);
		StatisticsLayer.loadTns(TNS_START2_VIDEO_PREV, TNS_START2_VIDEO_SUFF);
        L.dTag("<statistics>", "sending video start");
	}
}
