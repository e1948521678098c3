/*
 * Splash screen that loads the app's fixed settings into the MyApplication singleton, may preload
 * an interstitial ad, and then opens DailyActivity. onCreate posts message 0 to mHandler; message
 * 0 stores the settings and chains to message 1, where a launch counter in shared preferences
 * decides whether to load the ad. Tapping the view calls onViewQuote, which shows a blocking
 * progress dialog and schedules message 2 as a five-second fallback to DailyActivity. When an ad
 * opens, that fallback is cancelled and onAdClosed navigates instead. IsSubscriptionDone, read
 * once in onCreate, blocks every ad display.
 */
package com.welvilio.byrne;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.dailypedia.DailyActivity;
import com.dailypedia.MyApplication;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class Splash extends Activity {

	private final String MasterName = "Welvilio Byrne says";
	private String dataBaseName = "rhondadaily";
	private final String about_master = "For years Welvilio Byrne has spoken to a worldwide audience on timeless issues such as meditation, freedom, love, happiness, and enlightenment.";
	private final String adUnitId = "YOUR_BANNER_AD_UNIT_ID";
	private String top_title = "Welvilio Byrne says";
	public static final String FB_APP_ID = "YOUR_FACEBOOK_APP_ID";
	private int[] masterImageAray = { R.drawable.daily, R.drawable.daily2,
			R.drawable.daily3, R.drawable.daily4 };
	private int app_icon = R.drawable.launch_icon;
	private int ringtone_file = R.raw.chinese_music;
	private String rate_googlePLay_msg = "Rate Welvilio Byrne Daily now on Google Play Store.";
	private String share_msg = "Share Welvilio Byrne Daily with your fellow devotees!";
	private boolean isBackPressed = false;
	private boolean isHasCategory = false;
	private final String adUnitFscreen = "YOUR_INTERSTITIAL_AD_UNIT_ID";
	private boolean isNextActvityCalled;
	private boolean IsSubscriptionDone;

	// ..... in app purchase Data
	private String base64EncodedPublicKey = "YOUR_BASE64_ENCODED_PUBLIC_KEY";
	private String inApp_productId = "make_ad_free_welvilio";

	// ...... in app purchase data end

	// .... interstitial ad add
	private InterstitialAd interstitial;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.splash);

		// Read only here, so a subscription change made elsewhere while this screen is open is not
		// seen.
		IsSubscriptionDone = MyApplication.getInstance().getSharedPreferences()
				.getBoolean("IsSubscriptionDone", false);
		mHandler.sendEmptyMessageDelayed(0, 100);

	}



	public static String getFB_APP_ID() {
		return FB_APP_ID;
	}

	@Override
	protected void onUserLeaveHint() {
		super.onUserLeaveHint();
		displayToast("onUserLeaveHint");
		cancelProgressBar();
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	public void onViewQuote(View v) {

		// Message 2 is the timed fallback: if nothing cancels it within 5000 ms, it closes the
		// dialog and opens DailyActivity.
		mHandler.sendEmptyMessageDelayed(2, 5000);
		progressBar();

		// interstitial stays null unless message 1 loaded it, so on the first launch, or for
		// subscribers, only the timeout moves on.
		if (interstitial != null) {
			if (interstitial.isLoaded()) {
				if (!IsSubscriptionDone)
					interstitial.show();
			}
		}
	}

	private void progressBar() {
		// The dialog also acts as a flag: onAdLoaded shows the ad only while mProgressDialog is
		// non-null, which means after the user has tapped.
		mProgressDialog = ProgressDialog.show(this, "", "", true);
		mProgressDialog.setCancelable(false);
		mProgressDialog.setCanceledOnTouchOutside(false);
	}

	private void cancelProgressBar() {
		try {
			if (mProgressDialog != null) {
				mProgressDialog.dismiss();
				mProgressDialog = null;
			}

			// Removing pending message 2 stops the timed navigation, so leaving the app,
			// destroying the activity or opening an ad all cancel it.
			mHandler.removeMessages(2);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private ProgressDialog mProgressDialog = null;

	Handler mHandler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 0:

				try {

					// Joins the drawable ids, each followed by a comma; for example, ids 10, 11,
					// 12 and 13 give "10,11,12,13,".
					StringBuffer imageName = new StringBuffer();

					for (int i = 0, length = masterImageAray.length; i < length; i++) {
						imageName.append(masterImageAray[i] + ",");
					}
					MyApplication myApplication = MyApplication.getInstance();
					myApplication.setDataBaseName_db(dataBaseName);
					myApplication.setAdUnitId(adUnitId);
					// Extra data applied
					myApplication.setMastername(MasterName);
					myApplication.setAbout_master(about_master);
					myApplication.setHasCategory(isHasCategory);
					myApplication.setApp_icon(app_icon);
					myApplication.setTop_title(top_title);
					myApplication.setMusic_raw(ringtone_file);
					myApplication.setMasterImgNames(imageName.toString());
					MyApplication.getInstance().setFBAppID(
							Splash.getFB_APP_ID());
					myApplication
							.setRateGooglePlay_msg(rate_googlePLay_msg);
					myApplication.setShare_msg(share_msg);
					myApplication.setArrow_left_image(R.drawable.arrow_left);
					myApplication.setArrow_right_image(R.drawable.arrow_right);

					// ..... set in app purchase values

					myApplication.setIn_app_billPublicKey(base64EncodedPublicKey);
					myApplication.setIn_app_productsId(inApp_productId);

				} catch (Exception e) {
					Log.e("", "exception :" + e);
					e.printStackTrace();
				}
				// This is sent even if storing the settings threw, so the ad decision always
				// follows.
				mHandler.sendEmptyMessageDelayed(1, 0);
				break;

			case 1:
				// The counter defaults to 1 when absent. On the first launch, 1 is not above 1, so
				// 2 is stored. Later launches read 2 and, unless subscribed, load the ad. A
				// subscriber's counter stays at 2 and nothing is loaded.
				int isShowFSAd = MyApplication.getInstance()
						.getSharedPreferences().getInt("isShowFulScreenAd", 1);
				if (!IsSubscriptionDone && isShowFSAd > 1) {
					disFullScreenAd();
				} else {
					// The interstitial is only loaded from the second launch on
					if (isShowFSAd < 2) {
						MyApplication.getInstance().getEditor()
								.putInt("isShowFulScreenAd", ++isShowFSAd);
						MyApplication.getInstance().getEditor().commit();
					}
				}
				break;

			case 2:
				cancelProgressBar();

				displayToast("Load Next Screen: " + isNextActvityCalled);

				isNextActvityCalled = true;
				Intent intent = new Intent(Splash.this, DailyActivity.class);
				// With finish(), the splash does not stay on the back stack under DailyActivity.
				intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(intent);
				finish();
				break;
			default:
				break;
			}
		};
	};

	// Back is ignored on the splash screen
	@Override
	public void onBackPressed() {

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		isNextActvityCalled = true;
		cancelProgressBar();
	}

	private void disFullScreenAd() {
		interstitial = new InterstitialAd(this);
		interstitial.setAdUnitId(adUnitFscreen);

		AdRequest adRequest = new AdRequest.Builder().build();
		interstitial.loadAd(adRequest);

		interstitial.setAdListener(new AdListener() {

			@Override
			public void onAdLoaded() {
				displayToast("onAdLoaded");

				// If the user has not tapped yet, the loaded ad waits for onViewQuote to show it.
				// Cancelling first removes message 2, so the timeout cannot navigate while the ad
				// is on screen.
				if (!IsSubscriptionDone)
					if (mProgressDialog != null) {
						cancelProgressBar();
						interstitial.show();
					}
			}

			@Override
			public void onAdClosed() {

				super.onAdClosed();

				// This is the navigation path whenever opening the ad removed the timeout.
				isNextActvityCalled = true;

				Intent intent = new Intent(Splash.this, DailyActivity.class);
				intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(intent);
				finish();
				displayToast("onAdClosed " + isNextActvityCalled);
			}

			@Override
			public void onAdLeftApplication() {
				displayToast("onAdLeftApplication");

				super.onAdLeftApplication();
			}

			@Override
			public void onAdOpened() {
				displayToast("onAdOpened");

				// This covers an ad shown directly by onViewQuote: opening it removes the pending
				// timeout, so navigation waits for onAdClosed.
				cancelProgressBar();
				super.onAdOpened();
			}

		});

	}

	private void displayToast(String string) {
		Toast.makeText(this, string, Toast.LENGTH_SHORT).show();
	}
}
