/*
 * Fragment that binds a TicketViewModel to the check-in top layout, loads the ticket for the venue
 * and schedule in its arguments, and turns the view model's navigation events into activity
 * launches. onCreateView injects, wires and starts the first load, in that order. refresh and the
 * error helpers only use that state afterwards. Every load's result is handled on the main thread,
 * and any code other than Success shows the default error dialog.
 */
package jp.pritedor.tour.presentation.view.fragment;

import android.databinding.DataBindingUtil;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import javax.inject.Inject;

import jp.pritedor.tour.GoodsApplication;
import jp.pritedor.tour.binding.CheckInTopBinding;
import jp.pritedor.tour.definition.Definitions.ResultCode;
import jp.pritedor.tour.event.NavigateEvent;
import jp.pritedor.tour.news.R;
import jp.pritedor.tour.presentation.ScreenRouter;
import jp.pritedor.tour.presentation.view.activity.GoodsListActivity;
import jp.pritedor.tour.presentation.detail2.TicketViewModel;

/**
 * Shows the check-in ticket. loaded keeps refresh from doing anything until the first load has
 * finished, whether it succeeded or failed.
 */
public final class CheckOutTopFragment extends BaseFragment {

    /**
     * Filled by component.inject in onCreateView, not in onCreate, so it is null until the view is
     * created.
     */
    @Inject
    TicketViewModel presenter;

    CheckInTopBinding binding;
    private boolean loaded = false;
    /**
     * Both ids are read from the arguments in onCreateView and reused by refresh. loaded stays
     * false until the first load finishes after that, so refresh never runs with them unset.
     */
    private String venueId;
    private String scheduleId;

    public static CheckOutTopFragment newInstance(String venueId, String scheduleId) {
        CheckOutTopFragment fragment = new CheckOutTopFragment();
        Bundle args = new Bundle();
        // This venue key differs from the popup's "sale_venue_id" and must match the key read in
        // onCreateView.
        args.putString("sale_venue_id_key", venueId);
        args.putString("sale_schedule_id", scheduleId);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Does nothing before the first load has settled. Errors here go to showError and leave loaded
     * unchanged.
     */
    public final void refresh() {
        if (loaded) {
            // A fresh load for the same venue and schedule, run on io and handled on the main
            // thread; a code other than Success only shows the default error.
            disposables.add(presenter.loadTicket(venueId, scheduleId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(code -> {
                        if (code != ResultCode.Success) {
                            showDefaultError();
                        }
                    }, new CheckInErrorConsumer(this)));
        }
    }

    final void showError() throws Exception {
        showDefaultError();
    }

    /**
     * A failed first load still sets loaded, so a later refresh can try again.
     */
    final void finishLoading() throws Exception {
        showDefaultError();
        loaded = true;
    }

    @Override
    public final void onActivityCreated(Bundle savedInstance) {
        super.onActivityCreated(savedInstance);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_check_in_top, container, false);

        // Must run before the presenter is used below, because presenter is null until this call.
        GoodsApplication.getInstance().component.inject(this);

        // Adding the view model to disposables ties its lifetime to the fragment's subscriptions.
        disposables.add(presenter);
        binding.setViewModel(presenter);

        // getArguments is assumed non-null, so create this fragment through newInstance.
        venueId = getArguments().getString("sale_venue_id_key");
        scheduleId = getArguments().getString("sale_schedule_id");

        // This subscription has no observeOn, so the launch runs on whatever thread the navigator
        // emits on.
        disposables.add(presenter.navigator.observe(NavigateEvent.class).subscribe(event -> {
            Class activity = ScreenRouter.activityFor(event.screen);
            // GoodsListActivity needs the venueId in its intent; any other screen is launched by
            // its class alone.
            if (activity == GoodsListActivity.class) {
                startActivity(GoodsListActivity.createIntent(getActivity(), venueId));
            } else {
                launch(activity);
            }
        }));

        disposables.add(presenter.loadingState.observeOn(AndroidSchedulers.mainThread()).subscribe(new ImageLoadConsumer(this)));

        // First load, subscribed on io and handled on the main thread; once it finishes, refresh
        // starts to work.
        disposables.add(presenter.loadTicket(venueId, scheduleId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(code -> {
                    // A non-success code shows an error but still counts as loaded.
                    if (code != ResultCode.Success) {
                        showDefaultError();
                    }
                    loaded = true;
                }, new CheckInReloadConsumer(this)));

        return binding.getRoot();
    }
}
