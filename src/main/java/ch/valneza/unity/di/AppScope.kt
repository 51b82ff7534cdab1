package ch.valneza.unity.di

import javax.inject.Scope

/**
 * One instance per application.
 */
@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class AppScope
