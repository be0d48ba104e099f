/*
 * Pairs a success flag with the signed cookies. Both are stored as passed, and nothing here checks
 * that they agree.
 */
package jp.pritedor.tour.domain.model;

import jp.pritedor.tour.data.response.SignedCookies;

/**
 * The signed cookies for the resource server; cookies is null when success is false.
 */
public final class UserProfile {
    public boolean success;
    public SignedCookies cookies;

    public UserProfile(boolean success, SignedCookies cookies) {
        this.success = success;
        this.cookies = cookies;
    }
}
