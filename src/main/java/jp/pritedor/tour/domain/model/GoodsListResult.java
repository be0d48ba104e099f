/*
 * Mutable holder with no constructor: every field starts null and is filled after creation. It
 * bundles a venue's goods rows, their categories and images, the stage record, and the edited QR
 * code with its goods, so check resultCode before reading any list.
 */
package jp.pritedor.tour.domain.model;

import java.util.List;

import jp.pritedor.tour.data.dao.AppInformationRecord;
import jp.pritedor.tour.data.dao.Area;
import jp.pritedor.tour.data.dao.GoodsCategoryEntity;
import jp.pritedor.tour.data.dao.GoodsImage;
import jp.pritedor.tour.data.dao.QrCodeGoods;
import jp.pritedor.tour.data.dao.QrCodeInfo;
import jp.pritedor.tour.definition.Definitions.ResultCode;

/**
 * The goods of one sales venue with their categories and images, the concert stage, and the QR
 * code being edited with its goods.
 */
public final class GoodsListResult {
    public ResultCode resultCode;
    public List<Area> areas;
    public List<GoodsCategoryEntity> categories;
    public AppInformationRecord info;
    public QrCodeInfo qrCodeInfo;
    public List<QrCodeGoods> qrCodeGoods;
    public List<GoodsImage> images;
}
