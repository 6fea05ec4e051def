/*
 * Resolves this module's data-binding layouts into their binding classes. A layout resource id is
 * first turned into a small local id through INTERNAL_LAYOUT_ID_LOOKUP. The root view's tag string
 * then picks the exact binding class, and a known layout whose tag does not match throws.
 * getLayoutId goes the other way, from a tag string back to a resource id through
 * InnerLayoutIdLookup, and convertBrIdToString reads InnerBrLookup. Each table is static and
 * filled once in a static initialiser, so later calls only read them. collectDependencies hands
 * over the data-binding library's base adapter mapper.
 */
package ru.valvonex.uikit;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import ru.valvonex.uikit.databinding.TabItemBindingImpl;
import ru.valvonex.uikit.databinding.UiKitStubAvatarBindingImpl;
import ru.valvonex.uikit.databinding.UiKitStubBroadPosterBindingImpl;
import ru.valvonex.uikit.databinding.UiKitStubBroadPosterEvenBindingImpl;
import ru.valvonex.uikit.databinding.UiKitStubBroadPosterEvenNoAnimBindingImpl;
import ru.valvonex.uikit.databinding.UiKitStubBroadPosterNoAnimBindingImpl;
import ru.valvonex.uikit.databinding.UiKitStubBroadThumbBindingImpl;
import ru.valvonex.uikit.databinding.UiKitStubBroadThumbEvenBindingImpl;
import ru.valvonex.uikit.databinding.UiKitStubGenreBindingImpl;
import ru.valvonex.uikit.databinding.UiKitStubGenreBindingW600dpImpl;
import ru.valvonex.uikit.databinding.UiKitStubMiniPromoBindingImpl;
import ru.valvonex.uikit.databinding.UiKitStubNewContentBindingImpl;
import ru.valvonex.uikit.databinding.UiKitStubNotificationBindingImpl;
import ru.valvonex.uikit.databinding.UiKitStubNotificationBindingW600dpImpl;
import ru.valvonex.uikit.databinding.UiKitStubSimpleTileBindingImpl;
import ru.valvonex.uikit.databinding.UiKitStubSlimBroadcastThumbBindingImpl;
import ru.valvonex.uikit.databinding.UiKitStubSlimPosterBindingImpl;
import ru.valvonex.uikit.databinding.UiKitStubSlimPosterPersonBindingImpl;
import ru.valvonex.uikit.databinding.UiKitStubSlimThumbBindingImpl;
import ru.valvonex.uikit.databinding.UiKitStubThemeBindingImpl;
import ru.valvonex.uikit.databinding.UiKitSubscriptionBundleTeaserBindingImpl;
import ru.valvonex.uikit.databinding.UikitDropdownItemStubBindingImpl;

/**
 * Maps 20 layouts to bindings. Each local id below needs both an entry in
 * INTERNAL_LAYOUT_ID_LOOKUP and a case in getDataBinder; without either, that layout ends in a
 * null binding.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids start at 1, never 0, because SparseIntArray.get returns 0 for a missing key and
   * getDataBinder treats 0 as an unknown layout.
   */
  private static final int LAYOUT_TABITEM = 1;

  private static final int LAYOUT_UIKITSTUBAVATAR = 2;

  private static final int LAYOUT_UIKITSTUBBROADPOSTER = 3;

  private static final int LAYOUT_UIKITSTUBBROADPOSTEREVEN = 4;

  private static final int LAYOUT_UIKITSTUBBROADPOSTEREVENNOANIM = 5;

  private static final int LAYOUT_UIKITSTUBBROADPOSTERNOANIM = 6;

  private static final int LAYOUT_UIKITSTUBBROADTHUMB = 7;

  private static final int LAYOUT_UIKITSTUBBROADTHUMBEVEN = 8;

  private static final int LAYOUT_UIKITSTUBGENRE = 9;

  private static final int LAYOUT_UIKITSTUBMINIPROMO = 10;

  private static final int LAYOUT_UIKITSTUBNEWCONTENT = 11;

  private static final int LAYOUT_UIKITSTUBNOTIFICATION = 12;

  private static final int LAYOUT_UIKITSTUBSIMPLETILE = 13;

  private static final int LAYOUT_UIKITSTUBSLIMBROADCASTTHUMB = 14;

  private static final int LAYOUT_UIKITSTUBSLIMPOSTER = 15;

  private static final int LAYOUT_UIKITSTUBSLIMPOSTERPERSON = 16;

  private static final int LAYOUT_UIKITSTUBSLIMTHUMB = 17;

  private static final int LAYOUT_UIKITSTUBTHEME = 18;

  private static final int LAYOUT_UIKITSUBSCRIPTIONBUNDLETEASER = 19;

  private static final int LAYOUT_UIKITDROPDOWNITEMSTUB = 20;

  /**
   * Keyed by R.layout id and valued by the local ids above; the capacity of 20 equals the number
   * of put calls in the static block. The array is public, static and mutable, so an entry added
   * or removed anywhere changes which layouts getDataBinder recognises.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(20);

  static {
    // Genre and notification each have a w600dp variant but still get one entry here, because
    // getDataBinder tells the variants apart later by the tag, not by the resource id.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tab_item, LAYOUT_TABITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ui_kit_stub_avatar, LAYOUT_UIKITSTUBAVATAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ui_kit_stub_broad_poster, LAYOUT_UIKITSTUBBROADPOSTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ui_kit_stub_broad_poster_even, LAYOUT_UIKITSTUBBROADPOSTEREVEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ui_kit_stub_broad_poster_even_no_anim, LAYOUT_UIKITSTUBBROADPOSTEREVENNOANIM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ui_kit_stub_broad_poster_no_anim, LAYOUT_UIKITSTUBBROADPOSTERNOANIM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ui_kit_stub_broad_thumb, LAYOUT_UIKITSTUBBROADTHUMB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ui_kit_stub_broad_thumb_even, LAYOUT_UIKITSTUBBROADTHUMBEVEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ui_kit_stub_genre, LAYOUT_UIKITSTUBGENRE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ui_kit_stub_mini_promo, LAYOUT_UIKITSTUBMINIPROMO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ui_kit_stub_new_content, LAYOUT_UIKITSTUBNEWCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ui_kit_stub_notification, LAYOUT_UIKITSTUBNOTIFICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ui_kit_stub_simple_tile, LAYOUT_UIKITSTUBSIMPLETILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ui_kit_stub_slim_broadcast_thumb, LAYOUT_UIKITSTUBSLIMBROADCASTTHUMB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ui_kit_stub_slim_poster, LAYOUT_UIKITSTUBSLIMPOSTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ui_kit_stub_slim_poster_person, LAYOUT_UIKITSTUBSLIMPOSTERPERSON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ui_kit_stub_slim_thumb, LAYOUT_UIKITSTUBSLIMTHUMB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ui_kit_stub_theme, LAYOUT_UIKITSTUBTHEME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ui_kit_subscription_bundle_teaser, LAYOUT_UIKITSUBSCRIPTIONBUNDLETEASER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.uikit_dropdown_item_stub, LAYOUT_UIKITDROPDOWNITEMSTUB);
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A layout id missing from the table yields 0 here, so the method skips the switch and returns
    // null at the end.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // The tag is the only thing that shows which variant of a layout the view was inflated from.
      // A view without one therefore fails with a RuntimeException instead of getting a null
      // binding.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts only the exact tag strings listed for its layout, compared with equals.
      // Any other tag throws IllegalArgumentException naming the layout and the tag received.
      switch(localizedLayoutId) {
        case  LAYOUT_TABITEM: {
          if ("layout/tab_item_0".equals(tag)) {
            return new TabItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for tab_item is invalid. Received: " + tag);
        }
        case  LAYOUT_UIKITSTUBAVATAR: {
          if ("layout/ui_kit_stub_avatar_0".equals(tag)) {
            return new UiKitStubAvatarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ui_kit_stub_avatar is invalid. Received: " + tag);
        }
        case  LAYOUT_UIKITSTUBBROADPOSTER: {
          if ("layout/ui_kit_stub_broad_poster_0".equals(tag)) {
            return new UiKitStubBroadPosterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ui_kit_stub_broad_poster is invalid. Received: " + tag);
        }
        case  LAYOUT_UIKITSTUBBROADPOSTEREVEN: {
          if ("layout/ui_kit_stub_broad_poster_even_0".equals(tag)) {
            return new UiKitStubBroadPosterEvenBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ui_kit_stub_broad_poster_even is invalid. Received: " + tag);
        }
        case  LAYOUT_UIKITSTUBBROADPOSTEREVENNOANIM: {
          if ("layout/ui_kit_stub_broad_poster_even_no_anim_0".equals(tag)) {
            return new UiKitStubBroadPosterEvenNoAnimBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ui_kit_stub_broad_poster_even_no_anim is invalid. Received: " + tag);
        }
        case  LAYOUT_UIKITSTUBBROADPOSTERNOANIM: {
          if ("layout/ui_kit_stub_broad_poster_no_anim_0".equals(tag)) {
            return new UiKitStubBroadPosterNoAnimBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ui_kit_stub_broad_poster_no_anim is invalid. Received: " + tag);
        }
        case  LAYOUT_UIKITSTUBBROADTHUMB: {
          if ("layout/ui_kit_stub_broad_thumb_0".equals(tag)) {
            return new UiKitStubBroadThumbBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ui_kit_stub_broad_thumb is invalid. Received: " + tag);
        }
        case  LAYOUT_UIKITSTUBBROADTHUMBEVEN: {
          if ("layout/ui_kit_stub_broad_thumb_even_0".equals(tag)) {
            return new UiKitStubBroadThumbEvenBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ui_kit_stub_broad_thumb_even is invalid. Received: " + tag);
        }
        // Genre has two variants: the plain tag yields UiKitStubGenreBindingImpl and the
        // layout-w600dp tag yields UiKitStubGenreBindingW600dpImpl. For example,
        // R.layout.ui_kit_stub_genre maps to 9, and the tag layout-w600dp/ui_kit_stub_genre_0
        // fails the first check and returns the W600dp binding.
        case  LAYOUT_UIKITSTUBGENRE: {
          if ("layout/ui_kit_stub_genre_0".equals(tag)) {
            return new UiKitStubGenreBindingImpl(component, view);
          }
          if ("layout-w600dp/ui_kit_stub_genre_0".equals(tag)) {
            return new UiKitStubGenreBindingW600dpImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ui_kit_stub_genre is invalid. Received: " + tag);
        }
        case  LAYOUT_UIKITSTUBMINIPROMO: {
          if ("layout/ui_kit_stub_mini_promo_0".equals(tag)) {
            return new UiKitStubMiniPromoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ui_kit_stub_mini_promo is invalid. Received: " + tag);
        }
        case  LAYOUT_UIKITSTUBNEWCONTENT: {
          if ("layout/ui_kit_stub_new_content_0".equals(tag)) {
            return new UiKitStubNewContentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ui_kit_stub_new_content is invalid. Received: " + tag);
        }
        // Notification tests its w600dp tag first and its plain tag second, the reverse of genre.
        // Each test is an exact string match, so the order does not change which class is
        // returned.
        case  LAYOUT_UIKITSTUBNOTIFICATION: {
          if ("layout-w600dp/ui_kit_stub_notification_0".equals(tag)) {
            return new UiKitStubNotificationBindingW600dpImpl(component, view);
          }
          if ("layout/ui_kit_stub_notification_0".equals(tag)) {
            return new UiKitStubNotificationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ui_kit_stub_notification is invalid. Received: " + tag);
        }
        case  LAYOUT_UIKITSTUBSIMPLETILE: {
          if ("layout/ui_kit_stub_simple_tile_0".equals(tag)) {
            return new UiKitStubSimpleTileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ui_kit_stub_simple_tile is invalid. Received: " + tag);
        }
        case  LAYOUT_UIKITSTUBSLIMBROADCASTTHUMB: {
          if ("layout/ui_kit_stub_slim_broadcast_thumb_0".equals(tag)) {
            return new UiKitStubSlimBroadcastThumbBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ui_kit_stub_slim_broadcast_thumb is invalid. Received: " + tag);
        }
        case  LAYOUT_UIKITSTUBSLIMPOSTER: {
          if ("layout/ui_kit_stub_slim_poster_0".equals(tag)) {
            return new UiKitStubSlimPosterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ui_kit_stub_slim_poster is invalid. Received: " + tag);
        }
        case  LAYOUT_UIKITSTUBSLIMPOSTERPERSON: {
          if ("layout/ui_kit_stub_slim_poster_person_0".equals(tag)) {
            return new UiKitStubSlimPosterPersonBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ui_kit_stub_slim_poster_person is invalid. Received: " + tag);
        }
        case  LAYOUT_UIKITSTUBSLIMTHUMB: {
          if ("layout/ui_kit_stub_slim_thumb_0".equals(tag)) {
            return new UiKitStubSlimThumbBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ui_kit_stub_slim_thumb is invalid. Received: " + tag);
        }
        case  LAYOUT_UIKITSTUBTHEME: {
          if ("layout/ui_kit_stub_theme_0".equals(tag)) {
            return new UiKitStubThemeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ui_kit_stub_theme is invalid. Received: " + tag);
        }
        case  LAYOUT_UIKITSUBSCRIPTIONBUNDLETEASER: {
          if ("layout/ui_kit_subscription_bundle_teaser_0".equals(tag)) {
            return new UiKitSubscriptionBundleTeaserBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ui_kit_subscription_bundle_teaser is invalid. Received: " + tag);
        }
        case  LAYOUT_UIKITDROPDOWNITEMSTUB: {
          if ("layout/uikit_dropdown_item_stub_0".equals(tag)) {
            return new UikitDropdownItemStubBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for uikit_dropdown_item_stub is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout id is not in INTERNAL_LAYOUT_ID_LOOKUP or its local id has no
    // case; every matched case either returns or throws.
    return null;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // An empty array returns null before any lookup, so views[0] below is never read out of
    // bounds.
    if(views.length == 0) {
      return null;
    }
    // For a known layout this overload only checks that the first view carries a tag, and throws
    // if it does not. No binding is built here from several views, so every path that passes the
    // check returns null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public final int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // A null tag returns 0 without a lookup. An unknown tag gets null from the map, and that null
    // is turned into 0 rather than unboxed, since unboxing null would throw NullPointerException.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for a missing key, so only id 0 yields a name, "_all", and
    // every other id yields null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public final List<DataBinderMapper> collectDependencies() {
    // The list holds exactly one mapper, a new instance of the data-binding library's baseAdapters
    // mapper on each call, hence the capacity of 1.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Table from binding ids to their names, read by convertBrIdToString. The private constructor
   * blocks instantiation, so only the static table is ever used.
   */
  public static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }

    private InnerBrLookup() {}
  }

  /**
   * Table from tag strings to R.layout ids, read by getLayoutId.
   */
  public static class InnerLayoutIdLookup {
    /**
     * The capacity of 22 matches the put calls: 20 layouts, plus a second w600dp tag for genre and
     * one for notification.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(22);

    static {
      sKeys.put("layout/tab_item_0", R.layout.tab_item);
      sKeys.put("layout/ui_kit_stub_avatar_0", R.layout.ui_kit_stub_avatar);
      sKeys.put("layout/ui_kit_stub_broad_poster_0", R.layout.ui_kit_stub_broad_poster);
      sKeys.put("layout/ui_kit_stub_broad_poster_even_0", R.layout.ui_kit_stub_broad_poster_even);
      sKeys.put("layout/ui_kit_stub_broad_poster_even_no_anim_0", R.layout.ui_kit_stub_broad_poster_even_no_anim);
      sKeys.put("layout/ui_kit_stub_broad_poster_no_anim_0", R.layout.ui_kit_stub_broad_poster_no_anim);
      sKeys.put("layout/ui_kit_stub_broad_thumb_0", R.layout.ui_kit_stub_broad_thumb);
      sKeys.put("layout/ui_kit_stub_broad_thumb_even_0", R.layout.ui_kit_stub_broad_thumb_even);
      sKeys.put("layout/ui_kit_stub_genre_0", R.layout.ui_kit_stub_genre);
      // Both genre tags map to one resource id, and the same holds for notification, so
      // getLayoutId cannot tell the variants apart; only getDataBinder does, from the tag.
      sKeys.put("layout-w600dp/ui_kit_stub_genre_0", R.layout.ui_kit_stub_genre);
      sKeys.put("layout/ui_kit_stub_mini_promo_0", R.layout.ui_kit_stub_mini_promo);
      sKeys.put("layout/ui_kit_stub_new_content_0", R.layout.ui_kit_stub_new_content);
      sKeys.put("layout-w600dp/ui_kit_stub_notification_0", R.layout.ui_kit_stub_notification);
      sKeys.put("layout/ui_kit_stub_notification_0", R.layout.ui_kit_stub_notification);
      sKeys.put("layout/ui_kit_stub_simple_tile_0", R.layout.ui_kit_stub_simple_tile);
      sKeys.put("layout/ui_kit_stub_slim_broadcast_thumb_0", R.layout.ui_kit_stub_slim_broadcast_thumb);
      sKeys.put("layout/ui_kit_stub_slim_poster_0", R.layout.ui_kit_stub_slim_poster);
      sKeys.put("layout/ui_kit_stub_slim_poster_person_0", R.layout.ui_kit_stub_slim_poster_person);
      sKeys.put("layout/ui_kit_stub_slim_thumb_0", R.layout.ui_kit_stub_slim_thumb);
      sKeys.put("layout/ui_kit_stub_theme_0", R.layout.ui_kit_stub_theme);
      sKeys.put("layout/ui_kit_subscription_bundle_teaser_0", R.layout.ui_kit_subscription_bundle_teaser);
      sKeys.put("layout/uikit_dropdown_item_stub_0", R.layout.uikit_dropdown_item_stub);
    }

    private InnerLayoutIdLookup() {}
  }
}
