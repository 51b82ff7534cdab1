package app.analytics.firebase.factory;

import c.m.a.l_2;

import ch.valneza.disco.domain.analytics.firebase.FirebaseCampaignParametersStorage;

import javax.inject.Provider;

public final class FirebaseCampaignParametersStorageFactory implements Provider<FirebaseCampaignParametersStorage> {

    public final Provider<l_2> activityProvider;

    public FirebaseCampaignParametersStorageFactory(Provider<l_2> activityProvider) {
        this.activityProvider = activityProvider;
    }

    /**
     * Resolves the l_2 on every call, so each storage is built with whatever activityProvider
     * yields at that moment.
     */
    @Override
    public final FirebaseCampaignParametersStorage get() {
        l_2 baseActivity = this.activityProvider.get();
        return new FirebaseCampaignParametersStorage(baseActivity);
    }
}
