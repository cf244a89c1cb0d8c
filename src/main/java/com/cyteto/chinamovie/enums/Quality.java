/*
 * Enumerates nine quality levels: four ordinals, a maximum, three grades and a default.
 */
package com.cyteto.chinamovie.enums;

public enum Quality
 {
	 FIRST,
	 SECOND,
	 THIRD,
	 FOURTH,
	 MAXIMUM,
	 STANDARD_DEFINITION,
	 MEDIUM,
	 HIGH,
	 DEFAULT
}
