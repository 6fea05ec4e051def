/*
 * Base for entry pages that show the chosen login together with an avatar badge. Every show, after
 * the base show, reads the login from the presenter, writes it under the badge and recolours the
 * badge background. For a non-empty email login, the badge shows the login's first character in
 * upper case in place of the picture; any other login shows the picture.
 */
package ru.valvonex.client.material.viewmodel.enterpage;

import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import ru.valvonex.client.R;
import ru.valvonex.client.material.presenter.enterpage.EnterPagePresenter;

public abstract class UserPicPage extends EnterPage {
    public UserPicPage(ViewGroup container, EnterPagePresenter presenter, EnterPageController controller) {
        super(container, presenter, controller);
    }

    @Override
    public void show() {
        super.show();
        final String login = mPresenter.getLogin();

        // The cast requires the user_pic_layout background to be a GradientDrawable; any other
        // drawable type throws here.
        final GradientDrawable backgroundDrawable = (GradientDrawable)mContent.findViewById(R.id.user_pic_layout).getBackground();
        final TextView loginText = mContent.findViewById(R.id.user_login_text);
        final TextView userPicText = mContent.findViewById(R.id.user_pic_text);
        final View userPic = mContent.findViewById(R.id.user_pic);

        loginText.setText(login);
        // The empty check guards charAt(0), so an empty email login falls back to the picture.
        if (mPresenter.isTypeEmail() && !TextUtils.isEmpty(login)) {
            backgroundDrawable.setColor(mContent.getResources().getColor(2131099675));
            // A login of "mail@host" gives the badge text "M".
            userPicText.setText(String.valueOf(login.charAt(0)).toUpperCase());
            userPicText.setVisibility(View.VISIBLE);
            userPic.setVisibility(View.GONE);
        } else {
            backgroundDrawable.setColor(mContent.getResources().getColor(2131100019));
            userPicText.setVisibility(View.GONE);
            userPic.setVisibility(View.VISIBLE);
        }
    }
}
