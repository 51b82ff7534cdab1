/*
 * Lists the screens a fragment-level component injects, one overload per fragment or dialog type,
 * covering the app's own screens and screens from shared library packages. Java chooses the
 * overload from the argument's static type at compile time. A screen must therefore be passed as
 * its own declared type to reach its entry, and a subclass without its own overload would resolve
 * to its parent's.
 */
package ch.valneza.disco.di.componentes;

import app.disco.core.screens.features.connectivity.ConnectivityFragment;
import app.dialog.ReLoginPromptDialog;
import app.settings.support.TenantIdSettingsFragment;
import ch.valneza.disco.ui.screens.abo.details.DravaDexContainerFragment;
import ch.valneza.disco.ui.screens.bookmark.BookmarksFragment;
import ch.valneza.disco.ui.screens.comments.CommentsContainerFragment;
import ch.valneza.disco.ui.screens.feeds.FeedsFragment;
import ch.valneza.disco.ui.screens.main.MainFragment;
import ch.valneza.disco.ui.screens.menu.MenuFragment;
import ch.valneza.disco.ui.screens.pelroTix.PelroTixFragment;
import ch.valneza.disco.ui.screens.paywallLogin.PaywallLoginContainerFragment;
import ch.valneza.disco.ui.screens.push.prompt.PushPromptFragment;
import ch.valneza.disco.ui.screens.settings.HiddenSettingsFragment;
import ch.valneza.disco.ui.screens.settings.SettingsFragment;
import ch.valneza.disco.ui.screens.settings.debug.PelroTixHiddenFragment;
import ch.valneza.disco.ui.screens.story.StoryDetailsFragment;
import ch.valneza.disco.ui.screens.webView.WebViewFragment;
import ch.valneza.unity.appreview.ui.AppReviewPromptDialogFragment;
import ch.valneza.unity.inapp.ui.DravaDexFragment;
import ch.valneza.unity.inapp.ui.onboarding.AboOnBoardingFragment;
import ch.valneza.unity.location.prompt.ui.LocationPromptDialogFragment;
import ch.valneza.unity.paywall.ui.LoginFragment;

/** A fragment's component: the fragments and dialogs it injects. */
public interface FragmentComponent {
  /**
   * Dialog fragments use the same overload scheme as plain fragments, so prompts are injected like
   * screens.
   */
  void inject(PushPromptFragment pushPromptFragment);
  void inject(LocationPromptDialogFragment locationPromptDialogFragment);
  void inject(FeedsFragment feedsFragment);
  void inject(MainFragment mainFragment);
  void inject(MenuFragment menuFragment);
  void inject(PelroTixFragment pelroTixFragment);
  /**
   * Subscription, login and in-app purchase screens from library packages sit beside the app's own
   * screens in this one component.
   */
  void inject(AboOnBoardingFragment aboOnBoardingFragment);
  void inject(LoginFragment loginFragment);
  void inject(PaywallLoginContainerFragment paywallLoginContainerFragment);
  void inject(WebViewFragment webViewFragment);
  void inject(StoryDetailsFragment storyDetailsFragment);
  void inject(DravaDexFragment dravaDexFragment);
  void inject(DravaDexContainerFragment dravaDexContainerFragment);
  void inject(AppReviewPromptDialogFragment appReviewPromptDialogFragment);
  /**
   * Each settings screen, hidden and debug ones included, has its own overload, so a call binds to
   * the exact type named here.
   */
  void inject(SettingsFragment settingsFragment);
  void inject(HiddenSettingsFragment hiddenSettingsFragment);
  void inject(TenantIdSettingsFragment tenantIdSettingsFragment);
  void inject(ConnectivityFragment connectivityFragment);
  void inject(BookmarksFragment bookmarksFragment);
  void inject(CommentsContainerFragment commentsContainerFragment);
  /**
   * A plain dialog, not a fragment, is injected through the same component.
   */
  void inject(ReLoginPromptDialog reLoginPromptDialog);
  void inject(PelroTixHiddenFragment pelroTixHiddenFragment);
}
