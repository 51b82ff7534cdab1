package ch.valneza.unity.ui.base.navigation;

import android.os.Bundle;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The screens and browsers the SDK can open in the app. UnityAppNavigator implements the browser
 * part; the app adds its screens.
 */
public interface AppNavigator {

    /** The id of the story on screen, or null when no story is shown. */
    String getCurrentStoryId();

    void openCategory(String categoryId, Bundle bundle);

    void openInternalBrowser(String url, boolean closeButton, Boolean hideBackButton);

    default void openInternalBrowser(String url) {
        openInternalBrowser(url, false, null);
    }

    void openPushSettingsDialog();

    /** Opens a story; the app's navigator does the opening after calling this. */
    default void openStoryById(String storyId) {
    }

    /** True when a deep-link handler took the URL; the callback runs before it navigates. */
    boolean dispatchDeepLink(String url, Function0<Unit> callback);

    default boolean dispatchDeepLink(String url) {
        return dispatchDeepLink(url, () -> Unit.INSTANCE);
    }

    void openExternalBrowser(String url, Boolean useSynoVex, boolean isWithDispatchDeepLink, boolean noAnimation);
}
