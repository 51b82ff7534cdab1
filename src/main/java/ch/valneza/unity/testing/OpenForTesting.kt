package ch.valneza.unity.testing

/** Marks a class that tests may subclass. */
@Target(AnnotationTarget.CLASS)
annotation class OpenForTesting
