package app.di6;

import wr.p_2;

import yo.r_2;
import yo.s_2;

/**
 * Returns a new wr.p_2 on every call; sharing comes only from the singleton binding.
 */
public final class HttpClientFactory extends s_2<p_2> implements xo.p_2<ct.a_2, zs.a_2, p_2> {
    public static final HttpClientFactory INSTANCE = new HttpClientFactory();

    public HttpClientFactory() {
        super(2);
    }

    @Override
    public final p_2 invoke(ct.a_2 $this$single, zs.a_2 it) {
        r_2.f($this$single, "$this$single");
        r_2.f(it, "it");

        return new p_2();
    }
}
