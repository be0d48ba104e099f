/*
 * Full-screen, non-cancelable check-in dialog. onCreate reads the venue and schedule ids from the
 * arguments. onCreateView injects and binds the view model, wires the check-in button to
 * clickSubject, and starts a detail load that subscribes on the IO scheduler and observes on the
 * main thread. disposables holds both the view model and that load, and onDestroy disposes it. The
 * enter animation plays only on the first onStart.
 */
package jp.pritedor.tour.presentation.view.fragment;

import android.databinding.DataBindingUtil;
import android.support.v4.app.DialogFragment;
import io.reactivex.Single;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

import android.app.Dialog;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import javax.inject.Inject;

import jp.pritedor.tour.GoodsApplication;
import jp.pritedor.tour.binding.CheckInPopupBinding;
import jp.pritedor.tour.news.R;
import jp.pritedor.tour.presentation.view.activity.TopActivity;
import jp.pritedor.tour.presentation.detail2.ItemDetailViewModel;

public final class CheckInPopupFragment extends DialogFragment {
    /**
     * Serialized so that concurrent onNext calls are delivered one at a time; as a PublishSubject,
     * it passes each click only to subscribers already present.
     */
    public final Subject<Object> clickSubject = PublishSubject.create().toSerialized();
    protected CompositeDisposable disposables = new CompositeDisposable();
    
    @Inject
    ItemDetailViewModel presenter;
    
    public CheckInPopupBinding binding;
    private String venueId;
    private String scheduleId;
    /**
     * Cleared on the first onStart, so later starts skip the enter animation.
     */
    private boolean firstShow = true;

    public static CheckInPopupFragment newInstance(String venueId, String scheduleId) {
        CheckInPopupFragment fragment = new CheckInPopupFragment();
        Bundle args = new Bundle();
        args.putString("sale_venue_id", venueId);
        args.putString("sale_schedule_id", scheduleId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {

        // When hosted by TopActivity with no checkinDialog set, the fragment dismisses itself
        // before its own creation completes.
        if (getActivity() instanceof TopActivity) {
            if (((TopActivity) getActivity()).checkinDialog == null) {
                dismiss();
            }
        }
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            venueId = getArguments().getString("sale_venue_id");
            scheduleId = getArguments().getString("sale_schedule_id");
        }
    }

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getActivity());
        // Not cancelable, so touches outside do not close it; the key listener also reports each
        // back-key release as handled.
        dialog.setCancelable(false);
        dialog.setOnKeyListener(BackKeyListener.INSTANCE);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_check_in_popup, container, false);

        // Must come before the next lines, which use presenter.
        GoodsApplication.getInstance().component.inject(this);

        disposables.add(presenter);
        binding.setViewModel(presenter);
        
        binding.checkInButton.setOnClickListener(new CheckInClickListener(this));

        // The lambda captures these local copies, so the load uses the ids as they were read in
        // onCreate.
        CompositeDisposable disposables = this.disposables;
        ItemDetailViewModel presenter = this.presenter;
        String venueId = this.venueId;
        String scheduleId = this.scheduleId;
        // Whether this Single succeeds or fails is left to loadDetail, which receives the emitter.
        Single<Object> observable = Single.create((SingleOnSubscribe<Object>) emitter -> {
            presenter.loadDetail(venueId, scheduleId, emitter);
        });

        // The result is ignored; keeping the Disposable lets onDestroy cancel a load that is still
        // in progress.
        disposables.add(observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe());
        
        return binding.getRoot();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // A disposed CompositeDisposable stays disposed, so anything added to it after this point
        // is disposed at once.
        disposables.dispose();
    }

    @Override
    public final void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            window.setBackgroundDrawableResource(R.color.checkInPopupBackground);
            window.setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS,
                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        if (firstShow) {
            firstShow = false;
            Animation animEnter = AnimationUtils.loadAnimation(getActivity(), R.anim.checkin_popup_appear);
            getView().startAnimation(animEnter);
        }
    }

    /**
     * True only for the release of the back key; the key press itself is reported as unhandled.
     */
    static final boolean isBackKey(int keyCode, KeyEvent event) {
        return keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP;
    }
}
