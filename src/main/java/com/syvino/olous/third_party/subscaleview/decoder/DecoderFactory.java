/*
 * Supplies values of type T through make, which may throw instantiation or access exceptions.
 */
package com.syvino.olous.third_party.subscaleview.decoder;

public interface DecoderFactory<T> {

    T make() throws IllegalAccessException, InstantiationException;

}
