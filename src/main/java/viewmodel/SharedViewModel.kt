package viewmodel

import androidx.lifecycle.ViewModel

/** State shared by the fragments of one activity. */
class SharedViewModel : ViewModel()
