/*
 * Builds random identifiers by writing 130 SecureRandom bits in base 32 and stripping the digits,
 * which leaves at most 26 letters from a to v.
 */
package com.brileza.calendar_converter.utility.gallery;

import java.math.BigInteger;
import java.security.SecureRandom;

final public class SessionIdentifierGenerator
{
  private static SecureRandom random = new SecureRandom();

  public static String nextSessionId()
  {
      random = new SecureRandom();
    return new BigInteger(130, random).toString(32).replaceAll("[0-9]+","");
  }
}
