package engine.app;

import android.app.Application;

/** Base application of the ad engine: a plain Application that subclasses extend. */
public class EngineAppApplication extends Application {
}
