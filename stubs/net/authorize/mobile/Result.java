// Stand-in for the Authorize.Net SDK's mobile Result.
package net.authorize.mobile;

public class Result extends net.authorize.xml.Result {
}
