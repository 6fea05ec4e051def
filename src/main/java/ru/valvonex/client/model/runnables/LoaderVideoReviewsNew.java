/*
 * Fetches all reviews of one item in a single request and stores them in its reviewsAll field; a
 * failure is only logged and leaves that field unchanged.
 */
package ru.valvonex.client.model.runnables;

import ru.valvonex.client.model.FullContentInfo;
import ru.valvonex.client.model.Requester;
import ru.valvonex.framework.utils.L;

/**
 *	 Этот класс запускается в отдельном потоке и загружает все отзывы
 */
public class LoaderVideoReviewsNew implements Runnable {
	
	final FullContentInfo videoFullInfo;

	public LoaderVideoReviewsNew(FullContentInfo videoFullInfo) {
		this.videoFullInfo = videoFullInfo;
	}
	
	@Override
	public void run() {
		try {
			videoFullInfo.reviewsAll = Requester.getReviews(videoFullInfo.id, true, true, videoFullInfo.isVideo, 50, 0);
		} catch (Exception e) {
			L.e(e);
		}
	}


}
