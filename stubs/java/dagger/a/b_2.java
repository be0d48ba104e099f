// Stands for dagger.internal.Factory (Dagger 2), the provider type the generated *Factory classes implement.
package dagger.a;

public interface b_2<T> extends dagger.internal.Factory<T> {
}
