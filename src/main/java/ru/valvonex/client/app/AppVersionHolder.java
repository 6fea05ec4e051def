/*
 * Fetches the app version info on a background thread and hands it to listeners, whether they ask
 * before or after it arrives. load runs an instance on a single-thread executor, and run retries
 * the request and then, under the shared sync lock, stores the result and notifies and clears the
 * queued listeners. getInfo takes the same lock to either answer at once or queue the listener, so
 * none is missed between the check and the delivery.
 */
package ru.valvonex.client.app;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import ru.valvonex.client.model.Requester;
import ru.valvonex.client.model.value.AppVersionInfo;
import ru.valvonex.framework.utils.BaseUtils;
import ru.valvonex.framework.utils.L;

public class AppVersionHolder implements Runnable{
	private int count = 0;
	
	public interface IAppVersionistener{
		public void onInfo(AppVersionInfo info);
	}
	
	private static AppVersionInfo appVersion;
	
	private static final Object sync = new Object ();
	private static volatile boolean hasInfo = false;
	private static List<IAppVersionistener>listeners = new ArrayList<IAppVersionistener>();
	private static boolean loaded = false;
	private final int version;
	
	private AppVersionHolder(final int version){
		this.version = version;
	}
	
	private AppVersionHolder(){
		this.version = -1;
	}
	
	/**
	 * Starts a versioned fetch at most once per process: the static loaded flag stays set even if
	 * every attempt later fails.
	 */
	public synchronized static void load(final int version){
		if(!loaded){
		    final ExecutorService executor = Executors.newSingleThreadExecutor();
		    @SuppressWarnings("unused")
            final
            Future<?> submit = executor.submit(new AppVersionHolder(version));
		    loaded = true;
		}
	}
	
	/**
	 * Starts an unversioned fetch on each call while no info is held, so it can be called again
	 * after a failed run.
	 */
	public synchronized static void load(){
		if(!hasInfo){
		    final ExecutorService executor = Executors.newSingleThreadExecutor();
            @SuppressWarnings("unused")
            final
            Future<?> submit = executor.submit(new AppVersionHolder());
            executor.shutdown();
		}
	}
	
	public synchronized static void getInfo(IAppVersionistener listener){
		synchronized (sync) {
			if(hasInfo){
				listener.onInfo(appVersion);
			}else{
				listeners.add(listener);				
			}
		}
	}

	@Override
	public void run() {
		// Up to 5 attempts; the counter only advances on failure
		for (; count < 5; count++) {
			try {
				if(version == -1){
					appVersion = Requester.getVersionInfo(BaseUtils.getDeviceModel(), BaseUtils.getUid());					
				}else{
					appVersion = Requester.getVersionInfo(version, BaseUtils.getDeviceModel(), BaseUtils.getUid());
				}
				// A null result without an exception also ends the loop, so only thrown exceptions
				// cause a retry.
				break;
			} catch (final Exception e) {
				L.ee(e);
			}
		}
		synchronized (sync) {
			// count belongs to this run and is reset here once its attempts are finished.
			count = 0;
			hasInfo = appVersion != null;
			// On a null result the listeners stay queued, so a later successful run still reaches
			// them; callbacks from here run on the executor thread.
			if(hasInfo){
				for(final IAppVersionistener l: listeners){
					l.onInfo(appVersion);
				}
				listeners.clear();
			}else{
				L.ee("ERROR APP_VERSION NULL");
			}
		}
	}
}
