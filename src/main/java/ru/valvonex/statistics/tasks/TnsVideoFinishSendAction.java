/*
 * Sends a TNS end-of-playback hit by passing a fixed prefix and suffix to StatisticsLayer.loadTns.
 * The class has no fields, so every instance sends the same pair.
 */
package ru.valvonex.statistics.tasks;

import ru.valvonex.logging.L;
import ru.valvonex.statistics.StatisticsLayer;

public class TnsVideoFinishSendAction extends BaseStatSendAction {
	
	/**
	 * Статистика TNS конец просмотра видео.
	 */
	private final static String TNS_FINISH_VIDEO_PREF = "http://www.tns-counter.ru/V13a****ACCOUNT_ID/ru/CP1251/tmsec=",
			TNS_FINISH_VIDEO_SUFF = "_playend/";
	
	@Override
	public void send() throws Exception {
		// The prefix ends in "tmsec=" and the suffix is "_playend/"; how they are joined is left
		// to loadTns.
		StatisticsLayer.loadTns(TNS_FINISH_VIDEO_PREF, TNS_FINISH_VIDEO_SUFF);
        L.dTag("<statistics>", "sending video finish");
	}
}
