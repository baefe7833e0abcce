package com.tools.camscanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.test.core.app.ApplicationProvider;

import com.applovin.sdk.AppLovinSdk;
import com.facebook.ads.AudienceNetworkAds;
import com.tools.camscanner.application.MainApplication;
import com.tools.camscanner.base.BaseActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class StartUpTest {

    @Test
    public void startCreatesTheAppFoldersAndInitialisesTheAdsOnce() throws Exception {
        MainApplication app = ApplicationProvider.getApplicationContext();
        File scanner = new File(BaseActivity.Companion.getScannerDir());
        for (int i = 0; i < 100 && !new File(BaseActivity.Companion.getCompressZipDir()).exists(); i++) {
            Thread.sleep(20);
        }
        assertTrue(scanner.getPath().startsWith(app.getExternalFilesDir(null).getPath()));
        assertTrue(scanner.isDirectory());
        assertTrue(new File(BaseActivity.Companion.getCompressDir()).isDirectory());
        assertTrue(new File(BaseActivity.Companion.getCompressZipDir()).isDirectory());
        assertTrue(new File(BaseActivity.Companion.getLocaleDir()).isDirectory());
        assertEquals("max", AppLovinSdk.getInstance(app).getMediationProvider());

        // One more start initialises each ad stand-in exactly once more.
        int appLovin = AppLovinSdk.getInstance(app).getInitCount();
        int audience = AudienceNetworkAds.getInitCount();
        app.onCreate();
        assertEquals(appLovin + 1, AppLovinSdk.getInstance(app).getInitCount());
        assertEquals(audience + 1, AudienceNetworkAds.getInitCount());
    }
}
