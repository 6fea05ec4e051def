/*
 * Registers the one handler needed to serialise, parse and copy HRU objects, whose only mapped
 * field is the int id. fill adds that handler under "id", while create and createArray supply new
 * HRU instances and arrays and ignore the requested class. getCurrentVersion returns a fixed
 * number.
 */
package ru.valvonex.processor;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.databind.JsonNode;

import java.io.IOException;
import java.util.Map;

import ru.valvonex.mapping.JacksonJsoner;
import ru.valvonex.mapping.Parcel;

public final class HRUObjectMap
	extends ru.valvonex.mapping.ObjectMap<String, ru.valvonex.mapping.IFieldInfo>
{
	@Override
	public final int getCurrentVersion()
	{
		return 104431;
	}

	@Override
	@SuppressWarnings("unchecked")
	public final <T> T create(Class<T> type)
	{
		return (T) new ru.valvonex.models.HRU();
	}

	@Override
	@SuppressWarnings("unchecked")
	public final <T> T[] createArray(int size)
	{
		return (T[]) new ru.valvonex.models.HRU[size];
	}

	@Override
	public final void fill(Map<String, ru.valvonex.mapping.IFieldInfo> map)
	{
		// id is written and read with the matching int Parcel calls, parsed from JSON by
		// tryParseInteger with node unused, and copied by plain assignment, so the copy is
		// independent of its source.
		map.put("id", new JacksonJsoner.FieldInfoInt()
		{
			@Override
			public final void write(Object object, Parcel parcel)
			{
				parcel.writeInt(((ru.valvonex.models.HRU) object).id);
			}

			@Override
			public final void read(Object object, Parcel parcel)
			{
				((ru.valvonex.models.HRU) object).id = parcel.readInt();
			}

			@Override
			public final void read(Object object, JsonParser jp, JsonNode node) throws IOException
			{
				((ru.valvonex.models.HRU) object).id = JacksonJsoner.tryParseInteger(jp);
			}

			@Override
			public final void clone(Object to, Object from)
			{
				((ru.valvonex.models.HRU) to).id = ((ru.valvonex.models.HRU) from).id;
			}
		});
	}
}
