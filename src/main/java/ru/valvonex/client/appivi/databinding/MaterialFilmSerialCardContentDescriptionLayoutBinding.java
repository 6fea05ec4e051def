/*
 * Binds the description page of a film or serial card. Its root is a FrameLayout with a
 * LinearLayout content container, and it holds one included head-and-buttons layout and
 * twenty-three views found by id, such as scroll views, subtitle and soundtrack texts, the series
 * list, the subscribe button and the collections block. The constructor scans the tree once into a
 * 26-slot array and copies each slot into a typed field. Only the included head binding has work
 * to run, so invalidation, the pending check and execution each handle this class's own flag and
 * then delegate to it.
 */
package ru.valvonex.client.appivi.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import ru.valvonex.client.appivi.R;
import ru.valvonex.uikit.CustomFontButton;
import ru.valvonex.uikit.CustomFontTextView;
import ru.valvonex.uikit.UIKitButtonOld;

public final class MaterialFilmSerialCardContentDescriptionLayoutBinding extends ViewDataBinding {
	private static final IncludedLayouts includes;
	private static final SparseIntArray viewsWithIds;
	public final CustomFontTextView about;
	public final ImageView backgroundImage;
	public final NestedScrollView backgroundScrollView;
	public final ImageView brandingImage;
	public final CustomFontButton buttonMore;
	public final RecyclerView collectionRecyclerView;
	public final FrameLayout collectionsLayout;
	public final View divider;
	public final View hackScrollHeight;
	/**
	 * Declared as the head binding's parent type; the W640dp class extends it, so the object
	 * placed here may be that subclass.
	 */
	public final MaterialFilmSerialCardContentDescriptionHeadAndButtonsBinding headAndButtons;
	public final NestedScrollView mainScrollView;
	private final FrameLayout rootLayout;
	private final LinearLayout contentLayout;
	public final RecyclerView recyclerViewSeries;
	public final CustomFontTextView soundtracks;
	public final CustomFontTextView soundtracksTitle;
	public final UIKitButtonOld subscribeNewEpisodesButton;
	public final FrameLayout subscribeNewEpisodesLayout;
	public final CustomFontTextView subtitles;
	public final CustomFontTextView subtitlesAndTranslations;
	public final LinearLayout subtitlesAndTranslationsButton;
	public final RelativeLayout subtitlesLayout;
	public final CustomFontTextView subtitlesTitle;
	public final View subtitlesTopDivider;
	public final View subtitlesTopMargin;
	public final CustomFontTextView title;
	private long dirtyFlags = -1;

	static {
		includes = new IncludedLayouts(26);
		// The include sits inside slot 1, the content LinearLayout, and its binding lands in slot
		// 2. Slots 3 to 25 are then filled by the ids mapped below, which gives 26 slots in all.
		includes.setIncludes(1, new String[]{"material_film_serial_card_content_description_head_and_buttons"}, new int[]{2}, new int[]{R.layout.material_film_serial_card_content_description_head_and_buttons});
		viewsWithIds = new SparseIntArray();
		viewsWithIds.put(R.id.background_scroll_view, 3);
		viewsWithIds.put(R.id.background_image, 4);
		viewsWithIds.put(R.id.hack_scroll_height, 5);
		viewsWithIds.put(R.id.main_scroll_view, 6);
		viewsWithIds.put(R.id.branding_image, 7);
		viewsWithIds.put(R.id.subtitles_and_translations_button, 8);
		viewsWithIds.put(R.id.subtitles_top_margin, 9);
		viewsWithIds.put(R.id.subtitles_top_divider, 10);
		viewsWithIds.put(R.id.subtitles_and_translations, 11);
		viewsWithIds.put(R.id.subtitles_layout, 12);
		viewsWithIds.put(R.id.soundtracks_title, 13);
		viewsWithIds.put(R.id.soundtracks, 14);
		viewsWithIds.put(R.id.subtitles_title, 15);
		viewsWithIds.put(R.id.subtitles, 16);
		viewsWithIds.put(R.id.about, 17);
		viewsWithIds.put(R.id.divider, 18);
		viewsWithIds.put(R.id.recycler_view_series, 19);
		viewsWithIds.put(R.id.subscribe_new_episodes_layout, 20);
		viewsWithIds.put(R.id.subscribe_new_episodes_button, 21);
		viewsWithIds.put(R.id.collections_layout, 22);
		// This id comes from ru.valvonex.client.R, not this module's R. The layout must use that same
		// id for the title view to be mapped.
		viewsWithIds.put(ru.valvonex.client.R.id.title, 23);
		viewsWithIds.put(R.id.button_more, 24);
		viewsWithIds.put(R.id.collection_recycler_view, 25);
	}

	public MaterialFilmSerialCardContentDescriptionLayoutBinding(final DataBindingComponent bindings, final View root) {
		// The last argument reserves one observed-field slot, although onFieldChange ignores every
		// change.
		super(bindings, root, 1);
		final Object[] bindingViews = mapBindings(bindings, root, 26, includes, viewsWithIds);
		this.about = (CustomFontTextView) bindingViews[17];
		this.backgroundImage = (ImageView) bindingViews[4];
		this.backgroundScrollView = (NestedScrollView) bindingViews[3];
		this.brandingImage = (ImageView) bindingViews[7];
		this.buttonMore = (CustomFontButton) bindingViews[24];
		this.collectionRecyclerView = (RecyclerView) bindingViews[25];
		this.collectionsLayout = (FrameLayout) bindingViews[22];
		this.divider = (View) bindingViews[18];
		this.hackScrollHeight = (View) bindingViews[5];
		this.headAndButtons = (MaterialFilmSerialCardContentDescriptionHeadAndButtonsBinding) bindingViews[2];
		// Registering the child routes its rebind requests through this binding, so the head is
		// refreshed in this binding's pass.
		setContainedBinding(this.headAndButtons);
		this.mainScrollView = (NestedScrollView) bindingViews[6];
		this.rootLayout = (FrameLayout) bindingViews[0];
		this.rootLayout.setTag(null);
		this.contentLayout = (LinearLayout) bindingViews[1];
		// Slots 0 and 1 have no id entry above, so mapBindings finds these two views by their
		// tags, and both tags are cleared once the views are mapped.
		this.contentLayout.setTag(null);
		this.recyclerViewSeries = (RecyclerView) bindingViews[19];
		this.soundtracks = (CustomFontTextView) bindingViews[14];
		this.soundtracksTitle = (CustomFontTextView) bindingViews[13];
		this.subscribeNewEpisodesButton = (UIKitButtonOld) bindingViews[21];
		this.subscribeNewEpisodesLayout = (FrameLayout) bindingViews[20];
		this.subtitles = (CustomFontTextView) bindingViews[16];
		this.subtitlesAndTranslations = (CustomFontTextView) bindingViews[11];
		this.subtitlesAndTranslationsButton = (LinearLayout) bindingViews[8];
		this.subtitlesLayout = (RelativeLayout) bindingViews[12];
		this.subtitlesTitle = (CustomFontTextView) bindingViews[15];
		this.subtitlesTopDivider = (View) bindingViews[10];
		this.subtitlesTopMargin = (View) bindingViews[9];
		this.title = (CustomFontTextView) bindingViews[23];
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
				// This binding's own bit is set before the head is invalidated too, so one call
				// marks both levels dirty.
				dirtyFlags = 0x2L;
		}
		headAndButtons.invalidateAll();
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized(this) {
			// Checks this binding's own flag first and then the child's; if either is set, a pass
			// is still due.
			if (dirtyFlags != 0) {
				return true;
			}
		}
		if (headAndButtons.hasPendingBindings()) {
			return true;
		}
		return false;
	}

	@Override
	public boolean setVariable(int variableId, Object variable)  {
		boolean variableSet = true;
		return variableSet;
	}

	@Override
	public void executeBindings() {
		synchronized(this) {
			// Because the flag is cleared under the lock before the child runs, a flag set during
			// that run stays set for the next pass.
			this.dirtyFlags = 0;
		}
		executeBindingsOn(headAndButtons);
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}
}
