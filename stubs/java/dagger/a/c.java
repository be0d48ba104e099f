// Stands for dagger.internal.MembersInjectors (Dagger 2): a() is injectMembers.
package dagger.a;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;

public final class c {
    private c() {
    }

    public static <T> T a(MembersInjector<T> membersInjector, T instance) {
        return MembersInjectors.injectMembers(membersInjector, instance);
    }
}
