/*
 * Declares the holder for the whole broadcast screen. It keeps the toolbar, header, scroll view,
 * container, button and placeholder view, plus one nested binding per included block (background,
 * channels, else, materials, place and referee, stage and tournament, status, teams logo, time and
 * title). All of these are passed in once at construction. Five observed states are held in fields
 * and set only through abstract setters that the implementing class must provide.
 */
package ru.valvonex.screenbroadcast.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import ru.valvonex.client.screens.ElasticNestedScrollView;
import ru.valvonex.models.screen.state.BroadcastButtonState;
import ru.valvonex.models.screen.state.BroadcastDescriptionState;
import ru.valvonex.models.screen.state.BroadcastInfoState;
import ru.valvonex.models.screen.state.InformerState;
import ru.valvonex.models.screen.state.LoadingState;
import ru.valvonex.uikit.UiKitButton;
import ru.valvonex.uikit.toolbar.UiKitToolbar;

public abstract class BroadcastScreenLayoutBinding extends ViewDataBinding {

	/**
	 * This is a nested binding, not a view, so its views are reached through it, as in
	 * backgroundBlock.backgroundImage.
	 */
	@NonNull
	public final BroadcastScreenBackgroundLayoutBinding backgroundBlock;
	@NonNull
	public final UiKitButton broadcastButton;
	/**
	 * The channels block binding. Its list's visibility and items come from whatever state is
	 * given to that binding's own setState.
	 */
	@NonNull
	public final BroadcastScreenChannelsLayoutBinding channelsBlock;
	@NonNull
	public final LinearLayout container;
	/**
	 * The else block binding, whose title follows the state given to its own setState.
	 */
	@NonNull
	public final BroadcastScreenElseBlockLayoutBinding elseBlock;
	@NonNull
	public final RelativeLayout header;
	@NonNull
	public final BroadcastScreenMaterialsLayoutBinding materialsBlock;
	@NonNull
	public final BroadcastScreenPlaceRefereeLayoutBinding placeRefereeBlock;
	/**
	 * Typed as a plain View, so only View methods can be called on it without a cast.
	 */
	@NonNull
	public final View screenStub;
	@NonNull
	public final ElasticNestedScrollView scrollView;
	@NonNull
	public final BroadcastScreenStageTournamentLayoutBinding stageTournamentBlock;
	@NonNull
	public final BroadcastScreenStatusLayoutBinding statusBlock;
	@NonNull
	public final BroadcastScreenTeamsLogoLayoutBinding teamsLogoBlock;
	@NonNull
	public final BroadcastScreenTimeLayoutBinding timeBlock;
	@NonNull
	public final BroadcastScreenTitleLayoutBinding titleBlock;
	@NonNull
	public final UiKitToolbar toolbar;
	/**
	 * The five bindable fields start null and change only through the abstract setters below.
	 */
	@Bindable
	public InformerState mInformer;
	@Bindable
	public LoadingState mLoading;
	@Bindable
	public BroadcastDescriptionState mDescription;
	@Bindable
	public BroadcastInfoState mInfo;
	@Bindable
	public BroadcastButtonState mButton;

	/**
	 * Parameters follow the fields' alphabetical order. A subclass must pass them in exactly this
	 * order, because screenStub accepts any View, so a misplaced view argument would still
	 * compile.
	 */
	public BroadcastScreenLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
										   BroadcastScreenBackgroundLayoutBinding backgroundBlock,
										   UiKitButton broadcastButton,
										   BroadcastScreenChannelsLayoutBinding channelsBlock,
										   LinearLayout container,
										   BroadcastScreenElseBlockLayoutBinding elseBlock, RelativeLayout header,
										   BroadcastScreenMaterialsLayoutBinding materialsBlock,
										   BroadcastScreenPlaceRefereeLayoutBinding placeRefereeBlock,
										   View screenStub, ElasticNestedScrollView scrollView,
										   BroadcastScreenStageTournamentLayoutBinding stageTournamentBlock,
										   BroadcastScreenStatusLayoutBinding statusBlock,
										   BroadcastScreenTeamsLogoLayoutBinding teamsLogoBlock,
										   BroadcastScreenTimeLayoutBinding timeBlock,
										   BroadcastScreenTitleLayoutBinding titleBlock, UiKitToolbar toolbar) {
		// Every reference is final, so it is fixed here for the whole life of the binding.
		super(_bindingComponent, _root, _localFieldCount);
		this.backgroundBlock = backgroundBlock;
		this.broadcastButton = broadcastButton;
		this.channelsBlock = channelsBlock;
		this.container = container;
		this.elseBlock = elseBlock;
		this.header = header;
		this.materialsBlock = materialsBlock;
		this.placeRefereeBlock = placeRefereeBlock;
		this.screenStub = screenStub;
		this.scrollView = scrollView;
		this.stageTournamentBlock = stageTournamentBlock;
		this.statusBlock = statusBlock;
		this.teamsLogoBlock = teamsLogoBlock;
		this.timeBlock = timeBlock;
		this.titleBlock = titleBlock;
		this.toolbar = toolbar;
	}

	/**
	 * Each setter accepts null. What a null state does to the views is decided by the implementing
	 * class.
	 */
	public abstract void setInformer(@Nullable InformerState informer);

	public abstract void setLoading(@Nullable LoadingState loading);

	public abstract void setDescription(@Nullable BroadcastDescriptionState description);

	public abstract void setInfo(@Nullable BroadcastInfoState info);

	public abstract void setButton(@Nullable BroadcastButtonState button);

}
