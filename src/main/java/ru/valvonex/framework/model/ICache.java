/*
 * Declares cache operations: saving objects to the cache, optionally under a uid or only in
 * memory, and reading typed objects or arrays, optionally limited by a lifetime in seconds, each
 * returned as a Pair with a Boolean.
 */
package ru.valvonex.framework.model;

import android.util.Pair;

public interface ICache
{

	void saveObject(String uid, String key, Object data);

	void saveObject(String key, Object data);

	void saveObjectToMemCache(String key, Object data);

	<T> Pair<T, Boolean> getObject(String key, Class<T> cls);

	<T> Pair<T[], Boolean> getObjectArray(String key, Class<T> cls);


	<T> Pair<T, Boolean> getMemCachedObject(String key);

	<T> Pair<T, Boolean> getMemCachedObject(String key, long lifeTimeInSec);

	<T> Pair<T, Boolean> getObject(String key, long lifeTimeInSec, Class<T> cls);

	<T> Pair<T[], Boolean> getObjectArray(String key, long lifeTimeInSec, Class<T> cls);

}
