/*
 * Pairs a ResultCode with the token string. path is stored as passed, so read status first.
 */
package jp.pritedor.tour.domain.model;

import jp.pritedor.tour.definition.Definitions.ResultCode;

/**
 * The Smart AR URL token; path is null unless the token was fetched.
 */
public final class WalkthroughFlag {
    public ResultCode status;
    public String path;

    public WalkthroughFlag(ResultCode status, String path) {
        this.status = status;
        this.path = path;
    }
}
