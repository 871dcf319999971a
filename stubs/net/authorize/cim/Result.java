// Stand-in for the Authorize.Net SDK's cim Result.
package net.authorize.cim;

public class Result extends net.authorize.xml.Result {
}
