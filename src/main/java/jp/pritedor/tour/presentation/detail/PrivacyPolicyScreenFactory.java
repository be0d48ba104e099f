package jp.pritedor.tour.presentation.detail;

import dagger.MembersInjector;

public final class PrivacyPolicyScreenFactory implements dagger.a.b_2<PrivacyPolicyScreen> {
  private final MembersInjector<PrivacyPolicyScreen> membersInjector;

  private PrivacyPolicyScreenFactory(MembersInjector<PrivacyPolicyScreen> membersInjector) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public PrivacyPolicyScreen get() {
    // Returns a new screen per call. No providers are involved, only membersInjector passed to
    // dagger.a.c.a.
    return dagger.a.c.a(membersInjector, new PrivacyPolicyScreen());
  }

  public static dagger.a.b_2<PrivacyPolicyScreen> create(
      MembersInjector<PrivacyPolicyScreen> membersInjector) {
    return new PrivacyPolicyScreenFactory(membersInjector);
  }
}
