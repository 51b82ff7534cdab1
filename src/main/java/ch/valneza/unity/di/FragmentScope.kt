package ch.valneza.unity.di

import javax.inject.Scope

/**
 * One instance per fragment.
 */
@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class FragmentScope
