/*
 * Keeps a main-page info object, but run does nothing with it, so executing it leaves that info
 * unchanged.
 */
package ru.valvonex.client.model.runnables;

import ru.valvonex.client.model.MainPageInfoListener;

public class LoaderMainRatings implements Runnable {
	final MainPageInfoListener.MainPageInfo info;

	public LoaderMainRatings(MainPageInfoListener.MainPageInfo info) {
		this.info = info;
	}

	@Override
	public void run() {
	}
}
