/*
 * Holds app-wide settings as plain fields on the single Application object, which callers reach
 * through a static reference set in onCreate. It also gives access to the package-named private
 * preferences through one shared editor. Values are filled through setters and read later by
 * screens such as DailyActivity, so a getter returns null or zero until its setter has run.
 */
package com.dailypedia;

import android.app.Application;
import android.content.SharedPreferences;

public class MyApplication extends Application {

	/**
	 * This is set only in onCreate, so getInstance returns null before Android has created the
	 * Application.
	 */
	private static MyApplication instance;
	/**
	 * Created by getEditor on first use and reused after that, so puts from different callers stay
	 * pending in one edit until it is committed or applied.
	 */
	private SharedPreferences.Editor editor;

	/**
	 * Many of these fields have only a setter here, and nothing in this class reads them.
	 */
	private String dataBaseName_db;
	private String adUnitId;
	private String mastername;
	private String about_master;
	private boolean hasCategory;
	private int app_icon;
	private String top_title;
	private int music_raw;
	/**
	 * Comma-separated drawable resource ids as decimal strings, ending with a trailing comma, for
	 * example "12,34,". DailyActivity parses only the first one.
	 */
	private String masterImgNames;
	private String fBAppID;
	private String rateGooglePlay_msg;
	private String share_msg;
	private int arrow_left_image;
	private int arrow_right_image;
	private String in_app_billPublicKey;
	private String in_app_productsId;

	@Override
	public void onCreate() {
		super.onCreate();
		// Android creates the Application before any activity's onCreate, so activities can rely
		// on this reference.
		instance = this;
	}

	public static MyApplication getInstance() {
		return instance;
	}

	public SharedPreferences getSharedPreferences() {
		// The package name is the file name and the mode is MODE_PRIVATE, so every caller gets the
		// same preference file.
		return getSharedPreferences(getPackageName(), MODE_PRIVATE);
	}

	// One editor for the app, so that a put and a later commit reach the same edit.
	public SharedPreferences.Editor getEditor() {
		if (editor == null)
			editor = getSharedPreferences().edit();
		return editor;
	}

	public void setDataBaseName_db(String dataBaseName_db) {
		this.dataBaseName_db = dataBaseName_db;
	}

	public void setAdUnitId(String adUnitId) {
		this.adUnitId = adUnitId;
	}

	public void setMastername(String mastername) {
		this.mastername = mastername;
	}

	public String getAbout_master() {
		return about_master;
	}

	public void setAbout_master(String about_master) {
		this.about_master = about_master;
	}

	public void setHasCategory(boolean hasCategory) {
		this.hasCategory = hasCategory;
	}

	public void setApp_icon(int app_icon) {
		this.app_icon = app_icon;
	}

	public String getTop_title() {
		return top_title;
	}

	public void setTop_title(String top_title) {
		this.top_title = top_title;
	}

	public void setMusic_raw(int music_raw) {
		this.music_raw = music_raw;
	}

	public String getMasterImgNames() {
		return masterImgNames;
	}

	public void setMasterImgNames(String masterImgNames) {
		this.masterImgNames = masterImgNames;
	}

	public void setFBAppID(String fBAppID) {
		this.fBAppID = fBAppID;
	}

	public void setRateGooglePlay_msg(String rateGooglePlay_msg) {
		this.rateGooglePlay_msg = rateGooglePlay_msg;
	}

	public void setShare_msg(String share_msg) {
		this.share_msg = share_msg;
	}

	public void setArrow_left_image(int arrow_left_image) {
		this.arrow_left_image = arrow_left_image;
	}

	public void setArrow_right_image(int arrow_right_image) {
		this.arrow_right_image = arrow_right_image;
	}

	public void setIn_app_billPublicKey(String in_app_billPublicKey) {
		this.in_app_billPublicKey = in_app_billPublicKey;
	}

	public void setIn_app_productsId(String in_app_productsId) {
		this.in_app_productsId = in_app_productsId;
	}
}
