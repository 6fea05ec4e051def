/*
 * Fetches three review lists for one item (all, positive and negative), each through its own Run
 * task handed to MultiloadRunnable.
 */
package ru.valvonex.client.model.runnables;

import ru.valvonex.client.model.FullContentInfo;
import ru.valvonex.client.model.Requester;
import ru.valvonex.framework.model.MultiloadRunnable;
import ru.valvonex.framework.utils.L;

/**
 *	 Этот класс запускается в отдельном потоке и загружает все отзывы
 */
public class LoaderVideoReviwes extends MultiloadRunnable {
	
	final FullContentInfo videoFullInfo;

	public LoaderVideoReviwes(FullContentInfo videoFullInfo) {
		// Each task writes a different field, so the three never overwrite each other's result.
		super(new Runnable[] {
			new Run(videoFullInfo, true, true),
			new Run(videoFullInfo, false, true),
			new Run(videoFullInfo, false, false)
		});
		this.videoFullInfo = videoFullInfo;
	}
	
	
	public static class Run implements Runnable {
		
		final FullContentInfo videoFullInfo;
		/**
		 * When all is true, pos is ignored and reviewsAll is filled; otherwise pos chooses between
		 * reviewsPos and reviewsNeg.
		 */
		boolean all, pos;

		public Run(FullContentInfo videoFullInfo, boolean all, boolean pos) {
			this.videoFullInfo = videoFullInfo;
			this.pos = pos;
			this.all = all;
		}
		
		@Override
		public void run() {
			try {
				if (all) {
					videoFullInfo.reviewsAll = Requester.getReviews(videoFullInfo.id, true, true, videoFullInfo.isVideo, 50, 0);
				} else {
					if (pos) {
						videoFullInfo.reviewsPos = Requester.getReviews(videoFullInfo.id, false, true, videoFullInfo.isVideo, 50, 0);
					} else {
						videoFullInfo.reviewsNeg = Requester.getReviews(videoFullInfo.id, false, false, videoFullInfo.isVideo, 50, 0);
					}
				}
			} catch (Exception e) {
				// A failed request is logged and leaves its field as it was.
				L.e(e);
			}
		}


	}
}
