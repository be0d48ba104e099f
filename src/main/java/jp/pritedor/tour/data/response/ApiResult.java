/*
 * Wraps the outcome of an API call. The success constructor stores the code, meta and data and
 * sets status to Success. The failure constructor keeps the exception and derives status from its
 * type.
 */
package jp.pritedor.tour.data.response;

import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import jp.pritedor.tour.definition.Definitions.ResultCode;

public final class ApiResult<TModel> {
    private ApiMeta meta;
    public ResultCode status;
    private Integer code;
    public TModel data;
    private Exception exception;

    public ApiResult(Integer code, ApiMeta meta, TModel model) {
        this.meta = meta;
        // Status is Success whatever the code value is, including a null code.
        this.status = ResultCode.Success;
        this.code = code;
        this.data = model;
    }

    public ApiResult(Exception e) {
        this.exception = e;
        // Map the failure cause to a result code
        if (e instanceof SocketTimeoutException) {
            this.status = ResultCode.TimeoutError;
        } else if (e instanceof UnknownHostException) {
            this.status = ResultCode.NoInternetError;
        } else {
            // Any other exception lands here. A null argument does too, because instanceof is
            // false for null.
            this.status = ResultCode.InternalError;
        }
    }
}
