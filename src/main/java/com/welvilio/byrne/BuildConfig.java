package com.welvilio.byrne;

public final class BuildConfig {
  public static final boolean DEBUG = true;
}
