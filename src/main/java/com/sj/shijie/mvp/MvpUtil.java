/*
 * Creates a presenter by reflection. It climbs from the screen's class until it finds the class
 * whose generic superclass is the given base, takes that declaration's second type argument (P),
 * and calls its no-argument constructor; for example, class X extends MVPBaseActivity<V,
 * XPresenter> yields a new XPresenter.
 */
package com.sj.shijie.mvp;

import java.lang.reflect.Constructor;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/** Makes a screen's presenter from the second type argument the screen gives its MVP base. */
class MvpUtil {

    @SuppressWarnings("unchecked")
    static <P> P newPresenter(Object screen, Class<?> base) {
        for (Class<?> c = screen.getClass(); c != null && c != base; c = c.getSuperclass()) {
            Type type = c.getGenericSuperclass();
            if (type instanceof ParameterizedType && ((ParameterizedType) type).getRawType() == base) {
                Type arg = ((ParameterizedType) type).getActualTypeArguments()[1];
                if (arg instanceof ParameterizedType)
                    arg = ((ParameterizedType) arg).getRawType();
                try {
                    Constructor<?> constructor = ((Class<?>) arg).getDeclaredConstructor();
                    constructor.setAccessible(true);
                    return (P) constructor.newInstance();
                } catch (Exception e) {
                    // A type variable in the P position fails the Class cast and surfaces here
                    // too.
                    throw new IllegalStateException("cannot create presenter " + arg, e);
                }
            }
        }
        throw new IllegalStateException(screen.getClass() + " names no presenter type");
    }
}
