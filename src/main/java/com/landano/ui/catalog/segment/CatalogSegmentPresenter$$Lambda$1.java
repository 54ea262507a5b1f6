/*
 * Wraps a CatalogSegmentView as an RxJava Action1 that forwards each emitted Boolean to
 * toggleContentPadding. A null emission throws when unboxed.
 */
package com.landano.ui.catalog.segment;

import rx.functions.Action1;

final class CatalogSegmentPresenter$$Lambda$1 implements Action1 {
    private final CatalogSegmentView view;

    private CatalogSegmentPresenter$$Lambda$1(CatalogSegmentView catalogSegmentView) {
        this.view = catalogSegmentView;
    }

    static Action1 get$Lambda(CatalogSegmentView catalogSegmentView) {
        return new CatalogSegmentPresenter$$Lambda$1(catalogSegmentView);
    }

    public void call(Object obj) {
        this.view.toggleContentPadding(((Boolean) obj).booleanValue());
    }
}
