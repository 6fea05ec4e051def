/*
 * Sends model message 1150 with the content id to the presenter, but only for content whose paid
 * type is TVOD or EST.
 */
package ru.valvonex.client.utils;

import com.zendevia.asyncmvp.core.Presenter;

import ru.valvonex.client.model.value.ShortContentInfo;

public class PresenterUtils {
	public static void sendPlayTvod(ShortContentInfo info) {
		if (info.content_paid_type.equals("TVOD") || info.content_paid_type.equals("EST")) {
			Presenter.getInst().sendModelMessage(1150, info.id, 0, null);
		}
	}
}
