/*
 * Matches an image row by goods id joined to file name. This is the same key saveGoodsInfo stores
 * in validGoodsImages, for example "G1" and "a.png" give "G1a.png".
 */
package jp.pritedor.tour.data.repository.impl;

import io.reactivex.functions.Predicate;

import java.util.Objects;

import jp.pritedor.tour.data.dao.GoodsImage;

final class ItemKeyPredicate implements Predicate<GoodsImage> {
    private final String itemKey;

    ItemKeyPredicate(String itemKey) {
        this.itemKey = itemKey;
    }

    @Override
    public final boolean test(GoodsImage goodsImage) {
        String keyToBeChecked = goodsImage.goodsId + goodsImage.imageFileName;

        return Objects.equals(keyToBeChecked, itemKey);
    }

}
