// Stand-in for the Authorize.Net SDK's notification Result.
package net.authorize.notification;

public class Result extends net.authorize.xml.Result {
}
