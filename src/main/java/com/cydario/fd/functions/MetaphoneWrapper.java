/*
 * Encodes a value with Apache Commons Codec's Metaphone, using a new encoder per call.
 */
package com.cydario.fd.functions;

import org.apache.commons.codec.language.Metaphone;

public class MetaphoneWrapper {

   public static String getMetaphoneForValue(String value) {return new Metaphone().metaphone(value);}

}
