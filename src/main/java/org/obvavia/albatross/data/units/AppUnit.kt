package org.obvavia.albatross.data.units

/**
 * unitName is not unique: V and VOLTAGE both use "V", so a lookup by name cannot tell them apart.
 */
enum class AppUnit(val unitName: String) {
	UNKNOWN(""),

	// speed
	M_S("m/s"),
	KTS("kts"),

	// distance
	M("m"),
	KM("km"),

	// speed
	KM_H("km/h"),

	// pressure
	MBAR("mBar"),

	// temperature
	C("°C"),
	F("°F"),

	// weight
	KG("kg"),

	// area
	M2("m2"),

	// weight
	LBS("lbs"),

	// distance
	FT("ft"),

	// area
	FT2("ft2"),

	// distance
	NM("nm"),
	MI("mi"),

	// speed
	MPH("mph"),

	// pressure
	INHG("inHg"),

	// voltage
	V("V"),

	// time
	MIN("min"),
	SECOND("s"),

	// percentage
	PERCENT("%"),

	// freq
	HZ("Hz"),

	// track
	TRACK("°"),

	// timer
	TIMER("mm:ss"),

	// voltage
	VOLTAGE("V"),
}
