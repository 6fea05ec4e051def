/*
 * Single callback signalling that a social action has finished.
 */
package com.dalvotix.socials;

public interface ISocialExecute {
	public void onExecuteDone();
}
