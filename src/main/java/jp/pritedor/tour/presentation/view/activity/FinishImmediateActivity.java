package jp.pritedor.tour.presentation.view.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import jp.pritedor.tour.GoodsApplication;
import jp.pritedor.tour.event.SessionEvent;
import jp.pritedor.tour.data.api.SessionInfo;
import jp.pritedor.tour.news.R;

/**
 * Has no lasting UI. It turns the intent extras into a SessionInfo, posts it as a
 * SessionEvent and finishes at once.
 */
public class FinishImmediateActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_finish_immediate);

        // A missing type defaults to 0. Missing string extras become null.
        int type = getIntent().getIntExtra("type", 0);
        String message = getIntent().getStringExtra("message");
        String salesScheduleId = getIntent().getStringExtra("sales_schedule_id");
        String goodsId = getIntent().getStringExtra("goods_id");

        SessionInfo record = new SessionInfo(type, message, message, salesScheduleId, goodsId);

        // 通知を流す
        GoodsApplication.getInstance().post(new SessionEvent(record));
        finish();
    }
}
