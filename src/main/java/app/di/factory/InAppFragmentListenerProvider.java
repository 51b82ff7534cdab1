package app.di.factory;

import java.util.Objects;

import app.dravadex.InAppFragmentListener;
import i.s.b.Intrinsics;

public final class InAppFragmentListenerProvider implements h.a.a {
   public final FragmentModule module;
   public final h.a.a<InAppFragmentListener> inAppFragmentListenerProvider;

   public InAppFragmentListenerProvider(FragmentModule module,
                                        h.a.a<InAppFragmentListener> inAppFragmentListenerProvider) {
      this.module = module;
      this.inAppFragmentListenerProvider = inAppFragmentListenerProvider;
   }

   @Override
   public Object get() {
      // Returns the listener from the wrapped provider unchanged. module is null-checked only
      // after the listener has been fetched, so a null module still triggers that fetch first.
      FragmentModule fragmentModule = module;
      InAppFragmentListener inAppFragmentListener = inAppFragmentListenerProvider.get();
      Objects.requireNonNull(fragmentModule);
      Intrinsics.e(inAppFragmentListener, "inAppFragmentListener");
      return inAppFragmentListener;
   }
}
