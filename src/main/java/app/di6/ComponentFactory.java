package app.di6;

import api.ContactApi;
import app.session.SessionIdGenerator;
import os.b_2;

import xo.p_2;

import yo.r_2;
import yo.s_2;

public final class ComponentFactory extends s_2<ContactApi> implements p_2<ct.a_2, zs.a_2, ContactApi> {
    public static final ComponentFactory INSTANCE = new ComponentFactory();

    public ComponentFactory() {
        super(2);
    }

    @Override
    public final ContactApi invoke(ct.a_2 $this$single, zs.a_2 it) {
        r_2.f($this$single, "$this$single");
        r_2.f(it, "it");


        // Returns SessionIdGenerator as the ContactApi implementation, built from the result of
        // b_2.a on this scope.
        return new SessionIdGenerator(b_2.a($this$single));
    }
}
