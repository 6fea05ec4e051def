/*
 * Binds four screen state objects to a seasons block made of a grid root, a view pager, a row of
 * two season buttons, a spacer and an informer text view. Each setter stores its object, raises
 * one dirty bit and requests a rebind. Later, executeBindings takes and clears the bits under the
 * object lock and recomputes only the views whose inputs changed. Season button visibility comes
 * from SeasonsState methods fed with EpisodesButtonsState titles, the informer text from
 * ButtonsState, and the pager page from SeasonTabPositionState. Bit 0x10 means a full rebind and
 * is part of every mask that executeBindings checks.
 */
package ru.valvonex.screencontent.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ru.valvonex.screencontent.BR;

public class ContentScreenSeasonsLayoutBindingImpl extends ContentScreenSeasonsLayoutBinding {

    /**
     * Views taken by index from the bindings array and kept here rather than in the superclass:
     * index 0 is the root grid, 2 a spacer and 5 the informer text view.
     */
    @NonNull
    public final ru.valvonex.uikit.grid.UiKitGridLayout mboundView0;
    @NonNull
    public final android.widget.Space mboundView2;
    @NonNull
    public final ru.valvonex.uikit.UiKitTextView mboundView5;

    /**
     * mapBindings scans the root for 7 bound views, indices 0 to 6, and passes them as an array to
     * the private constructor.
     */
    public ContentScreenSeasonsLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, null));
    }
    private ContentScreenSeasonsLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Indices 1, 3, 4 and 6 go to the superclass, which exposes them as pager, seasonButtons,
        // seasonFirstButton and seasonSecondButton; the cast fails if the layout puts a different
        // view type at that index.
        super(bindingComponent, root, 0
            , (ru.valvonex.uikit.tabs.UiKitViewPager) bindings[1]
            , (android.widget.LinearLayout) bindings[3]
            , (ru.valvonex.uikit.UiKitButton) bindings[4]
            , (ru.valvonex.uikit.UiKitButton) bindings[6]
            );
        this.mboundView0 = (ru.valvonex.uikit.grid.UiKitGridLayout) bindings[0];
        // Clears the layout tag that mapBindings used to find this view, so the tag no longer
        // marks it once it is bound.
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.Space) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView5 = (ru.valvonex.uikit.UiKitTextView) bindings[5];
        this.mboundView5.setTag(null);
        // The same tag clearing is applied to the four views held by the superclass.
        this.pager.setTag(null);
        this.seasonButtons.setTag(null);
        this.seasonFirstButton.setTag(null);
        this.seasonSecondButton.setTag(null);
        // Ties this binding to the root view so that later lookups on that view can find it.
        setRootTag(root);
        // Schedules the first full bind; nothing is pushed into the views until executeBindings
        // runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.buttonsState == variableId) {
            setButtonsState((ru.valvonex.models.screen.state.ButtonsState) variable);
        }
        else if (BR.seasonsState == variableId) {
            setSeasonsState((ru.valvonex.client.screensimpl.content.state.SeasonsState) variable);
        }
        else if (BR.episodesButtonsState == variableId) {
            setEpisodesButtonsState((ru.valvonex.client.screensimpl.content.state.EpisodesButtonsState) variable);
        }
        else if (BR.seasonTabPositionState == variableId) {
            setSeasonTabPositionState((ru.valvonex.client.screensimpl.content.state.SeasonTabPositionState) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setButtonsState(@Nullable ru.valvonex.models.screen.state.ButtonsState ButtonsState) {
        this.mButtonsState = ButtonsState;
        synchronized(this) {
            // Bit 0x1 limits the next pass to the informer text and color.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.buttonsState);
        super.requestRebind();
    }
    @Override
    public void setSeasonsState(@Nullable ru.valvonex.client.screensimpl.content.state.SeasonsState SeasonsState) {
        this.mSeasonsState = SeasonsState;
        synchronized(this) {
            // Bit 0x2 touches the root grid visibility as well as the season buttons and spacer.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.seasonsState);
        super.requestRebind();
    }
    @Override
    public void setEpisodesButtonsState(@Nullable ru.valvonex.client.screensimpl.content.state.EpisodesButtonsState EpisodesButtonsState) {
        this.mEpisodesButtonsState = EpisodesButtonsState;
        synchronized(this) {
            // Bit 0x4 recomputes the season button group, because button visibility depends on
            // these titles.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.episodesButtonsState);
        super.requestRebind();
    }
    @Override
    public void setSeasonTabPositionState(@Nullable ru.valvonex.client.screensimpl.content.state.SeasonTabPositionState SeasonTabPositionState) {
        this.mSeasonTabPositionState = SeasonTabPositionState;
        synchronized(this) {
            // Bit 0x8 recomputes only the pager's current page.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.seasonTabPositionState);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // The flags are copied and reset inside the lock, so a setter called while binding is in
        // progress marks work for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ru.valvonex.models.screen.state.ButtonsState buttonsState = mButtonsState;
        ru.valvonex.client.screensimpl.content.state.SeasonsState seasonsState = mSeasonsState;
        ru.valvonex.client.screensimpl.content.state.EpisodesButtonsState episodesButtonsState = mEpisodesButtonsState;
        ru.valvonex.client.screensimpl.content.state.SeasonTabPositionState seasonTabPositionState = mSeasonTabPositionState;

        java.lang.String informerStateText = null;
        int informerStateTextColor = 0;
        // Holds the spacer's visibility, which is the opposite of the season buttons row: shown
        // when the buttons are hidden.
        int VISIBLE = 0x00000000;
        int seasonFirstButtonViewVISIBLEViewGONE = 0;
        int seasonSecondButtonViewVISIBLEViewGONE = 0;
        int seasonButtonsViewVISIBLEViewGONE = 0;
        java.lang.String episodesButtonsStateEpisodesFirstButtonTitle = null;
        boolean seasonsStateisSeasonButtonVisibleEpisodesFirstButtonTitle = false;
        boolean seasonsStateIsSeasonButtonsVisibleEpisodesButtonsStateBoolean = false;
        int seasonsStateepisodesTabsEmptyViewGONEViewVISIBLE = 0;
        int tabPositionStatePosition = 0;
        ru.valvonex.models.screen.state.InformerState buttonsStateFirstButtonInformerState = null;
        boolean seasonsStateisSeasonButtonVisibleEpisodesSecondButtonTitle = false;
        java.lang.String episodesButtonsStateEpisodesSecondButtonTitle = null;

        // Runs when buttonsState changed or on a full rebind; if buttonsState or its informer
        // state is null, the text stays null and the color stays 0.
        if ((dirtyFlags & 0x11L) != 0) {


            if (buttonsState != null) {
                // read buttonsState.firstButtonInformerState
                buttonsStateFirstButtonInformerState = buttonsState.firstButtonInformerState;
            }


            if (buttonsStateFirstButtonInformerState != null) {
                // read buttonsState.firstButtonInformerState.text
                informerStateText = buttonsStateFirstButtonInformerState.text;
                // read buttonsState.firstButtonInformerState.textColor
                informerStateTextColor = buttonsStateFirstButtonInformerState.textColor;
            }
        }
        // Runs when seasonsState, episodesButtonsState or a full rebind is pending, because all
        // season button visibilities depend on both objects.
        if ((dirtyFlags & 0x16L) != 0) {

            // The root grid visibility depends only on seasonsState, so it uses the narrower 0x12
            // mask.
            if ((dirtyFlags & 0x12L) != 0) {

                    // read seasonsState.episodesTabs
                    boolean hasEpisodesTabs = seasonsState != null && seasonsState.episodesTabs != null;

                if ((dirtyFlags & 0x12L) != 0) {
                    if(hasEpisodesTabs) {
                        dirtyFlags |= 0x4000L;
                    }
                    else {
                        dirtyFlags |= 0x2000L;
                    }
                }

                // read (seasonsState.episodesTabs != null) ? (View.VISIBLE) : (View.GONE)
                seasonsStateepisodesTabsEmptyViewGONEViewVISIBLE = ((hasEpisodesTabs) ? (0x00000000) : (0x00000008));
            }

                // A null episodesButtonsState leaves both titles null, and they are still passed
                // to isSeasonButtonVisible below.
                if (episodesButtonsState != null) {
                    // read episodesButtonsState.episodesFirstButtonTitle
                    episodesButtonsStateEpisodesFirstButtonTitle = episodesButtonsState.episodesFirstButtonTitle;
                    // read episodesButtonsState.episodesSecondButtonTitle
                    episodesButtonsStateEpisodesSecondButtonTitle = episodesButtonsState.episodesSecondButtonTitle;
                }


                // If seasonsState is null the result stays false, so the button row becomes GONE
                // and the spacer VISIBLE; for example, binding only buttonsState shows the spacer
                // and hides both season buttons.
                if (seasonsState != null) {
                    // read seasonsState.isSeasonButtonsVisible(episodesButtonsState)
                    seasonsStateIsSeasonButtonsVisibleEpisodesButtonsStateBoolean = seasonsState.isSeasonButtonsVisible(episodesButtonsState);
                }
            if((dirtyFlags & 0x16L) != 0) {
                if(seasonsStateIsSeasonButtonsVisibleEpisodesButtonsStateBoolean) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }


                // Each button is shown or hidden on its own by asking seasonsState about that
                // button's title.
                if (seasonsState != null) {
                    // read seasonsState.isSeasonButtonVisible(episodesButtonsState.episodesFirstButtonTitle)
                    seasonsStateisSeasonButtonVisibleEpisodesFirstButtonTitle = seasonsState.isSeasonButtonVisible(episodesButtonsStateEpisodesFirstButtonTitle);
                    // read seasonsState.isSeasonButtonVisible(episodesButtonsState.episodesSecondButtonTitle)
                    seasonsStateisSeasonButtonVisibleEpisodesSecondButtonTitle = seasonsState.isSeasonButtonVisible(episodesButtonsStateEpisodesSecondButtonTitle);
                }
            if((dirtyFlags & 0x16L) != 0) {
                if(seasonsStateisSeasonButtonVisibleEpisodesFirstButtonTitle) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
            if((dirtyFlags & 0x16L) != 0) {
                if(seasonsStateisSeasonButtonVisibleEpisodesSecondButtonTitle) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }


                // read (seasonsState.isSeasonButtonsVisible(episodesButtonsState)) ? (View.VISIBLE) : (View.GONE)
                seasonButtonsViewVISIBLEViewGONE = ((seasonsStateIsSeasonButtonsVisibleEpisodesButtonsStateBoolean) ? (0x00000000) : (0x00000008));
                // read !(seasonsState.isSeasonButtonsVisible(episodesButtonsState))
                seasonsStateIsSeasonButtonsVisibleEpisodesButtonsStateBoolean = !seasonsStateIsSeasonButtonsVisibleEpisodesButtonsStateBoolean;
            // The row flag has been negated just above, so from here it drives the spacer: a true
            // row result gives the spacer GONE, and a false one gives VISIBLE.
            if((dirtyFlags & 0x16L) != 0) {
                if(seasonsStateIsSeasonButtonsVisibleEpisodesButtonsStateBoolean) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }


                // read (seasonsState.isSeasonButtonVisible(episodesButtonsState.episodesFirstButtonTitle)) ? (View.VISIBLE) : (View.GONE)
                seasonFirstButtonViewVISIBLEViewGONE = ((seasonsStateisSeasonButtonVisibleEpisodesFirstButtonTitle) ? (0x00000000) : (0x00000008));
                // read (seasonsState.isSeasonButtonVisible(episodesButtonsState.episodesSecondButtonTitle)) ? (View.VISIBLE) : (View.GONE)
                seasonSecondButtonViewVISIBLEViewGONE = ((seasonsStateisSeasonButtonVisibleEpisodesSecondButtonTitle) ? (0x00000000) : (0x00000008));
                // read (!(seasonsState.isSeasonButtonsVisible(episodesButtonsState))) ? (View.VISIBLE) : (View.GONE)
                VISIBLE = ((seasonsStateIsSeasonButtonsVisibleEpisodesButtonsStateBoolean) ? (0x00000000) : (0x00000008));
        }
        // With a null seasonTabPositionState the position stays 0, so the pager is moved to its
        // first page.
        if ((dirtyFlags & 0x18L) != 0) {


                if (seasonTabPositionState != null) {
                    // read seasonTabPositionState.position
                    tabPositionStatePosition = seasonTabPositionState.position;
                }
        }

        // The whole grid is GONE while seasonsState or its episodesTabs is null, and VISIBLE
        // otherwise.
        if ((dirtyFlags & 0x12L) != 0) {

            this.mboundView0.setVisibility(seasonsStateepisodesTabsEmptyViewGONEViewVISIBLE);
        }
        // All four visibilities are applied together because they are computed in the same block
        // from the same two inputs.
        if ((dirtyFlags & 0x16L) != 0) {

            this.mboundView2.setVisibility(VISIBLE);
            this.seasonButtons.setVisibility(seasonButtonsViewVISIBLEViewGONE);
            this.seasonFirstButton.setVisibility(seasonFirstButtonViewVISIBLEViewGONE);
            this.seasonSecondButton.setVisibility(seasonSecondButtonViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x11L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, informerStateText);
            // A color of 0 when no informer state is present sets a fully transparent text color.
            this.mboundView5.setTextColor(informerStateTextColor);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            // setCurrentItem runs on every tab position change as well as on a full rebind.
            this.pager.setCurrentItem(tabPositionStatePosition);
        }
        if ((dirtyFlags & 0x10L) != 0) {

            // The pager wrap-content settings are applied only on a full rebind, which the
            // constructor triggers once, and not on individual setter changes.
            ru.valvonex.client.screens.bindingutils.ViewPagerBindings.setWrapContent(this.pager, true);
            ru.valvonex.client.screens.bindingutils.ViewPagerBindings.setWrapCurrentItemContent(this.pager, true);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): buttonsState
        flag 1 (0x2L): seasonsState
        flag 2 (0x4L): episodesButtonsState
        flag 3 (0x8L): seasonTabPositionState
        flag 4 (0x10L): null
        flag 5 (0x20L): seasonsState.isSeasonButtonVisible(episodesButtonsState.episodesFirstButtonTitle)?View.VISIBLE:View.GONE
        flag 6 (0x40L): seasonsState.isSeasonButtonVisible(episodesButtonsState.episodesFirstButtonTitle)?View.VISIBLE:View.GONE
        flag 7 (0x80L): (!(seasonsState.isSeasonButtonsVisible(episodesButtonsState)))?View.VISIBLE:View.GONE
        flag 8 (0x100L): (!(seasonsState.isSeasonButtonsVisible(episodesButtonsState)))?View.VISIBLE:View.GONE
        flag 9 (0x200L): (seasonsState.isSeasonButtonsVisible(episodesButtonsState))?View.VISIBLE:View.GONE
        flag 10 (0x400L): (seasonsState.isSeasonButtonsVisible(episodesButtonsState))?View.VISIBLE:View.GONE
        flag 11 (0x800L): (seasonsState.isSeasonButtonVisible(episodesButtonsState.episodesSecondButtonTitle))?View.VISIBLE:View.GONE
        flag 12 (0x1000L): (seasonsState.isSeasonButtonVisible(episodesButtonsState.episodesSecondButtonTitle))?View.VISIBLE:View.GONE
        flag 13 (0x2000L): (seasonsState.episodesTabs != null)?View.VISIBLE:View.GONE
        flag 14 (0x4000L): (seasonsState.episodesTabs != null)?View.VISIBLE:View.GONE
    flag mapping end*/
}
