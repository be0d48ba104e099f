/*
 * Pairs the ResultCode of reading the flag with the flag itself. UpdateRequest treats a null
 * WakeUpResult as a first start-up.
 */
package jp.pritedor.tour.domain.model;

import jp.pritedor.tour.definition.Definitions.ResultCode;

/**
 * firstWakeUp is true until the first start-up has been saved.
 */
public final class WakeUpResult {
    public ResultCode resultCode;
    public boolean firstWakeUp;

    public WakeUpResult(ResultCode resultCode, boolean firstWakeUp) {
        this.resultCode = resultCode;
        this.firstWakeUp = firstWakeUp;
    }
}
