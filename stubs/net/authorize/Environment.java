// Stand-in for the Authorize.Net SDK's Environment: this stand-in answers in process and calls no address.
package net.authorize;

/**
 * Only PRODUCTION here; the SDK also has SANDBOX and others.
 */
public enum Environment {
  PRODUCTION
}
