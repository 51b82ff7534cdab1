/*
 * Activity initializer that registers the in-app messaging manager's listeners when init runs.
 */
package app.init.tracking;

import androidx.fragment.app.FragmentActivity;

import ch.valneza.unity.disco.base.domain.initializers.ActivityInitializer;
import ch.valneza.unity.firebase.events.domain.inappmessaging.InAppMessagingManager;

import static kotlin.jvm.internal.Intrinsics.checkNotNullParameter;

public final class InAppMessagingInitializer implements ActivityInitializer {
    public InAppMessagingManager inAppManager;

    public InAppMessagingInitializer(InAppMessagingManager inAppManager) {
        checkNotNullParameter(inAppManager, "inAppManager");

        this.inAppManager = inAppManager;
    }

    @Override
    public void init(FragmentActivity activity) {
        // The activity is only null-checked and never used.
        checkNotNullParameter(activity, "activity");

        // Nothing guards against repeats: each init call registers the listeners again.
        inAppManager.registerListeners();
    }
}
