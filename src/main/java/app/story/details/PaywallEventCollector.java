package app.story.details;

import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleCoroutineScope$launchWhenStarted$1;

import ch.valneza.disco.ui.screens.story.DetailsViewModel;
import ch.valneza.disco.ui.screens.story.DetailsViewModel$paywallTrackEvent$2$1;
import ch.valneza.unity.paywall.model.PaywallModel;

import com.google.firebase.inappmessaging.internal.Logging;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.flow.FlowCollector;

public final class PaywallEventCollector implements FlowCollector {

    public final DetailsViewModel viewModel;

    public PaywallEventCollector(DetailsViewModel detailsViewModel) {
        this.viewModel = detailsViewModel;
    }

    @Override // kotlinx.coroutines.flow.FlowCollector
    public Object emit(Object obj, Continuation continuation) {
        PaywallModel paywallModel = (PaywallModel) obj;
        DetailsViewModel viewModel = this.viewModel;
        LifecycleCoroutineScope coroutineScope = viewModel.coroutineScope;
        if (coroutineScope != null) {
            DetailsViewModel$paywallTrackEvent$2$1 block = new DetailsViewModel$paywallTrackEvent$2$1(paywallModel, viewModel, null);
            Intrinsics.checkNotNullParameter(block, "block");
            // Tracks the paywall event once the lifecycle is at least STARTED
            Job job = Logging.S0(coroutineScope, null, null, new LifecycleCoroutineScope$launchWhenStarted$1(coroutineScope, block, null), 3, null);
            return job == CoroutineSingletons.COROUTINE_SUSPENDED ? job : Unit.INSTANCE;
        }
        // coroutineScope must be set before this flow is collected, otherwise this throws
        // UninitializedPropertyAccessException.
        Intrinsics.throwUninitializedPropertyAccessException("coroutineScope");
        throw null;
    }
}
