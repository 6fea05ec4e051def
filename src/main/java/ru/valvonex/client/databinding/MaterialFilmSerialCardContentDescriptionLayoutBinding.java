/*
 * Binds the film and serial card description screen. The private constructor maps the root view
 * into 24 slots, assigns the named view fields, the root FrameLayout and an inner LinearLayout,
 * and registers the included head-and-buttons binding as a contained child. bind is the only way
 * in from outside the class, and it checks the root's layout tag before building anything. Apart
 * from its dirty flag the binding evaluates nothing: invalidateAll, hasPendingBindings and
 * executeBindings just track that flag under the instance lock and forward to headAndButtons.
 */
package ru.valvonex.client.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.facebook.R;

public final class MaterialFilmSerialCardContentDescriptionLayoutBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root FrameLayout and slot 1 is the LinearLayout holding the one include,
        // which occupies slot 2 and becomes headAndButtons.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(24);
        sIncludes.setIncludes(1, 
            new String[] {"material_film_serial_card_content_description_head_and_buttons"},
            new int[] {2},
            new int[] {R.layout.download_choose_screen_layout_quality_item});
        // Slots 3 to 23 are views located by id. Each entry pairs an id with the slot the
        // constructor reads, so changing a slot number here requires the matching cast below to
        // change too.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.adTuneV, 3);
        sViewsWithIds.put(2131361884, 4);
        sViewsWithIds.put(2131362288, 5);
        sViewsWithIds.put(2131362405, 6);
        sViewsWithIds.put(2131361913, 7);
        sViewsWithIds.put(R.id.marathon_warning_text, 8);
        sViewsWithIds.put(2131362854, 9);
        sViewsWithIds.put(2131362853, 10);
        sViewsWithIds.put(R.id.marathon_enable_button, 11);
        sViewsWithIds.put(2131362851, 12);
        sViewsWithIds.put(2131362788, 13);
        sViewsWithIds.put(2131362787, 14);
        sViewsWithIds.put(2131362852, 15);
        sViewsWithIds.put(2131362848, 16);
        sViewsWithIds.put(2131361798, 17);
        sViewsWithIds.put(2131362159, 18);
        sViewsWithIds.put(2131362669, 19);
        sViewsWithIds.put(R.id.bottom_sheet, 20);
        sViewsWithIds.put(R.id.title, 21);
        sViewsWithIds.put(2131361941, 22);
        sViewsWithIds.put(2131362064, 23);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    public final ru.valvonex.tools.view.CustomFontTextView about;
    @NonNull
    public final android.widget.ImageView backgroundImage;
    @NonNull
    public final android.support.v4.widget.NestedScrollView backgroundScrollView;
    @NonNull
    public final android.widget.ImageView brandingImage;
    @NonNull
    public final ru.valvonex.tools.view.CustomFontButton buttonMore;
    @NonNull
    public final android.support.v7.widget.RecyclerView collectionRecyclerView;
    @NonNull
    public final android.widget.FrameLayout collectionsLayout;
    @NonNull
    public final android.view.View divider;
    @NonNull
    public final android.view.View hackScrollHeight;
    @NonNull
    public final ru.valvonex.client.databinding.MaterialFilmSerialCardContentDescriptionHeadAndButtonsBinding headAndButtons;
    @NonNull
    public final android.support.v4.widget.NestedScrollView mainScrollView;
    @NonNull
    public final android.support.v7.widget.RecyclerView recyclerViewSeries;
    @NonNull
    public final ru.valvonex.tools.view.CustomFontTextView soundtracks;
    @NonNull
    public final ru.valvonex.tools.view.CustomFontTextView soundtracksTitle;
    @NonNull
    public final ru.valvonex.tools.view.CustomFontTextView subtitles;
    @NonNull
    public final ru.valvonex.tools.view.CustomFontTextView subtitlesAndTranslations;
    @NonNull
    public final android.widget.LinearLayout subtitlesAndTranslationsButton;
    @NonNull
    public final android.widget.RelativeLayout subtitlesLayout;
    @NonNull
    public final ru.valvonex.tools.view.CustomFontTextView subtitlesTitle;
    @NonNull
    public final android.view.View subtitlesTopDivider;
    @NonNull
    public final android.view.View subtitlesTopMargin;
    @NonNull
    public final ru.valvonex.tools.view.CustomFontTextView title;

    private MaterialFilmSerialCardContentDescriptionLayoutBinding(@Nullable final android.databinding.DataBindingComponent bindingComponent, @NonNull final View root) {
        // The 24 entries cover slot indexes 0 to 23.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private MaterialFilmSerialCardContentDescriptionLayoutBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
        );
        // Each field takes the slot its id or tag was mapped to; for example, about comes from
        // slot 17 and title from slot 21.
        this.about = (ru.valvonex.tools.view.CustomFontTextView) bindings[17];
        this.backgroundImage = (android.widget.ImageView) bindings[4];
        this.backgroundScrollView = (android.support.v4.widget.NestedScrollView) bindings[3];
        this.brandingImage = (android.widget.ImageView) bindings[7];
        this.buttonMore = (ru.valvonex.tools.view.CustomFontButton) bindings[22];
        this.collectionRecyclerView = (android.support.v7.widget.RecyclerView) bindings[23];
        this.collectionsLayout = (android.widget.FrameLayout) bindings[20];
        this.divider = (android.view.View) bindings[18];
        this.hackScrollHeight = (android.view.View) bindings[5];
        this.headAndButtons = (ru.valvonex.client.databinding.MaterialFilmSerialCardContentDescriptionHeadAndButtonsBinding) bindings[2];
        // Registers headAndButtons as contained by this binding, so rebinds the child requests are
        // routed through this one.
        setContainedBinding(this.headAndButtons);
        this.mainScrollView = (android.support.v4.widget.NestedScrollView) bindings[6];
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Slots 0 and 1 were found by their tags rather than by id, so both tags are cleared once
        // the views are held.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.recyclerViewSeries = (android.support.v7.widget.RecyclerView) bindings[19];
        this.soundtracks = (ru.valvonex.tools.view.CustomFontTextView) bindings[14];
        this.soundtracksTitle = (ru.valvonex.tools.view.CustomFontTextView) bindings[13];
        this.subtitles = (ru.valvonex.tools.view.CustomFontTextView) bindings[16];
        this.subtitlesAndTranslations = (ru.valvonex.tools.view.CustomFontTextView) bindings[11];
        this.subtitlesAndTranslationsButton = (android.widget.LinearLayout) bindings[8];
        this.subtitlesLayout = (android.widget.RelativeLayout) bindings[12];
        this.subtitlesTitle = (ru.valvonex.tools.view.CustomFontTextView) bindings[15];
        this.subtitlesTopDivider = (android.view.View) bindings[10];
        this.subtitlesTopMargin = (android.view.View) bindings[9];
        this.title = (ru.valvonex.tools.view.CustomFontTextView) bindings[21];
        setRootTag(root);
        // Runs after the field initializer, so the all-ones flag becomes 0x2 and the first pass,
        // including the child's, is requested.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // The child is invalidated too, so the next pass rebinds the included section along with
        // this one.
        headAndButtons.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A nonzero own flag or a pending child means work is due; with both clear the method
            // returns false.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (headAndButtons.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Zeroed before the child runs so that an invalidation during that pass is not
            // discarded.
            mDirtyFlags = 0;
        }
        // Only the included binding has work; this layout's own views carry no bound expressions.
        executeBindingsOn(headAndButtons);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    @NonNull
    public static MaterialFilmSerialCardContentDescriptionLayoutBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Rejects any view whose tag is not this exact layout marker, including a null tag, which
        // fails equals and shows as null in the message.
        if (!"layout/material_film_serial_card_content_description_layout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        // Only reached with a correctly tagged root, which the constructor then maps.
        return new MaterialFilmSerialCardContentDescriptionLayoutBinding(bindingComponent, view);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change marks the binding dirty.
        return false;
    }
}
