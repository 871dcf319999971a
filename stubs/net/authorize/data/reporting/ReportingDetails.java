// Stand-in for the Authorize.Net SDK's ReportingDetails.
package net.authorize.data.reporting;

import java.io.Serializable;

public class ReportingDetails implements Serializable {
}
