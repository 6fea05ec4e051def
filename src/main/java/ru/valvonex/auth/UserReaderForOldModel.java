package ru.valvonex.auth;

import android.os.Parcel;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import ru.valvonex.models.user.LoginJoinType;
import ru.valvonex.models.user.User;
import ru.valvonex.models.user.VerimatrixUser;
import ru.valvonex.tools.PreferencesManager;
import ru.valvonex.utils.Assert;

/**
 * Класс, предназначенный для считывания сохраненных в {@link ru.valvonex.tools.PreferencesManager}
 * пользователей из старой модели. Считывание происходит путем разбора бинарного представления
 * объекта в Parcel.
 */
public class UserReaderForOldModel {
    /**
     * Метод, считывающий поля пользователя из parcel, предназначенного для чтения полей с помощью
     * линейной последовательности методов readLong, readInt, readValue, ...
     *
     * @param user   Объект, поля которого нужно прочитать из parcel. После выполнения метода все поля будут заполнены данными из parcel.
     * @param parcel сериализованное представление поля. Поддегающиеся поля передеются в том числе как строки.
     * @return переданный в метод пользователь.
     */
    public static <T extends User> T readUserFields(final T user, final Parcel parcel) {
        /* Не понятно зачем это поле */
        parcel.readInt();
        user.id = parcel.readInt();
        user.email_real = parcel.readInt();
        user.confirmed = parcel.readInt();
        user.gender = parcel.readInt();
        user.basic = parcel.readFloat();
        user.bonus = parcel.readFloat();
        user.firstname = parcel.readString();
        user.lastname = parcel.readString();
        user.email = parcel.readString();
        user.birthday = parcel.readString();
        user.session = parcel.readString();
        user.avatar = parcel.readString();
        if (parcel.readByte() == 1) {
            user.addJoin(LoginJoinType.FACEBOOK);
        }
        if (parcel.readByte() == 1) {
            user.addJoin(LoginJoinType.VKONTAKTE);
        }
        if (parcel.readByte() == 1) {
            user.addJoin(LoginJoinType.TWITTER);
        }
        return user;
    }

    /**
     * Прочитать пользователя по параметру requestKey.
     * <p/>
     * В случае неудачного выполнения возвращает null. При этом гарантируется что после выполнения
     * данного метода requestKey удален из {@link ru.valvonex.tools.PreferencesManager}.
     */
    @Nullable
    public static <T extends User> T tryReadUser(final PreferencesManager prefs, final String requestKey, final Class<T> classOfT) {
        T user;
        final String userBlob = prefs.get(requestKey, (String) null);
        if (!TextUtils.isEmpty(userBlob)) {
            final Parcel parcel = Parcel.obtain();
            try {
                final byte[] bytes = userBlob.getBytes("ISO-8859-1");
                parcel.unmarshall(bytes, 0, bytes.length);
                parcel.setDataPosition(0);
                user = classOfT.newInstance();
                readUserFields(user, parcel);
            } catch (final Exception ex) {
                Assert.fail(ex);
                user = null;
            } finally {
                parcel.recycle();
            }
        } else {
            user = null;
        }
        prefs.put(requestKey, (String) null);
        return user;
    }

    @Nullable
    public User tryReadIviUser(final PreferencesManager prefs) {
        return tryReadUser(prefs, "pref_current_user", User.class);
    }

    @Nullable
    public VerimatrixUser tryReadVerimatrixUser(final PreferencesManager prefs) {
        return tryReadUser(prefs, "pref_verimatrix_session", VerimatrixUser.class);
    }
}
