package app.di.factory;

import androidx.fragment.app.FragmentManager;

import app.navigation.cicerone.CiceroneHolder;
import app.client.main.navigation.cicerone.navigator.child.ChildNavigator;

import javax.inject.Provider;

@SuppressWarnings({
  "unchecked",
  "rawtypes"
})
public final class ChildNavigatorFactory implements Provider {
  public final FragmentModule module;

  public final Provider<c.m.a.l_2> activityProvider;

  public final Provider<CiceroneHolder> localCiceroneHolderProvider;

  public ChildNavigatorFactory(FragmentModule module,
      Provider<c.m.a.l_2> activityProvider,
      Provider<CiceroneHolder> localCiceroneHolderProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
    this.localCiceroneHolderProvider = localCiceroneHolderProvider;
  }

  @Override
  public Object get() {
    c.m.a.l_2 activity = activityProvider.get();
    CiceroneHolder localCiceroneHolder = localCiceroneHolderProvider.get();
    // Throws IllegalStateException if the fragment is not yet attached.
    FragmentManager childFragmentManager = module.fragment.getChildFragmentManager();
    return new ChildNavigator(localCiceroneHolder, activity, childFragmentManager);
  }
}
