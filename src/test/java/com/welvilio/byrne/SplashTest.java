/*
 * Drives the Splash launcher activity under Robolectric and checks how it fills MyApplication,
 * counts launches to decide on a full-screen ad, and reaches DailyActivity. The checks go through
 * its views, toasts and preferences. Main-looper time is moved by hand, so delayed work runs only
 * inside waitMs. Each test starts from a fresh application.
 */
package com.welvilio.byrne;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.dailypedia.DailyActivity;
import com.dailypedia.MyApplication;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SplashTest {

	private ActivityController<Splash> controller;
	private Splash splash;

	private void launch() {
		Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage("com.welvilio.byrne");
		// setup runs create, start, resume and makes the activity visible, so the button exists
		// when this returns.
		controller = Robolectric.buildActivity(Splash.class, launcher).setup();
		splash = controller.get();
	}

	private void waitMs(long ms) {
		// Runs every main-looper task that falls due within ms of fake time. Tasks posted for
		// later stay queued.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
	}

	private Button viewQuoteButton() {
		return (Button) ((ViewGroup) splash.findViewById(android.R.id.content)).getChildAt(0);
	}

	private void launchAndTapViewQuote() {
		launch();
		waitMs(100);
		viewQuoteButton().performClick();
	}

	private SharedPreferences preferences() {
		return MyApplication.getInstance().getSharedPreferences();
	}

	private Intent nextDailyScreen() {
		// This pops the started intent, so a later call sees only activities started after this
		// one.
		Intent next = shadowOf(splash).getNextStartedActivity();
		assertEquals(DailyActivity.class.getName(), next.getComponent().getClassName());
		return next;
	}

	@Test
	public void startCreatesTheApplicationAndShowsTheSplash() {
		launch();
		assertTrue(splash.getIntent().hasCategory(Intent.CATEGORY_LAUNCHER));
		assertSame(RuntimeEnvironment.getApplication(), MyApplication.getInstance());
		assertEquals("View quote", viewQuoteButton().getText().toString());
	}

	@Test
	public void settingsReachTheApplication100MsAfterCreate() {
		launch();
		waitMs(100);
		MyApplication app = MyApplication.getInstance();
		assertEquals("Welvilio Byrne says", app.getTop_title());
		assertEquals(R.drawable.daily + "," + R.drawable.daily2 + "," + R.drawable.daily3 + ","
				+ R.drawable.daily4 + ",", app.getMasterImgNames());
	}

	@Test
	public void firstLaunchStoresTheCounterAndTheNextLoadsTheAdUnlessSubscribed() {
		launch();
		waitMs(100);
		// The default of 1 would mean nothing was written. Reading 2 after one launch, with no ad
		// loaded, shows that the first launch only stores the counter.
		assertEquals(2, preferences().getInt("isShowFulScreenAd", 1));
		assertFalse(ShadowToast.showedToast("onAdLoaded"));
		launch();
		waitMs(100);
		assertTrue(ShadowToast.showedToast("onAdLoaded"));
		preferences().edit().putBoolean("IsSubscriptionDone", true).commit();
		ShadowToast.reset();
		launch();
		waitMs(100);
		assertFalse(ShadowToast.showedToast("onAdLoaded"));
	}

	@Test
	public void viewQuoteWaitsFiveSecondsBehindADialogThenOpensTheDailyScreen() {
		launchAndTapViewQuote();
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		assertFalse(shadowOf(dialog).isCancelable());
		// At 4900 ms the five-second timer has not fired. The next 100 ms reaches 5000, and then
		// it does.
		waitMs(4900);
		assertNull(shadowOf(splash).getNextStartedActivity());
		waitMs(100);
		assertTrue((nextDailyScreen().getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
		assertTrue(splash.isFinishing());
		assertFalse(dialog.isShowing());
		assertEquals("Load Next Screen: false", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void aLoadedAdShowsOnTapAndItsCloseOpensTheDailyScreen() {
		// Seeding the counter as if this were a second launch makes the ad load during the wait
		// before the tap.
		preferences().edit().putInt("isShowFulScreenAd", 2).commit();
		launchAndTapViewQuote();
		assertTrue(ShadowToast.showedToast("onAdOpened"));
		// The close is posted rather than called directly, so a zero-length idle is needed to run
		// it and start the next screen.
		waitMs(0);
		nextDailyScreen();
		assertTrue(splash.isFinishing());
		// Nothing else starts in the following five seconds, so closing the ad is the only
		// navigation.
		waitMs(5000);
		assertNull(shadowOf(splash).getNextStartedActivity());
	}

	@Test
	public void anAdThatLoadsWhileTheDialogIsUpShowsAtOnce() {
		preferences().edit().putInt("isShowFulScreenAd", 2).commit();
		launch();
		// With no idle before the tap, the posted load has not run yet. The ad shows once it loads
		// during the wait.
		viewQuoteButton().performClick();
		waitMs(100);
		assertTrue(ShadowToast.showedToast("onAdOpened"));
		nextDailyScreen();
	}

	@Test
	public void backIsIgnored() {
		launch();
		splash.onBackPressed();
		assertFalse(splash.isFinishing());
	}

	@Test
	public void leavingTheAppDropsTheDialogAndThePendingNavigation() {
		launchAndTapViewQuote();
		controller.userLeaving();
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
		waitMs(5000);
		assertNull(shadowOf(splash).getNextStartedActivity());
	}

	@Test
	public void theDailyScreenShowsWhatSplashSet() {
		launchAndTapViewQuote();
		waitMs(5000);
		DailyActivity daily = Robolectric.buildActivity(DailyActivity.class, nextDailyScreen()).setup().get();
		assertEquals("Welvilio Byrne says", daily.getTitle().toString());
		ImageView image = daily.findViewById(R.id.master_image);
		// daily is the first id in the list, so it is the drawable that DailyActivity sets.
		assertEquals(R.drawable.daily, shadowOf(image.getDrawable()).getCreatedFromResId());
		TextView about = daily.findViewById(R.id.about_master);
		assertTrue(about.getText().toString().startsWith("For years"));
	}
}
