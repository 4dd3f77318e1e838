package com.facebook.ads;

import unnamed.za;

/**
 * Holds the config handed to the views built by q.
 */
public class r {

  private za a;

  public r() {
      a = new za();
  }

  r(za config) {
      this.a = config;
  }

  za a() {
    return a;
  }
}
