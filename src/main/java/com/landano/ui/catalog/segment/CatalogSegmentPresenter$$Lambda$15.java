/*
 * Wraps a CatalogSegmentView as an RxJava Action1 that passes each emitted Boolean to
 * toggleLoading. A non-Boolean value fails the cast, and null fails the unboxing.
 */
package com.landano.ui.catalog.segment;

import rx.functions.Action1;

final class CatalogSegmentPresenter$$Lambda$15 implements Action1 {
    private final CatalogSegmentView view;

    private CatalogSegmentPresenter$$Lambda$15(CatalogSegmentView catalogSegmentView) {
        this.view = catalogSegmentView;
    }

    static Action1 get$Lambda(CatalogSegmentView catalogSegmentView) {
        return new CatalogSegmentPresenter$$Lambda$15(catalogSegmentView);
    }

    public void call(Object obj) {
        this.view.toggleLoading(((Boolean) obj).booleanValue());
    }
}
