package jp.pritedor.tour.data.dao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;

import org.robolectric.RuntimeEnvironment;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AppDatabaseTest {

    @Test
    public void storesAndReadsBackQrCodeWithItsGoods() {
        AppDatabase database = AppDatabase.builder(RuntimeEnvironment.getApplication()).build();

        QrCodeInfo qrCode = new QrCodeInfo("QR-1", "C1_1.png", "V1");
        qrCode.id = 1;
        qrCode.description = "C1";
        database.insert(qrCode);
        database.qrCodeGoodsInsert().a(new QrCodeGoods(2, qrCode.id, "G1"));
        database.qrCodeGoodsInsert().a(new QrCodeGoods(1, qrCode.id, "G2"));
        database.qrCodeGoodsInsert().a(new QrCodeGoods(5, 2, "G1"));

        // a second build opens the same database file
        AppDatabase reopened = AppDatabase.builder(RuntimeEnvironment.getApplication()).build();
        QrCodeInfo read = reopened.newQuery().bySalesVenueId("V1").j();
        assertEquals(1, read.id);
        assertEquals("QR-1", read.code);
        assertEquals("C1_1.png", read.title);
        assertEquals("C1", read.description);
        assertNull(reopened.newQuery().bySalesVenueId("V2").i());

        List<QrCodeGoods> goods = reopened.receiptQuery().byQrCodeId(read.id).l();
        assertEquals(2, goods.size());
        assertEquals("G1", goods.get(0).goodsId);
        assertEquals(2, goods.get(0).count);
        assertEquals("G2", goods.get(1).goodsId);
        assertEquals(1, goods.get(1).count);
        assertEquals(1, reopened.receiptUpdate().whereId(goods.get(1).id).a());
        assertEquals(1, reopened.receiptQuery().byQrCodeId(read.id).count());
    }
}
