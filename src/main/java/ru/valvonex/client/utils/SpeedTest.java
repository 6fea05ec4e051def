/*
 * Estimates download speed by fetching randomly chosen test files a set number of times.
 * runSpeedTest stores the attempt count and calls runTest, which launches one HttpLoadTask. The
 * task's result callback either records a timed TestEntity or counts an error, then posts message
 * 0 to the Handler, whose handleMessage calls runTest again. Once attempts reach the count,
 * message 1 makes calculateSpeed average the per-download speeds and report the whole number to
 * the listener. The Handler is created in the constructor, so the object must be built on a thread
 * that has a Looper.
 */
package ru.valvonex.client.utils;

import android.os.AsyncTask;
import android.os.Handler;
import android.os.Message;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.EventListener;
import java.util.List;
import java.util.Random;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;

public class SpeedTest implements Handler.Callback {
	
	public interface ISpeedTestListener {
		void onTestComplite(int speed);
	}
	
	private interface HttpLoadListener extends EventListener {
		void onLoadComplite(long contentLen);
		void onError();
	}
	
	private static class HttpLoadTask extends AsyncTask<Void, Void, Long> {
		
		private HttpLoadListener listener;		
		private String url;
		
		public HttpLoadTask(String url, HttpLoadListener listener) {
			this.listener = listener;
			this.url = url;
		}
		
		/**
		 * Returns the Content-Length of a 200 response, or -1 on any other status or on an
		 * exception; the body stream is closed without being read, and the client's connection
		 * manager is shut down in every case.
		 */
		@Override
		protected Long doInBackground(Void... params) {
			if(url == null)
				return null;
			
			long ret = -1;

			HttpGet request = new HttpGet(url);
			DefaultHttpClient client = new DefaultHttpClient();
			try {
				HttpResponse response = client.execute(request);

				HttpEntity entity = response.getEntity();
				InputStream stream = entity.getContent();
				if (response.getStatusLine().getStatusCode() == 200) {					
					ret = entity.getContentLength();
				}
				stream.close();
			} catch (Exception e) {
				ret = -1;
			} finally {
				client.getConnectionManager().shutdown();
			}			
			
			return ret;
		}
		
		@Override
		protected void onPostExecute(Long result) {
			// A non-negative length counts as a success; a length the server did not report comes
			// back negative and is treated as an error.
			if(result > -1) {
				listener.onLoadComplite(result);
			}else {
				listener.onError();
			}			
		};
	}
	
	private class TestEntity {
		public long endTime;
		public long startTime;
		public long length;
		public float speed;
		
		public TestEntity() {
			startTime = System.currentTimeMillis();
		}
		
		// Speed in kilobits per second
		public void calcSpeed() {
			// Example: 204800 bytes in 2000 ms gives 1638400 bits / 2 s = 819200, and divided by
			// 1024 that is 800.
			float time = (float)(endTime - startTime) / 1000.0f;
			speed = (length * 8)/time; 
			speed = speed / 1024;
		}
		
	}
		        
	private ISpeedTestListener listener;
	private Handler mHandler;
	private int mCount;
	private int mErrors;
	private Random mRandom;
	
	private List<TestEntity> test = new ArrayList<TestEntity>();
	
	private static final String[] BASE_URLS = {
		"http://valvonex.ru/speedtest/files/f100k",
		"http://valvonex.ru/speedtest/files/f150k",
		"http://valvonex.ru/speedtest/files/f200k",
		"http://valvonex.ru/speedtest/files/f250k"
	};
	
	public SpeedTest(ISpeedTestListener listener) {
		this.listener = listener;
		
		mRandom = new Random();
		
		mHandler = new Handler(this);
	}
	
	public void runSpeedTest(int count) {
		mCount = count;
		
		runTest();
	}
	
	private void calculateSpeed() {
		float speed = 0;
		for(int i = 0; i < test.size(); i++) {
			speed += test.get(i).speed;
		}
		
		// Failures add no entry and use up an attempt, so the mean is over the successful
		// downloads. With no successes, the division gives NaN, which the int cast turns into 0.
		speed /= test.size();
		
		listener.onTestComplite((int)speed);		
	}
	
	private void runTest() {
		// Only successful downloads add to test; errors are counted separately, so the loop
		// stops after mCount attempts.
		if(test.size() + mErrors >= mCount) {
			mHandler.sendEmptyMessage(1);
		}else {			
			int rnd = Math.abs(mRandom.nextInt());
			int indx = Math.abs(mRandom.nextInt()) % BASE_URLS.length;
			final TestEntity entity = new TestEntity();
			
			
			StringBuilder builder = new StringBuilder(BASE_URLS[indx]);
			// The random query value makes each request URL differ even when the same file is
			// picked.
			builder.append("?rnd=");
			builder.append(rnd);			
			
			new HttpLoadTask(builder.toString(), new HttpLoadListener() {				
				@Override
				public void onLoadComplite(long contentLen) {					
					entity.endTime = System.currentTimeMillis();
					entity.length = contentLen;
					entity.calcSpeed();
					test.add(entity);
					
					mHandler.sendEmptyMessage(0);					
				}
				
				@Override
				public void onError() {
					mErrors++;
					mHandler.sendEmptyMessage(0);
				}
			}).execute();
			
			// The start time is reset after execute() is called, so timing begins once the task is
			// launched rather than when the entity was created.
			entity.startTime = System.currentTimeMillis();
		}
	}

	@Override
	public boolean handleMessage(Message msg) {
		boolean ret = false;
		if(msg.what == 1) {
			calculateSpeed();
			ret = true;
		}
		else if(msg.what == 0) {			
			runTest();
			ret = true;
		}		
		
		return ret;
	}
	
	
	
	

}
