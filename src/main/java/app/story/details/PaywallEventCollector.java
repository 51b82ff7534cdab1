/*
 * Flow collector that passes each emitted value, cast to PaywallModel, to the held details view
 * model. emit does not handle the model itself: it queues handlePaywallModel on the view model's
 * lifecycle coroutine scope and returns Unit at once.
 */
package app.story.details;

import androidx.lifecycle.LifecycleCoroutineScope;

import ch.valneza.disco.ui.screens.story.DetailsViewModel;
import ch.valneza.unity.paywall.model.PaywallModel;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.flow.FlowCollector;

public final class PaywallEventCollector implements FlowCollector {

    public final DetailsViewModel viewModel;

    public PaywallEventCollector(DetailsViewModel detailsViewModel) {
        this.viewModel = detailsViewModel;
    }

    @Override // kotlinx.coroutines.flow.FlowCollector
    public Object emit(Object obj, Continuation continuation) {
        // A value that is not a PaywallModel fails this cast with ClassCastException.
        PaywallModel paywallModel = (PaywallModel) obj;
        DetailsViewModel viewModel = this.viewModel;
        LifecycleCoroutineScope coroutineScope = viewModel.coroutineScope;
        if (coroutineScope != null) {
            // Tracks the paywall event once the lifecycle is at least STARTED
            coroutineScope.launchWhenStarted((scope, blockContinuation) -> {
                viewModel.handlePaywallModel(paywallModel);
                return Unit.INSTANCE;
            });
            return Unit.INSTANCE;
        }
        // If the view model's coroutineScope has not been set yet, collecting fails with an
        // uninitialised-property exception naming it; the throw null after it is never reached.
        Intrinsics.throwUninitializedPropertyAccessException("coroutineScope");
        throw null;
    }
}
