package ru.valvonex.framework.utils;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.Context;
import android.util.Patterns;

/**
 * Helpers for reading Google accounts through AccountManager.
 */
public class AccountHelper {
	
	private static final String ACCOUNT_TYPE_GOOGLE = "com.google";
	
	/**
	 * Возвращает первый аккаунт гугла на устройстве
	 * 
	 * @return аккаунт или null
	 */
	public static Account getGoogleAccount(Context context) {
		Account googleAccount = null;
		Account[] accounts = null;
		try {
			// This throws SecurityException when the app lacks account access. That case is
			// reported as "no account".
			accounts = AccountManager.get(context).getAccountsByType(ACCOUNT_TYPE_GOOGLE);
		}catch(SecurityException e) {
			return googleAccount;
		}

		if (!ArrayUtils.isEmpty(accounts)) {
			// With several Google accounts, the first one returned is taken as primary.
			googleAccount = accounts[0];
		}
		return googleAccount;
	}
	
	/**
	 * Возвращает true, если на устройстве есть аккаунт гугл
	 */
	public static boolean isGoogleAccountExists(Context context) {
		return getGoogleAccount(context) != null;
	}
	
	/**
	 * Возвращает email основного аккаунта гугла в устройстве
	 * 
	 * @return email или null
	 */
	public static String getPrimaryGmailAddress(Context context) {
		String result = null;
		Account account = getGoogleAccount(context);
		if (account != null) {
			// An account name that is not an email address gives null. isGoogleAccountExists can
			// therefore be true while this returns null.
			if (Patterns.EMAIL_ADDRESS.matcher(account.name).matches()) {
				result = account.name;
			}
		}
		return result;
	}

}
