// Stand-in for the Authorize.Net SDK's EmailReceipt.
package net.authorize.data;

import java.io.Serializable;

public class EmailReceipt implements Serializable {
}
