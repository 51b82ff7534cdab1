package ch.valneza.disco.ui.navigation.screen

/** The pending fragment-result keys of the top navigator. */
class FragmentResultKeyQueue
