package jp.pritedor.tour.data.remote;

import a.a.h_2;

import jp.pritedor.tour.domain.model.AccountInfo;
import jp.pritedor.tour.domain.model.StatusResponse;
import jp.pritedor.tour.domain.model.UserProfile;
import jp.pritedor.tour.domain.model.WakeUpResult;
import jp.pritedor.tour.domain.model.WakeUpSaveResult;

public interface AccountRepository extends BaseRepository {

    h_2<UserProfile> a(String token);

    /**
     * Takes the updated profile as a JSON string. It is a different operation from the no-argument
     * b(), which yields a StatusResponse.
     */
    h_2<UserProfile> b(String updatingProfileJson);

    h_2<AccountInfo> c();

    h_2<Boolean> d();

    h_2<Boolean> e();

    h_2<WakeUpResult> f();

    h_2<WakeUpSaveResult> g();

    h_2<StatusResponse> b();
}
