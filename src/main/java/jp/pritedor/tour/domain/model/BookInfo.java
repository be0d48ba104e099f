/*
 * Mutable bag with no constructor, filled field by field after new BookInfo(). Every reference
 * starts null and modified starts false, so a field the loader never set reads as null. Check
 * resultCode before relying on the rest.
 */
package jp.pritedor.tour.domain.model;

import android.graphics.Bitmap;

import java.util.List;

import jp.pritedor.tour.data.dao.AppInformationRecord;
import jp.pritedor.tour.data.dao.Area;
import jp.pritedor.tour.data.dao.GoodsCategoryEntity;
import jp.pritedor.tour.data.dao.QrCodeGoods;
import jp.pritedor.tour.data.dao.QrCodeInfo;
import jp.pritedor.tour.definition.Definitions.ResultCode;

/**
 * A saved QR code with its goods, the goods rows, categories, concert stage and QR image.
 * modified is true when goods of the QR code were found gone or sold out and dropped.
 */
public final class BookInfo {
    public ResultCode resultCode;
    public QrCodeInfo qrCodeInfo;
    public List<GoodsCategoryEntity> categories;
    public List<QrCodeGoods> goods;
    public List<Area> areas;
    public AppInformationRecord informationRecord;
    public Bitmap bitmap;
    /**
     * Defaults to false, so a BookInfo that nobody flagged reports no dropped goods.
     */
    public boolean modified;
}
