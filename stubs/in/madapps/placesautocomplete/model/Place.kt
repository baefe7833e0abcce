package `in`.madapps.placesautocomplete.model

/** Stand-in for the library's suggested place. */
data class Place(val id: String, val description: String) {
    override fun toString() = description
}
