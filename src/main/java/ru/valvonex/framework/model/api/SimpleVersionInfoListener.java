/*
 * Base listener whose default error handling only logs the error container, leaving onVersionInfo
 * to subclasses.
 */
package ru.valvonex.framework.model.api;

import ru.valvonex.logging.L;
import ru.valvonex.tools.retrier.Retrier;

public abstract class SimpleVersionInfoListener implements VersionInfoProvider.OnVersionInfoListener
{
	@Override
	public void onError(int versionId, Retrier.ErrorContainer errorContainer)
	{
		L.e(errorContainer);
	}
}
