package `in`.madapps.placesautocomplete.model

/** Stand-in for the library's place details: where the place lies. */
data class PlaceDetails(val id: String, val lat: Double, val lng: Double)
