package app.main

import androidx.lifecycle.ViewModel

/** The launcher screen's view model; it holds no state of its own. */
class MainViewModel : ViewModel()
