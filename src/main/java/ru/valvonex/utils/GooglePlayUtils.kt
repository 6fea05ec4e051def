package ru.valvonex.utils

import android.content.Context

import androidx.annotation.WorkerThread

import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.common.GoogleApiAvailabilityLight

object GooglePlayUtils {

	/**
	 * Проверяет, есть ли в системе Google Play Services Calling this method is NOT recommended on the main thread. Because it may do
	 * I/O in order to query the system package manager.
	 *
	 * @param context The application context
	 * @return <code>true</code> if Google Play Services are available or only need an update, <code>false</code> otherwise.
	 */
	@JvmStatic
	@WorkerThread
	fun isGooglePlayServicesAvailable(context: Context): Boolean {
		// Passes the client library's own minimum version code, so an installed but older Play
		// Services is reported as needing an update.
		val googlePlayServicesAvailable = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(
			context, GoogleApiAvailabilityLight.GOOGLE_PLAY_SERVICES_VERSION_CODE
		)
		// An installed Play Services that only needs an update counts as available; any other
		// status yields false.
		return googlePlayServicesAvailable == ConnectionResult.SUCCESS || googlePlayServicesAvailable == ConnectionResult.SERVICE_VERSION_UPDATE_REQUIRED
	}
}
