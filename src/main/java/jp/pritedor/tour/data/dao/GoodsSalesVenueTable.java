package jp.pritedor.tour.data.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.b.a.a.a.b_2;
import com.b.a.a.a.h;

import java.util.Arrays;
import java.util.List;

/**
 * Maps GoodsSalesVenue objects to their SQLite table, which has an extra index on
 * concert_stage_id.
 */
public final class GoodsSalesVenueTable implements h {
    public static final GoodsSalesVenueTable INSTANCE = com.b.a.a.a.c.c.a(new GoodsSalesVenueTable());
    private final String alias = null;

    public final b_2<GoodsSalesVenue, String> venueId = new b_2<GoodsSalesVenue, String>(this, "sales_venue_id", String.class, "TEXT", b_2.a) {
    };
    public final b_2<GoodsSalesVenue, String> name = new b_2<GoodsSalesVenue, String>(this, "name", String.class, "TEXT", b_2.d) {
    };
    public final b_2<GoodsSalesVenue, String> concertStageId = new b_2<GoodsSalesVenue, String>(this, "concert_stage_id", String.class, "TEXT", b_2.e) {
    };
    /**
     * Order must match the CREATE TABLE, the INSERT placeholders and cursor indexes 0 to 2; the
     * primary key comes last.
     */
    private final String[] columns = {name.b(), concertStageId.b(), venueId.b()};

    @Override
    public final Object a(Cursor cursor) {
        GoodsSalesVenue model = new GoodsSalesVenue();
        // Only name may be NULL; the other two columns are read directly.
        model.name = (cursor.isNull(0) ? null : cursor.getString(0));
        model.concertStageId = cursor.getString(1);
        model.id = cursor.getString(2);
        return model;
    }

    @Override
    public final void a(SQLiteStatement sqLiteStatement, Object obj, boolean z) {
        GoodsSalesVenue goodsSalesVenue = (GoodsSalesVenue) obj;
        if (goodsSalesVenue.name != null) {
            sqLiteStatement.bindString(1, goodsSalesVenue.name);
        } else {
            sqLiteStatement.bindNull(1);
        }
        // concertStageId and id must be non-null; bindString rejects null.
        sqLiteStatement.bindString(2, goodsSalesVenue.concertStageId);
        sqLiteStatement.bindString(3, goodsSalesVenue.id);
    }

    @Override
    public final Object[] a(Object obj, boolean z) {
        GoodsSalesVenue goodsSalesVenue = (GoodsSalesVenue) obj;
        Object[] objArr = new Object[3];
        if (goodsSalesVenue.name != null) {
            objArr[0] = goodsSalesVenue.name;
        }
        // Required columns throw IllegalArgumentException instead of putting null into a NOT NULL
        // column.
        if (goodsSalesVenue.concertStageId == null) {
            throw new IllegalArgumentException("GoodsSalesVenue.concertStageId must not be null, or use @Nullable to declare it as NULL");
        }
        objArr[1] = goodsSalesVenue.concertStageId;
        if (goodsSalesVenue.id == null) {
            throw new IllegalArgumentException("GoodsSalesVenue.id must not be null, or use @Nullable to declare it as NULL");
        }
        objArr[2] = goodsSalesVenue.id;
        return objArr;
    }

    @Override
    public final String[] f() {
        return this.columns;
    }

    @Override
    public final Class<GoodsSalesVenue> a() {
        return GoodsSalesVenue.class;
    }

    @Override
    public final String b() {
        return "GoodsSalesVenue";
    }

    @Override
    public final String c() {
        return "`GoodsSalesVenue`";
    }

    @Override
    public final String d() {
        if (this.alias != null) {
            return "`" + this.alias + "`";
        }
        return null;
    }

    @Override
    public final String e() {
        return "`GoodsSalesVenue`";
    }

    @Override
    public final String g() {
        return "CREATE TABLE `GoodsSalesVenue` (`name` TEXT , `concert_stage_id` TEXT NOT NULL, `sales_venue_id` TEXT PRIMARY KEY)";
    }

    @Override
    public final String h() {
        return "INSERT INTO `GoodsSalesVenue` (`name`,`concert_stage_id`,`sales_venue_id`) VALUES (?,?,?)";
    }

    @Override
    public final List<String> i() {
        // Index on concert_stage_id, the column that concertStageIdEquals filters on.
        return Arrays.asList(new String[]{"CREATE INDEX `index_concert_stage_id_on_GoodsSalesVenue` ON `GoodsSalesVenue` (`concert_stage_id`)"});
    }

    public GoodsSalesVenueTable() {
        this((byte) 0);
    }

    private GoodsSalesVenueTable(byte ignored) {
    }
}
