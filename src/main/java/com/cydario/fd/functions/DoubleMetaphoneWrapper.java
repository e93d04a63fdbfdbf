/*
 * Encodes a value with Apache Commons Codec's Double Metaphone, using a new encoder on each call.
 */
package com.cydario.fd.functions;

import org.apache.commons.codec.language.DoubleMetaphone;

public class DoubleMetaphoneWrapper {

   public static String getDoubleMetaphoneForValue(String value) {return new DoubleMetaphone().doubleMetaphone(value);}

}
