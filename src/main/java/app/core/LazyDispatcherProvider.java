/*
 * Hands out one DefaultDispatcherFactory per provider, built on the first get call rather than at
 * construction.
 */
package app.core;

public final class LazyDispatcherProvider implements Provider<DispatcherFactory> {

    /**
     * Kotlin's lazy with no mode argument is synchronized, so concurrent first calls still build
     * only one factory, and every later getValue returns that same instance.
     */
    public final kotlin.Lazy dispatcherLazy = kotlin.LazyKt.lazy(DispatcherFactoryInitializer.INSTANCE);

    @Override
    public DispatcherFactory get() {
        return getFactory();
    }

    public final DispatcherFactory getFactory() {
        return (DispatcherFactory) this.dispatcherLazy.getValue();
    }

    /**
     * Stateless creator shared through INSTANCE; each invoke makes a new factory, but the lazy
     * calls it at most once.
     */
    public static final class DispatcherFactoryInitializer extends kotlin.jvm.internal.Lambda<DefaultDispatcherFactory> implements kotlin.jvm.functions.Function0<DefaultDispatcherFactory> {

        public static final DispatcherFactoryInitializer INSTANCE = new DispatcherFactoryInitializer();

        public DispatcherFactoryInitializer() {
            super(0);
        }

        @Override
        public final DefaultDispatcherFactory invoke() {
            return new DefaultDispatcherFactory();
        }

    }

}
