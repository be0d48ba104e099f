/*
 * Shows one QR code with its goods list and redraws it whenever its data may have changed.
 * handleIntent reads the code id and the mode from the intent, sets up the action bar to match and
 * calls loadQrCode. loadQrCode fetches book info off the main thread and pushes the bitmap, list
 * data and colours into the view, the pager fragment and the presenter. Reloads are triggered by
 * request 1001 returning RESULT_OK, by a REFRESH event, by a sold-out session event and by a new
 * intent. While the screen is shown, the window brightness is forced to full and the subtitle
 * fades in and out.
 */
package jp.pritedor.tour.presentation.view.activity;

import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AlertDialog;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

import javax.inject.Inject;

import jp.pritedor.tour.GoodsApplication;
import jp.pritedor.tour.binding.QrCodeDetailBinding;
import jp.pritedor.tour.data.dao.AppInformationRecord;
import jp.pritedor.tour.definition.AppUtils;
import jp.pritedor.tour.definition.Definitions;
import jp.pritedor.tour.event.ButtonEvent;
import jp.pritedor.tour.event.EventBus;
import jp.pritedor.tour.event.NavigateEvent;
import jp.pritedor.tour.domain.event.RefreshEvent;
import jp.pritedor.tour.event.SelectEvent;
import jp.pritedor.tour.event.SessionEvent;
import jp.pritedor.tour.event.TypedEvent;
import jp.pritedor.tour.news.R;
import jp.pritedor.tour.presentation.view.fragment.QrCodePagerFragment;
import jp.pritedor.tour.presentation.detail.ActionBarViewModel;
import jp.pritedor.tour.presentation.detail.QRCodeDetailScreen;

public class QRCodeDetailActivity extends BaseActivity {

    /**
     * Extra keys written by the static create methods and read by handleIntent.
     */
    private static final String KEY_QR_CODE_ID = "KEY_QR_CODE_ID";
    /*QRデータのモード判定*/
    private static final String KEY_MODE = "KEY_MODE";
    /**
     * When true, handleIntent skips the dialog it otherwise shows in non-KEY_MODE launches.
     */
    private static final String KEY_NOTI_MODE = "KEY_NOTI_MODE";

    @Inject
    QRCodeDetailScreen qrCodeDetailPresenter;

    @Inject
    ActionBarViewModel activityViewModel;

    /**
     * Set by handleIntent and reused by every reload; it is -1 when the intent carries no id.
     */
    long qrCodeId;

    private QrCodePagerFragment listFragment;
    private QrCodeDetailBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_qr_code_detail);

        GoodsApplication.getInstance().component.inject(this);

        disposables.add(qrCodeDetailPresenter);

        // バインディングのセットとフラグメントの配置
        binding.setViewModel(qrCodeDetailPresenter);
        // The fragment is committed asynchronously; its binding is only used later, inside
        // loadQrCode's result callback.
        listFragment = new QrCodePagerFragment();
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.list, listFragment);
        transaction.commit();
        binding.setModel(activityViewModel);

        // SelectEvents from the presenter go to QRCodeDetailResultConsumer.
        disposables.add(qrCodeDetailPresenter.navigator.observe(SelectEvent.class)
                .subscribe(new QRCodeDetailResultConsumer(this)));

        //QR画面からの飛び先intentの設定
        disposables.add(qrCodeDetailPresenter.navigator
                .observe(NavigateEvent.class)
                .subscribe(event -> { navigateTo(event.screen); }));

        // TypedEvents are observed but handed to a consumer that does nothing with them.
        disposables.add(qrCodeDetailPresenter.navigator.observe(TypedEvent.class).subscribe(NoOpConsumer.INSTANCE));

        // The subscription is made on the io scheduler, but events are delivered on the main
        // thread, so the handler can touch views.
        disposables.add(activityViewModel.navigator
                .observe(ButtonEvent.class)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new QRCodeDetailEventHandler(this)));

        // handleIntent ends by calling loadQrCode, so this call also triggers the first load.
        handleIntent(getIntent());
        //画面の輝度を最大にする
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // screenBrightness ranges from 0 to 1, and the override applies only to this window.
        lp.screenBrightness = 1.0f;
        getWindow().setAttributes(lp);

        // Fades from fully opaque to transparent over 2500 ms; with REVERSE and INFINITE it then
        // fades back in, and the cycle repeats for as long as the view animates.
        Animation alpha = new AlphaAnimation(1.0f, 0.0f);
        alpha.setDuration(2500L);
        alpha.setRepeatMode(Animation.REVERSE);
        alpha.setRepeatCount(Animation.INFINITE);
        binding.listSubtitle.startAnimation(alpha);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any other request code, or a result other than RESULT_OK, leaves the screen as it is.
        if (requestCode == 1001 && resultCode == RESULT_OK) {
            //結果がOKの場合QRデータの再読込を行う
            loadQrCode(qrCodeId, false, null);
        }
    }

    /**
     * QRコードデータの描画
     *
     * @param qrCodeId         QRコードID
     * @param fromSoldOutEvent 売切イベントからの呼び出しかどうか
     * @param goodsName        売切となった商品名
     */
    private void loadQrCode(long qrCodeId, boolean fromSoldOutEvent, String goodsName) {
        // The dialog is closed first thing in the success callback; errors go to
        // QRCodeDetailLoadAction.
        showLoading();

        disposables.add(qrCodeDetailPresenter.mapPresenter.loadBookInfo(qrCodeId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    progressDialog.dismiss();

                    // A non-Success code shows the default error and draws nothing.
                    if (result.resultCode == Definitions.ResultCode.Success) {
                        //売切の状態判定
                        if (result.modified) {
                            // With fromSoldOutEvent the message names the goods passed in;
                            // otherwise a general sold-out message is shown. In both cases the
                            // content is still redrawn below.
                            if (fromSoldOutEvent) {
                                AppUtils.joinItemNames(result.areas);
                                showMessage("", getResources().getString(R.string.qr_soldout_message, goodsName));
                            } else {
                                showMessage("", getResources().getString(R.string.qr_soldout_goods));
                            }
                        }

                        //コンテンツの情報描画
                        binding.qrImage.setImageBitmap(result.bitmap);

                        // The fragment receives the whole result at once, and its scroll view has
                        // nested scrolling turned off.
                        listFragment.setData(result.qrCodeInfo, result.categories, result.goods, result.areas, result.informationRecord);

                        listFragment.setWideMargins(false);
                        listFragment.binding.scrollView.setNestedScrollingEnabled(false);

                        // The record is dereferenced directly, so a Success result is expected to
                        // carry an informationRecord.
                        AppInformationRecord record = result.informationRecord;

                        //表示情報と背景色の設定
                        qrCodeDetailPresenter.backgroundColor = record.thumbnailName;
                        // Each field assignment is followed by its own notifyPropertyChanged call,
                        // because a plain field write does not refresh the bound views.
                        qrCodeDetailPresenter.notifyPropertyChanged(9);
                        qrCodeDetailPresenter.textColor = record.imageName;
                        qrCodeDetailPresenter.notifyPropertyChanged(29);
                        qrCodeDetailPresenter.caption = record.subtitle;
                        qrCodeDetailPresenter.notifyPropertyChanged(27);
                        // thumbnailName serves as the presenter's background value and, parsed
                        // through parseOpaqueColor, as the container's background colour.
                        binding.fragmentContainer.setBackgroundColor(AppUtils.parseOpaqueColor(record.thumbnailName));

                    } else {
                        showDefaultError();
                    }
                }, new QRCodeDetailLoadAction(this)));
    }

    /**
     * Static helper that only closes the given dialog.
     */
    static final void dismissDialog(DialogInterface dialog) {
        dialog.dismiss();
    }

    /**
     * 起動元(Intent)によって動作を変える
     */
    private void handleIntent(Intent intent) {
        // A missing id yields -1, which is then passed to loadQrCode unchanged.
        qrCodeId = intent.getLongExtra(KEY_QR_CODE_ID, -1L);

        // KEY_MODE is true only for intents from createIntent; createDefaultIntent and
        // createIntentWithNotification set it to false.
        if (intent.getBooleanExtra(KEY_MODE, false)) {
            activityViewModel.setTitle(getResources().getString(R.string.activity_name_qr_code_detail));
            //enabled = true
            activityViewModel.setEnabled(true);
            activityViewModel.setLoading(true);
            activityViewModel.setExpanded(false);

        } else {
            activityViewModel.setTitle(getResources().getString(R.string.activity_name_qr_code));
            activityViewModel.setEnabled(false);
            activityViewModel.setLoading(false);
            activityViewModel.setExpanded(true);

            // The dialog cannot be cancelled, so only its OK button, handled by
            // QRCodeDetailDismissListener, closes it.
            if (!intent.getBooleanExtra(KEY_NOTI_MODE, false)) {
                //通知からの起動でない場合はダイアログを表示
                AlertDialog.Builder builder = new AlertDialog.Builder(this)
                        .setMessage(R.string.qr_code_dialog_message);
                builder.setPositiveButton("OK", QRCodeDetailDismissListener.INSTANCE);
                builder.setCancelable(false).create().show();
            }
        }

        // Both branches end here, so every new intent reloads the code it names.
        loadQrCode(qrCodeId, false, null);
    }

    @Override
    public final void subscribeEvents(EventBus event) {
        // The base subscriptions are made first, then the REFRESH handler is added to the same
        // disposables.
        super.subscribeEvents(event);

        disposables.add(event.observe(RefreshEvent.class)
                .subscribe(refreshEvent -> {
                    // Refresh types other than REFRESH are ignored.
                    if (refreshEvent.type == RefreshEvent.Type.REFRESH) {
                        loadQrCode(qrCodeId, false, null);
                    }
                }));
    }

    @Override
    protected final void showMessageDialog(SessionEvent sessionEvent) {
        // Only an active, started session whose source type is 1 reloads in sold-out mode, with
        // the source title used as the goods name; every other session event goes to the base
        // dialog.
        if (sessionEvent.active && sessionEvent.source.type == 1 && sessionEvent.started) {
            //商品が売り切れた場合
            loadQrCode(qrCodeId, true, sessionEvent.source.title);
        } else {
            super.showMessageDialog(sessionEvent);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent runs before handleIntent so that later getIntent calls see the new intent
        // rather than the original one.
        setIntent(intent);
        handleIntent(intent);
    }

    public static Intent createDefaultIntent(Context context, long qrCodeId) {
        // Passing fromNoti as false means the non-KEY_MODE dialog is shown when the screen opens.
        return createIntentWithNotification(context, qrCodeId, false);
    }

    public static Intent createIntentWithNotification(Context context, long qrCodeId, boolean fromNoti) {
        Intent intent = new Intent(context, QRCodeDetailActivity.class);

        intent.putExtra(KEY_QR_CODE_ID, qrCodeId);
        // KEY_MODE false selects the branch that enables expansion and shows the dialog, unless
        // KEY_NOTI_MODE is true.
        intent.putExtra(KEY_MODE, false);
        intent.putExtra(KEY_NOTI_MODE, fromNoti);

        return intent;
    }

    /**
     * QRコード画像の表示
     */
    public static Intent createIntent(Context context, long qrCodeId) {
        Intent intent = new Intent(context, QRCodeDetailActivity.class);

        intent.putExtra(KEY_QR_CODE_ID, qrCodeId);
        // No KEY_NOTI_MODE is written here because the KEY_MODE true branch never reads it.
        intent.putExtra(KEY_MODE, true);

        return intent;
    }

    /**
     * Closes the loading dialog before showing the default error.
     */
    final void onLoadError() throws Exception {
        progressDialog.dismiss();
        showDefaultError();
    }

    @Override
    protected final void onCheckOut() {
        super.onCheckOut();

        // Brings back TopActivity with NEW_TASK and CLEAR_TOP and no animation, passing
        // check_out_key as true.
        Intent intent = new Intent(this, TopActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("check_out_key", true);
        startActivity(intent);
    }
}
