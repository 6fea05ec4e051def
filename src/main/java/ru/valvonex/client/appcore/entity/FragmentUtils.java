/*
 * Helpers for the main fragment container: deriving a tag from a fragment class, finding the
 * fragment on top, and pushing a new fragment over the visible one with an optional shared-element
 * transition. showFragment uses one tag both for the added fragment and for its back stack entry,
 * which lets getCurrentFragment find the top fragment by the entry's name. The shared element's
 * transition name is also kept in the TransitionHelper singleton.
 */
package ru.valvonex.client.appcore.entity;


import ru.valvonex.client.R;
import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.Context;
import android.os.Build;
import android.support.v4.view.ViewCompat;
import android.transition.Transition;
import android.transition.TransitionInflater;
import android.view.View;

import ru.valvonex.utils.Assert;

public final class FragmentUtils {
    public static String getFragmentTag(final Class<? extends Fragment> cls) {
        // getCanonicalName returns null for anonymous and local classes, so such a class yields a
        // null tag.
        Assert.assertNotNull("cls == null : 4028818A531CAF6101531CAFC3E50001", cls);
        return cls.getCanonicalName();
    }


    /**
     * Результат это:<br>
     * 1) фрагмент с тегом последней записи BackStack<br>
     * 2) Если не найден по тегу, фрагмент из контейнера основного контента<br>
     * 3) Если BackStack пуст, то null
     */
    public static Fragment getCurrentFragment(FragmentManager fragmentManager) {
        Fragment fragment = null;
        final int backStackCount = fragmentManager.getBackStackEntryCount();
        if (backStackCount > 0) {
            final FragmentManager.BackStackEntry lastBackStackEntry = fragmentManager.getBackStackEntryAt(backStackCount - 1);
            // This lookup works because showFragment names each entry with the fragment's tag; the
            // container lookup covers entries added under other names.
            fragment = fragmentManager.findFragmentByTag(lastBackStackEntry.getName());
            if (fragment == null) {
                fragment = fragmentManager.findFragmentById(R.id.fragment_container);
            }
        }
        return fragment;
    }

    /**
     * Показывает переданный фрагмент.
     *
     * @param view элемент, с которого идет переход
     * @param context нужен для использования библиотеки TransitionInflater
     */
    public static void showFragment(final FragmentManager fragmentManager, final Fragment fragment, final View view, final Context context) {
        Fragment prevFragment = fragmentManager.findFragmentById(R.id.fragment_container);
        Assert.assertNotNull(prevFragment);

        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();

        // Shared-element transitions need API 21 and a source view; otherwise the fragment is
        // shown without one.
        if ((view != null) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {

            final Transition sharedTransition = TransitionInflater.from(context).inflateTransition(R.transition.tv_transition);
            fragment.setSharedElementEnterTransition(sharedTransition);
            final String sharedElemName = view.getTransitionName();
            // Kept in the process-wide holder so code elsewhere in this package can read the last
            // shared element name.
            TransitionHelper.InstanceHolder.INSTANCE.mSharedElementName = sharedElemName;
            ViewCompat.setTransitionName(view, sharedElemName);
            fragmentTransaction.addSharedElement(view, sharedElemName);
        }

        final String fragmentTag = getFragmentTag(fragment.getClass()); // находим тег фрагмента по классу и с помощью getCanonicalName

        if (prevFragment != null) {
            // Hiding rather than removing keeps the previous fragment and its views alive; popping
            // the back stack reverses both the hide and the add.
            fragmentTransaction.hide(prevFragment);
        }
        fragmentTransaction.add(R.id.fragment_container, fragment, fragmentTag);
        // commit() only schedules the transaction, so the new fragment is not yet in the manager
        // when this method returns.
        fragmentTransaction.addToBackStack(fragmentTag).commit();
    }

    public static final class TransitionHelper {
        String mSharedElementName;

        /**
         * Initialized on first access to INSTANCE, giving one lazily created TransitionHelper
         * under the JVM's class-initialization guarantees.
         */
        private static final class InstanceHolder {
            public final static TransitionHelper INSTANCE = new TransitionHelper();
        }

        private TransitionHelper (){}
    }
}
