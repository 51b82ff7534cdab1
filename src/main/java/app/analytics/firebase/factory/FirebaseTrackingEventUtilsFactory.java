/*
 * Creates a new FirebaseEventMapper on every get(), passing it the DiscoTimeUtils the provider
 * returns at that call; the factory keeps no state beyond that provider.
 */
package app.analytics.firebase.factory;

import ch.valneza.unity.domain.misc.utils.DiscoTimeUtils;

import javax.inject.Provider;

public final class FirebaseTrackingEventUtilsFactory implements Provider<FirebaseEventMapper> {

    public final Provider<DiscoTimeUtils> discoTimeUtilsProvider;

    public FirebaseTrackingEventUtilsFactory(Provider<DiscoTimeUtils> discoTimeUtilsProvider) {
        this.discoTimeUtilsProvider = discoTimeUtilsProvider;
    }

    @Override
    public final FirebaseEventMapper get() {
        return new FirebaseEventMapper(this.discoTimeUtilsProvider.get());
    }
}
