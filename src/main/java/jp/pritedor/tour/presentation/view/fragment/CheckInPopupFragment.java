package jp.pritedor.tour.presentation.view.fragment;

import a.a.h_2;
import a.a.k;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.a.g;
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

/**
 * Full-screen check-in popup that cannot be cancelled by touch or by the back key. It starts
 * check-in as soon as its view is created.
 */
public final class CheckInPopupFragment extends g {
    public final a.a.h.d<Object> clickSubject = a.a.h.b_2.d().e();
    protected a.a.b.a_2 disposables = new a.a.b.a_2();
    
    @Inject
    ItemDetailViewModel presenter;
    
    public CheckInPopupBinding binding;
    private String venueId;
    private String scheduleId;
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

        // Inside a TopActivity that has no checkinDialog, the popup dismisses itself before
        // super.onCreate runs.
        if (getActivity() instanceof TopActivity) {
            if (((TopActivity) getActivity()).checkinDialog == null) {
                dismiss();
            }
        }
        super.onCreate(savedInstanceState);
        // Without arguments, venueId and scheduleId stay null and are passed on to checkIn as
        // null.
        if (getArguments() != null) {
            venueId = getArguments().getString("sale_venue_id");
            scheduleId = getArguments().getString("sale_schedule_id");
        }
    }

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getActivity());
        // Together with the back-key listener, this keeps the popup up until it is dismissed in
        // code.
        dialog.setCancelable(false);
        dialog.setOnKeyListener(BackKeyListener.INSTANCE);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = (CheckInPopupBinding) android.a.e.a(inflater, R.layout.fragment_check_in_popup, container);

        GoodsApplication.getInstance().component.inject(this);

        disposables.a(presenter);
        binding.setViewModel(presenter);
        
        binding.checkInButton.setOnClickListener(new CheckInClickListener(this));

        // These locals are copied from the fields before the lambda below captures them.
        a.a.b.a_2 disposables = this.disposables;
        ItemDetailViewModel presenter = this.presenter;
        String venueId = this.venueId;
        String scheduleId = this.scheduleId;
        h_2<Object> observable = h_2.a((k<Object>) emitter -> {
            presenter.loadDetail(venueId, scheduleId, emitter);
        });

        // The subscription is added to disposables and is disposed in onDestroy.
        disposables.a(observable.b(a.a.g.a_2.a()).a(a.a.a.b.a_2.a()).b());
        
        return binding.b;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Disposes everything subscribed in onCreateView.
        disposables.a();
    }

    @Override
    public final void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            window.setBackgroundDrawableResource(R.color.checkInPopupBackground);
            // A translucent status bar lets the popup background reach under the status bar.
            window.setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS,
                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        // firstShow makes the enter animation play once per instance, not on every later onStart.
        if (firstShow) {
            firstShow = false;
            Animation animEnter = AnimationUtils.loadAnimation(getActivity(), R.anim.checkin_popup_appear);
            getView().startAnimation(animEnter);
        }
    }

    /**
     * Only the release of the back key is consumed; its press returns false.
     */
    static final boolean isBackKey(int keyCode, KeyEvent event) {
        return keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP;
    }
}
