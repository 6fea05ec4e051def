/*
 * Loads advertisements for one content id on a fresh background thread, building an RpcContext
 * from the id and the shared Database and passing it to an AvdLoader with the movie context and
 * database factories.
 */
package ru.valvonex.client.media;

import ru.valvonex.client.media.base.AvdLoader;
import ru.valvonex.client.model.Database;
import ru.valvonex.framework.model.BaseRpcContextCreator;
import ru.valvonex.framework.model.RpcContext;
import ru.valvonex.framework.utils.L;

public class AdvTestUtils {
	
	public static void loadAdv(final int contentId) {
		final RpcContext rpcContext = BaseRpcContextCreator.create(contentId, Database.getInstance());
		
		final AvdLoader advLoader = new AvdLoader(rpcContext, 1, contentId, 
										new VideoPleerActivity.MovieRpcAvdContextFactory(),
										new VideoPleerActivity.MovieDatabaseFactory());
		
		Thread test = new Thread(new Runnable() {

			@Override
			public void run() {
				
				// A failure is only logged under the AVD tag, because the caller has already
				// returned once the thread started.
				try {
					advLoader.loadAvdCurThread();
				} catch (Exception e) {
					L.eTag("AVD", e);
				}
			}
		});
		
		test.start();
		
	}

}
