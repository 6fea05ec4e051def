/*
 * The lifecycle a navigator drives on a page: initialize, show, hide, and expose the content view.
 */
package ru.valvonex.client.material.viewmodel;

import android.view.View;

public interface IBaseLayoutPage<PT> {

    void initialize();

    void show();

    void hide();

    View getContent();
}
