package com.meldaren.messagess6edge;

public final class BuildConfig {
  public static final boolean DEBUG = false;
}
