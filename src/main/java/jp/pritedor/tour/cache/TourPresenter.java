/*
 * Runs the tour data update as chains of RxJava Singles that report through caller-supplied
 * emitters. loadHistory, checkUpdates, loadAccountInfo and loadFirstWakeUp each fill one part of
 * an UpdateRequest. load then gates on that request, runs the data sync and passes an ErrorResult
 * through LoadStepWithDataStore and LoadStepWithRequest to the caller. Most repository calls run
 * on the io scheduler and map errors to InternalError, so steps report a failure code instead of
 * an error. prefetch, started from complete, fail and loadResources, fetches the FAQ file and
 * then, through PrefetchAction and loadDetails, the manual file, and finally updates the passport
 * state. Every subscription is added to the inherited disposables container.
 */
package jp.pritedor.tour.cache;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.functions.ObjectHelper;
import io.reactivex.internal.operators.flowable.FlowableOnErrorReturn;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import jp.pritedor.tour.domain.model.AccountInfo;
import jp.pritedor.tour.domain.model.ErrorResult;
import jp.pritedor.tour.domain.model.HistoryResult;
import jp.pritedor.tour.domain.model.HistoryStatus;
import jp.pritedor.tour.domain.model.ImageResponse;
import jp.pritedor.tour.domain.model.PassportResult;
import jp.pritedor.tour.domain.model.UpdateRequest;
import jp.pritedor.tour.domain.model.WakeUpResult;
import jp.pritedor.tour.domain.model.WakeUpSaveResult;
import jp.pritedor.tour.data.dao.HistoryRecord;
import jp.pritedor.tour.data.remote.AccountRepository;
import jp.pritedor.tour.data.remote.FavoriteRepository;
import jp.pritedor.tour.data.remote.FlagRepository;
import jp.pritedor.tour.data.remote.HistoryRepository;
import jp.pritedor.tour.data.remote.PassportRepository;
import jp.pritedor.tour.data.remote.RouteRepository;
import jp.pritedor.tour.data.remote.TourDataRepository;
import jp.pritedor.tour.data.remote.WalkthroughRepository;
import jp.pritedor.tour.data.response.UpdateDatesResponse;
import jp.pritedor.tour.definition.AppConstants;
import jp.pritedor.tour.definition.Definitions.ResultCode;
import jp.pritedor.tour.util.ResourcePaths;

public final class TourPresenter extends BasePresenter {

    private HistoryRepository historyRepository;

    private RouteRepository routeRepository;

    private FavoriteRepository favoriteRepository;

    private AccountRepository accountRepository;

    private TourDataRepository tourDataRepository;

    /**
     * Package-private because DetailsCallback reaches it through its presenter reference to start
     * the passport entry loads.
     */
    ResourceCache resourceCache;

    private WalkthroughRepository walkthroughRepository;

    private PassportRepository passportRepository;

    private FlagRepository flagRepository;

    @Inject
    public TourPresenter(final HistoryRepository historyRepository,
                         final RouteRepository routeRepository,
                         final TourDataRepository tourDataRepository,
                         final FavoriteRepository favoriteRepository,
                         final AccountRepository accountRepository,
                         final ResourceCache resourceCache,
                         final WalkthroughRepository walkthroughRepository,
                         final PassportRepository passportRepository,
                         final FlagRepository flagRepository) {
        this.historyRepository = historyRepository;
        this.routeRepository = routeRepository;
        this.favoriteRepository = favoriteRepository;
        this.accountRepository = accountRepository;
        this.resourceCache = resourceCache;
        this.walkthroughRepository = walkthroughRepository;
        this.passportRepository = passportRepository;
        this.flagRepository = flagRepository;
        this.tourDataRepository = tourDataRepository;

        // The repositories and the resource cache are registered in the same inherited disposables
        // container that later holds every subscription started here.
        disposables.add(historyRepository);
        disposables.add(routeRepository);
        disposables.add(tourDataRepository);
        disposables.add(favoriteRepository);
        disposables.add(accountRepository);
        disposables.add(resourceCache);
        disposables.add(walkthroughRepository);
        disposables.add(passportRepository);
        disposables.add(flagRepository);
        disposables.add(tourDataRepository);
    }

    /**
     * Mutable holder for one boolean; loadDetails copies Result.success into it and passes the
     * value to updatePassportState.
     */
    private final static class Flag {
        boolean value = false;

        public Flag(boolean value) {
            this.value = value;
        }
    }

    /**
     * Outcome of the prefetch and loadDetails chains: outcome holds the step's ResultCode and
     * success is the flag later sent to updatePassportState. Every Result built in this class has
     * success false, including the InternalError fallback.
     */
    final static class Result {
        boolean success = false;
        private ResultCode outcome;

        public Result(ResultCode outcome, boolean success) {
            this.outcome = outcome;
            this.success = success;
        }
    }

    /**
     * Fetches the FAQ file if requested, then continues with {@link #loadDetails}.
     */
    private void prefetch(final HistoryResult historyResult) {
        // The lambda runs on an io thread because of subscribeOn. Any error becomes
        // Result(InternalError, false), so PrefetchAction still runs and loadDetails starts even
        // when the FAQ step fails.
        disposables.add(Single.create((SingleOnSubscribe<Result>) result -> {
            // All three conditions are required; for example, a successful history with qaChanged
            // false emits Result(Success, false) at once and moves straight on to loadDetails.
            if (historyResult != null
                    && historyResult.resultCode == ResultCode.Success
                    && historyResult.qaChanged) {
                // updateDates is captured before the asynchronous fetch; it must be non-null
                // whenever qaChanged is true, because the consumer reads qaUpdateDate from it
                // without a check.
                final UpdateDatesResponse updateDatesResponse = historyResult.updateDates;

                // The QA date is passed to updateQaDate only after the FAQ file was fetched with
                // Success.
                disposables.add(resourceCache.fetchResource(ResourcePaths.pathFor(AppConstants.faqFileName),
                        AppConstants.faqFileName, true)
                        .subscribe(new Consumer<ImageResponse>() {
                            @Override
                            public void accept(final ImageResponse response) {
                                if (response.status == ResultCode.Success) {
                                    // ReplyForwarder receives the emitter and the fetch response,
                                    // so completing this Single on the success path is left to it.
                                    disposables.add(passportRepository
                                            .updateQaDate(updateDatesResponse.qaUpdateDate)
                                            .subscribeOn(Schedulers.io())
                                            .subscribe(new ReplyForwarder(result, response), result::onError));
                                } else {
                                    // Ignore errors at fetch jobs
                                    result.onSuccess(new Result(response.status, false));
                                }
                            }
                        }, result::onError)
                );
            } else {
                // Ignore errors at fetch jobs
                result.onSuccess(new Result(ResultCode.Success, false));
            }
        })
                .subscribeOn(Schedulers.io())
                .onErrorReturnItem(new Result(ResultCode.InternalError, false))
                .subscribe(new PrefetchAction(this, historyResult)));
    }

    /**
     * Fetches the manual file if requested, then updates the passport state with the outcome.
     */
    final void loadDetails(final HistoryResult historyResult) throws Exception {
        // The manual-file step mirrors prefetch, using manualChanged, manualFileName and
        // manualUpdateDate.
        disposables.add(Single.create((SingleOnSubscribe<Result>) result -> {
            if (historyResult != null
                    && historyResult.resultCode == ResultCode.Success
                    && historyResult.manualChanged) {
                // updateDates must be non-null whenever manualChanged is true, because
                // manualUpdateDate is read from it after the fetch without a check.
                final UpdateDatesResponse updateDatesResponse = historyResult.updateDates;

                disposables.add(resourceCache.fetchResource(ResourcePaths.pathFor(AppConstants.manualFileName),
                        AppConstants.manualFileName, true)
                        .subscribe(new Consumer<ImageResponse>() {
                            @Override
                            public void accept(final ImageResponse response) {
                                if (response.status == ResultCode.Success) {
                                    disposables.add(passportRepository
                                            .updateManualDate(updateDatesResponse.manualUpdateDate)
                                            .subscribeOn(Schedulers.io())
                                            .subscribe(new ReplyForwarder(result, response), result::onError));
                                } else {
                                    // Ignore errors at fetch jobs
                                    result.onSuccess(new Result(response.status, false));
                                }
                            }
                        }, result::onError)
                );
            } else {
                // Ignore errors at fetch jobs
                result.onSuccess(new Result(ResultCode.Success, false));
            }
        })
                .subscribeOn(Schedulers.io())
                .onErrorReturnItem(new Result(ResultCode.InternalError, false))
                .subscribe(new Consumer<Result>() {
                    @Override
                    public void accept(final Result result) {
                        // An errored chain arrives here as Result(InternalError, false), so the
                        // passport state is updated with false in that case too.
                        Flag replyFlag = new Flag(result.success);
                        // The reply of updatePassportState goes to DetailsCallback, which casts it
                        // to PassportResult and starts one resource load per listed entry.
                        disposables.add(passportRepository.updatePassportState(replyFlag.value)
                                .subscribeOn(Schedulers.io())
                                .subscribe(new DetailsCallback(TourPresenter.this)));
                    }
                }));
    }

    /**
     * Starts the FAQ and manual prefetch chain without waiting for it, then emits errorResult at
     * once, so the emitted result never reflects the prefetch outcome.
     */
    final void complete(final HistoryResult historyResult,
                        final SingleEmitter<ErrorResult> emitter,
                        final ErrorResult errorResult) throws Exception {
        prefetch(historyResult);

        emitter.onSuccess(errorResult);
    }

    /**
     * Removes the favorite of the record if the history result requires it, then loads the passport.
     */
    final void refreshInformation(final ErrorResult errorResult,
                              final HistoryResult historyResult,
                              final HistoryRecord historyRecord,
                              final SingleEmitter<ErrorResult> emitter) throws Exception {
        // favoriteResult starts at Success; each branch below either sets it again before emitting
        // or hands errorResult and emitter to StateCompleter.
        errorResult.favoriteResult = ResultCode.Success;

        // The information refresh runs only for a successful history, and when all steps are required,
        // only if every earlier step succeeded.
        if (historyResult != null
                && historyResult.resultCode == ResultCode.Success
                && (!errorResult.allStepsRequired
                || errorResult.allStepsSucceeded())) {
            if (historyResult.informationChanged) {
                // historyRecord must be non-null here. A failed refresh is mapped to
                // InternalError, so it reaches the else branch below like any returned failure
                // code.
                disposables.add(favoriteRepository.refreshInformation(historyRecord.id)
                        .subscribeOn(Schedulers.io())
                        .onErrorReturnItem(ResultCode.InternalError)
                        .subscribe(new Consumer<ResultCode>() {
                            @Override
                            public void accept(final ResultCode resultCode) {
                                if (resultCode == ResultCode.Success) {
                                    // The information date is stored only after the refresh ended
                                    // with Success; StateCompleter emits the result.
                                    disposables.add(passportRepository
                                            .updateInformationDate(historyResult.updateDates.informationUpdateDate)
                                            .subscribeOn(Schedulers.io())
                                            .onErrorReturnItem(ResultCode.InternalError)
                                            .subscribe(new StateCompleter(errorResult, emitter)));
                                } else {
                                    // The refresh's own failure code is kept, so the caller can
                                    // tell it apart from a skipped step.
                                    errorResult.favoriteResult = resultCode;
                                    emitter.onSuccess(errorResult);
                                }
                            }
                        }));
            } else {
                // No information change counts as a successful step, and the result is emitted
                // without any repository call.
                errorResult.favoriteResult = ResultCode.Success;
                emitter.onSuccess(errorResult);
            }
        } else {
            // A failed gate marks only this step as InternalError and still emits, so the caller's
            // chain continues instead of erroring.
            errorResult.favoriteResult = ResultCode.InternalError;
            emitter.onSuccess(errorResult);
        }
    }

    /**
     * Loads the resources listed in the passport state before emitting the result.
     */
    final void loadResources(final ErrorResult errorResult,
                             final HistoryResult historyResult,
                             final SingleEmitter<ErrorResult> emitter) throws Exception {
        // resourceResult starts at Success and stays so when there are no entries to load.
        errorResult.resourceResult = ResultCode.Success;

        if (errorResult.allStepsRequired
                && !errorResult.allStepsSucceeded()) {
            // This early exit emits without starting prefetch, unlike fail and the other exits of
            // this method.
            errorResult.resourceResult = ResultCode.InternalError;
            emitter.onSuccess(errorResult);
        } else {
            disposables.add(passportRepository.loadPassportState()
                    .subscribeOn(Schedulers.io())
                    .subscribe(new Consumer<PassportResult>() {
                        @Override
                        public void accept(final PassportResult passportResult) {
                            List<Single<ImageResponse>> ops = null;

                            // ops stays null when hasEntries is false; both null and empty lists
                            // lead to the else branch, which starts prefetch and emits.
                            if (passportResult.hasEntries) {
                                ops = new ArrayList<>();

                                for (PassportResult.Item entry : passportResult.entries) {
                                    // Each load moves its result to the main thread and turns its
                                    // own error into an InternalError ImageResponse, so one
                                    // failing entry does not end the merge for the others.
                                    ops.add((entry.url != null ? resourceCache.fetchResourceByKey(entry.url, true) : resourceCache.loadResource(entry.path, entry.fileName))
                                            .subscribeOn(Schedulers.io())
                                            .observeOn(AndroidSchedulers.mainThread())
                                            .onErrorReturnItem(new ImageResponse(ResultCode.InternalError, null, null)));
                                }
                            }

                            if (ops != null && ops.size() > 0) {
                                // Merge all loads, falling back to an error response on failure
                                final ImageResponse tail = new ImageResponse(ResultCode.InternalError, null, null);

                                // FlowableOnErrorReturn with justFunction(tail) replaces an error
                                // of the merged Flowable by one tail item and then completes;
                                // onAssembly applies any RxJava assembly hook set in
                                // RxJavaPlugins.
                                ObjectHelper.requireNonNull(tail, "item is null");

                                Function<Throwable, ImageResponse> fastPathTail = Functions.justFunction(tail);

                                ObjectHelper.requireNonNull(fastPathTail, "valueSupplier is null");

                                // ResultStatusUpdater receives each ImageResponse,
                                // LoadStepDelegate receives an error that reaches the subscriber,
                                // and the Action runs once the merge completes.
                                RxJavaPlugins.onAssembly(new FlowableOnErrorReturn<>(Single.merge(ops),
                                        fastPathTail))
                                        .subscribe(new ResultStatusUpdater(errorResult), new LoadStepDelegate(TourPresenter.this, errorResult, historyResult, emitter), new Action() {
                                            @Override
                                            public void run() {
                                                // allStepsSucceeded is read only after the merge has
                                                // completed, so it is checked after every entry has
                                                // passed through ResultStatusUpdater.
                                                if (errorResult.allStepsSucceeded()) {
                                                    // clearPendingItems is started but its result
                                                    // is not used; the sequence continues through
                                                    // saveWakeUp and StoreStepDelegate.
                                                    disposables.add(passportRepository.clearPendingItems().subscribeOn(Schedulers.io()).subscribe());

                                                    // A failed save becomes
                                                    // WakeUpSaveResult(InternalError), so
                                                    // StoreStepDelegate gets a value rather than an
                                                    // error and is left to finish the emit.
                                                    disposables.add(accountRepository.saveFirstWakeUp()
                                                            .subscribeOn(Schedulers.io())
                                                            .onErrorReturnItem(new WakeUpSaveResult(ResultCode.InternalError))
                                                            .subscribe(new StoreStepDelegate(TourPresenter.this, historyResult, emitter, errorResult)));
                                                } else {
                                                    // When some step failed, prefetch still starts and
                                                    // errorResult is emitted straight away, without
                                                    // clearing pending items or saving the wake-up.
                                                    prefetch(historyResult);

                                                    emitter.onSuccess(errorResult);
                                                }
                                            }
                                        });
                            } else {
                                // No entries to load: prefetch starts and errorResult is emitted
                                // with resourceResult still at Success.
                                prefetch(historyResult);

                                emitter.onSuccess(errorResult);
                            }
                        }
                    }));
        }
    }

    /**
     * Marks the resource step as failed, starts prefetch and emits at once without waiting for
     * prefetch.
     */
    final void fail(final ErrorResult errorResult,
                    final HistoryResult historyResult,
                    final SingleEmitter<ErrorResult> emitter) throws Exception {
        errorResult.resourceResult = ResultCode.InternalError;

        prefetch(historyResult);

        emitter.onSuccess(errorResult);
    }

    public final void load(final UpdateRequest session,
                           final SingleEmitter<ErrorResult> emitter) throws Exception {
        // Each call builds a new ErrorResult, so results from separate runs never share state.
        final ErrorResult errorResult = new ErrorResult();

        errorResult.allStepsRequired = session.requiresAllSteps();
        errorResult.accountResult = session.isAccountLoaded() ? ResultCode.Success : ResultCode.InternalError;
        errorResult.status = session.getStatus();

        // The && binds tighter than ||: the run is rejected when the history status is missing,
        // not Success or has no record, or when all steps are required and history or account is
        // not loaded. For example, requiresAllSteps true with isAccountLoaded false sets all three
        // step results to InternalError.
        if (!(session.historyStatus != null
                && session.historyStatus.resultCode == ResultCode.Success
                && session.historyStatus.record != null)
                || session.requiresAllSteps()
                && !(session.isHistoryLoaded()
                && session.isAccountLoaded())) {
            errorResult.syncResult = ResultCode.InternalError;
            errorResult.favoriteResult = ResultCode.InternalError;
            errorResult.resourceResult = ResultCode.InternalError;

            emitter.onSuccess(errorResult);
        } else {
            final HistoryResult historyResult = session.historyResult;
            // record is non-null here by the check above; refreshInformation relies on this.
            final HistoryRecord historyRecord = session.historyStatus.record;

            // No subscribeOn is applied to this Single, so the gate and the sync call start on the
            // thread that calls load. LoadStepWithDataStore and LoadStepWithRequest then run after
            // the sync step emits.
            disposables.add(Single.create((SingleOnSubscribe<ErrorResult>) result -> {
                errorResult.syncResult = ResultCode.Success;

                // Sync runs under the same gate as the information refresh: a successful history,
                // and when all steps are required, no earlier failure.
                if (historyResult != null
                        && historyResult.resultCode == ResultCode.Success
                        && (!errorResult.allStepsRequired
                        || errorResult.allStepsSucceeded())) {
                    // Only a data change triggers syncGoodsInfo; an error there is mapped to
                    // InternalError and handled like a returned failure code.
                    if (historyResult.dataChanged) {
                        disposables.add(routeRepository
                                .syncGoodsInfo()
                                .subscribeOn(Schedulers.io())
                                .onErrorReturnItem(ResultCode.InternalError)
                                .subscribe(new Consumer<ResultCode>() {
                                    @Override
                                    public void accept(final ResultCode resultCode) {
                                        // Update dates are saved only after getRouteStatus
                                        // returns Success; StateCompleter records that outcome.
                                        if (resultCode == ResultCode.Success) {
                                            // The whole updateDates object is passed, so
                                            // historyResult.updateDates must be non-null when
                                            // dataChanged is true.
                                            disposables.add(passportRepository
                                                    .updateDataDates(historyResult.updateDates)
                                                    .subscribeOn(Schedulers.io())
                                                    .onErrorReturnItem(ResultCode.InternalError)
                                                    .subscribe(new StateCompleter(errorResult, result)));
                                        } else {
                                            // The route status failure code is kept in syncResult
                                            // and the chain still continues to the next steps.
                                            errorResult.syncResult = resultCode;

                                            result.onSuccess(errorResult);
                                        }
                                    }
                                }));
                    } else {
                        // No data change counts as a successful sync, and the result is emitted
                        // without any repository call.
                        errorResult.syncResult = ResultCode.Success;

                        result.onSuccess(errorResult);
                    }
                } else {
                    // A failed gate marks the sync as InternalError but still emits, so the later
                    // steps run and apply their own gates.
                    errorResult.syncResult = ResultCode.InternalError;
                    result.onSuccess(errorResult);
                }
            })
                    .flatMap(new LoadStepWithDataStore(TourPresenter.this, historyResult, historyRecord))
                    .flatMap(new LoadStepWithRequest(TourPresenter.this, historyResult))
                    .subscribe(new Consumer<ErrorResult>() {
                        @Override
                        public void accept(final ErrorResult errorResult) {
                            // The ErrorResult emitted here is the one produced by
                            // LoadStepWithRequest, which receives the result of
                            // LoadStepWithDataStore.
                            emitter.onSuccess(errorResult);
                        }
                    }));
        }
    }

    /**
     * Loads the history status for the given flag.
     */
    public final void loadHistory(final boolean forceRefresh,
                                  final UpdateRequest session,
                                  final SingleEmitter<UpdateRequest> emitter) throws Exception {
        // A failed load becomes HistoryStatus(InternalError, null); checkUpdates then sees a
        // non-Success status and sets historyResult to InternalError.
        disposables.add(historyRepository.loadHistory(forceRefresh)
                .subscribeOn(Schedulers.io())
                .onErrorReturnItem(new HistoryStatus(ResultCode.InternalError, null))
                .subscribe(new SessionResultStep(session, emitter)));
    }

    /**
     * Loads the account information and removes the passport if the account requires it.
     */
    final void loadAccountInfo(final UpdateRequest session,
                               final SingleEmitter<UpdateRequest> emitter) throws Exception {
        // Account info is requested only when history is loaded; otherwise accountInfo is set to
        // InternalError and the session is emitted unchanged apart from that.
        if (session.isHistoryLoaded()) {
            final HistoryResult historyResult = session.historyResult;

            disposables.add(accountRepository.loadAccountInfo()
                    .subscribeOn(Schedulers.io())
                    .onErrorReturnItem(new AccountInfo(ResultCode.InternalError, null))
                    .subscribe(new Consumer<AccountInfo>() {
                        @Override
                        public void accept(final AccountInfo accountInfo) {
                            // The app version date is stored only for a successful reply that
                            // reports no new version; for example, a reply with hasNewVersion true
                            // is stored in the session as received, without a date update.
                            // response is read without a null check when the result code is
                            // Success.
                            if (accountInfo.resultCode == ResultCode.Success
                                    && !accountInfo.response.hasNewVersion) {
                                // historyResult.updateDates must be non-null here. ResultWrapper
                                // receives the session, the account info and the emitter, so it is
                                // left to emit the session.
                                disposables.add(passportRepository.updateAppVersionDate(historyResult.updateDates.appVersionUpdateDate)
                                        .subscribeOn(Schedulers.io())
                                        .onErrorReturnItem(ResultCode.InternalError)
                                        .subscribe(new ResultWrapper(session, accountInfo, emitter)));
                            } else {
                                session.accountInfo = accountInfo;

                                emitter.onSuccess(session);
                            }
                        }
                    }));
        } else {
            session.accountInfo = new AccountInfo(ResultCode.InternalError, null);

            emitter.onSuccess(session);
        }
    }

    final void checkUpdates(final UpdateRequest session,
                                final SingleEmitter<UpdateRequest> emitter) throws Exception {
        // Updates are checked only for a successful status that has a record; otherwise
        // historyResult is set to InternalError.
        final HistoryStatus historyStatus = session.historyStatus;

        if (historyStatus == null
                || historyStatus.resultCode != ResultCode.Success
                || historyStatus.record == null) {
            // A HistoryResult with InternalError is set here, so later steps that check
            // historyResult.resultCode skip their work.
            session.historyResult = new HistoryResult(ResultCode.InternalError, null);

            emitter.onSuccess(session);
        } else {
            // A failed check becomes HistoryResult(InternalError, null), so ConfigResultStep
            // always receives a value rather than an error.
            disposables.add(historyRepository.checkUpdates(historyStatus.record)
                    .subscribeOn(Schedulers.io())
                    .onErrorReturnItem(new HistoryResult(ResultCode.InternalError, null))
                    .subscribe(new ConfigResultStep(session, emitter)));
        }
    }

    final void loadFirstWakeUp(final UpdateRequest session,
                               final SingleEmitter<UpdateRequest> emitter) throws Exception {
        // A failed read falls back to a WakeUpResult with InternalError, so ModelResultStep
        // receives a value and can emit the session.
        disposables.add(accountRepository.loadFirstWakeUp()
                .subscribeOn(Schedulers.io())
                .onErrorReturnItem(new WakeUpResult(ResultCode.InternalError, true))
                .subscribe(new ModelResultStep(session, emitter)));
    }

}
