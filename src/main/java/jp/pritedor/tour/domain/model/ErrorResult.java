/*
 * Gathers one ResultCode per data-load step and turns them into two verdicts: whether every step
 * run so far succeeded, and whether a failure must stop start-up. The fields are public and are
 * filled in as each step finishes.
 */
package jp.pritedor.tour.domain.model;

import jp.pritedor.tour.definition.Definitions.ResultCode;

/**
 * Outcome of the data load after start-up: one code per step. A step that has not run yet is
 * null. allStepsRequired is set on the first start-up, when every step must succeed.
 */
public final class ErrorResult {
    public boolean allStepsRequired;
    public ResultCode status;
    public ResultCode accountResult;
    public ResultCode syncResult;
    public ResultCode favoriteResult;
    public ResultCode resourceResult;
    public ResultCode imageStatus;
    public ResultCode resultCode;

    /**
     * True when no step that has run so far failed.
     */
    public boolean allStepsSucceeded() {
        ResultCode[] codes = {status, accountResult, syncResult, favoriteResult, resourceResult, imageStatus, resultCode};
        for (ResultCode code : codes) {
            // A null code means the step has not run, so it is skipped rather than counted as a
            // failure. For example, status = Success with every other code null gives true. Any
            // non-null code other than Success gives false at once.
            if (code != null && code != ResultCode.Success) {
                return false;
            }
        }
        return true;
    }

    /**
     * True when the load must stop the start-up: a step failed although all were required.
     */
    public boolean isNetworkError() {
        // For example, allStepsRequired false with a failed step gives false, so the load goes on.
        // With allStepsRequired true, the same failure gives true.
        return allStepsRequired && !allStepsSucceeded();
    }
}
