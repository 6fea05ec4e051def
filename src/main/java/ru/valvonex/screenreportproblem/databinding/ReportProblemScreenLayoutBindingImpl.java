/*
 * Binds the report-problem screen in both directions. Values from the title, user-info and
 * description state objects are pushed into the views. Edits in the name, email and description
 * fields are written back into the same objects by inverse listeners. Each setter stores its
 * object, sets one dirty bit and requests a rebind. executeBindings then takes and clears the bits
 * under the lock and refreshes only the views tied to set bits. Bit 3 (0x8) marks a full refresh:
 * it is part of every mask, so it re-reads all three states and also attaches the listeners and
 * the status-bar margin.
 */
package ru.valvonex.screenreportproblem.databinding;

import ru.valvonex.screenreportproblem.BR;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;

import ru.valvonex.client.screens.bindingutils.ViewBindings;
import ru.valvonex.models.screen.state.DescriptionState;
import ru.valvonex.models.screen.state.TitleState;
import ru.valvonex.models.screen.state.UserNameEmailState;
import ru.valvonex.screenreportproblem.R;
import ru.valvonex.uikit.UiKitButton;
import ru.valvonex.uikit.UiKitSimpleControlButton;
import ru.valvonex.uikit.UiKitTextView;
import ru.valvonex.uikit.input.UiKitInput;
import ru.valvonex.uikit.input.UiKitTextArea;

public class ReportProblemScreenLayoutBindingImpl extends ReportProblemScreenLayoutBinding  {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Views that have an id but no bound expression get slots 6 to 8 in the bindings array,
        // after the tagged slots 0 to 5.
        sViewsWithIds.put(R.id.close_button, 6);
        sViewsWithIds.put(R.id.send_button, 7);
        sViewsWithIds.put(R.id.app_version, 8);
    }
    // views
    @NonNull
    public final UiKitTextView mboundView2;
    // listeners
    public final InverseBindingListener emailinputTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of userInfo.email
            String newValue = UiKitInput.getInputText(email);
            // The state is read when the edit happens. If no user info has been set, the typed
            // text is not stored anywhere.
            UserNameEmailState userInfo = mUserInfo;
            if (userInfo != null) {
                userInfo.email = newValue;
            }
        }
    };
    public final InverseBindingListener nameinputTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of userInfo.name
            String newValue = UiKitInput.getInputText(name);
            UserNameEmailState userInfo = mUserInfo;
            if (userInfo != null) {
                userInfo.name = newValue;
            }
        }
    };
    public final InverseBindingListener problemDescriptioninputTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of descriptionState.description
            String newValue =  problemDescription.mInputTextView.getText().toString();
            DescriptionState descriptionState = mDescriptionState;
            if (descriptionState != null) {
                descriptionState.description = newValue;
            }
        }
    };

    public ReportProblemScreenLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 is the size of the bindings array, matching indices 0 to 8 used by the private
        // constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }
    private ReportProblemScreenLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means no observable fields are watched, which is why onFieldChange
        // always returns false.
        super(bindingComponent, root, 0
            , (UiKitTextView) bindings[8]
            , (UiKitSimpleControlButton) bindings[6]
            , (FrameLayout) bindings[1]
            , (UiKitInput) bindings[4]
            , (UiKitInput) bindings[3]
            , (UiKitTextArea) bindings[5]
            , (UiKitButton) bindings[7]
            );
        // Clears the tags that mapBindings used to find these views.
        this.closeButtonLayout.setTag(null);
        this.email.setTag(null);
        RelativeLayout mboundView0 = (RelativeLayout) bindings[0];
        mboundView0.setTag(null);
        this.mboundView2 = (UiKitTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.name.setTag(null);
        this.problemDescription.setTag(null);
        setRootTag(root);
        // Schedules the first pass with bit 3, so the listeners are attached and all three states
        // are read, even while they are still null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so any bits already pending are replaced by bit 3
                // alone. Because bit 3 is in every mask, no view refresh is lost.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including a full refresh.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setUserInfo(@Nullable UserNameEmailState UserInfo) {
        this.mUserInfo = UserInfo;
        synchronized(this) {
            // Bits accumulate until the next pass. For example, setUserInfo followed by
            // setTitleState leaves 0x3.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(73);
        super.requestRebind();
    }
    @Override
    public void setTitleState(@Nullable TitleState TitleState) {
        this.mTitleState = TitleState;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(66);
        super.requestRebind();
    }
    @Override
    public void setDescriptionState(@Nullable DescriptionState DescriptionState) {
        this.mDescriptionState = DescriptionState;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change is ever reported.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a setter called during this pass sets its
            // bit for the next pass and is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.CharSequence userInfoName = null;
        TitleState titleState = mTitleState;
        UserNameEmailState userInfo = mUserInfo;
        DescriptionState descriptionState = mDescriptionState;
        String descriptionStateDescription = null;
        java.lang.CharSequence userInfoEmail = null;
        java.lang.CharSequence titleStateTitle = null;

        // The mask 0x9 is the userInfo bit 0x1 plus the full-refresh bit 0x8. For example, dirty
        // 0x8 gives 0x8 & 0x9 = 0x8, so the fields are re-read.
        if ((dirtyFlags & 0x9L) != 0) {



                // A null state leaves both values null, and null is then pushed into the inputs
                // below.
                if (userInfo != null) {
                    // read userInfo.email
                    userInfoEmail = userInfo.email;
                    // read userInfo.name
                    userInfoName = userInfo.name;
                }
        }
        if ((dirtyFlags & 0xaL) != 0) {



                if (titleState != null) {
                    // read titleState.title
                    titleStateTitle = titleState.title;
                }
        }
        if ((dirtyFlags & 0xcL) != 0) {



                if (descriptionState != null) {
                    // read descriptionState.description
                    descriptionStateDescription = descriptionState.description;
                }
        }
        // Runs only on a full refresh, so listeners and the top margin are set up again each time
        // invalidateAll is called.
        if ((dirtyFlags & 0x8L) != 0) {

            ViewBindings.addStatusBarTopMarginWithExtra(this.closeButtonLayout, 0.0);
            UiKitInput.setListener(this.email, emailinputTextAttrChanged);
            UiKitInput.setListener(this.name, nameinputTextAttrChanged);
            UiKitTextArea.setListener(this.problemDescription, problemDescriptioninputTextAttrChanged);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            // After setUserInfo alone the dirty value is 0x1. 0x1 & 0x9 is nonzero, while 0x1 &
            // 0xa and 0x1 & 0xc are zero, so only name and email are rewritten.
            this.email.setInputText(userInfoEmail);
            this.name.setInputText(userInfoName);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            TextViewBindingAdapter.setText(this.mboundView2, titleStateTitle);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            this.problemDescription.setInputText(descriptionStateDescription);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): userInfo
        flag 1 (0x2L): titleState
        flag 2 (0x4L): descriptionState
        flag 3 (0x8L): null
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // An unknown id returns false and changes nothing. A variable of the wrong type throws
        // ClassCastException at the cast.
        boolean variableSet = true;
        if (BR.userInfo == variableId) {
            setUserInfo((UserNameEmailState) variable);
        }
        else if (BR.titleState == variableId) {
            setTitleState((TitleState) variable);
        }
        else if (BR.descriptionState == variableId) {
            setDescriptionState((DescriptionState) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

}
