/*
 * Returns a new, empty CategoryCache on every get(); the holder class keeps one shared provider.
 */
package app.shared.di;

public final class CategoryCacheProvider implements javax.inject.Provider {
   @Override
   public Object get() {
      return new CategoryCache();
   }

   public static final class CategoryCacheProviderHolder {
      public static final CategoryCacheProvider INSTANCE = new CategoryCacheProvider();
   }
}
