package jp.pritedor.tour.data.repository.impl;

import jp.pritedor.tour.data.dao.QrCodeGoods;

final class HasPhotoFilter implements a.a.d.i {
    static final a.a.d.i INSTANCE = new HasPhotoFilter();

    private HasPhotoFilter() {
    }

    @Override
    public final boolean b(Object x) {
        // Keeps only goods with a count of at least one. Zero or negative counts are dropped.
        QrCodeGoods source = (QrCodeGoods) x;
        return source.count > 0;
    }
}
