/*
 * Maps the four section type names to fixed path strings; any other value yields an empty string,
 * and a null sectionType throws NullPointerException from equals.
 */
package ru.valvonex.client.utils;

public abstract class TabTypeToGAName {
	public static String getGAParametrName(final String sectionType){
		
		String gaParametrName = "";
		
		if(sectionType.equals("Animation")){
			gaParametrName = "/animation";
		} else if(sectionType.equals("Movies")) {
			gaParametrName = "/movies";
		} else if(sectionType.equals("Programs")) {
			gaParametrName = "/shows";
		} else if(sectionType.equals("Serials")) {
			gaParametrName = "/series";
		}
		
		
		
		return gaParametrName;
	}
}
