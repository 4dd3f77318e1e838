package com.facebook.ads;

import unnamed.InternalNativeAdViewAttributes;

/**
 * Holds the config handed to the views built by NativeAdView.
 */
public class NativeAdViewAttributes {

  private InternalNativeAdViewAttributes internalAttributes;

  public NativeAdViewAttributes() {
      internalAttributes = new InternalNativeAdViewAttributes();
  }

  NativeAdViewAttributes(InternalNativeAdViewAttributes config) {
      this.internalAttributes = config;
  }

  InternalNativeAdViewAttributes getInternalAttributes() {
    return internalAttributes;
  }
}
