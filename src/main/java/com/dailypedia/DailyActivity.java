/*
 * Shows the daily screen from values kept on the shared MyApplication object: its title, the first
 * image in a comma-separated list of drawable ids, and the about text.
 */
package com.dailypedia;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.welvilio.byrne.R;

/** The daily screen: what Splash set in MyApplication. */
public class DailyActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.daily);

		MyApplication myApplication = MyApplication.getInstance();
		setTitle(myApplication.getTop_title());
		// Only the first entry is used, and split drops trailing empty entries, so "12,34," gives
		// "12". That entry must be a decimal resource id for parseInt to read it.
		String firstImage = myApplication.getMasterImgNames().split(",")[0];
		((ImageView) findViewById(R.id.master_image)).setImageResource(Integer.parseInt(firstImage));
		((TextView) findViewById(R.id.about_master)).setText(myApplication.getAbout_master());
	}
}
