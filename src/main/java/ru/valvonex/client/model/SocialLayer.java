/*
 * Model layer registered with the presenter framework that does nothing: init is empty,
 * handleMessage handles no message and getStatus returns null.
 */
package ru.valvonex.client.model;

import android.content.Context;
import android.os.Message;

import com.zendevia.asyncmvp.core.Presenter;

@Presenter.ModelLayer
public class SocialLayer implements Presenter.ModelLayerInterface {

	@Override
	public void init(Context application) {
	}

	@Override
	public boolean handleMessage(Message msg) {
		return false;
	}

	@Override
	public Presenter.LayerStatus getStatus() {
		return null;
	}

}
