/*
 * Hosts BaseFragment objects inside views of the owning GrandActivity and drives their lifecycle
 * by calling their methods directly. It keeps them in two registries: one keyed by string tag, and
 * one keyed by an integer id that also serves as the view id of the container. Activity callbacks
 * are passed to each registered fragment, tag registry first and id registry second, except
 * onFragmentResult, which only reaches id-registered fragments. Fragments are built through
 * activateFragment when added, and torn down through deactivateFragment when they are removed or
 * replaced, or when onDestroy runs.
 */
package ru.valvonex.framework.view;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.animation.Animation;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class FragmentsHelper {
    /**
     * Fragments added by tag, at most one per tag. A plain put replaces an earlier entry, while
     * replaceFragment is the path that first tears the old fragment down.
     */
    private Map<String, BaseFragment> map = new HashMap<String, BaseFragment>();
    /**
     * Fragments added by integer id. replaceFragment(fr, id) and remove also use that id to find
     * the container view.
     */
    @SuppressLint("UseSparseArrays")
    private Map<Integer, BaseFragment> mapId = new HashMap<Integer, BaseFragment>();
    private final GrandActivity activity;

    public FragmentsHelper(GrandActivity activity) {
        this.activity = activity;
    }
    
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        for(String s : map.keySet()) {
            map.get(s).onActivityResult(requestCode, resultCode, data);
        }
        for(Integer s : mapId.keySet()) {
            mapId.get(s).onActivityResult(requestCode, resultCode, data);
        }
    }

    public void onConfigurationChanged(Configuration newConfig) {
        for(String s : map.keySet()) {
            map.get(s).onConfigurationChanged(newConfig);
        }
        for(Integer s : mapId.keySet()) {
            mapId.get(s).onConfigurationChanged(newConfig);
        }
    }

    /**
     * Only id-registered fragments receive the result, and tag-registered ones are skipped.
     */
    public void onFragmentResult(Bundle result) {
        for(Integer s : mapId.keySet()) {
            mapId.get(s).onFragmentResult(result);
        }
    }

    public void onBackPressed() {
        for(String s : map.keySet()) {
            map.get(s).onBackPressed();
        }
        for(Integer s : mapId.keySet()) {
            mapId.get(s).onBackPressed();
        }
    }

    public void onResume() {
        for(String s : map.keySet()) {
            map.get(s).onResume();
        }
        for(Integer s : mapId.keySet()) {
            mapId.get(s).onResume();
        }
    }

    /**
     * Does nothing if the activity has no view with id res.
     */
    public void addFragment(final BaseFragment fr, final String tag, int res) {
        ViewGroup vg = (ViewGroup) activity.findViewById(res);
        if (vg != null) {
            addFragment(fr, tag, vg);
        }
    }

    /**
     * The order matters. activateFragment must create viewFr before it can be attached, and
     * onStart only runs once the view is in the container.
     */
    public void addFragment(final BaseFragment fr, final String tag, final ViewGroup container) {
        activateFragment(fr, activity.getLayoutInflater(), container);
        map.put(tag, fr);
        container.addView(fr.viewFr);
        fr.onStart();
    }

    public void addFragment(final BaseFragment fr, final int id, final ViewGroup container) {
        activateFragment(fr, activity.getLayoutInflater(), container);
        mapId.put(id, fr);
        container.addView(fr.viewFr);
        fr.onStart();
    }

    /**
     * The container must exist, because a null result from findViewById makes addView throw. The
     * animation starts only after the view is attached.
     */
    public void addFragment(final BaseFragment fr, final String tag, int res, Animation animation) {
        ViewGroup container = (ViewGroup) activity.findViewById(res);
        activateFragment(fr, activity.getLayoutInflater(), container);
        map.put(tag, fr);
        container.addView(fr.viewFr);
        fr.viewFr.startAnimation(animation);
        fr.onStart();
    }

    /**
     * The tag must be registered, otherwise map.get returns null and the access to fr.viewFr
     * throws. The view is detached before deactivateFragment destroys it.
     */
    public void removeFragment(final String tag, final ViewGroup container) {
        BaseFragment fr = map.get(tag);
        map.remove(tag);
        container.removeView(fr.viewFr);
        deactivateFragment(fr);
    }

    /**
     * Registry removal, detachment and teardown all wait for onAnimationEnd, so the fragment stays
     * findable by tag and stays visible while the animation runs.
     */
    public void removeFragment(final String tag, int res, Animation animation) {
        final ViewGroup container = (ViewGroup) activity.findViewById(res);
        final BaseFragment fr = map.get(tag);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                map.remove(tag);
                container.removeView(fr.viewFr);
                deactivateFragment(fr);
            }
        });
        fr.viewFr.startAnimation(animation);
    }

    /**
     * The old fragment is only removed when one exists, so for an unused tag this acts as a plain
     * add.
     */
    public void replaceFragment(final BaseFragment fr, final String tag, final ViewGroup container) {
        BaseFragment oldFr = findByTag(tag);
        if (oldFr != null) {
            removeFragment(tag, container);
        }
        addFragment(fr, tag, container);
    }

    /**
     * id is both the container's view id and the registry key. The container must exist, because
     * vg is used without a null check.
     */
    public void replaceFragment(final BaseFragment fr, final int id) {
        ViewGroup vg = (ViewGroup) activity.findViewById(id);
        BaseFragment oldFr = mapId.get(id);
        if (oldFr != null) {
            deactivateFragment(oldFr);
            mapId.remove(id);
        }
        // Clears every child of the container, even when no fragment was registered under id,
        // including views that were not added through this helper.
        vg.removeAllViews();
        addFragment(fr, id, vg);
    }

    /**
     * For every id entry holding an equal fragment, the fragment is torn down and that container
     * cleared. Each such entry is also dropped from mapId.
     */
    public void remove(BaseFragment fr) {
        for (Iterator<Integer> it = mapId.keySet().iterator(); it.hasNext(); ) {
            Integer frId = it.next();
            if (fr.equals(mapId.get(frId))) {
                // Removing through the iterator keeps the key-set iteration valid, whereas calling
                // mapId.remove here would cause a ConcurrentModificationException on the next
                // step.
                it.remove();
                deactivateFragment(fr);
                ViewGroup container = (ViewGroup) activity.findViewById(frId);
                if (container != null) {
                    container.removeAllViews();
                }
            }
        }
    }

    public BaseFragment findById(int id) {
        return mapId.get(id);
    }

    public BaseFragment findByTag(String tag) {
        return map.get(tag);
    }

    /**
     * Runs the creation callbacks in order with null saved state. It stores the returned view in
     * fr.viewFr, where the add methods pick it up to attach it.
     */
    public void activateFragment(BaseFragment fr, LayoutInflater inflater, ViewGroup container) {
        fr.setActivity(activity);
        fr.onCreate(null);
        fr.viewFr = fr.onCreateView(inflater, container, null);
        fr.onActivityCreated(null);
    }

    /**
     * viewFr is cleared between onDestroyView and onDestroy, so onDestroy already sees a null
     * view.
     */
    public static void deactivateFragment(BaseFragment fr) {
        fr.onDestroyView();
        fr.viewFr = null;
        fr.onDestroy();
    }

    /**
     * Tears down each fragment in both registries, starting with the tag registry.
     */
    public void onDestroy() {
        for (Map.Entry<String, BaseFragment> e : map.entrySet()) {
            deactivateFragment(e.getValue());
        }
        for (Map.Entry<Integer, BaseFragment> e : mapId.entrySet()) {
            deactivateFragment(e.getValue());
        }
    }
}
