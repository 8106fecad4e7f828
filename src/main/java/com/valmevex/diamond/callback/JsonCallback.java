/*
 * Narrows CustomCallback to its Class-based constructor, so callers always pass a concrete result
 * class.
 */
package com.valmevex.diamond.callback;

public abstract class JsonCallback<T> extends CustomCallback<T> {

    public JsonCallback(Class<T> clazz) {
        super(clazz);
    }
}
