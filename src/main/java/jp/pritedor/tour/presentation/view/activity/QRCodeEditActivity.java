/*
 * Edits the goods selection of one QR code. onCreate sets up the action bar and a
 * QrCodePagerFragment, routes button, screen-state, refresh and confirm-dialog events to their
 * handlers, and loads the book info after a 500 ms delay. saveChanges sends the fragment's current
 * detail and items as a BookRequest, passes the reply through ResultMapFunction, and on success
 * opens the detail screen for that code, sets RESULT_OK and finishes. When request 1001 returns
 * RESULT_OK, the activity reloads items from the ScreenState carried in the returned data.
 */
package jp.pritedor.tour.presentation.view.activity;

import android.support.v4.app.FragmentTransaction;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Handler;

import javax.inject.Inject;

import jp.pritedor.tour.GoodsApplication;
import jp.pritedor.tour.binding.QrCodeEditBinding;
import jp.pritedor.tour.data.dao.QrCodeGoods;
import jp.pritedor.tour.definition.Definitions;
import jp.pritedor.tour.event.ButtonEvent;
import jp.pritedor.tour.event.EventBus;
import jp.pritedor.tour.domain.event.RefreshEvent;
import jp.pritedor.tour.event.ScreenState;
import jp.pritedor.tour.news.R;
import jp.pritedor.tour.presentation.view.fragment.ConfirmDialogFragment;
import jp.pritedor.tour.presentation.view.fragment.QrCodePagerFragment;
import jp.pritedor.tour.presentation.detail.ActionBarViewModel;
import jp.pritedor.tour.presentation.detail.QrCodeEditPresenter;
import jp.pritedor.tour.presentation.detail.ResultMapFunction;
import jp.pritedor.tour.domain.model.BookRequest;
import jp.pritedor.tour.domain.model.BookInfo;
import jp.pritedor.tour.domain.model.BookResult;

public class QRCodeEditActivity extends BaseActivity {

    @Inject
    QrCodeEditPresenter qrCodeEditPresenter;

    BookInfo qrCode;

    QrCodePagerFragment listFragment;

    @Inject
    ActionBarViewModel activityViewModel;

    private QrCodeEditBinding binding;

    /**
     * Created together with the activity; confirming it emits on confirmedSubject, which starts
     * QRCodeEditSaveAction.
     */
    private ConfirmDialogFragment confirmDialog = new ConfirmDialogFragment();

    /**
     * True only for a count above zero, so entries with a count of zero or below are excluded.
     */
    static final boolean hasItems(QrCodeGoods entry) throws Exception {
        return entry.count > 0;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_qr_code_edit);

        GoodsApplication.getInstance().component.inject(this);

        disposables.add(qrCodeEditPresenter);

        binding.setViewModel(qrCodeEditPresenter);

        binding.setModel(activityViewModel);

        activityViewModel.setTitle(getResources().getString(R.string.activity_goods_edit));
        // Each flag is written directly and then announced with notifyPropertyChanged, so the
        // bound action bar redraws.
        activityViewModel.ready = true;
        activityViewModel.notifyPropertyChanged(55);
        activityViewModel.selected = true;
        activityViewModel.notifyPropertyChanged(11);

        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        listFragment = new QrCodePagerFragment();
        transaction.replace(R.id.list, listFragment);
        transaction.commit();

        //eventHandler
        disposables.add(activityViewModel.navigator.observe(ButtonEvent.class)
                .subscribe(new QRCodeEditNavigationHandler(this)));

        // Screen-state changes from the list fragment go to QRCodeEditGoodsSelectHandler.
        disposables.add(listFragment.eventBus
                .observe(ScreenState.class)
                .subscribe(new QRCodeEditGoodsSelectHandler(this)));

        //ダイアログによる決定処理
        confirmDialog.confirmedSubject
                .subscribe(new QRCodeEditSaveAction(this));

        // The load is posted with a delay rather than run inline.
        loadQrCodeDelayed();
    }

    @Override
    public final void subscribeEvents(EventBus event) {
        super.subscribeEvents(event);

        // RefreshEvents are handled by QRCodeEditEventHandler, on top of the base subscriptions.
        disposables.add(event.observe(RefreshEvent.class)
                .subscribe(new QRCodeEditEventHandler(this)));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 1001 && resultCode == RESULT_OK) {

            // data is dereferenced directly, so a RESULT_OK reply is expected to carry a
            // ScreenState under KEY_UPDATE_QR.
            ScreenState model = (ScreenState) data.getSerializableExtra("KEY_UPDATE_QR");

            // loadItems is subscribed with no schedulers, so it runs on whatever thread its
            // returned stream uses.
            disposables.add(qrCodeEditPresenter.itemListPresenter.loadItems(model.entries)
                    .subscribe(new QRCodeEditSoldOutConsumer(this, model), new QRCodeEditAction(this)));
        }
    }

    @Override
    protected final void onCheckOut() {
        super.onCheckOut();

        Intent intent = new Intent(this, TopActivity.class);
        // Brings back TopActivity with NEW_TASK and CLEAR_TOP and no animation, passing
        // check_out_key as true.
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("check_out_key", true);
        startActivity(intent);
    }

    /**
     * 引数をインテントで飛ばす
     */
    public static Intent createIntent(Context context, long qrCodeId) {

        Intent intent = new Intent(context, QRCodeEditActivity.class);

        // loadQrCodeDelayed reads this id back under the same key, falling back to 0 when it is
        // missing.
        intent.putExtra("KEY_MODEL", qrCodeId);

        return intent;
    }

    final void loadQrCodeDelayed() {
        // A Handler created on the main thread posts the runnable 500 ms later, and the intent is
        // read only when the runnable runs.
        new Handler().postDelayed(() -> {
            long qrCodeId = getIntent().getLongExtra("KEY_MODEL", 0L);
            disposables.add(qrCodeEditPresenter.mapPresenter.loadBookInfo(qrCodeId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread()).subscribe(new QRCodeEditDataConsumer(this), new QRCodeEditAction(this)));
        }, 500L);
    }

    final void onLoadError() throws Exception {
        // Closes the loading dialog before showing the default error.
        progressDialog.dismiss();

        showDefaultError();
    }

    final void saveChanges() throws Exception {
        showLoading();

        // The request is built from the fragment's detail and items as they stand at the moment of
        // saving.
        BookRequest request = new BookRequest(listFragment.detail, listFragment.items);
        disposables.add(qrCodeEditPresenter.mapPresenter.refreshBook(request)
                .flatMap(new ResultMapFunction(qrCodeEditPresenter, request))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((Consumer<BookResult>) result -> {
                    progressDialog.dismiss();

                    if (result.resultCode == Definitions.ResultCode.Success) {
                        // createDefaultIntent opens the detail screen in non-KEY_MODE,
                        // non-notification mode, so it shows its dialog; RESULT_OK is then set for
                        // the caller before this screen finishes.
                        startActivity(QRCodeDetailActivity.createDefaultIntent(this, request.qrCodeInfo.id));
                        setResult(RESULT_OK);
                        finish();

                    } else {
                        showDefaultError();
                    }
                }, new QRCodeEditAction(this)));
        // The confirm dialog is closed as soon as the request has been started, not when it
        // completes.
        confirmDialog.dismiss();
    }
}
