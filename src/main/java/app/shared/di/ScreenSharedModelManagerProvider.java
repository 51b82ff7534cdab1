/*
 * Returns a new ScreenSharedModelManager on every get(). The nested holder keeps a single provider
 * instance, created when the holder class is first used.
 */
package app.shared.di;

import ch.valneza.disco.domain.ScreenSharedModelManager;

public final class ScreenSharedModelManagerProvider implements javax.inject.Provider {
   @Override
   public Object get() {
      return new ScreenSharedModelManager();
   }

   public static final class ScreenSharedModelManagerProviderHolder {
      public static final ScreenSharedModelManagerProvider INSTANCE = new ScreenSharedModelManagerProvider();
   }
}
