package ru.valvonex.client.tv.presentation.ui.fragment.auth.method;

import android.content.Context;
import android.util.AttributeSet;

import ru.valvonex.client.appivi.R;

/**
 * Вью с кнопкой "Логин и пароль" на экране с выбором метода авторизации
 */
public class LoginTileView extends CustomTileView {

    /**
     * Only supplies its layout; CustomTileView adds the background and does the inflating.
     */
    public LoginTileView(Context context, AttributeSet attrs) {
        super(context, attrs, R.layout.uikit_item_auth_login);
    }
}
