/*
 * Outcome callback for an OAuth sign-in: success, failure or user cancel.
 */
package com.dalvotix.socials;

public interface IOAuthCallback {
	
	public void onAuthComplite();
	
	public void onAuthError();
	
	public void onAuthCancel();
}
