/*
 * Checks SecurityUtils.isPasscodeCriteriaOK against passcodes that must be accepted and passcodes
 * that must be rejected.
 */
package com.evvolor.android.util;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class SecurityUtilsTest {

  @Test
  public void passcodeCriteria() {
    // Both accepted examples are eight characters that mix letters and digits.
    assertTrue(SecurityUtils.isPasscodeCriteriaOK("secret12"));
    assertTrue(SecurityUtils.isPasscodeCriteriaOK("a1b2c3d4"));
    // too short, no digit, no letter, white space
    assertFalse(SecurityUtils.isPasscodeCriteriaOK("abc1234"));
    assertFalse(SecurityUtils.isPasscodeCriteriaOK("abcdefgh"));
    assertFalse(SecurityUtils.isPasscodeCriteriaOK("12345678"));
    assertFalse(SecurityUtils.isPasscodeCriteriaOK("abcd 1234"));
    // starts with a digit, a letter later, and a digit followed by more
    assertFalse(SecurityUtils.isPasscodeCriteriaOK("1abcdef23"));
  }
}
