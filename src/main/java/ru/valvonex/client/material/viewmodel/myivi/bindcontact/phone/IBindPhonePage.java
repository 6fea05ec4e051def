package ru.valvonex.client.material.viewmodel.myivi.bindcontact.phone;

import ru.valvonex.client.material.viewmodel.IBaseLayoutPage;
import ru.valvonex.client.material.viewmodel.myivi.bindcontact.common.IBaseBindContactPage;

/**
 * Интерфейс страниц флоу привязки телефона
 */
public interface IBindPhonePage extends IBaseLayoutPage<BindPhonePageNavigator.PageType>,
        IBaseBindContactPage<BindPhonePageNavigator> {
}
