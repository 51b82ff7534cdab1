/*
 * Checks that TenantViewModel refuses a tenant id that is not a number and leaves the stored id as
 * it was. The view model gets a UnityRepository built on a Retrofit service and on a config
 * provider over Firebase Remote Config, along with preferences from a minimal UnityDataConfig.
 */
package ch.valneza.unity.settings.ui.tenant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Application;

import java.util.Collections;

import ch.valneza.unity.sdk.model.data.firebase.ApiEndpoints;
import ch.valneza.unity.sdk.model.data.firebase.RootURLs;
import ch.valneza.unitysdk.config.UnityDataConfig;
import ch.valneza.unitysdk.data.local.UnityPreferenceUtils;
import ch.valneza.unitysdk.data.local.db.converter.ObjectToStringConverter;
import ch.valneza.unitysdk.data.remote.UnityApiService;
import ch.valneza.unitysdk.data.remote.firebase.UnityFBConfigValuesProvider;
import ch.valneza.unitysdk.data.repository.UnityRepository;

import com.google.firebase.FirebaseApp;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import retrofit2.Retrofit;

@RunWith(RobolectricTestRunner.class)
public class TenantViewModelTest {

    @Test
    public void aTenantThatIsNoNumberIsRejectedAndNothingStored() {
        Application application = RuntimeEnvironment.getApplication();
        FirebaseApp.initializeApp(application);
        UnityDataConfig dataConfig = new UnityDataConfig(new ApiEndpoints(), new RootURLs(), 1, "",
                Collections.emptyList(), "", "news-", null, null, "x-app-platform", null, null);
        UnityPreferenceUtils preferences = new UnityPreferenceUtils(application, dataConfig);
        // Retrofit's builder requires a base URL ending in a slash, so a local address is given.
        UnityRepository repository = new UnityRepository(
                new Retrofit.Builder().baseUrl("http://127.0.0.1/").build().create(UnityApiService.class),
                new UnityFBConfigValuesProvider(new ObjectToStringConverter(), FirebaseRemoteConfig.getInstance(), dataConfig, preferences));
        TenantViewModel viewModel = new TenantViewModel(repository, preferences);

        // The word zwei cannot be parsed as a number, so the save must return false.
        assertFalse(viewModel.saveTenantId("zwei"));
        // A second view model over new preferences reads the stored id afresh and gets 1, showing
        // that the rejected save wrote nothing over it.
        assertEquals(1, new TenantViewModel(repository, new UnityPreferenceUtils(application, dataConfig)).getTenantId());
    }
}
