// Stand-in for the Authorize.Net SDK's reporting Result.
package net.authorize.reporting;

public class Result extends net.authorize.xml.Result {
}
