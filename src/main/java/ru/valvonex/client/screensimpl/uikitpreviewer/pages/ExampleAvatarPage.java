/*
 * Preview tab that wires click behaviour onto the avatars declared in example_avatar_layout. The
 * pillar avatars toggle their checked state on each tap, and the other avatars get empty
 * listeners. Two seconds after construction, a runnable posted on the layout root switches the
 * first two avatars to the HERLEE style.
 */
package ru.valvonex.client.screensimpl.uikitpreviewer.pages;

import android.content.Context;
import android.view.View;

import ru.valvonex.screenpreviewer.R;
import ru.valvonex.screenpreviewer.databinding.ExampleAvatarLayoutBinding;
import ru.valvonex.uikit.avatar.UiKitAvatar;
import ru.valvonex.uikit.tabs.BaseTabPage;

public final class ExampleAvatarPage extends BaseTabPage<ExampleAvatarLayoutBinding> {

    public ExampleAvatarPage(Context context) {
        super(context);

        // Empty listeners still make these avatars clickable, so they take taps without doing
        // anything else.
        mLayoutBinding.avatar1.setOnClickListener(v -> {});
        mLayoutBinding.avatar2.setOnClickListener(v -> {});

        // Each tap inverts the current checked state, so two taps restore the starting state.
        mLayoutBinding.avatarPillar1.setOnClickListener(v -> mLayoutBinding.avatarPillar1.setChecked(!mLayoutBinding.avatarPillar1.isChecked()));
        mLayoutBinding.avatarPillar2.setOnClickListener(v -> mLayoutBinding.avatarPillar2.setChecked(!mLayoutBinding.avatarPillar2.isChecked()));
        mLayoutBinding.avatarPillar3.setOnClickListener(v -> mLayoutBinding.avatarPillar3.setChecked(!mLayoutBinding.avatarPillar3.isChecked()));
        mLayoutBinding.avatarPillar4.setOnClickListener(v -> mLayoutBinding.avatarPillar4.setChecked(!mLayoutBinding.avatarPillar4.isChecked()));

        mLayoutBinding.avatarUpright1.setOnClickListener(v -> {});
        mLayoutBinding.avatarUpright2.setOnClickListener(v -> {});
        mLayoutBinding.avatarUpright3.setOnClickListener(v -> {});
        mLayoutBinding.avatarUpright4.setOnClickListener(v -> {});

        // The 2000 ms delay counts from construction, not from when the page is shown or started.
        mLayoutBinding.getRoot().postDelayed(new Runnable() {
            @Override
            public void run() {
                mLayoutBinding.avatar1.setAvatarStyle(UiKitAvatar.Style.HERLEE);
                mLayoutBinding.avatar2.setAvatarStyle(UiKitAvatar.Style.HERLEE);
            }
        }, 2000);
    }

    @Override
    public int getLayoutId() {
        return R.layout.example_avatar_layout;
    }

    @Override
    public void onDetach() {
    }

    @Override
    public String getTitle() {
        return "Avatar";
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onStop() {
    }
}
