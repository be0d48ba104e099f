package jp.pritedor.tour.data.remote;

import io.reactivex.Single;

import jp.pritedor.tour.domain.model.AccountInfo;
import jp.pritedor.tour.domain.model.StatusResponse;
import jp.pritedor.tour.domain.model.UserProfile;
import jp.pritedor.tour.domain.model.WakeUpResult;
import jp.pritedor.tour.domain.model.WakeUpSaveResult;

public interface AccountRepository extends BaseRepository {

    Single<UserProfile> loadUserProfile(String resourcePath);

    /**
     * Takes the same resource path as loadUserProfile(String), but always fetches the signed
     * cookies again and stores them. It is a different operation from loadUserStatus(), which
     * yields a StatusResponse.
     */
    Single<UserProfile> saveUserProfile(String resourcePath);

    Single<AccountInfo> loadAccountInfo();

    Single<Boolean> shouldShowWalkthrough();

    Single<Boolean> markWalkthroughShown();

    Single<WakeUpResult> loadFirstWakeUp();

    Single<WakeUpSaveResult> saveFirstWakeUp();

    Single<StatusResponse> loadUserStatus();
}
