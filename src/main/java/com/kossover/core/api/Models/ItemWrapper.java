/*
 * Holds one final value of type T, which getData returns as given.
 */
package com.kossover.core.api.Models;

public class ItemWrapper<T, U> {
    private final T data;

    public ItemWrapper(T data) {
        this.data = data;
    }

    public T getData() {
        return data;
    }
}
