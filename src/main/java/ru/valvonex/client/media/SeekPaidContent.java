package ru.valvonex.client.media;

import android.app.Activity;

import ru.valvonex.framework.model.value.ShortContentInfo;
import ru.valvonex.framework.utils.L;

public class SeekPaidContent extends Thread {
	final Activity activity;
	final Object lockObject;	
	final long waitTime;
	final SeekPaidContentListener listener;
	final float progressPart;
	final int count; 
	
	/**
	 * Перематывает на заданную позицию: платный контент при прогрессе больше 60
	 * перематывается в несколько шагов, каждый следующий после сигнала lockObject.
	 */
	public SeekPaidContent(final Activity activity, SeekPaidContentListener listener, Object lock, final ShortContentInfo contentInfo, float progress) {
		this.activity = activity;
		this.listener = listener;
		this.lockObject = lock;
		
		long tempWaitTime = 1;
		int tempCount = 1;
		L.d("progress: ", progress);
		L.d("contentInfo.content_paid_type: ", contentInfo.content_paid_type);
		
		if (contentInfo.isPaid()){
			// Only paid content past 60 is split into three steps, with waitTime 1000. Everything
			// else is one seek.
			if(progress > 60){
				tempWaitTime = 1000;
				tempCount = 3; 
			}
		}
		
		waitTime = tempWaitTime;
		count = tempCount;
		// Each step adds an equal share. For example, progress 90 with count 3 seeks to 30, then
		// 60, then 90.
		progressPart = progress/count;
		
		L.d("count: ", count);
		L.d("waitTime: ", waitTime);
		L.d("progressPart: ", progressPart);
	}

	@Override
	public void run() {
		L.d("");
		float newProgress = progressPart;

		for(int i = 0; i < count; i++){
			L.d("seek");
			seek(newProgress);
			L.d("wait");
			// After every seek, including the last, the thread blocks until something calls notify
			// on lockObject or waitTime passes, whichever comes first. An interrupt is logged
			// and treated like the signal.
			synchronized (lockObject) {
				try {
					lockObject.wait(waitTime);
				} catch (InterruptedException e) {
					L.e(e);
				}
			}
			newProgress += progressPart;
			L.d("after wait");
		}
	}
	
	private void seek(final float progress){
		// seekTo runs on the UI thread. This thread does not wait for it to finish before blocking
		// on the lock.
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				listener.seekTo(progress);
			}
		});
	}
	
	public static interface SeekPaidContentListener{
		public void seekTo(float progress);		
	}
}
