package viewmodel

import androidx.lifecycle.ViewModel

/** The dashboard's view model. */
class MainViewModel : ViewModel()
