/*
 * Dagger factory for PrivacyPolicyScreen: it holds only a members injector, because the screen's
 * constructor takes no arguments, and builds a new screen on each get call.
 */
package jp.pritedor.tour.presentation.detail;

import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.MembersInjector;

public final class PrivacyPolicyScreenFactory implements Factory<PrivacyPolicyScreen> {
  private final MembersInjector<PrivacyPolicyScreen> membersInjector;

  private PrivacyPolicyScreenFactory(MembersInjector<PrivacyPolicyScreen> membersInjector) {
    // Only enforced when assertions are enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public PrivacyPolicyScreen get() {
    // Returns a new screen per call. No providers are involved, only membersInjector passed to
    // MembersInjectors.injectMembers.
    return MembersInjectors.injectMembers(membersInjector, new PrivacyPolicyScreen());
  }

  /**
   * Static entry point, since the constructor is private.
   */
  public static Factory<PrivacyPolicyScreen> create(
      MembersInjector<PrivacyPolicyScreen> membersInjector) {
    return new PrivacyPolicyScreenFactory(membersInjector);
  }
}
