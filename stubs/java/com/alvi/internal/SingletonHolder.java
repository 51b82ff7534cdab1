// Stand-in for com.alvi.internal.SingletonHolder (the "alvi" analytics SDK): makes the one
// instance from the first argument it is given and hands that instance out from then on.
package com.alvi.internal;

import java.util.function.Function;

public class SingletonHolder<T, A> {
    private final Function<A, T> creator;
    private T instance;

    public SingletonHolder(Function<A, T> creator) {
        this.creator = creator;
    }

    public synchronized T getInstance(A arg) {
        if (instance == null) instance = creator.apply(arg);
        return instance;
    }
}
