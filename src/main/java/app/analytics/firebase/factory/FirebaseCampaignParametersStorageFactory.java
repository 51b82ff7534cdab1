package app.analytics.firebase.factory;

import androidx.fragment.app.FragmentActivity;

import ch.valneza.disco.domain.analytics.firebase.FirebaseCampaignParametersStorage;

import javax.inject.Provider;

public final class FirebaseCampaignParametersStorageFactory implements Provider<FirebaseCampaignParametersStorage> {

    public final Provider<FragmentActivity> activityProvider;

    public FirebaseCampaignParametersStorageFactory(Provider<FragmentActivity> activityProvider) {
        this.activityProvider = activityProvider;
    }

    /**
     * Resolves the FragmentActivity on every call, so each storage is built with whatever
     * activityProvider yields at that moment.
     */
    @Override
    public final FirebaseCampaignParametersStorage get() {
        FragmentActivity baseActivity = this.activityProvider.get();
        return new FirebaseCampaignParametersStorage(baseActivity);
    }
}
