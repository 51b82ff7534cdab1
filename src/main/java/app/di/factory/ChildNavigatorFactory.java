/*
 * Builds a new DetailsFlow on each call. It combines the local Cicerone holder, the fragment's
 * host activity, and the child fragment manager of the fragment held by the FragmentModule.
 */
package app.di.factory;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import app.navigation.cicerone.CiceroneHolder;
import details.DetailsFlow;

import javax.inject.Provider;

@SuppressWarnings({
  "unchecked",
  "rawtypes"
})
public final class ChildNavigatorFactory implements Provider {
  public final FragmentModule module;

  public final Provider<FragmentActivity> activityProvider;

  public final Provider<CiceroneHolder> localCiceroneHolderProvider;

  public ChildNavigatorFactory(FragmentModule module,
      Provider<FragmentActivity> activityProvider,
      Provider<CiceroneHolder> localCiceroneHolderProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
    this.localCiceroneHolderProvider = localCiceroneHolderProvider;
  }

  @Override
  public Object get() {
    FragmentActivity activity = activityProvider.get();
    CiceroneHolder localCiceroneHolder = localCiceroneHolderProvider.get();
    // getChildFragmentManager throws IllegalStateException if the fragment is not yet attached to
    // a host, so get() must only run after attachment.
    FragmentManager childFragmentManager = module.fragment.getChildFragmentManager();
    return new DetailsFlow(localCiceroneHolder, activity, childFragmentManager);
  }
}
