/*
 * Dagger factory that returns a new ScanDocumentHelper on each get. create always hands back the
 * one shared factory instance.
 */
package com.landano.ui.checkout.scan_id;

import dagger.internal.Factory;

public final class ScanDocumentHelper_Factory implements Factory<ScanDocumentHelper> {
  private static final ScanDocumentHelper_Factory INSTANCE = new ScanDocumentHelper_Factory();

  @Override
  public ScanDocumentHelper get() {
    return new ScanDocumentHelper();
  }

  public static ScanDocumentHelper_Factory create() {
    return INSTANCE;
  }
}
