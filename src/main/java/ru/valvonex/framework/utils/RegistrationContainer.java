package ru.valvonex.framework.utils;

/**
 * Класс для контейнера логин-пароль.
 * Используется при регистрации.
 * Содержит дополнительно поля {@link RegistrationContainer#mSubscribe}, {@link RegistrationContainer#mPasswordConfirmation}.
 * Тип всегда = {@link LoginPasswordContainer.Type#REG}
 */
public final class RegistrationContainer extends LoginPasswordContainer {

    /**
     * Containers built here always have mSubscribe set to true, unlike the false field default.
     * The return type is the base class.
     */
    public static LoginPasswordContainer createRegistrationContainer$b1f51a7(String login,
                                                                     String password,
                                                                     String passwordConfirm) {
        final RegistrationContainer result  = new RegistrationContainer();
        result.mLogin = login;
        result.mPassword = password;
        result.mSubscribe = true;
        result.mPasswordConfirmation = passwordConfirm;
        return result;
    }
    /**
     * Stays false only for containers created without the factory.
     */
    public boolean mSubscribe = false;

    // параметр нужен только для регистрации
    public String mPasswordConfirmation;


    @Override
    public int getType() {
        // Always REG, whatever fields are set.
        return Type.REG;
    }

}
