/*
 * Base for the player's settings side panels. Each subclass adds its option rows in
 * createSettingsActions, then a back row with id 1 is appended last. Clicking back only closes the
 * panel; any other row goes to handleSettingsAction and then closes the panel, and a back press
 * also closes it. Closing goes through the PlayerControlsFragment passed to setPlayerFragment. The
 * panel slides in and out from the right and reselects the row whose id is in mSelectedActionId.
 */
package ru.valvonex.client.tv.presentation.guide.step;

import android.os.Build;
import android.os.Bundle;
import androidx.leanback.widget.Action;
import androidx.leanback.widget.GuidedAction;
import androidx.leanback.widget.GuidedActionsStylist;
import androidx.core.content.ContextCompat;
import android.text.TextUtils;
import android.transition.Slide;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Collection;

import ru.valvonex.client.appivi.R;
import ru.valvonex.client.tv.presentation.controller.SimpleActionBinder;
import ru.valvonex.client.tv.presentation.ui.fragment.PlayerControlsFragment;
import ru.valvonex.tools.view.interfaces.BackPressHandler;
import ru.valvonex.utils.ArrayUtils;
import ru.valvonex.utils.Assert;
import ru.valvonex.utils.ViewUtils;

abstract class BasePlayerSettingsStepFragment extends BaseCustomizedStepFragment
        implements BackPressHandler {

    /**
     * Sets the row's name text, preferring a nonzero resource id over the string; each constructor
     * asserts that its own argument is not empty.
     */
    protected static class PlayerSettingsActionBinder extends SimpleActionBinder {
        private final int mNameResId;
        private final String mName;

        public PlayerSettingsActionBinder(final int nameResId) {
            Assert.assertFalse("nameResId == 0 : 4028818A532D54050153327A2552000A", nameResId == 0);
            mNameResId = nameResId;
            mName = null;
        }

        public PlayerSettingsActionBinder(final String name) {
            Assert.assertFalse("TextUtils.isEmpty(name) : 4028818A532D54050153327A933C000B", TextUtils.isEmpty(name));
            mNameResId = 0;
            mName = name;
        }

        @Override
        public void bindAction(final GuidedActionsStylist.ViewHolder vh, final GuidedAction action, final View view) {
            final TextView nameText = (TextView) view.findViewById(R.id.player_settings_name_text);
            if (mNameResId != 0) {
                nameText.setText(mNameResId);
            } else {
                nameText.setText(mName);
            }
            // Replaces the row's layout params so it spans the full width and wraps its height,
            // whatever the inflated layout declared.
            view.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
    }

    /**
     * Stores constants by ordinal: {B, A} of an enum {A, B, C} becomes [1, 0]. It writes nothing
     * and returns false when ArrayUtils.isEmpty treats the array as empty. Ordinals follow
     * declaration order, so reordering the enum changes what stored bundles read back as.
     */
    protected static <E extends Enum<E>> boolean writeEnumsToBundle(final E[] src, final Bundle bundle, final String key) {
        Assert.assertNotNull("bundle == null : 4028818A532D540501532D627BA50002", bundle);
        Assert.assertFalse("TextUtils.isEmpty(key) : 4028818A532D540501532D631F7E0003", TextUtils.isEmpty(key));
        boolean result = false;
        if (!ArrayUtils.isEmpty(src)) {
            final int[] dest = new int[src.length];
            for (int i = 0; i < dest.length; ++i) {
                dest[i] = src[i].ordinal();
            }
            bundle.putIntArray(key, dest);
            result = true;
        }
        return result;
    }

    /**
     * Skips out-of-range ordinals: [1, 7] read against a three-constant enum gives {B}. A missing
     * or empty array gives a zero-length array from ArrayUtils.newArray rather than null.
     */
    protected static <E extends Enum<E>> E[] readEnumsFromBundle(final Class<E> enumType, final Bundle bundle, final String key) {
        Assert.assertNotNull("enumType == null : 4028818A532D540501532D65B8AE0004", enumType);
        Assert.assertNotNull("bundle == null : 4028818A532D540501532D65EB870005", bundle);
        Assert.assertFalse("TextUtils.isEmpty(key) : 4028818A532D540501532D696AF20006", TextUtils.isEmpty(key));
        E[] outputEnums;
        final int[] inputOrdinals = bundle.getIntArray(key);
        if (!ArrayUtils.isEmpty(inputOrdinals)) {
            final Collection<E> result = new ArrayList<>(inputOrdinals.length);
            final E[] enumConstants = enumType.getEnumConstants();
            for (final int ordinal : inputOrdinals) {
                if (ordinal >= 0 && ordinal < enumConstants.length) {
                    result.add(enumConstants[ordinal]);
                }
            }
            outputEnums = result.toArray(ArrayUtils.newArray(result.size(), enumType));
        } else {
            outputEnums = ArrayUtils.newArray(0, enumType);
        }
        return outputEnums;
    }

    /**
     * -1 means no row is preselected; createSettingsActions may set it to a row id.
     */
    protected int mSelectedActionId = -1;
    protected PlayerControlsFragment mPlayerControlsFragment;

    public void setPlayerFragment(final PlayerControlsFragment fragment) {
        mPlayerControlsFragment = fragment;
    }

    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // android.transition.Slide needs API 21, so older devices keep the default transitions.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            final Slide enterTransition = new Slide();
            enterTransition.setSlideEdge(Gravity.RIGHT);
            enterTransition.setDuration(100L);
            setEnterTransition(enterTransition);
            final Slide exitTransition = new Slide();
            exitTransition.setSlideEdge(Gravity.RIGHT);
            exitTransition.setDuration(100L);
            setExitTransition(exitTransition);
        }
    }

    public void onDestroy() {
        mPlayerControlsFragment = null;
        super.onDestroy();
    }

    @Override
    protected final void onCreateActions() {
        super.onCreateActions();
        // Reset before the subclass runs, so a rebuild does not keep an id from the previous
        // action list.
        mSelectedActionId = -1;
        createSettingsActions();
        final BaseCustomizedStepFragment.ActionBuilder backAction = addAction(1);
        backAction.mLayoutId = R.layout.tv_player_settings_guide_action_back;
        backAction.mActionBinder = new PlayerSettingsActionBinder(R.string.tv_guide_step_back);
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        final View view = super.onCreateView(inflater, container, savedInstanceState);

        // Hides the guidance pane and the step background, leaving only the actions column with
        // its colored background.
        view.findViewById(R.id.content_fragment).setVisibility(View.INVISIBLE);
        view.findViewById(R.id.guidedstep_background).setVisibility(View.INVISIBLE);
        view.findViewById(R.id.action_fragment_background).setBackgroundColor(ContextCompat.getColor(getContext(), R.color.osaka));

        // The actions were built during onCreate, so the id is already set here. The grid selects
        // the position of the first row with that id.
        final int selectedActionId = mSelectedActionId;
        if (selectedActionId != -1 && getActions() != null) {
            for (int i = 0; i < getActions().size(); ++i) {
                final long id = getActions().get(i).getId();
                if (selectedActionId == id) {
                    getGuidedActionsStylist().getActionsGridView().setSelectedPosition(i);
                    break;
                }
            }
        }

        return view;
    }

    @Override
    public void onStartInner() {
        super.onStartInner();

        // The condition passed in turns false once close() has run or the view is gone.
        ViewUtils.asyncRequestFocus(getView(), () -> !mIsClosed && getView() != null);
    }

    @Override
    public void onStopInner() {
        // Gives the player controls back their auto-hide when the panel stops. The null check
        // covers a panel whose player fragment was never set or was cleared in onDestroy.
        if (mPlayerControlsFragment != null) {
            mPlayerControlsFragment.setControlsOverlayAutoHideEnabled(true);
        }
        super.onStopInner();
    }

    @Override
    public void onGuidedActionClicked(final GuidedAction action) {
        super.onGuidedActionClicked(action);
        // Id 1 is the back row. For every other id, the result of handleSettingsAction is ignored
        // and the panel closes.
        switch ((int) action.getId()) {
            case 1:
                close();
                break;
            default:
                handleSettingsAction(action);
                close();
                break;
        }
    }

    @Override
    public void close() {
        super.close();
        // Reads mPlayerControlsFragment without a null check, so close relies on setPlayerFragment
        // having run and onDestroy not yet having cleared it.
        mPlayerControlsFragment.closePlayerSettingsFragment();
    }

    /**
     * Subclasses queue their rows with addAction here; id 1 is taken by the back row added
     * afterwards.
     */
    protected abstract void createSettingsActions();
    protected abstract boolean handleSettingsAction(final Action action);

    @Override
    public boolean handleBackPressed() {
        // Closes the panel and reports the back press as consumed.
        close();
        return true;
    }
}
