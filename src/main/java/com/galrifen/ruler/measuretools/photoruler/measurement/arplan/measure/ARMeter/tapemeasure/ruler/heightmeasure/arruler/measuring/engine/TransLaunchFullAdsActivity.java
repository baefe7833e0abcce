/*
 * Decides which screen follows this transitional screen, then closes itself. onCreate reads the
 * Unity flag and the selected unit from the launching intent. route then reads the click and
 * ad-type extras and picks a target. With an ad type and the ad manager present, a ready
 * interstitial leads to exitToMain; otherwise Unity or the main screen opens through startScreen,
 * which forwards the click extras when both are present. Without an ad type the splash screen
 * opens instead. Both result launchers rerun route when a started screen returns RESULT_OK.
 */
package com.galrifen.ruler.measuretools.photoruler.measurement.arplan.measure.ARMeter.tapemeasure.ruler.heightmeasure.arruler.measuring.engine;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;

import com.galrifen.ruler.measuretools.photoruler.measurement.arplan.measure.ARMeter.tapemeasure.ruler.heightmeasure.arruler.measuring.R;
import com.galrifen.ruler.measuretools.photoruler.measurement.arplan.measure.ARMeter.tapemeasure.ruler.heightmeasure.arruler.measuring.activity.MainActivity;
import com.galrifen.ruler.measuretools.photoruler.measurement.arplan.measure.ARMeter.tapemeasure.ruler.heightmeasure.arruler.measuring.activity.SplashActivity;
import com.unity3d.player.UnityPlayerActivity;

import java.util.Objects;

import ads.AdManager;
import utils.InterstitialHelper;
import utils.LanguageHelper;

public class TransLaunchFullAdsActivity extends AppCompatActivity {

    /**
     * Registered as a field so it exists before the activity is started, as the result API
     * requires. Only RESULT_OK reruns routing, through onLaunchResult.
     */
    ActivityResultLauncher<Intent> mainLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            this::onLaunchResult
    );

    /**
     * Same contract as mainLauncher, but its callback reaches route through startRouting.
     */
    ActivityResultLauncher<Intent> unityLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            this::onUnityResult
    );

    /**
     * route fills these from the launching intent, but startScreen reads the extras again itself
     * rather than using these fields.
     */
    String clickType, clickValue;
    private String selectedUnit;
    private AdManager adManager;
    private String fullAdsType;
    private boolean isLaunchUnity;

    /**
     * Opens the main screen only when the ad type equals "Launch", ignoring case; for any other
     * type the activity just closes. requireNonNull throws if the ad manager was never fetched.
     */
    private void exitToMain() {
        Objects.requireNonNull(adManager);
        if ("Launch".equalsIgnoreCase(fullAdsType)) {
            startScreen(MainActivity.class);
        }
        finish();
    }

    private void onLaunchResult(ActivityResult result) {
        if (result.getResultCode() == RESULT_OK) {
            route();
        }
    }

    private void onUnityResult(ActivityResult result) {
        if (result.getResultCode() == RESULT_OK) {
            startRouting();
        }
    }

    private void startScreenWithExtras(Class<?> screenClass, String type, String value, String packageName) {
        startActivity(new Intent(this, screenClass)
                .putExtra("click_type", type)
                .putExtra("click_value", value)
                .putExtra("PackageName", packageName));
    }

    /**
     * The fields are refreshed only when both the intent and the ad manager exist; otherwise
     * fullAdsType keeps any earlier value.
     */
    private void route() {

        Intent intent = getIntent();
        if (intent != null && adManager != null) {
            clickType = intent.getStringExtra("click_type");
            clickValue = intent.getStringExtra("click_value");
            Objects.requireNonNull(adManager);
            fullAdsType = intent.getStringExtra("full_ads_type");
        }

        // Example: full_ads_type "Launch" with an interstitial ready ends in exitToMain, which
        // opens MainActivity. With none ready and isLaunchUnity true, UnityPlayerActivity opens
        // instead.
        if (fullAdsType != null && adManager != null) {
            if (InterstitialHelper.instance.isAdReady()) {
                exitToMain();
            } else {
                if (isLaunchUnity) {
                    startScreen(UnityPlayerActivity.class);
                } else {
                    startScreen(MainActivity.class);
                }

            }
            // Returning here keeps the splash fallback below from also starting.
            return;
        }
        // Without an ad type or ad manager, fall back to the splash screen
        Log.d("TAG", "openDashboard: 1234567");
              startActivity(new Intent(this, SplashActivity.class));
            finish();

    }

    private void startRouting() {
        route();
    }

    /**
     * Click extras are forwarded only when type and value are both non-null; PackageName may be
     * null. In every other case, and on any exception from the first start, an interstitial is
     * preloaded and only selectedUnit is passed on.
     */
    private void startScreen(Class<?> screenClass) {
        Log.d("TAG", "startDashboard: "+screenClass.getName());
        Intent intent = getIntent();
        String type = intent.getStringExtra("click_type");
        String value = intent.getStringExtra("click_value");
        String packageName = intent.getStringExtra("PackageName");
        try {
            if (type != null && value != null) {
                startScreenWithExtras(screenClass, type, value, packageName);
            } else {
                    InterstitialHelper.instance.loadAd();
                startActivity(new Intent(this, screenClass).putExtra("selectedUnit", selectedUnit));
            }
        } catch (Exception exception) {
                InterstitialHelper.instance.loadAd();
            startActivity(new Intent(this, screenClass).putExtra("selectedUnit", selectedUnit));
        }
        finish();
    }

    /**
     * Back skips the default handler; exitToMain decides the next screen and finishes.
     */
    @Override
    public void onBackPressed() {
        exitToMain();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.trans_full_ads_activity);
        adManager = AdManager.getInstance();
        // Read before routing starts, because route chooses between Unity and the main screen from
        // it.
        isLaunchUnity = getIntent().getBooleanExtra("isLaunchUnity", false);
        selectedUnit = getIntent().getStringExtra("selectedUnit");
        System.out.println("TransLaunchFullAdsActivity.onCreate sglkjsdfhkgld "+new LanguageHelper(this).getLanguage());
        startRouting();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

}
