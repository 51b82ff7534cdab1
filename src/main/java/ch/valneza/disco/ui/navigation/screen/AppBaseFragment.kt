package ch.valneza.disco.ui.navigation.screen

import androidx.fragment.app.Fragment

/** A screen fragment of the app; its tag names it in the saved navigator state. */
abstract class AppBaseFragment : Fragment() {
    val tagName: String?
        get() = tag
}
