/*
 * Base activity that forwards its lifecycle, configuration and back-press callbacks to a
 * FragmentHelper it creates in onCreate, and declares the abstract fragment-showing API that
 * subclasses implement. A fragment is described by a BackStackElement, an int type plus an
 * argument Bundle, which can be written to and read back from a saved-state Bundle under a string
 * key prefix. closeFragment and replaceFragTwo are built only from the abstract showFragTwo and
 * removeFragment and the overridable closeFragment hook, so what they do depends on the subclass.
 * The helper field is null before onCreate and after onDestroy.
 */
package ru.valvonex.framework.view;

import android.content.DialogInterface;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;

import junit.framework.Assert;

import ru.valvonex.framework.R;

public abstract class GrandActivity extends FragmentActivity {
    private FragmentHelper mFragmentHelper = null;
    /**
     * Set in onDestroy and never cleared, so isFinishing stays true for this instance from then
     * on, even if the platform's own flag does not.
     */
    private boolean mIsDestroyed = false;

    /**
     * Prefix and count keys for storing back stack entries in a saved-state Bundle; entry i uses
     * KEY + "_" + i as its prefix.
     */
    public static final String KEY = "stack_key";
    public static final String KEY_SIZE = "stack_key_size";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mFragmentHelper = new FragmentHelper(this);
        mFragmentHelper.onCreate(savedInstanceState);
    }

    @Override
    protected void onStart() {
        super.onStart();
        mFragmentHelper.onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mFragmentHelper.onResume();
    }

    @Override
    protected void onPause() {
        // On the way down the helper is notified before the superclass, the reverse of the start
        // path, where super runs first.
        mFragmentHelper.onPause();
        super.onPause();
    }

    @Override
    protected void onStop() {
        mFragmentHelper.onStop();
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        mFragmentHelper.onDestroy();
        // From here on getFragmentHelper returns null.
        mFragmentHelper = null;
        mIsDestroyed = true;
        super.onDestroy();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        mFragmentHelper.onConfigurationChanged(newConfig);
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void onBackPressed() {
        mFragmentHelper.onBackPressed();
        super.onBackPressed();
    }

    public final void showDialog(final String msg, final String title) {
        // Uses the overridden isFinishing, so no dialog is built once the activity is finishing or
        // destroyed; the dialog cannot be cancelled, and its only button just dismisses it.
        if (!isFinishing()) {
            final DialogBuilder builder = new DialogBuilder(this);
            if (!TextUtils.isEmpty(title)) {
                builder.setTitle(title);
            }
            builder.setMessage(msg).setCancelable(false).setPositiveButton(R.string.ok,
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(final DialogInterface dialog, final int id) {
                            dialog.dismiss();
                        }
                    }).build().show();
        }
    }

    /**
     * Fragment description: a type plus its arguments. InBackStack is saved with them, and reads
     * false when missing.
     */
    public static class BackStackElement {
        private static final String TYPE_SUFFIX = "_type";
        private static final String ARGS_SUFFIX = "_args";
        private static final String IN_BACK_STACK_SUFFIX = "_in_back_stack";

        public final int Type;
        public final Bundle Args;
        public final boolean InBackStack;

        public BackStackElement(final Bundle args, final int type) {
            this(args, type, false);
        }

        public BackStackElement(final Bundle args, final int type, final boolean inBackStack) {
            Args = args;
            Type = type;
            InBackStack = inBackStack;
        }

        /**
         * Reads back what saveToBundle wrote under the same key; a missing type reads as 0,
         * missing args as null and a missing flag as false.
         */
        public BackStackElement(final String key, final Bundle bundle) {
            Assert.assertFalse("key.isEmpty():4028818A523B37BA01523B383EBF0004", TextUtils.isEmpty(key));
            Assert.assertNotNull("bundle == null:4028818A523B37BA01523B384ACC0005", bundle);

            Type = bundle.getInt(key + TYPE_SUFFIX);
            Args = bundle.getBundle(key + ARGS_SUFFIX);
            InBackStack = bundle.getBoolean(key + IN_BACK_STACK_SUFFIX, false);
        }

        public void saveToBundle(final String key, final Bundle bundle) {
            Assert.assertFalse("key.isEmpty():4028818A523B37BA01523B385AAF0006", TextUtils.isEmpty(key));
            Assert.assertNotNull("bundle == null:4028818A523B37BA01523B38855B0007", bundle);

            // With key stack_key_0 the three values go to stack_key_0_type, stack_key_0_args and
            // stack_key_0_in_back_stack.
            bundle.putInt(key + TYPE_SUFFIX, Type);
            bundle.putBundle(key + ARGS_SUFFIX, Args);
            bundle.putBoolean(key + IN_BACK_STACK_SUFFIX, InBackStack);
        }

        @Override
        public boolean equals(final Object o) {
            boolean equal = false;
            if (o instanceof BackStackElement) {
                final BackStackElement e = (BackStackElement) o;
                // Compares Type and Args only, so two elements that differ only in InBackStack are
                // equal; Bundle does not override equals, so Args match only when both are null or
                // they are the same instance.
                equal = Type == e.Type && ((Args == null && e.Args == null) || (Args != null && Args.equals(e.Args)));
            }
            return equal;
        }

        @Override
        public String toString() {
            return "Type: " + Type + "; Args: " + Args;
        }
    }

    public abstract BaseFragment createFragment(final int type);

    public abstract void showFragTwo(Bundle args, int type, int level);

    public abstract void showFragTwo(Bundle args, int type);

    public abstract void showFragTwo(Bundle args, int type, int level, boolean aniNext);

    public abstract void showFragTwo(Bundle args, int type, boolean aniNext);

    public abstract void removeFragment(int level);

    public FragmentHelper getFragmentHelper() {
        return mFragmentHelper;
    }

    /**
     * Hook with no effect here; the final overload below builds an element from a fragment's args
     * and type and passes it to this method.
     */
    protected void closeFragment(final BackStackElement element) {
    }

    public final void closeFragment(final BaseFragment fragment) {
        closeFragment(fragment.getArgs(), fragment.getType());
    }

    private void closeFragment(final Bundle args, final int type) {
        closeFragment(new BackStackElement(args, type));
    }

    /**
     * Removes whatever the subclass keeps at level and then shows the new fragment at that same
     * level.
     */
    public final void replaceFragTwo(final Bundle args, final int type, final int level) {
        removeFragment(level);
        showFragTwo(args, type, level);
    }

    @Override
    public boolean isFinishing() {
        return super.isFinishing() || mIsDestroyed;
    }
}
