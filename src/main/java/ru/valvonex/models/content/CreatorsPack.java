/*
 * Holds the actor and director lists for a piece of content, formats a person list as one string,
 * and compares packs by the contents of both arrays.
 */
package ru.valvonex.models.content;

import java.util.Arrays;

import ru.valvonex.models.BaseValue;
import ru.valvonex.utils.ArrayUtils;

public final class CreatorsPack extends BaseValue  {

	public Person[] actors = null;
	public Person[] directors = null;

	/**
	 * When ArrayUtils.isEmpty reports the array empty, the result is "".
	 */
	public static String getPersonsNames(Person[] persons){
		StringBuilder personsBuilder = new StringBuilder();
		if (!ArrayUtils.isEmpty(persons)) {
			for (int i = 0; i < persons.length; i++) {
				Person person = persons[i];
				personsBuilder.append(person.name);
				// The separator goes between names only, so names A, B and C give "A, B, C" with
				// nothing after the last.
				if (i < persons.length - 1) personsBuilder.append(", ");
			}
		}
		return personsBuilder.toString();
	}

	@Override
	public boolean equals(Object o) {
		// Arrays.equals compares element by element and treats two null arrays as equal, so two
		// packs with both lists unset are equal.
		return (o instanceof CreatorsPack)
				&& Arrays.equals(((CreatorsPack) o).actors, actors)
				&& Arrays.equals(((CreatorsPack) o).directors, directors);
	}

	@Override
	public int hashCode() {
		// Arrays.hashCode gives 0 for null, so a pack with both arrays null hashes to 0.
		return Arrays.hashCode(actors) * 31 + Arrays.hashCode(directors);
	}
}
