/*
 * Hands out the InAppFragmentListener from an injected provider unchanged, after null-checking
 * both the fragment module and the listener.
 */
package app.di.factory;

import java.util.Objects;

import app.dravadex.InAppFragmentListener;
import kotlin.jvm.internal.Intrinsics;

public final class InAppFragmentListenerProvider implements javax.inject.Provider {
   public final FragmentModule module;
   public final javax.inject.Provider<InAppFragmentListener> inAppFragmentListenerProvider;

   public InAppFragmentListenerProvider(FragmentModule module,
                                        javax.inject.Provider<InAppFragmentListener> inAppFragmentListenerProvider) {
      this.module = module;
      this.inAppFragmentListenerProvider = inAppFragmentListenerProvider;
   }

   @Override
   public Object get() {
      FragmentModule fragmentModule = module;
      // Fetched on every get(), so whether callers see one shared or a new listener depends on the
      // injected provider.
      InAppFragmentListener inAppFragmentListener = inAppFragmentListenerProvider.get();
      Objects.requireNonNull(fragmentModule);
      // A null listener throws here rather than being returned.
      Intrinsics.checkNotNullParameter(inAppFragmentListener, "inAppFragmentListener");
      return inAppFragmentListener;
   }
}
