/*
 * Application entry point that stores the application context in a static field, sets up the
 * AppLovin and Audience Network ad SDKs, runs AppInitializer, and then prepares the app's working
 * directories on a background thread. That background step first builds the SmartCropper image
 * detector and then creates the scanner, compress, locale and zip directories when they are
 * missing. An existing drive directory is removed along with its contents, and a new one is made
 * only when none existed.
 */
package com.tools.camscanner.application;

import android.content.Context;

import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;
import com.facebook.ads.AudienceNetworkAds;
import com.tools.camscanner.base.BaseActivity;

import engine.app.EngineAppApplication;

import java.io.File;

import me.pqpo.smartcropperlib.SmartCropper;

import app.util.AppInitializer;

public class MainApplication extends EngineAppApplication {
    private static Context appContext;

    /**
     * Deletes depth first and returns true only if every delete succeeded. It returns false for
     * null, for a path that does not exist, or when any exception is thrown, for example if
     * listFiles returns null. The non-short-circuit & keeps deleting the remaining children after
     * one fails: with two children where the first delete fails, the second is still attempted,
     * the directory delete then fails, and the result is false.
     */
    private boolean deleteRecursively(File file) {
        try {
            if (file != null) {
                if (file.exists()) {
                    boolean success = true;
                    if (file.isDirectory()) {
                        File[] files = file.listFiles();
                        for (File child : files) {
                            success = success & deleteRecursively(child);
                        }
                        return success & file.delete();
                    } else if (file.isFile()) {
                        return true & file.delete();
                    }
                    // A path that exists but is neither a directory nor a regular file is left
                    // alone and counts as success.
                    return success;
                }
            }
        } catch (Exception e) {
        }
        return false;
    }

    public static Context getAppContext() {
        return appContext;
    }

    private void createAppDirectories() {

        SmartCropper.buildImageDetector(this);

        BaseActivity.Companion paths = BaseActivity.Companion;
        File scannerDir = new File(paths.getScannerDir());
        File compressDir = new File(paths.getCompressDir());
        File zipDir = new File(paths.getCompressZipDir());
        File localeDir = new File(paths.getLocaleDir());
        File driveDir = new File(paths.getDriveDir());

        if (!scannerDir.exists()) {
            scannerDir.mkdir();
        }

        if (!compressDir.exists()) {
            compressDir.mkdir();
        }

        if (!localeDir.exists()) {
            localeDir.mkdir();
        }

        if (driveDir.exists()) {
            deleteRecursively(driveDir);
        } else {
            driveDir.mkdir();
        }

        // mkdirs also creates missing parent directories, unlike the mkdir calls above; none of
        // these results are checked.
        if (!zipDir.exists()) {
            zipDir.mkdirs();
        }
    }

    @Override
    public void onCreate() {
        // Set before super.onCreate so getAppContext already returns a value during anything that
        // call triggers.
        appContext = getApplicationContext();

        super.onCreate();

        // Enabling Max Ads
        AppLovinSdk.getInstance( this ).setMediationProvider( "max" );
        AppLovinSdk.initializeSdk( this, new AppLovinSdk.SdkInitializationListener()
        {
            @Override
            public void onSdkInitialized(final AppLovinSdkConfiguration configuration)
            {
                // AppLovin SDK is initialized
            }
        } );

        AudienceNetworkAds.initialize( this );
        AppLovinSdk.getInstance( this ).initializeSdk();

        // The root is set before anything reads the paths; the directory setup runs off the main
        // thread, so the directories may not exist yet when onCreate returns.
        AppInitializer.INSTANCE.init(this);
        new Thread(new Runnable() {
            @Override
            public void run() {
                createAppDirectories();
            }
        }).start();
    }
}
