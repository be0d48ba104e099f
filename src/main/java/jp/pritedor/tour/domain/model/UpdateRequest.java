/*
 * Holds the four start-up step results, each null until its step runs. From them it derives the
 * overall status and whether a failure stops start-up.
 */
package jp.pritedor.tour.domain.model;

import jp.pritedor.tour.definition.Definitions.ResultCode;

/**
 * Collects the results of the start-up checks in the order they run: the user row, the first
 * wake-up flag, the server's update dates and the version check.
 */
public final class UpdateRequest {
    public HistoryStatus historyStatus;
    public WakeUpResult wakeUpResult;
    public HistoryResult historyResult;
    public AccountInfo accountInfo;

    /**
     * On the first start-up (or when the flag could not be read) every step must succeed.
     */
    public boolean requiresAllSteps() {
        // A null wakeUpResult counts as a first start-up, so a missing flag takes the strict path
        // rather than the lenient one.
        return wakeUpResult == null || wakeUpResult.firstWakeUp;
    }

    public boolean isHistoryLoaded() {
        return historyResult != null && historyResult.resultCode == ResultCode.Success;
    }

    public boolean isAccountLoaded() {
        return accountInfo != null && accountInfo.resultCode == ResultCode.Success;
    }

    /**
     * The first failed code, in the order the checks run; Success when none failed.
     */
    public ResultCode getStatus() {
        ResultCode[] codes = codes();
        for (ResultCode code : codes) {
            if (code != ResultCode.Success) {
                // A step that has not run yet gives a null code, which is reported as
                // InternalError. For example, historyStatus Success with wakeUpResult still null
                // returns InternalError, even though nothing has failed yet.
                return code == null ? ResultCode.InternalError : code;
            }
        }
        return ResultCode.Success;
    }

    public boolean isSucceeded() {
        return getStatus() == ResultCode.Success;
    }

    public boolean hasError() {
        return !isSucceeded();
    }

    /**
     * A failure is passed over (the load goes on with the stored data) unless every step is
     * required.
     */
    public boolean isCanceled() {
        // For example, firstWakeUp false gives true, so the load continues. A null wakeUpResult or
        // firstWakeUp true gives false.
        return !requiresAllSteps();
    }

    private ResultCode[] codes() {
        // The order here sets the priority in getStatus: the first non-Success entry wins, so
        // reordering changes which error is reported.
        return new ResultCode[]{
                historyStatus == null ? null : historyStatus.resultCode,
                wakeUpResult == null ? null : wakeUpResult.resultCode,
                historyResult == null ? null : historyResult.resultCode,
                accountInfo == null ? null : accountInfo.resultCode};
    }
}
