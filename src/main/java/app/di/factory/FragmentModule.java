/*
 * Wraps one non-null Fragment as a module object that fragment-level providers take as their
 * module argument.
 */
package app.di.factory;

import androidx.fragment.app.Fragment;

import kotlin.jvm.internal.Intrinsics;

public final class FragmentModule {
    public final Fragment fragment;

    public FragmentModule(Fragment fragment) {
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        this.fragment = fragment;
    }
}
