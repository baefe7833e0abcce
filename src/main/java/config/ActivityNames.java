package config;

import android.content.Context;

import com.galrifen.ruler.measuretools.photoruler.measurement.arplan.measure.ARMeter.tapemeasure.ruler.heightmeasure.arruler.measuring.activity.MainActivity;
import com.galrifen.ruler.measuretools.photoruler.measurement.arplan.measure.ARMeter.tapemeasure.ruler.heightmeasure.arruler.measuring.activity.SplashActivity;

/**
 * This app's screens that take a forwarded click (click_type, click_value, PackageName): the
 * fallback starts the app from its launcher, the primary opens the dashboard directly.
 */
public class ActivityNames {

    public ActivityNames(Context context) {
    }

    public String getPrimaryActivityName() {
        return MainActivity.class.getName();
    }

    public String getFallbackActivityName() {
        return SplashActivity.class.getName();
    }
}
