package ch.valneza.unity.ui.base

import androidx.lifecycle.ViewModel

/** Base of the SDK's and the app's view models. */
abstract class BaseViewModel : ViewModel()
