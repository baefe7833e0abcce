package `in`.madapps.placesautocomplete

import `in`.madapps.placesautocomplete.listener.OnPlacesDetailsListener
import android.content.Context

/**
 * Stand-in for the places-autocomplete library's client (its web service can't be reached here):
 * it finds no places, and a details request reports that the service is not available.
 */
class PlaceAPI private constructor(val apiKey: String?) {

    fun fetchPlaceDetails(placeId: String, listener: OnPlacesDetailsListener) {
        // onPlaceDetailsFetched is never called here; the library asks Google's Places service.
        listener.onError("Place search is not available")
    }

    class Builder {
        private var apiKey: String? = null

        fun apiKey(apiKey: String) = apply { this.apiKey = apiKey }

        fun build(context: Context) = PlaceAPI(apiKey)
    }
}
