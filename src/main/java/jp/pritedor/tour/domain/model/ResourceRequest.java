/*
 * The single constructor fixes all four values. cookies is a SignedCookies object, not a header
 * string, so it has to be turned into a Cookie header value before getResource can take it.
 */
package jp.pritedor.tour.domain.model;

import jp.pritedor.tour.data.response.SignedCookies;

/**
 * One resource download: the URL, the local path, the signed cookies and whether an existing file
 * is downloaded again.
 */
public final class ResourceRequest {
    public String key;
    public String path;
    public SignedCookies cookies;
    public boolean forceDownload;

    public ResourceRequest(String key, String path, SignedCookies cookies, boolean forceDownload) {
        this.key = key;
        this.path = path;
        this.cookies = cookies;
        this.forceDownload = forceDownload;
    }
}
