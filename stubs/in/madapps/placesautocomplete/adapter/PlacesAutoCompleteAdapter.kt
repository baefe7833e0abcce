package `in`.madapps.placesautocomplete.adapter

import `in`.madapps.placesautocomplete.PlaceAPI
import `in`.madapps.placesautocomplete.model.Place
import android.content.Context
import android.widget.ArrayAdapter

/** Stand-in for the library's suggestion list: without the web service it suggests nothing. */
class PlacesAutoCompleteAdapter(context: Context, val placesApi: PlaceAPI) :
    ArrayAdapter<Place>(context, android.R.layout.simple_dropdown_item_1line)
