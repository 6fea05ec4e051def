/*
 * Resolves data-binding objects for the broadcast screen's twelve layouts. A layout resource id is
 * first turned into a small case number through INTERNAL_LAYOUT_ID_LOOKUP, and then the view's tag
 * string picks the exact binding class, including width-qualified variants for three layouts.
 * InnerLayoutIdLookup works the other way, from tag string to layout resource id, and
 * InnerBrLookup turns binding-variable ids from BR back into their names. All tables are static
 * maps filled once in static initializers and only read afterwards, while collectDependencies
 * returns the mappers of other packages alongside this one.
 */
package ru.valvonex.screenbroadcast;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import ru.valvonex.screenbroadcast.databinding.BroadcastScreenBackgroundLayoutBindingImpl;
import ru.valvonex.screenbroadcast.databinding.BroadcastScreenChannelsLayoutBindingImpl;
import ru.valvonex.screenbroadcast.databinding.BroadcastScreenElseBlockLayoutBindingImpl;
import ru.valvonex.screenbroadcast.databinding.BroadcastScreenLayoutBindingImpl;
import ru.valvonex.screenbroadcast.databinding.BroadcastScreenLogoLayoutBindingImpl;
import ru.valvonex.screenbroadcast.databinding.BroadcastScreenMaterialsLayoutBindingImpl;
import ru.valvonex.screenbroadcast.databinding.BroadcastScreenPlaceRefereeLayoutBindingImpl;
import ru.valvonex.screenbroadcast.databinding.BroadcastScreenPlaceRefereeLayoutBindingW392dpImpl;
import ru.valvonex.screenbroadcast.databinding.BroadcastScreenStageTournamentLayoutBindingImpl;
import ru.valvonex.screenbroadcast.databinding.BroadcastScreenStatusLayoutBindingImpl;
import ru.valvonex.screenbroadcast.databinding.BroadcastScreenTeamsLogoLayoutBindingImpl;
import ru.valvonex.screenbroadcast.databinding.BroadcastScreenTeamsLogoLayoutBindingW600dpImpl;
import ru.valvonex.screenbroadcast.databinding.BroadcastScreenTimeLayoutBindingImpl;
import ru.valvonex.screenbroadcast.databinding.BroadcastScreenTimeLayoutBindingW600dpImpl;
import ru.valvonex.screenbroadcast.databinding.BroadcastScreenTitleLayoutBindingImpl;

public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Maps each layout resource id to a case number from 1 to 12 for the switch in getDataBinder.
     * SparseIntArray.get returns 0 for an absent key, so 0 means "not one of these layouts" and no
     * real entry may use it. The capacity of 12 equals the number of entries.
     */
    public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(12);

    static {
        // Case numbers must stay in step with the switch below: adding a layout needs a new put
        // here, a new case there and its tag strings in InnerLayoutIdLookup.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.broadcast_screen_background_layout, 1);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.broadcast_screen_channels_layout, 2);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.broadcast_screen_else_block_layout, 3);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.broadcast_screen_layout, 4);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.broadcast_screen_logo_layout, 5);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.broadcast_screen_materials_layout, 6);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.broadcast_screen_place_referee_layout, 7);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.broadcast_screen_stage_tournament_layout, 8);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.broadcast_screen_status_layout, 9);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.broadcast_screen_teams_logo_layout, 10);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.broadcast_screen_time_layout, 11);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.broadcast_screen_title_layout, 12);
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // For example, R.layout.broadcast_screen_time_layout gives 11, while a layout id from
        // another package gives 0, and the method returns null without reading the tag, so an
        // untagged view of an unrelated layout does not throw.
        int id = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if(id <= 0) {
            return null;
        }
        // The tag is read only after the layout is known to belong here, and a null tag is then
        // treated as an error, unlike an unknown layout id, which is a plain miss.
        Object tag = view.getTag();
        if(tag == null) {
            throw new RuntimeException("view must have a tag");
        }
        // Each case compares the tag by exact string equality, so a tag that names the right
        // layout but carries another folder or suffix ends in the IllegalArgumentException, whose
        // message includes the received tag.
        switch(id) {
            case  1: {
                if ("layout/broadcast_screen_background_layout_0".equals(tag)) {
                    return new BroadcastScreenBackgroundLayoutBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for broadcast_screen_background_layout is invalid. Received: " + tag);
            }
            case  2: {
                if ("layout/broadcast_screen_channels_layout_0".equals(tag)) {
                    return new BroadcastScreenChannelsLayoutBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for broadcast_screen_channels_layout is invalid. Received: " + tag);
            }
            case  3: {
                if ("layout/broadcast_screen_else_block_layout_0".equals(tag)) {
                    return new BroadcastScreenElseBlockLayoutBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for broadcast_screen_else_block_layout is invalid. Received: " + tag);
            }
            case  4: {
                if ("layout/broadcast_screen_layout_0".equals(tag)) {
                    return new BroadcastScreenLayoutBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for broadcast_screen_layout is invalid. Received: " + tag);
            }
            case  5: {
                if ("layout/broadcast_screen_logo_layout_0".equals(tag)) {
                    return new BroadcastScreenLogoLayoutBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for broadcast_screen_logo_layout is invalid. Received: " + tag);
            }
            case  6: {
                if ("layout/broadcast_screen_materials_layout_0".equals(tag)) {
                    return new BroadcastScreenMaterialsLayoutBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for broadcast_screen_materials_layout is invalid. Received: " + tag);
            }
            case  7: {
                // Two tags lead to this layout: the layout-w392dp tag gets its own binding class
                // and the plain tag gets the default class, and both are built from the same
                // component and view.
                if ("layout-w392dp/broadcast_screen_place_referee_layout_0".equals(tag)) {
                    return new BroadcastScreenPlaceRefereeLayoutBindingW392dpImpl(component, view);
                }
                if ("layout/broadcast_screen_place_referee_layout_0".equals(tag)) {
                    return new BroadcastScreenPlaceRefereeLayoutBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for broadcast_screen_place_referee_layout is invalid. Received: " + tag);
            }
            case  8: {
                if ("layout/broadcast_screen_stage_tournament_layout_0".equals(tag)) {
                    return new BroadcastScreenStageTournamentLayoutBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for broadcast_screen_stage_tournament_layout is invalid. Received: " + tag);
            }
            case  9: {
                if ("layout/broadcast_screen_status_layout_0".equals(tag)) {
                    return new BroadcastScreenStatusLayoutBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for broadcast_screen_status_layout is invalid. Received: " + tag);
            }
            case  10: {
                if ("layout/broadcast_screen_teams_logo_layout_0".equals(tag)) {
                    return new BroadcastScreenTeamsLogoLayoutBindingImpl(component, view);
                }
                // The plain tag is tested first here, while case 11 tests the w600dp tag first;
                // because distinct strings are compared for equality, either order builds the same
                // binding.
                if ("layout-w600dp/broadcast_screen_teams_logo_layout_0".equals(tag)) {
                    return new BroadcastScreenTeamsLogoLayoutBindingW600dpImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for broadcast_screen_teams_logo_layout is invalid. Received: " + tag);
            }
            case  11: {
                if ("layout-w600dp/broadcast_screen_time_layout_0".equals(tag)) {
                    return new BroadcastScreenTimeLayoutBindingW600dpImpl(component, view);
                }
                if ("layout/broadcast_screen_time_layout_0".equals(tag)) {
                    return new BroadcastScreenTimeLayoutBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for broadcast_screen_time_layout is invalid. Received: " + tag);
            }
            case  12: {
                if ("layout/broadcast_screen_title_layout_0".equals(tag)) {
                    return new BroadcastScreenTitleLayoutBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for broadcast_screen_title_layout is invalid. Received: " + tag);
            }
        }
        // Reached only if the lookup held a case number outside 1 to 12, which the static block
        // never stores.
        return null;
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // An empty array returns null before any lookup, so views[0] below is always in range.
        if(views.length == 0) {
            return null;
        }
        int id = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if(id <= 0) {
            return null;
        }
        Object tag = views[0].getTag();
        if(tag == null) {
            throw new RuntimeException("view must have a tag");
        }
        // For a known layout with a tagged first view, this still returns null because no case
        // builds a binding from several root views, while a null tag on the first view throws just
        // as in the single-view method.
        return null;
    }

    @Override
    public final int getLayoutId(String tag) {
        // A null tag returns 0 at once, the same result an absent key gives below.
        if (tag == null) {
            return 0;
        }
        // For example, "layout-w600dp/broadcast_screen_time_layout_0" and
        // "layout/broadcast_screen_time_layout_0" both yield
        // R.layout.broadcast_screen_time_layout, so width variants collapse to one resource id,
        // and any tag not listed gives 0.
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public final List<DataBinderMapper> collectDependencies() {
        // A fresh list is built on every call, sized for the five mappers added; the first comes
        // from the library's base adapters and the rest from other packages of this program.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(5);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new ru.valvonex.arch.DataBinderMapperImpl());
        result.add(new ru.valvonex.pages.DataBinderMapperImpl());
        result.add(new ru.valvonex.screen.DataBinderMapperImpl());
        result.add(new ru.valvonex.uikit.DataBinderMapperImpl());
        return result;
    }

    @Override
    public String convertBrIdToString(int localId) {
      // Looks up the name for a BR constant, so 13 gives "showAgeRating", and SparseArray.get
      // returns null for an id with no entry, such as 18 or a negative number.
      return InnerBrLookup.sKeys.get(localId);
    }

    public static class InnerBrLookup {
      /**
       * Keys 0 to 17 match the BR constants one for one, including _all at 0, and the capacity of
       * 18 equals the entry count. Changing BR without updating this table makes
       * convertBrIdToString return the wrong name or null.
       */
      static final SparseArray<String> sKeys = new SparseArray<String>(18);


        static {
            sKeys.put(0, "_all");
            sKeys.put(1, "button");
            sKeys.put(2, "contentInfoState");
            sKeys.put(3, "description");
            sKeys.put(4, "episode");
            sKeys.put(5, "info");
            sKeys.put(6, "informer");
            sKeys.put(7, "item");
            sKeys.put(8, "itemState");
            sKeys.put(9, "loading");
            sKeys.put(10, "place");
            sKeys.put(11, "progressState");
            sKeys.put(12, "referee");
            sKeys.put(13, "showAgeRating");
            sKeys.put(14, "state");
            sKeys.put(15, "tileState");
            sKeys.put(16, "tvChannelItemState");
            sKeys.put(17, "tvChannelProgramItemState");
        }

        private InnerBrLookup() {}
    }

    public static class InnerLayoutIdLookup {
        /**
         * Fifteen tags cover twelve layouts because the place-referee, teams-logo and time layouts
         * each have a width-qualified tag besides the plain one, and both keys of a pair hold the
         * same resource id.
         */
        public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(15);

        static {
            sKeys.put("layout/broadcast_screen_background_layout_0", R.layout.broadcast_screen_background_layout);
            sKeys.put("layout/broadcast_screen_channels_layout_0", R.layout.broadcast_screen_channels_layout);
            sKeys.put("layout/broadcast_screen_else_block_layout_0", R.layout.broadcast_screen_else_block_layout);
            sKeys.put("layout/broadcast_screen_layout_0", R.layout.broadcast_screen_layout);
            sKeys.put("layout/broadcast_screen_logo_layout_0", R.layout.broadcast_screen_logo_layout);
            sKeys.put("layout/broadcast_screen_materials_layout_0", R.layout.broadcast_screen_materials_layout);
            sKeys.put("layout-w392dp/broadcast_screen_place_referee_layout_0", R.layout.broadcast_screen_place_referee_layout);
            sKeys.put("layout/broadcast_screen_place_referee_layout_0", R.layout.broadcast_screen_place_referee_layout);
            sKeys.put("layout/broadcast_screen_stage_tournament_layout_0", R.layout.broadcast_screen_stage_tournament_layout);
            sKeys.put("layout/broadcast_screen_status_layout_0", R.layout.broadcast_screen_status_layout);
            sKeys.put("layout/broadcast_screen_teams_logo_layout_0", R.layout.broadcast_screen_teams_logo_layout);
            sKeys.put("layout-w600dp/broadcast_screen_teams_logo_layout_0", R.layout.broadcast_screen_teams_logo_layout);
            sKeys.put("layout-w600dp/broadcast_screen_time_layout_0", R.layout.broadcast_screen_time_layout);
            sKeys.put("layout/broadcast_screen_time_layout_0", R.layout.broadcast_screen_time_layout);
            sKeys.put("layout/broadcast_screen_title_layout_0", R.layout.broadcast_screen_title_layout);
        }

        private InnerLayoutIdLookup() {}
    }
}
