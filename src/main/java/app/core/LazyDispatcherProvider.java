package app.core;

public final class LazyDispatcherProvider implements Provider<DispatcherFactory> {

    public final lo.m_2 dispatcherLazy = lo.n_2.b(DispatcherFactoryInitializer.INSTANCE);

    @Override
    public DispatcherFactory get() {
        return getFactory();
    }

    public final DispatcherFactory getFactory() {
        // The cast holds because the initializer only ever produces a DefaultDispatcherFactory.
        return (DispatcherFactory) this.dispatcherLazy.getValue();
    }

    /**
     * Each invoke builds a fresh DefaultDispatcherFactory; the shared INSTANCE is what gets handed
     * to the holder above.
     */
    public static final class DispatcherFactoryInitializer extends yo.s_2<DefaultDispatcherFactory> implements xo.a_2<DefaultDispatcherFactory> {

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
