/*
 * Dagger factory whose get() builds a new decoration each call, while create() always returns the
 * one stateless factory instance.
 */
package com.landano.ui.catalog.segment;

import dagger.internal.Factory;

public final class PhotoCategoriesItemDecoration_Factory implements Factory<PhotoCategoriesItemDecoration> {
  private static final PhotoCategoriesItemDecoration_Factory INSTANCE = new PhotoCategoriesItemDecoration_Factory();

  @Override
  public PhotoCategoriesItemDecoration get() {
    return new PhotoCategoriesItemDecoration();
  }

  public static PhotoCategoriesItemDecoration_Factory create() {
    return INSTANCE;
  }
}
