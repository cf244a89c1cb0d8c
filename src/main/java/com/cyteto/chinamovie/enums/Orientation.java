/*
 * Enumerates four orientation choices: two automatic, one landscape-only and one portrait-only.
 */
package com.cyteto.chinamovie.enums;

public enum Orientation
{
	AUTO,
	AUTO_START_WITH_LANDSCAPE,
	ONLY_LANDSCAPE,
	ONLY_PORTRAIT
}
