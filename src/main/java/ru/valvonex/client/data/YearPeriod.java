/*
 * Named year range treated as a value. Equality and hash use only the start and end years, so
 * periods with different names but the same bounds are equal.
 */
package ru.valvonex.client.data;

import java.io.Serializable;

public class YearPeriod implements Serializable {
	private static final long serialVersionUID = -8150901616656731440L;
	public String name;
	public int startPeriod;
	public int endPeriod;
	
	@Override
	public boolean equals(Object o) {
		boolean result= false;
		if (o!=null && o instanceof YearPeriod){
			final YearPeriod obj = (YearPeriod) o;
			result = (startPeriod==obj.startPeriod &&endPeriod==obj.endPeriod);
		}
		return result;
	}

	@Override
	public int hashCode() {
		// Example: 1990 to 1999 hashes to 31 * 1990 + 1999 = 63689.
		return 31 * startPeriod + endPeriod;
	}
}
