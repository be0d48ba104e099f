/*
 * Exercises the Orma-backed AppDatabase directly, with no screens involved. Rows written through
 * one builder are read back through a second builder on the same application. QR goods are
 * filtered by their QR code id and deleted by row id. The news query is checked to sort by insert
 * date in descending order and to apply a limit.
 */
package jp.pritedor.tour.data.dao;

import com.github.gfx.android.orma.Inserter;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;


import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.List;

import jp.pritedor.tour.data.response.InformationResponse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppDatabaseTest {

    @Test
    public void storesAndReadsBackQrCodeWithItsGoods() {
        AppDatabase database = AppDatabase.builder(RuntimeEnvironment.getApplication()).build();

        QrCodeInfo qrCode = new QrCodeInfo("QR-1", "C1_1.png", "V1");
        qrCode.id = 1;
        qrCode.description = "C1";
        database.insert(qrCode);
        database.qrCodeGoodsInsert().execute(new QrCodeGoods(2, qrCode.id, "G1"));
        database.qrCodeGoodsInsert().execute(new QrCodeGoods(1, qrCode.id, "G2"));
        // A goods row for QR code id 2 is also stored. The later count of 2 for code 1 therefore
        // shows that byQrCodeId leaves other codes' rows out.
        database.qrCodeGoodsInsert().execute(new QrCodeGoods(5, 2, "G1"));

        // a second build opens the same database file
        AppDatabase reopened = AppDatabase.builder(RuntimeEnvironment.getApplication()).build();
        QrCodeInfo read = reopened.qrCodeQuery().bySalesVenueId("V1").value();
        assertEquals(1, read.id);
        assertEquals("QR-1", read.code);
        assertEquals("C1_1.png", read.title);
        assertEquals("C1", read.description);
        // A venue with no stored code reads back as null through valueOrNull.
        assertNull(reopened.qrCodeQuery().bySalesVenueId("V2").valueOrNull());

        List<QrCodeGoods> goods = reopened.qrCodeGoodsQuery().byQrCodeId(read.id).toList();
        assertEquals(2, goods.size());
        // G1 went in first with count 2 and G2 second with count 1. The assertions expect the rows
        // back in that order.
        assertEquals("G1", goods.get(0).goodsId);
        assertEquals(2, goods.get(0).count);
        assertEquals("G2", goods.get(1).goodsId);
        assertEquals(1, goods.get(1).count);
        // Deleting by row id reports one row removed, which leaves a single goods row for the
        // code.
        assertEquals(1, reopened.qrCodeGoodsDelete().whereId(goods.get(1).id).execute());
        assertEquals(1, reopened.qrCodeGoodsQuery().byQrCodeId(read.id).count());
    }

    @Test
    public void newsQueryGivesTheNewestFirstUpToTheLimit() {
        AppDatabase database = AppDatabase.builder(RuntimeEnvironment.getApplication()).build();
        // Insert dates go in as 100, 300, 200, out of order. The descending sort with limit 2 must
        // give 300 then 200 and drop 100.
        for (Information information : Information.fromRows(Arrays.asList(
                news("N1", 100), news("N2", 300), news("N3", 200)))) {
            // Each converted row goes in through an Inserter built on the raw database with
            // InformationDao.INSTANCE.
            new Inserter<>(database.database, InformationDao.INSTANCE).execute(information);
        }

        List<Information> newest = database.informationQuery().orderByInsertDateDesc().limit(2L).toList();
        assertEquals(2, newest.size());
        assertEquals(300, newest.get(0).insertDate);
        assertEquals(200, newest.get(1).insertDate);
    }

    /**
     * Builds a response item with only the id, message and insert date set. The message is derived
     * from the id, so N1 gets "message N1".
     */
    private static InformationResponse.Information news(String id, long insertDate) {
        InformationResponse.Information information = new InformationResponse.Information();
        information.informationId = id;
        information.message = "message " + id;
        information.insertDate = insertDate;
        return information;
    }
}
