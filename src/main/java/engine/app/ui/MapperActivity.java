/*
 * Routes an incoming click intent to one of two activities whose class names come from
 * ActivityNames, then closes itself without showing anything. onCreate checks the click_type and
 * click_value extras, then picks either the fallback target or forwardClick's primary target based
 * on click_value and from_inhouse. Both paths copy the same three extras into a new task that
 * clears the existing one.
 */
package engine.app.ui;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;

import config.ActivityNames;

public class MapperActivity extends Activity {

	private String primaryActivityName, fallbackActivityName;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// A transparent background keeps this routing activity from showing a visible window
		// before it finishes.
		getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

		ActivityNames activityNames = new ActivityNames(this);
		primaryActivityName = activityNames.getPrimaryActivityName();
		fallbackActivityName = activityNames.getFallbackActivityName();

		Intent intent = getIntent();
		String clickType = intent.getStringExtra("click_type");
		String clickValue = intent.getStringExtra("click_value");

		String isFromInhouse = intent.getStringExtra("from_inhouse");
		System.out.println("0643 key value " + clickValue + "  " + isFromInhouse);
		String packageName = intent.getStringExtra("PackageName");
		// If either extra is missing there is nothing to route, so the activity closes without
		// starting anything.
		if (clickType == null || clickValue == null) {
			this.finish();
			return;
		}
		// The fallback path is taken when click_value equals gcm_applaunch in any case, or when
		// from_inhouse is absent or anything but false; for example, from_inhouse FALSE with
		// click_value offer goes to forwardClick instead.
		if (clickValue.equalsIgnoreCase("gcm_applaunch") || isFromInhouse == null
				|| !isFromInhouse.equalsIgnoreCase("false")) {
			this.finish();
			if (fallbackActivityName == null) {
				return;
			}
			Intent intentInternal = new Intent();
			intentInternal.setClassName(this, fallbackActivityName);
			intentInternal.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			intentInternal.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
			intentInternal.putExtra("click_type", clickType);
			intentInternal.putExtra("click_value", clickValue);
			intentInternal.putExtra("PackageName", packageName);
			try {
				startActivity(intentInternal);
			} catch (ActivityNotFoundException e) {
				e.printStackTrace();
			}

		} else {
			forwardClick(clickType, clickValue, packageName);
		}

	}

	private void forwardClick(String clickType, String clickValue, String packageName) {
		if (primaryActivityName != null) {
			Intent intent = new Intent();
			intent.setClassName(this, primaryActivityName);
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
			intent.putExtra("click_type", clickType);
			intent.putExtra("click_value", clickValue);
			intent.putExtra("PackageName", packageName);
			try {
				startActivity(intent);
			} catch (ActivityNotFoundException e) {
				e.printStackTrace();
			}
		}
		this.finish();
	}
}
