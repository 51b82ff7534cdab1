package ch.valneza.disco.ui.screens.base

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import app.di.activity.ActivityComponentBuilder
import app.di.activity.ActivityComponentImpl
import app.di.activity.DiComponent
import app.di.factory.FragmentModule
import app.di.factory.ActivityModule
import ch.valneza.disco.DiscoApplication
import ch.valneza.disco.di.componentes.ActivityComponent

/**
 * An activity of the app: it builds its own component over the app's component, is injected by
 * it before the platform's onCreate runs, and injects its fragments through a fragment component.
 */
abstract class BaseActivity : AppCompatActivity(), ActivityComponentBuilder {

    lateinit var activityComponent: ActivityComponent

    override fun onCreate(savedInstanceState: Bundle?) {
        activityComponent = ActivityComponentImpl(ActivityModule(this), (application as DiscoApplication).appComponent, this)
        injectInto(activityComponent, this)
        onDaggerInitialized(savedInstanceState)
        super.onCreate(savedInstanceState)
    }

    /** Called once this activity's fields are injected, before the platform's onCreate. */
    open fun onDaggerInitialized(savedInstanceState: Bundle?) = Unit

    fun injectFragment(fragment: Fragment) {
        val builder = DiComponent.builder()
        builder.fragmentModule = FragmentModule(fragment)
        builder.activityComponent = activityComponent
        injectInto(builder.build(), fragment)
    }

    open fun `_$_clearFindViewByIdCache`() = Unit

    /** Calls the component's inject overload for the target's own class, if it has one. */
    private fun injectInto(component: Any, target: Any) {
        component.javaClass.methods
            .firstOrNull { it.name == "inject" && it.parameterTypes.singleOrNull() == target.javaClass }
            ?.invoke(component, target)
    }
}
