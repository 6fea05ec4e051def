/*
 * Holds string parameters under the keys a subclass lists in getKnownKeys(), and almost every
 * operation walks that list: construction from a map, set, equals, hashCode, JSON read and write,
 * and clone. As a result, entries under other keys are never stored, compared or written through
 * these paths. Empty values are never kept: the map constructor, read and clone skip them, and set
 * removes the key instead. The base constructor calls getKnownKeys(), which runs before the
 * subclass's own fields are initialised.
 */
package ru.valvonex.models;

import android.text.TextUtils;

import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;

import ru.valvonex.mapping.CustomCloneable;
import ru.valvonex.mapping.CustomJsonable;
import ru.valvonex.mapping.JsonableReader;
import ru.valvonex.mapping.JsonableWriter;
import ru.valvonex.utils.Assert;

abstract public class BaseParamsContainer implements CustomJsonable, Nullable, CustomCloneable<BaseParamsContainer>
{
    /**
     * Every value that this class's own methods store is a non-empty String; get and write cast
     * entries back to String.
     */
    public final HashMap mParams = new HashMap();

    public BaseParamsContainer()
    {
    }

    /** @noinspection CopyConstructorMissesField*/
    public BaseParamsContainer(Map<String, String> params)
    {
        // Only known keys are copied from params, and null or empty values are skipped; for
        // example, {a="1", b=""} with known keys a and b stores only a=1, and a null map leaves
        // the container empty.
        Collection<String> keys = getKnownKeys();
        Assert.assertNotNull(keys);
        if (params != null)
        {
            for (String key : keys)
            {
                final String value = params.get(key);
                if (!TextUtils.isEmpty(value)) {
                    mParams.put(key, value);
                }
            }
        }
    }

    /**
     * Returns null both for a key that is not set and for a key that is not known.
     */
    public final String get(String key)
    {
        return (String) mParams.get(key);
    }

    public final void set(String key, String value)
    {
        Collection<String> keys = getKnownKeys();
        Assert.assertNotNull(keys);
        // Only keys listed in getKnownKeys() are accepted. Any other key, or an empty key, is
        // ignored without error.
        if (!TextUtils.isEmpty(key) && keys.contains(key))
        {
            // An empty or null value clears the key, so set(k, "") and set(k, null) both remove
            // it.
            if (TextUtils.isEmpty(value)) {
                mParams.remove(key);
            } else {
                mParams.put(key, value);
            }
        }
    }

    /**
     * Two containers are equal only when they have the same runtime class and the same value under
     * each known key; entries outside the known keys are not compared.
     */
    @Override
    public final boolean equals(Object o)
    {
        Collection<String> keys = getKnownKeys();
        Assert.assertNotNull(keys);
        if ((o == this)) return true;
        if (o == null) return false;
        if (this.getClass() != o.getClass()) return false;
        BaseParamsContainer that = (BaseParamsContainer) o;
        for (String key : keys)
        {
            final Object o1 = this.mParams.get(key);
            final Object o2 = that.mParams.get(key);
            // An absent value on both sides counts as a match.
            if ((o1 == null) && (o2 == null)) continue;
            if ((o1 == null) || (o2 == null)) return false;
            if (!o1.equals(o2)) return false;
        }
        return true;
    }

    /**
     * Sums key ^ value over the known keys that are present, so the result does not depend on
     * iteration order and agrees with equals, which looks at the same keys.
     */
    @Override
    public int hashCode()
    {
        Collection<String> keys = getKnownKeys();
        Assert.assertNotNull(keys);
        int h = 0;
        for (String key : keys)
        {
            final Object value = mParams.get(key);
            if (value != null) h += key.hashCode() ^ value.hashCode();
        }
        return h;
    }

    @Override
    public final void read(JsonableReader jr)
    {
        Collection<String> keys = getKnownKeys();
        Assert.assertNotNull(keys);
        // The map is cleared first, so a key missing from the JSON does not keep an old value;
        // empty strings read back are dropped.
        mParams.clear();
        for (String key : keys)
        {
            final String value = jr.readString(key);
            if (!TextUtils.isEmpty(value)) {
                mParams.put(key, value);
            }
        }
    }

    /**
     * Writes only known keys with non-empty values, so reading the output back rebuilds the same
     * known entries.
     */
    @Override
    public final void write(JsonableWriter jw) throws JSONException
    {
        Collection<String> keys = getKnownKeys();
        Assert.assertNotNull(keys);
        for (String key : keys)
        {
            final String value = (String) mParams.get(key);
            if (!TextUtils.isEmpty(value)) {
                jw.writeString(key, value);
            }
        }
    }

    /** A container holding no parameter stands for nothing. */
    @Override
    public boolean isNull()
    {
        return mParams.isEmpty();
    }

    @Override
    public final String toString()
    {
        // Lists every entry in the map, including any outside the known keys, in HashMap order,
        // for example {a=1,b=2}.
        final StringBuilder sb = new StringBuilder().append("{");
        if (!mParams.isEmpty())
        {
            for (Map.Entry<String, String> entry : ((Map<String, String>) mParams).entrySet())
            {
                sb
                        .append(entry.getKey())
                        .append("=").append(entry.getValue()).append(",");
            }
            // Removes the comma after the last entry; the isEmpty guard makes an empty map print
            // as {}.
            sb.setLength(sb.length() - 1);
        }
        return sb.append("}").toString();
    }

    @Override
    public final void clone(BaseParamsContainer o)
    {
        BaseParamsContainer that = (BaseParamsContainer) o;
        Collection<String> keys = getKnownKeys();
        Assert.assertNotNull(keys);
        // Replaces this container's content with o's known, non-empty values; whatever this held
        // before is dropped.
        this.mParams.clear();
        for (String key : keys)
        {
            final String value = that.get(key);
            if (!TextUtils.isEmpty(value)) {
                this.mParams.put(key, value);
            }
        }
    }

    /**
     * Must not return null, which every caller asserts; its contents decide which keys the
     * container accepts.
     */
    public abstract Collection<String> getKnownKeys();
}
