package app.analytics.firebase.factory;

import ch.valneza.unity.domain.misc.utils.DiscoTimeUtils;

import h.a.a;

/**
 * Despite its name, this factory produces a FirebaseEventMapper, built from a single
 * DiscoTimeUtils source on each call.
 */
public final class FirebaseTrackingEventUtilsFactory implements a<FirebaseEventMapper> {

    public final a<DiscoTimeUtils> discoTimeUtilsProvider;

    public FirebaseTrackingEventUtilsFactory(a<DiscoTimeUtils> discoTimeUtilsProvider) {
        this.discoTimeUtilsProvider = discoTimeUtilsProvider;
    }

    @Override
    public final FirebaseEventMapper get() {
        return new FirebaseEventMapper(this.discoTimeUtilsProvider.get());
    }
}
