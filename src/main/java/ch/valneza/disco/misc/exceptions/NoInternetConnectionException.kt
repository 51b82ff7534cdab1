package ch.valneza.disco.misc.exceptions

import java.io.IOException

/** A page or feed could not be loaded because the device is offline. */
class NoInternetConnectionException : IOException()
