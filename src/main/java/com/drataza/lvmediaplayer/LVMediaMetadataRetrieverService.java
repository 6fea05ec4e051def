/*
 * Bound service that reads media metadata on a background thread for clients that talk to it
 * through a Messenger. Message 3 queues a task (file path, reply tag, reply Messenger, thumbnail
 * size) and starts the worker. Message 4 starts the worker, 5 stops it, and 6 stops it and empties
 * the queue. A single worker, held in a static field, drains the queue one file at a time. It
 * answers each task on its replyTo with what 1 and an LVMediaMetadata, or with what 2 if the file
 * could not be opened, putting the reply tag in arg1. The handler and the worker share
 * pendingTasks, and each read or change of its contents synchronizes on it.
 */
package com.drataza.lvmediaplayer;

import android.app.Service;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;
import android.util.Log;

import java.util.ArrayList;

public class LVMediaMetadataRetrieverService extends Service {
	
	/**
	 * Static, so it is shared by all instances of the service; it holds at most one worker at a
	 * time.
	 */
	private static ProcessThread processThread = null;	
	private ArrayList pendingTasks = null;
	boolean running = false;
	
	public LVMediaMetadataRetrieverService() {
	}
	
	// Handler of incoming messages directly from clients.
	final private Messenger messenger = new Messenger(new IncomingHandler());
						
	/*
	 * worker threads task
	 */
	private final class ProcessThread extends Thread {

		/**
		 * Volatile so a stop set from the handler's thread is seen by the worker loop.
		 */
		private volatile boolean stopRequested = false;
		/**
		 * Set when the worker finds no task to take; startProcessing then replaces the thread.
		 */
		private volatile boolean finished = false;
		
		public ProcessThread() {
			super();
		}
		
		public final void run() {
			
			final String fnName = "LVMediaMetadataRetrieverService.processThread";
									
			ScanTask ft = null;
			
			LVMediaMetadataRetriever mmr;
			synchronized (pendingTasks) 
			{			
				// Reached when starting with an empty queue, for example message 4 with nothing
				// queued; the loop below is then skipped.
				if (pendingTasks.size() == 0)
				{
					Log.w(fnName, "Error, no scanner info in list");
					finished = true;
					ft = null;
				}
				else
					ft = (ScanTask)pendingTasks.remove(0);			
			}
			try 
			{
				mmr = new LVMediaMetadataRetriever();
			}
			catch (IllegalStateException ex) {
				// Returns without replying; queued tasks stay in the list for the next thread.
				return;
			}

			
			Message msg;
									
			// The stop flag is checked between steps, so a retrieval already in progress completes
			// before the thread exits.
			while (ft != null && stopRequested == false)
			{
				boolean haveMMR;
				
				try {
					mmr.open(ft.filePath);
					haveMMR = true;
				} catch (Exception e) {
					Log.e(fnName, "Error when trying to retrieve info for file '" + ft.filePath + "'");
					
					mmr.close();
					haveMMR = false;

					if (ft.replyTo != null && stopRequested == false)
					{
						// Failure reply: what 2 with the reply tag in arg1 and no object.
						msg = Message.obtain(null, 2, ft.replyTag, 0);
						try {
							ft.replyTo.send(msg);
						} catch (RemoteException ex) {
							e.printStackTrace();
						}
					}
				}
				
				if (true != stopRequested)
				{			
					if (true == haveMMR)
					{
						int duration = mmr.getDuration();
						
						Bitmap thumbnail = null;
						
						// A thumbnail is made only when both sizes are non-zero; arg1=320 with
						// arg2=0 gives none.
						if (ft.thumbWidth != 0 && ft.thumbHeight != 0)
						{
							thumbnail = mmr.getVideoThumbnail(ft.thumbWidth, ft.thumbHeight);
						}
						LVMediaInfos miInfos = mmr.getMediaInfos();
						DRMInfos drmInfos = mmr.getDRMInfos();
						// Closed before replying so the same retriever can open the next file.
						mmr.close();

						LVMediaMetadata mm = new LVMediaMetadata();
						mm.setMediaDuration(duration);
						if (null != thumbnail)
							mm.setMediaThumbnail(thumbnail);
						mm.setMediaInfos(miInfos);
						mm.setMediaDRMInfos(drmInfos);
						
						if (ft.replyTo != null && stopRequested == false)
						{
							// Success reply: what 1, reply tag in arg1, metadata as obj.
							msg = Message.obtain(null, 1, ft.replyTag, 0, mm);
							try {
								ft.replyTo.send(msg);
							} catch (RemoteException e) {
								e.printStackTrace();
							}
						}
					}
					
					synchronized (pendingTasks) 
					{			
						if (stopRequested == false)
						{
							try {
								// Takes tasks in FIFO order. On an empty list remove throws
								// IndexOutOfBoundsException, which marks the thread finished and
								// ends the loop.
								ft = (ScanTask)pendingTasks.remove(0);
							}
							catch (IndexOutOfBoundsException ex)
							{
								finished = true;
								ft = null;				
							}
						}
						else
							ft = null;
					}
				}
				else if (true == haveMMR)
					mmr.close();
			}								
			Log.i(fnName, "END OF WORKING THREAD FOR METADATAS");					
		}
		
		/*
		 * Set a stop flag
		 */
		public final void stopThread() {
			stopRequested = true;
		}
		
	} // end of class ProcessThread
	
	/*
	 * Starts processing pending tasks
	 */
	private boolean startProcessing()
	{
		// A Thread can be started only once, so a missing, terminated or finished worker is
		// replaced with a new one.
		if (processThread == null) {
        	processThread = new ProcessThread();
        } else if (processThread.getState() == Thread.State.TERMINATED || processThread.finished) {
        	processThread = new ProcessThread();
        }
				
        // The isAlive check keeps a running worker from being started again, which would throw
        // IllegalThreadStateException.
        if (!processThread.isAlive()) {
        	processThread.start();
        }
		return true;
	}

	private static boolean stopProcessing()
	{
		if (processThread != null) 
		{
			processThread.stopThread();
			
			try {
				// Blocks the caller, here the handler's thread, until the worker leaves its loop,
				// which can take as long as the current file's retrieval.
				processThread.join();
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
			// Cleared so the next startProcessing builds a fresh thread.
			processThread = null;
		}

		return true;		
	}
	
	/*
	 * Clear pending tasks
	 */
	private boolean clearQueue()
	{
		synchronized (pendingTasks) 
		{			 
			pendingTasks.clear();
		}
		return true;
	}
	
	/*
	 * Handler of incoming messages from clients.
	 */
	private final class IncomingHandler extends Handler 
	{
	    @Override
	    public final void handleMessage(final Message msg) 
	    {	    	
	        switch (msg.what) 
	        {
		        case 3:	        	
		        {
		        	if (msg.obj != null)
		        	{
		        		// obj must be of this type, or the cast throws ClassCastException.
		        		com.drataza.lvmediaplayer.a scanInfo = (com.drataza.lvmediaplayer.a)msg.obj;
		        		ScanTask ft = new ScanTask();
		        		ft.filePath = scanInfo.b();
		        		ft.replyTag = (int)scanInfo.a();
		        		ft.replyTo = msg.replyTo;
		        		ft.thumbWidth = msg.arg1;
		        		ft.thumbHeight = msg.arg2;
		        		
						synchronized (pendingTasks) 
						{
							pendingTasks.add(ft);
						}
						    				        			        
				        // The task is added first, so a new worker finds it at once and a running
				        // one takes it when it next polls the list.
				        startProcessing();
		        	}
		        } break;	        
		        case 4:
		        {			        	
		        	if (LVMediaMetadataRetrieverService.this.startProcessing() != true)
		 	        {
		 	        		Log.i("LVMediaMetadataRetrieverService", "IncomingHandler: processing task is not started");
		 	        }
		        } break; 
		        case 5:
				{
					Log.i("LVMediaMetadataRetrieverService","IncomingHandler: STOP_PROCESSING event");
					if (stopProcessing() != true)
						{
							Log.i("LVMediaMetadataRetrieverService", "IncomingHandler: processing task is not stopped");
						}						
				} break; 
		        case 6:
				{
					Log.i("LVMediaMetadataRetrieverService", "IncomingHandler: FLUSH_COMMANDS event");
					
					// Stopping before clearing means the worker is no longer taking tasks while
					// the list is emptied.
					if (stopProcessing() != true)
					{
						Log.i("LVMediaMetadataRetrieverService", "IncomingHandler: processing task is not stopped");
					}
					
					if (clearQueue() != true)
					{
						Log.i("LVMediaMetadataRetrieverService", "IncomingHandler: commands are not flushed");
					}
				} break; 		        
		        default:
		            super.handleMessage(msg);
	        }    	
	    }
	}
	
	/*
	 * Binding to service	
	 */	
	@Override
	public IBinder onBind(final Intent arg) 
	{
		return messenger.getBinder();
	}
	
	@Override
	public void onCreate() 
	{
		// Created here and used by the handler and the worker, which both assume it is non-null.
		pendingTasks = new ArrayList(0); 
	}
	
	/*
	 * On destroy service
	 */
	@Override
	public void onDestroy() {
		stopProcessing();	    
	}
	
	/*
	 * Struct holding info about the scanner task;
	 */
	private final class ScanTask
    {
		public ScanTask()
		{
			replyTag = 0;
			filePath = null;
			replyTo = null;
			thumbWidth = 0;
			thumbHeight = 0;
		}
		public int replyTag;
		public String filePath;
		public Messenger replyTo;
		public int thumbWidth;
		public int thumbHeight;
    }
		
	@Override
	public int onStartCommand(Intent intent, int flags, int startId) 
	{
		// 1 is the value of START_STICKY, so the system restarts the service if its process is
		// killed.
		return 1;
	}	
}
