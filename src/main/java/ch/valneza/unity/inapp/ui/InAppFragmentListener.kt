package ch.valneza.unity.inapp.ui

/** The host app's side of the in-app shop, handed to its fragment. */
interface InAppFragmentListener
