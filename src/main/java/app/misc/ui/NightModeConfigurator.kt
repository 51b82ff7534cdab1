package app.misc.ui

/** Sets the app's day or night appearance; the settings screen is given it. */
class NightModeConfigurator
