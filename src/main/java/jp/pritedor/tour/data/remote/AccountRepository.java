package jp.pritedor.tour.data.remote;

import a.a.h_2;

import jp.pritedor.tour.domain.model.AccountInfo;
import jp.pritedor.tour.domain.model.StatusResponse;
import jp.pritedor.tour.domain.model.UserProfile;
import jp.pritedor.tour.domain.model.WakeUpResult;
import jp.pritedor.tour.domain.model.WakeUpSaveResult;

public interface AccountRepository extends BaseRepository {

    h_2<UserProfile> loadUserProfile(String token);

    /**
     * Takes the updated profile as a JSON string. It is a different operation from
     * loadUserStatus(), which yields a StatusResponse.
     */
    h_2<UserProfile> saveUserProfile(String updatingProfileJson);

    h_2<AccountInfo> loadAccountInfo();

    h_2<Boolean> isFirstWakeUp();

    h_2<Boolean> isWalkthroughShown();

    h_2<WakeUpResult> loadFirstWakeUp();

    h_2<WakeUpSaveResult> saveFirstWakeUp();

    h_2<StatusResponse> loadUserStatus();
}
