package ch.valneza.unity.disco.base.data.local;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PreferencesTest {

    @Test
    public void writtenValuesAreReadBackByNewInstances() {
        Context context = RuntimeEnvironment.getApplication();
        DiscoPreferences disco = new DiscoPreferences(context);
        assertNull(disco.getLastKnownC1UserId());
        assertEquals("", disco.getLastHandledPushStoryId());
        disco.setLastKnownC1UserId("c1-42");
        disco.setIsNightModeEnable(true);
        new TagiPreferences(context).setStringValue("kPaywallSessionId", "session-7");
        AppStatusPreferences status = new AppStatusPreferences(context);
        status.setCurrentAppVersionCode(42);
        status.setCurrentAppVersionNumber("4.2");
        CommonPreferences.INSTANCE.init(context);
        CommonPreferences.INSTANCE.setMPassTime(1234L);
        CommonPreferences.INSTANCE.setMPassPurchaseJson(null);

        DiscoPreferences reread = new DiscoPreferences(context);
        assertEquals("c1-42", reread.getLastKnownC1UserId());
        assertTrue(reread.isNightModeEnable());
        assertFalse(reread.isUserLogoutByServer());
        assertEquals("session-7", new TagiPreferences(context).getStringValue("kPaywallSessionId"));
        assertEquals(42L, new AppStatusPreferences(context).getCurrentAppVersionCode());
        assertEquals("4.2", new AppStatusPreferences(context).getCurrentAppVersionNumber());
        assertEquals(1234L, CommonPreferences.INSTANCE.getMPassTime());
        assertNull(CommonPreferences.INSTANCE.getMPassPurchaseJson());
    }
}
