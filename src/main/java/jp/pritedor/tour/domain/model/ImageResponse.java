/*
 * The constructor takes status, key and path; fromCache and needsRefresh start false and are set
 * afterwards if needed. key repeats the requested key, so each result can be matched back to its
 * request.
 */
package jp.pritedor.tour.domain.model;

import jp.pritedor.tour.definition.Definitions.ResultCode;

/**
 * Result of one resource download: the key it was requested under and the local file path.
 * fromCache is set when the file was already on disk; needsRefresh when the server refused the
 * signed cookies (HTTP 403), so they must be fetched again.
 */
public final class ImageResponse {
    public ResultCode status;
    public String key;
    public String filePath;
    public boolean fromCache;
    public boolean needsRefresh;

    public ImageResponse(ResultCode status, String key, String filePath) {
        this.status = status;
        this.key = key;
        this.filePath = filePath;
    }
}
