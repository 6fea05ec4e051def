/*
 * Base binding for an episode item whose only exposed view is the UiKitSlimPosterBlock held in
 * poster.
 */
package ru.valvonex.client.appivi.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import ru.valvonex.uikit.poster.UiKitSlimPosterBlock;

public abstract class ItemOtherEpisodePlayerBinding extends ViewDataBinding {

	@NonNull
	public final UiKitSlimPosterBlock poster;

	public ItemOtherEpisodePlayerBinding(Object _bindingComponent, View _root, int _localFieldCount
		, UiKitSlimPosterBlock poster
		) {
		super(_bindingComponent, _root, _localFieldCount);
		this.poster = poster;
	}

}
