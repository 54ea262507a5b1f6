/*
 * Supplies ArticleListAdapter to Dagger through one shared stateless factory, and each get call
 * builds a new adapter instead of reusing one.
 */
package com.landano.ui.support.faq_activity;

import dagger.internal.Factory;

public final class ArticleListAdapter_Factory implements Factory<ArticleListAdapter> {
  private static final ArticleListAdapter_Factory INSTANCE = new ArticleListAdapter_Factory();

  @Override
  public ArticleListAdapter get() {
    return new ArticleListAdapter();
  }

  public static ArticleListAdapter_Factory create() {
    return INSTANCE;
  }
}
