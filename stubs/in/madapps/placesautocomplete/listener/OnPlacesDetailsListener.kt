package `in`.madapps.placesautocomplete.listener

import `in`.madapps.placesautocomplete.model.PlaceDetails

/** Stand-in for the library's answer to a details request. */
interface OnPlacesDetailsListener {
    fun onPlaceDetailsFetched(placeDetails: PlaceDetails)

    fun onError(errorMessage: String)
}
